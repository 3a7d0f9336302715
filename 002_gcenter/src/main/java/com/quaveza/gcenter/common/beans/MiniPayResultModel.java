package com.quaveza.gcenter.common.beans;

/**
 * status starts at 1, the success value, until something sets it.
 */
public class MiniPayResultModel {

    /**
     * 0: 异常状态 1: 支付成功 2: 支付取消，用点点返支付额度，订单状态未确认可放弃 3: 支付取消，用微信支付，订单状态可放弃
     */
    public int status = 1;
}
