/*
 * Holds one int field, edition_cert_status, which defaults to 0.
 */
package com.quaveza.gcenter.common.beans;

public class GCSaveIdModel {

    public int edition_cert_status;
}
