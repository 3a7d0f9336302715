package com.quaveza.gcenter.common.interfaces;

import android.content.Context;

import com.quaveza.gcenter.base.api.base.BasicApiException;
import com.quaveza.gcenter.base.api.base.BasicResponse;
import com.quaveza.gcenter.base.api.base.IRequestCallback;
import com.quaveza.gcenter.base.common.Constants;
import com.quaveza.gcenter.common.api.GBaseApi;
import com.quaveza.gcenter.sdk.interfaces.IPayCallBack;

import java.util.HashMap;

public class PayCallBackWrap implements IPayCallBackInner {
    private Context context;
    private IPayCallBack iPayCallBack;
    private String innerTradeNo;

    public void setInnerTradeNo(String innerTradeNo) {
        this.innerTradeNo = innerTradeNo;
    }

    public PayCallBackWrap(Context context, IPayCallBack iPayCallBack) {
        this.context = context;
        this.iPayCallBack = iPayCallBack;
    }

    private void syncOrder(String orderId, String status,String responseCode,
                           String iap_data, String iap_sign, String yyb_login_type, String yyb_token,
                           String yyb_pf, String yyb_pf_key, IRequestCallback<BasicResponse<Object>> callback) {

        if (null != context) {
            HashMap<String, String> stringStringHashMap = new HashMap<>();
            stringStringHashMap.put("inner_trade_no", orderId);
            stringStringHashMap.put("status", status);
            stringStringHashMap.put("resp_code", responseCode);
            stringStringHashMap.put("iap_data", iap_data);
            stringStringHashMap.put("iap_sign", iap_sign);
            stringStringHashMap.put("yyb_login_type", yyb_login_type);
            stringStringHashMap.put("yyb_token", yyb_token);
            stringStringHashMap.put("yyb_pf", yyb_pf);
            stringStringHashMap.put("yyb_pf_key", yyb_pf_key);
            GBaseApi.OrderSyncNotice(context, stringStringHashMap, new IRequestCallback<BasicResponse<Object>>() {
                @Override
                public void onSuccess(BasicResponse<Object> orderInfoBasicResponse) {
                    if (callback != null) callback.onSuccess(orderInfoBasicResponse);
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
        payResult(code,msg,params,null);
    }

    @Override
    public void payResult(int code, String msg, HashMap<String, String> params,
                          IRequestCallback<BasicResponse<Object>> callback) {

        if (null != iPayCallBack) {
            iPayCallBack.payResult(code, msg);
        }
        if (null != params) {
            syncOrder(params.get("order_id_inner"),
                    params.get("order_status_inner"),
                    params.get("order_status_code_inner"),
                    params.get("iap_data"),
                    params.get("iap_sign"),
                    params.get("yyb_login_type"),
                    params.get("yyb_token"),
                    params.get("yyb_pf"),
                    params.get("yyb_pf_key"), callback);
        } else {
            String s = code == 0 ? Constants.OrderStatusInner.SUCCESS.value() : Constants.OrderStatusInner.FAIL.value();
            syncOrder(innerTradeNo,s,"","","","","","","",callback);
        }

    }


}
