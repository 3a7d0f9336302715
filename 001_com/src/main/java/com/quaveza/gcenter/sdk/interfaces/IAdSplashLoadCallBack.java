/*
 * Splash load result: either the loaded GCAdObject or a failure reason.
 */
package com.quaveza.gcenter.sdk.interfaces;

import com.quaveza.gcenter.support.ad.GCAdObject;

/**
 * 开屏广告加载回调
 */
public interface IAdSplashLoadCallBack {

    void onAdLoaded(GCAdObject adObject);

    void onAdFailed(String reason);
}
