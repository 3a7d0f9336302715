/*
 * Contract for an ad backend, covering SDK setup, splash preload and display, reward video, banner
 * and interaction ads, and a small-amount withdrawal screen, each reporting through its own
 * callback type. Splash ads are split into a load step and a show step, and both take the same
 * callback type.
 */
package com.quaveza.gcenter.base.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.ViewGroup;

import com.quaveza.gcenter.base.interfaces.IBase1CallBack;
import com.quaveza.gcenter.sdk.ads.bean.SmallAmoutWithDrawBean;
import com.quaveza.gcenter.sdk.interfaces.IAdBannerCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdInterActionCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdRewardVideoCallBack;
import com.quaveza.gcenter.sdk.interfaces.IWithDrawStateListener;

public interface IAdManager {
    /**
     * 广告sdk初始化
     */
    void init(Application context, Bundle params);

    /**
     * Separate setup for lock-screen ads, taking the same Application and Bundle arguments as
     * init.
     */
    void initScreenLockAd(Application context, Bundle params);

    /**
     * 预取创建开屏广告
     */
    void loadSplashAd(String slotId, String dspCodeId, Bundle params, IBase1CallBack<String> splashCallBack);

    /**
     * 展示开屏广告
     */
    void showSplashAd(ViewGroup adContainer, IBase1CallBack<String> splashCallBack);

    /**
     * 展示激励视频广告
     */
    void showRewardVideoAd(Activity activity, String slotId, String dspCodeId, Bundle params, IAdRewardVideoCallBack adRewardVideoCallBack);

    /**
     * 展示小额提现
     */
    void showSmallAmountWithDraw(Activity activity, SmallAmoutWithDrawBean bean, IWithDrawStateListener withDrawStateListener);


    /**
     * 展示Banner广告
     */
    void loadBannerAd(ViewGroup container, String slotId, String dspCodeId, Bundle params, IAdBannerCallBack adBannerCallback);

    /**
     * Interaction ads mirror the banner signature: a container, slot and DSP code ids, extra
     * params and a dedicated callback.
     */
    void loadInterActionAd(ViewGroup container, String slotId, String dspCodeId, Bundle params, IAdInterActionCallBack interActionCallBack);
}
