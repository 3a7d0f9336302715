/*
 * Receives a channel payment result as code, message and params; the second overload also takes a
 * callback typed for a BasicResponse<Object>.
 */
package com.quaveza.gcenter.common.interfaces;

import com.quaveza.gcenter.base.api.base.BasicResponse;
import com.quaveza.gcenter.base.api.base.IRequestCallback;

import java.util.HashMap;

/**
 * 渠道支付结果回调，params 带内部订单号及状态时同步到服务端
 */
public interface IPayCallBackInner {

    void payResult(int code, String msg, HashMap<String, String> params);

    void payResult(int code, String msg, HashMap<String, String> params,
                   IRequestCallback<BasicResponse<Object>> callback);
}
