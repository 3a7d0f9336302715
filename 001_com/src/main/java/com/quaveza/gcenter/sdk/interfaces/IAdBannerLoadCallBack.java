/*
 * Reports load start, then either the loaded GCAdObject or a failure reason.
 */
package com.quaveza.gcenter.sdk.interfaces;

import com.quaveza.gcenter.support.ad.GCAdObject;

/**
 * Banner/信息流广告加载回调
 */
public interface IAdBannerLoadCallBack {

    void onAdLoadStart();

    void onAdLoadSuccess(GCAdObject adObject);

    void onAdLoadFailure(String reason);
}
