/*
 * Request outcome: success with a typed result, failure with a BasicApiException, or cancellation.
 */
package com.quaveza.gcenter.base.api.base;

/**
 * 接口请求回调
 */
public interface IRequestCallback<T> {

    void onSuccess(T t);

    void onFailed(BasicApiException throwable);

    void onCancel();
}
