/*
 * Callback contract for text responses: onSuccess gets the status code and body, onFailed gets a
 * message and a cause, and onCancel gets the cancelled request.
 */
package com.norvarel.framework.http.napi.handler;

import android.support.annotation.Nullable;

import com.norvarel.framework.http.napi.HttpRequest;

/**
 * 文本结果的请求回调，均在主线程调用
 */
public interface StringRequestHandler {

    void onSuccess(@Nullable HttpRequest request, int code, String content);

    void onFailed(@Nullable HttpRequest request, String msg, Throwable e);

    void onCancel(@Nullable HttpRequest request);
}
