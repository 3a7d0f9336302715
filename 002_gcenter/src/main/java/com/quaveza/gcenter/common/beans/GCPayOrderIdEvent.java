/*
 * Carries the outcome of an order-id request for payment: the ids, hybrid-payment details, an
 * error message and which pay way to use, with empty-string defaults.
 */
package com.quaveza.gcenter.common.beans;

import android.text.TextUtils;

public class GCPayOrderIdEvent {

    public static final int PAY_WAY_MID = 0; // mid 支付
    public static final int PAY_WAY_MINI = 1; // mini 支付

    public String error_msg = "";
    public String order_id = "";//订单号;
    public String payment_id = "";//支付标志用的id
    public String app_id = "";//支付标志用的appId
    public String origin_id = "";// hybrid支付时，APP原生支付对应的订单id
    public String path = "";// hybrid支付时，APP原生支付对应的path
    public int type = 0; // 0:不执行hybrid流程只执行APP支付 1: 执行hybrid流程也执行APP支付
    public int payWay = PAY_WAY_MID;

    /**
     * Both payment_id and order_id must be non-empty, and TextUtils.isEmpty counts null as empty.
     * For example, order_id "A1" with an empty payment_id is invalid. app_id, origin_id and path
     * are not checked.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(payment_id) && !TextUtils.isEmpty(order_id);
    }

    @Override
    public String toString() {
        return "GCPayOrderIdEvent{" +
                "error_msg='" + error_msg + '\'' +
                ", order_id='" + order_id + '\'' +
                ", payment_id='" + payment_id + '\'' +
                ", app_id='" + app_id + '\'' +
                ", origin_id='" + origin_id + '\'' +
                ", path='" + path + '\'' +
                ", type='" + type + '\'' +
                ", payWay=" + payWay +
                '}';
    }
}
