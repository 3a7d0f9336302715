/*
 * Rewarded video callbacks for load start, success and failure, show, close, error and completion.
 */
package com.quaveza.gcenter.sdk.interfaces;

/**
 * 激励视频回调
 */
public interface IAdRewardVideoCallBack {

    void onAdLoadStart();

    void onAdLoadSuccess();

    void onAdLoadFailure(String message);

    void onAdShow();

    void onAdClose();

    void onAdError(String message);

    void onAdComplete();
}
