/*
 * Holds one g_token string that defaults to an empty string.
 */
package com.quaveza.gcenter.common.beans;

public class GTokenModel {
    public String g_token = "";
}
