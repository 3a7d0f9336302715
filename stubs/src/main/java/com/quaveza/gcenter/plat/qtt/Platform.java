// Stand-in for the qtt channel's sign-in/billing SDK (the channel platform of market "qtt", not served by any registry
// here): sign-in signs in this device's platform user and reports it (a uid derived from the device id and a fresh
// token) through IPlatformCallBack.loginCallBack.
// Every payment is answered unpaid (IPayCallBackInner.payResult with GCCode.CODE_PAY_FAILED); only a test's own call
// (setAnswerPaidForTest) makes it answer paid.
package com.quaveza.gcenter.plat.qtt;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.norvarel.framework.core.common.App;
import com.quaveza.gcenter.base.IActivityListener;
import com.quaveza.gcenter.base.common.Constants;
import com.quaveza.gcenter.base.utils.GCSdkTools;
import com.quaveza.gcenter.common.interfaces.IPayCallBackInner;
import com.quaveza.gcenter.common.platform.IPlatformCallBack;
import com.quaveza.gcenter.common.platform.PlatformImpl;
import com.quaveza.gcenter.common.platform.PlatformUserInfo;
import com.quaveza.gcenter.common.wrapper.ActivityListenerAdapter;
import com.quaveza.gcenter.sdk.common.GCCode;
import com.quaveza.gcenter.sdk.entities.GCOrderInfo;
import com.quaveza.gcenter.sdk.entities.GCReportInfo;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.UUID;

public class Platform extends PlatformImpl {

    private static volatile boolean answerPaid = false;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IActivityListener activityListener = new ActivityListenerAdapter();
    private IPlatformCallBack callBack;
    private boolean signedIn;

    /** For tests only: makes payments answer paid (false: unpaid again). */
    public static void setAnswerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    @Override
    public void init(Activity activity, IPlatformCallBack platformCallBack) {
        callBack = platformCallBack;
    }

    @Override
    public void login() {
        if (callBack == null) {
            return;
        }
        final String device = GCSdkTools.getTUid(App.get());
        handler.post(new Runnable() {
            @Override
            public void run() {
                signedIn = true;
                String uid = UUID.nameUUIDFromBytes(device.getBytes(StandardCharsets.UTF_8)).toString();
                callBack.loginCallBack(GCCode.CODE_LOGIN_SUCCESS,
                        new PlatformUserInfo(uid, UUID.randomUUID().toString(), ""));
            }
        });
    }

    @Override
    public void gcLoginSuccess() {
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
    public void gcLogoutSuccess() {
    }

    @Override
    public void pay(Activity activity, GCOrderInfo payInfo, final IPayCallBackInner payCallBack) {
        final boolean paid = answerPaid;
        final HashMap<String, String> params = new HashMap<>();
        params.put(Constants.ORDER_ID_INNER, payInfo == null ? "" : payInfo.inner_trade_no);
        params.put(Constants.ORDER_STATUS_INNER, paid ? Constants.OrderStatusInner.SUCCESS.value()
                : Constants.OrderStatusInner.FAIL.value());
        params.put(Constants.ORDER_STATUS_CODE_INNER, String.valueOf(paid ? GCCode.CODE_PAY_SUCCESS : GCCode.CODE_PAY_FAILED));
        handler.post(new Runnable() {
            @Override
            public void run() {
                payCallBack.payResult(paid ? GCCode.CODE_PAY_SUCCESS : GCCode.CODE_PAY_FAILED,
                        paid ? "支付成功" : "支付失败", params);
            }
        });
    }

    @Override
    public boolean exitGame() {
        return false;
    }

    @Override
    public void reportRoleInfo(GCReportInfo gcReportInfo) {
    }

    @Override
    public IActivityListener getActivityListener() {
        return activityListener;
    }
}
