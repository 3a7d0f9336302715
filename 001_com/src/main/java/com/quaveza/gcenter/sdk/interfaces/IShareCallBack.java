/*
 * Share result, with a code and message for both success and failure.
 */
package com.quaveza.gcenter.sdk.interfaces;

/**
 * 分享回调
 */
public interface IShareCallBack {

    void success(int code, String message);

    void failure(int code, String message);
}
