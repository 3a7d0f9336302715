/*
 * Abstract base Application that a game subclasses so the GCenterSDK singleton receives the app's
 * lifecycle. Base-context attachment, configuration changes and creation are each forwarded after
 * the framework's own super call. Subclasses supply the launch parameters. The permission hooks
 * may be overridden; by default there is no splash permission request and both lists are null.
 */
package com.quaveza.gcenter.sdk.activity;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.quaveza.gcenter.sdk.GCParams;
import com.quaveza.gcenter.sdk.GCenterSDK;

import java.util.ArrayList;

public abstract class GameApplication extends Application {

    /**
     * tag标识
     */
    private static final String TAG = GameApplication.class.getSimpleName();

    /**
     * 启动参数
     *
     * @return 启动参数
     */
    public abstract GCParams getGCParams();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        GCenterSDK.getInstance().appAttachBaseContext(base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        GCenterSDK.getInstance().appConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // getGCParams is called here, so the subclass must be able to build its parameters during
        // onCreate.
        GCenterSDK.getInstance().applicationInit(this, getGCParams());
    }

    /**
     * 是否需要在闪屏页请求权限
     *
     * @return 默认不请求
     */
    public boolean needRequestPermissionInSplash() {
        return false;
    }

    /**
     * 权限请求列表
     *
     * @return 所有权限
     */
    public ArrayList<String> getPermissionList() {
        return null;
    }

    /**
     * 必要权限请求列表
     *
     * @return 必要权限
     */
    public ArrayList<String> getNecessaryPermissionList() {
        return null;
    }

}
