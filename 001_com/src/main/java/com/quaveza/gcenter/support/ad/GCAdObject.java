/*
 * Wraps one loaded IMultiAdObject and offers three ways to present it: binding it into a container
 * view, showing a reward video and showing a splash view. Each forwards the library's listener
 * events to the SDK callback and skips the call when the callback is null.
 */
package com.quaveza.gcenter.support.ad;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.iclicash.advlib.core.IMultiAdObject;
import com.quaveza.gcenter.sdk.interfaces.IAdBannerEventCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdSplashEventCallBack;

public class GCAdObject {

    private IMultiAdObject object;

    /**
     * Every method calls through the wrapped object, so it must not be null.
     */
    public GCAdObject(@NonNull IMultiAdObject ad) {
        this.object = ad;
    }

    /**
     * 绑定播放器View
     *
     * @param adBgView 容器View
     */
    public void bindAdView(ViewGroup adBgView, final IAdBannerEventCallBack callBack) {
        object.bindView(adBgView, new IMultiAdObject.ADEventListener() {
            @Override
            public void onAdFailed(String s) {
                if (callBack != null) {
                    callBack.onAdFailed(s);
                }
            }

            @Override
            public void onAdClick() {
                if (callBack != null) {
                    callBack.onAdClick();
                }
            }

            @Override
            public void onADExposed() {
                if (callBack != null) {
                    callBack.onADExposed();
                }
            }
        });
    }

    /**
     * 展示激励广告
     *
     * @param activity 上下文
     */
    public void showRewardVideo(final Activity activity) {
        // A null activity does nothing and reports nothing. Otherwise playback is posted to the UI
        // thread, so this may be called from any thread.
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    object.showRewardVideo(activity);
                }
            });

        }
    }

    /**
     * 展示闪屏广告
     *
     * @param adBgView 容器View
     * @param callBack 回调
     */
    public void showSplashView(ViewGroup adBgView, final IAdSplashEventCallBack callBack) {
        object.showSplashView(adBgView, new IMultiAdObject.SplashEventListener() {
            @Override
            public void onObShow() {
                if (callBack != null) {
                    callBack.onObShow();
                }
            }

            @Override
            public void onObSkip() {
                if (callBack != null) {
                    callBack.onObSkip();
                }
            }

            @Override
            public void onObTimeOver() {
                if (callBack != null) {
                    // Time-over is reported as onObSkip, so the callback cannot tell a timeout
                    // apart from a user skip.
                    callBack.onObSkip();
                }
            }

            @Override
            public void onObClicked() {
                if (callBack != null) {
                    callBack.onObClicked();
                }
            }
        });
    }

}
