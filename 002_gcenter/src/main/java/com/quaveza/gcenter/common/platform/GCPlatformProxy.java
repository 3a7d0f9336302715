/*
 * Acts as the single PlatformImpl the SDK calls, forwarding every call to a channel platform
 * chosen once per process. The class name is built from GCConfigManager.getMarketTag() and loaded
 * by reflection, and any failure falls back to DefaultPlatform. The choice is cached, so the first
 * getPlatform call decides it.
 */
package com.quaveza.gcenter.common.platform;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.quaveza.gcenter.base.IActivityListener;
import com.quaveza.gcenter.common.bate.DefaultPlatform;
import com.quaveza.gcenter.common.interfaces.IPayCallBackInner;
import com.quaveza.gcenter.common.manager.GCConfigManager;
import com.quaveza.gcenter.sdk.entities.GCOrderInfo;
import com.quaveza.gcenter.sdk.entities.GCReportInfo;

/**
 * 持有 manifest GC_MARKET_TAG 对应的渠道平台，没有则使用 DefaultPlatform
 */
public class GCPlatformProxy extends PlatformImpl {

    private PlatformImpl platform;

    private static class Inner {
        private static GCPlatformProxy instance = new GCPlatformProxy();
    }

    public static GCPlatformProxy get() {
        return Inner.instance;
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized PlatformImpl getPlatform() {
        if (platform == null) {
            // For a market tag abc, the class loaded is com.quaveza.gcenter.plat.abc.Platform.
            String clzName = "com.quaveza.gcenter.plat." + GCConfigManager.getMarketTag() + ".Platform";
            // Any exception selects DefaultPlatform, including a missing class, a class that is
            // not a PlatformImpl, or one without a usable no-arg constructor.
            try {
                platform = (PlatformImpl) Class.forName(clzName).newInstance();
            } catch (Exception e) {
                Log.i("GCPlatformProxy", clzName + " not found, use DefaultPlatform");
                platform = new DefaultPlatform();
            }
        }
        return platform;
    }

    @Override
    public void onProxyAttachBaseContext(Context context) {
        // initMetaData runs before getPlatform, which reads the market tag and caches its result;
        // whatever tag is visible at that first call decides the platform.
        GCConfigManager.initMetaData(context);
        getPlatform().onProxyAttachBaseContext(context);
    }

    @Override
    public void onProxyCreate(Application application) {
        getPlatform().onProxyCreate(application);
    }

    @Override
    public void onProxyConfigurationChanged(Configuration configuration) {
        getPlatform().onProxyConfigurationChanged(configuration);
    }

    @Override
    public void init(Activity activity, IPlatformCallBack platformCallBack) {
        getPlatform().init(activity, platformCallBack);
    }

    @Override
    public void login() {
        getPlatform().login();
    }

    @Override
    public void gcLoginSuccess() {
        getPlatform().gcLoginSuccess();
    }

    @Override
    public void logout() {
        getPlatform().logout();
    }

    @Override
    public void gcLogoutSuccess() {
        getPlatform().gcLogoutSuccess();
    }

    @Override
    public void pay(Activity activity, GCOrderInfo payInfo, IPayCallBackInner callBack) {
        getPlatform().pay(activity, payInfo, callBack);
    }

    @Override
    public boolean exitGame() {
        return getPlatform().exitGame();
    }

    @Override
    public void reportRoleInfo(GCReportInfo gcReportInfo) {
        getPlatform().reportRoleInfo(gcReportInfo);
    }

    @Override
    public IActivityListener getActivityListener() {
        return getPlatform().getActivityListener();
    }
}
