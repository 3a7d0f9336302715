/*
 * Authorisation outcome: success adds a string map to the code and message; failure has no map.
 */
package com.quaveza.gcenter.sdk.interfaces;

import java.util.HashMap;

/**
 * 支付宝授权回调
 */
public interface IAliPayAuthCallBack {

    void success(int code, String message, HashMap<String, String> info);

    void failure(int code, String message);
}
