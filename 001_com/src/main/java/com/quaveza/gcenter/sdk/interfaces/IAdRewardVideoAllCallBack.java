/*
 * The full reward-video event set: load start, the loaded GCAdObject or a failure message, then
 * show, click, error, close, completion, skip and reward.
 */
package com.quaveza.gcenter.sdk.interfaces;

import com.quaveza.gcenter.support.ad.GCAdObject;

/**
 * 激励视频全部事件回调(广告层内部)
 */
public interface IAdRewardVideoAllCallBack {

    void onAdLoadStart();

    void onAdLoadSuccess(GCAdObject gcAdObject);

    void onAdLoadFailure(String message);

    void onAdShow();

    void onAdClick();

    void onAdError(String message);

    void onAdClose();

    void onAdComplete();

    void onSkippedVideo();

    void onReward();
}
