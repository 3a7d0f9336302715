package com.quaveza.gcenter.sdk.entities;

/**
 * 服务端创建的订单(/v1/market/order/create 的 data)
 */
public class GCOrderInfo {

    public String inner_trade_no;
}
