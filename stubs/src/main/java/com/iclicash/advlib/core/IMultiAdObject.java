// Stand-in for the iclicash ad SDK's loaded ad (com.iclicash.advlib, not served by any registry here): what GCAdObject calls.
package com.iclicash.advlib.core;

import android.app.Activity;
import android.view.ViewGroup;

public interface IMultiAdObject {

    interface ADEventListener {
        void onAdFailed(String msg);

        void onAdClick();

        void onADExposed();
    }

    interface SplashEventListener {
        void onObShow();

        void onObSkip();

        void onObTimeOver();

        void onObClicked();
    }

    void bindView(ViewGroup container, ADEventListener listener);

    void showRewardVideo(Activity activity);

    void showSplashView(ViewGroup container, SplashEventListener listener);
}
