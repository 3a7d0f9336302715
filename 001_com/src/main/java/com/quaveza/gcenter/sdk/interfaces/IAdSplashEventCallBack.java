/*
 * Splash display events: shown, skipped and clicked, none of them with arguments.
 */
package com.quaveza.gcenter.sdk.interfaces;

/**
 * 开屏广告展示事件回调
 */
public interface IAdSplashEventCallBack {

    void onObShow();

    void onObSkip();

    void onObClicked();
}
