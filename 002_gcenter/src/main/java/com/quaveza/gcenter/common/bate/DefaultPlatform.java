/*
 * Implements the platform contract with minimal behaviour. init stores the activity and callback
 * that logout later reads. login only writes a verbose log line. logout reports a not-initialized
 * code when init has supplied no activity, and a logout-failure code when UserInfoManager says
 * nobody is logged in. exitGame returns false, and the activity listener is an adapter with no
 * overrides.
 */
package com.quaveza.gcenter.common.bate;

import android.app.Activity;

import com.norvarel.framework.core.utils.ActivityUtil;
import com.norvarel.open.qbase.account.UserInfoManager;
import com.norvarel.platform.log.LogUtils;
import com.quaveza.gcenter.base.IActivityListener;
import com.quaveza.gcenter.common.interfaces.IPayCallBackInner;
import com.quaveza.gcenter.common.platform.IPlatformCallBack;
import com.quaveza.gcenter.common.platform.PlatformImpl;
import com.quaveza.gcenter.common.wrapper.ActivityListenerAdapter;
import com.quaveza.gcenter.sdk.common.GCCode;
import com.quaveza.gcenter.sdk.entities.GCOrderInfo;
import com.quaveza.gcenter.sdk.entities.GCReportInfo;

public class DefaultPlatform extends PlatformImpl {

    private IPlatformCallBack callBack;
    private Activity activity;
    private GCGodModelDialog godModelDialog;

    private IActivityListener activityListener = new ActivityListenerAdapter() {

    };

    /**
     * Must run before logout, which treats a null activity as not initialized.
     */
    @Override
    public void init(Activity activity, IPlatformCallBack platformCallBack) {
        this.activity = activity;
        callBack = platformCallBack;
    }

    @Override
    public void login() {
        LogUtils.v("GCenterSdkLog-QTT", "login");
    }

    @Override
    public void gcLoginSuccess() {

    }

    private void openLoginActivity() {
        if (ActivityUtil.checkActivityExist(activity)) {

        }
    }


    @Override
    public void logout() {
        // Only init assigns activity, so it serves as the initialization flag here.
        if (activity != null) {
            // When a user is logged in, this branch issues no callback.
            if (!UserInfoManager.hasLogin()) {
                callBack.logoutCallBack(GCCode.CODE_LOGOUT_FAILURE, "用户未登陆");
            }
        } else {
            callBack.logoutCallBack(GCCode.CODE_NO_INIT, "未初始化");
        }
    }

    @Override
    public void gcLogoutSuccess() {

    }

    @Override
    public void pay(final Activity activity, GCOrderInfo payInfo, IPayCallBackInner callBack) {

    }


    @Override
    public boolean exitGame() {
        return false;
    }

    @Override
    public void reportRoleInfo(GCReportInfo gcReportInfo) {

    }

    /**
     * Returns the same listener instance on each call; it is created with this object.
     */
    @Override
    public IActivityListener getActivityListener() {
        return activityListener;
    }
}
