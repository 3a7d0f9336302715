/*
 * Events for an ad that is already bound: exposure, click, and failure with a reason.
 */
package com.quaveza.gcenter.sdk.interfaces;

/**
 * 已绑定广告的展示事件回调
 */
public interface IAdBannerEventCallBack {

    void onADExposed();

    void onAdClick();

    void onAdFailed(String reason);
}
