/*
 * Declares the lifecycle hooks that a splash screen Activity passes on to an outside listener,
 * each receiving that Activity; initOnCreateBlockStart also takes a Boolean callback, and
 * tackOverSplashContentView is the only method that returns a value.
 */
package com.quaveza.gcenter.common.interfaces;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.quaveza.gcenter.base.interfaces.IBase1CallBack;

/**
 * SplashActivity 对外开放的声明周期回调
 */
public interface ISplashActivityListener {

    /**
     * Takes the saved state Bundle and a callback through which the implementation hands back a
     * Boolean result.
     */
    void initOnCreateBlockStart(Activity activity, Bundle savedInstanceState,IBase1CallBack<Boolean> iStartOrAdsProductCallBack);

    void onCreate(Activity activity, Bundle savedInstanceState);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onSaveInstanceState(Activity activity, Bundle outState);

    void onConfigurationChanged(Activity activity, Configuration newConfig);

    void onRestart(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onStart(Activity activity);

    void onActivityResult(Activity activity , int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(Activity activity , int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    /**
     * 收敛用户返回键
     */
    void onBackPressed(Activity activity);

    /**
     * Returns a boolean without receiving any Activity, so an implementation answers from its own
     * state.
     */
    boolean tackOverSplashContentView();
}
