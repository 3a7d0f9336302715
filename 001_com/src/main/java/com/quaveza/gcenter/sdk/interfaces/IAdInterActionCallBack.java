/*
 * Interstitial ad callbacks for loading, exposure, click and failure, with a reason string on
 * failures.
 */
package com.quaveza.gcenter.sdk.interfaces;

/**
 * 插屏广告回调
 */
public interface IAdInterActionCallBack {

    void onAdLoadStart();

    void onAdLoadSuccess();

    void onAdLoadFailure(String reason);

    void onADExposed();

    void onAdClick();

    void onAdFailed(String reason);
}
