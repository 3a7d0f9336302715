/*
 * Base type for channel platforms, which GCPlatformProxy creates by reflection through a no-arg
 * constructor and forwards calls to unchanged. The three Application callbacks do nothing by
 * default, so a platform overrides only those it needs. The login, logout, pay, exit, role report
 * and listener methods must all be implemented.
 */
package com.quaveza.gcenter.common.platform;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.quaveza.gcenter.base.IActivityListener;
import com.quaveza.gcenter.common.interfaces.IPayCallBackInner;
import com.quaveza.gcenter.sdk.entities.GCOrderInfo;
import com.quaveza.gcenter.sdk.entities.GCReportInfo;

/**
 * 渠道平台基类：com.quaveza.gcenter.plat.&lt;marketTag&gt;.Platform
 */
public abstract class PlatformImpl {

    // Application 回调
    public void onProxyAttachBaseContext(Context context) {
    }

    public void onProxyCreate(Application application) {
    }

    public void onProxyConfigurationChanged(Configuration configuration) {
    }

    public abstract void init(Activity activity, IPlatformCallBack platformCallBack);

    public abstract void login();

    /**
     * 点乐登录成功
     */
    public abstract void gcLoginSuccess();

    public abstract void logout();

    /**
     * 点乐登出成功
     */
    public abstract void gcLogoutSuccess();

    public abstract void pay(Activity activity, GCOrderInfo payInfo, IPayCallBackInner callBack);

    /**
     * @return true 渠道已处理退出
     */
    public abstract boolean exitGame();

    public abstract void reportRoleInfo(GCReportInfo gcReportInfo);

    public abstract IActivityListener getActivityListener();
}
