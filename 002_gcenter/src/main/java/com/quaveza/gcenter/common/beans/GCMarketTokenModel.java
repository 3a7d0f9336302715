/*
 * Holds a single token string that defaults to empty.
 */
package com.quaveza.gcenter.common.beans;

/**
 * 渠道登录换取的token
 */
public class GCMarketTokenModel {
    public String token = "";
}
