/*
 * Declares an empty type with no fields or methods.
 */
package com.quaveza.gcenter.common.beans;

public class GCOpenIdModel {
}
