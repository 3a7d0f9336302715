/*
 * Withdrawal authorisation outcome; success also carries a string map of returned info.
 */
package com.quaveza.gcenter.sdk.interfaces;

import java.util.HashMap;

/**
 * 提现授权回调
 */
public interface IAuthCallback {

    void success(int code, String message, HashMap<String, String> info);

    void failure(int code, String message);
}
