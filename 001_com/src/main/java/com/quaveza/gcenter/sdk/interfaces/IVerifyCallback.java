/*
 * Face verification result, delivered as success or failure with a code and message.
 */
package com.quaveza.gcenter.sdk.interfaces;

/**
 * 人脸认证回调
 */
public interface IVerifyCallback {

    void success(int code, String message);

    void failure(int code, String message);
}
