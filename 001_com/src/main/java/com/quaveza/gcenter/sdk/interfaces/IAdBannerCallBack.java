/*
 * Banner ad callbacks: load start, load success or failure, then exposure, click and failure
 * events.
 */
package com.quaveza.gcenter.sdk.interfaces;

/**
 * Banner广告回调
 */
public interface IAdBannerCallBack {

    void onAdLoadStart();

    void onAdLoadSuccess();

    void onAdLoadFailure(String reason);

    void onADExposed();

    void onAdClick();

    void onAdFailed(String reason);
}
