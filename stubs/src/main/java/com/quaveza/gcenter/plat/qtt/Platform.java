// Stand-in for the qtt channel's sign-in/billing SDK (the channel platform of market "qtt", not served by any registry
// here): sign-in signs in this device's platform user and reports it (a uid derived from the device id and a fresh
// token) through IPlatformCallBack.loginCallBack.
// Every payment is answered unpaid (IPayCallBackInner.payResult with GCCode.CODE_PAY_FAILED). The rest is DefaultPlatform's.
package com.quaveza.gcenter.plat.qtt;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.norvarel.framework.core.common.App;
import com.quaveza.gcenter.base.common.Constants;
import com.quaveza.gcenter.base.utils.GCSdkTools;
import com.quaveza.gcenter.common.bate.DefaultPlatform;
import com.quaveza.gcenter.common.interfaces.IPayCallBackInner;
import com.quaveza.gcenter.common.platform.IPlatformCallBack;
import com.quaveza.gcenter.common.platform.PlatformUserInfo;
import com.quaveza.gcenter.sdk.common.GCCode;
import com.quaveza.gcenter.sdk.entities.GCOrderInfo;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.UUID;

public class Platform extends DefaultPlatform {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IPlatformCallBack callBack;
    private boolean signedIn;

    @Override
    public void init(Activity activity, IPlatformCallBack platformCallBack) {
        callBack = platformCallBack;
    }

    @Override
    public void login() {
        if (callBack == null) {
            return;
        }
        final String tuid = GCSdkTools.getTUid(App.get());
        handler.post(new Runnable() {
            @Override
            public void run() {
                signedIn = true;
                String uid = UUID.nameUUIDFromBytes(tuid.getBytes(StandardCharsets.UTF_8)).toString();
                callBack.loginCallBack(GCCode.CODE_LOGIN_SUCCESS,
                        new PlatformUserInfo(uid, UUID.randomUUID().toString(), ""));
            }
        });
    }

    @Override
    public void logout() {
        if (callBack == null) {
            return;
        }
        if (!signedIn) {
            callBack.logoutCallBack(GCCode.CODE_LOGOUT_FAILURE, "用户未登陆");
        }
        signedIn = false;
    }

    @Override
    public void pay(Activity activity, GCOrderInfo payInfo, final IPayCallBackInner payCallBack) {
        final HashMap<String, String> params = new HashMap<>();
        params.put(Constants.ORDER_ID_INNER, payInfo == null ? "" : payInfo.inner_trade_no);
        params.put(Constants.ORDER_STATUS_INNER, Constants.OrderStatusInner.FAIL.value());
        params.put(Constants.ORDER_STATUS_CODE_INNER, String.valueOf(GCCode.CODE_PAY_FAILED));
        handler.post(new Runnable() {
            @Override
            public void run() {
                payCallBack.payResult(GCCode.CODE_PAY_FAILED, "支付失败", params);
            }
        });
    }
}
