/*
 * No-op implementation of every IAdRewardVideoCallBack method, so a subclass overrides only the
 * events it needs.
 */
package com.quaveza.gcenter.sdk.impl;

import com.quaveza.gcenter.sdk.interfaces.IAdRewardVideoCallBack;

/**
 * 激励视频回调的空实现，按需覆写；另有奖励事件 onReward
 */
public class AdRewardVideoCallBackAdapter implements IAdRewardVideoCallBack {

    @Override
    public void onAdLoadStart() {
    }

    @Override
    public void onAdLoadSuccess() {
    }

    @Override
    public void onAdLoadFailure(String message) {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onAdError(String message) {
    }

    @Override
    public void onAdComplete() {
    }

    /**
     * onReward is not part of the interface, so code holding only an IAdRewardVideoCallBack cannot
     * call it.
     */
    public void onReward() {
    }
}
