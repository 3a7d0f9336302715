/*
 * Wraps a client IPayCallBack so that each payment result first goes to the client as a code and
 * message, then is reported to the server through GBaseApi.orderSyncNotice. The report's order
 * data comes from the params map when one is given. Otherwise it is built from the trade number
 * stored by setInnerTradeNo and a status derived from the result code. An optional request
 * callback receives the outcome of the server report.
 */
package com.quaveza.gcenter.common.interfaces;

import android.content.Context;

import com.quaveza.gcenter.base.api.base.BasicApiException;
import com.quaveza.gcenter.base.api.base.BasicResponse;
import com.quaveza.gcenter.base.api.base.IRequestCallback;
import com.quaveza.gcenter.base.common.Constants;
import com.quaveza.gcenter.common.api.GBaseApi;
import com.quaveza.gcenter.sdk.common.GCCode;
import com.quaveza.gcenter.sdk.interfaces.IPayCallBack;

import java.util.HashMap;

public class PayCallBackWrap implements IPayCallBackInner {
    private Context context;
    private IPayCallBack iPayCallBack;
    /**
     * Read only when payResult gets null params, so it must be set before such a call or the
     * report carries a null trade number.
     */
    private String innerTradeNo;

    public void setInnerTradeNo(String innerTradeNo) {
        this.innerTradeNo = innerTradeNo;
    }

    public PayCallBackWrap(Context context, IPayCallBack iPayCallBack) {
        this.context = context;
        this.iPayCallBack = iPayCallBack;
    }

    /**
     * Puts every argument into the request map under its server key, null values included, and
     * relays success, failure or cancel to callback when callback is not null.
     */
    private void syncOrder(String orderId, String status,String responseCode,
                           String iap_data, String iap_sign, String yyb_login_type, String yyb_token,
                           String yyb_pf, String yyb_pf_key, IRequestCallback<BasicResponse<Object>> callback) {

        // With a null context no request is sent and callback is never called.
        if (null != context) {
            HashMap<String, String> value = new HashMap<>();
            value.put("inner_trade_no", orderId);
            value.put("status", status);
            value.put("resp_code", responseCode);
            value.put("iap_data", iap_data);
            value.put("iap_sign", iap_sign);
            value.put("yyb_login_type", yyb_login_type);
            value.put("yyb_token", yyb_token);
            value.put("yyb_pf", yyb_pf);
            value.put("yyb_pf_key", yyb_pf_key);
            GBaseApi.orderSyncNotice(context, value, new IRequestCallback<BasicResponse<Object>>() {
                @Override
                public void onSuccess(BasicResponse<Object> response) {
                    if (callback != null) callback.onSuccess(response);
                }

                @Override
                public void onFailed(BasicApiException throwable) {
                    if (callback != null) callback.onFailed(throwable);
                }

                @Override
                public void onCancel() {
                    if (callback != null) callback.onCancel();
                }
            });
        }
    }


    @Override
    public void payResult(int code, String msg, HashMap<String, String> params) {
        // Delegates with no request callback, so the outcome of the server report is not observed.
        payResult(code,msg,params,null);
    }

    @Override
    public void payResult(int code, String msg, HashMap<String, String> params,
                          IRequestCallback<BasicResponse<Object>> callback) {

        // The client is told the result before the server sync starts, whatever the sync later
        // returns.
        if (null != iPayCallBack) {
            iPayCallBack.payResult(code, msg);
        }
        if (null != params) {
            syncOrder(params.get(Constants.ORDER_ID_INNER),
                    params.get(Constants.ORDER_STATUS_INNER),
                    params.get(Constants.ORDER_STATUS_CODE_INNER),
                    params.get("iap_data"),
                    params.get("iap_sign"),
                    params.get("yyb_login_type"),
                    params.get("yyb_token"),
                    params.get("yyb_pf"),
                    params.get("yyb_pf_key"), callback);
        } else {
            // Any code other than CODE_PAY_SUCCESS is reported as FAIL, and all the extra store
            // fields are sent as empty strings.
            String status = code == GCCode.CODE_PAY_SUCCESS ? Constants.OrderStatusInner.SUCCESS.value() : Constants.OrderStatusInner.FAIL.value();
            syncOrder(innerTradeNo,status,"","","","","","","",callback);
        }

    }


}
