/*
 * Reports a payment's outcome as a result code and message.
 */
package com.quaveza.gcenter.sdk.interfaces;

/**
 * 支付结果回调
 */
public interface IPayCallBack {

    void payResult(int payCode, String msg);
}
