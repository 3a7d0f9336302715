// Stand-in for the iclicash ad SDK's factory (com.iclicash.advlib, not served by any registry here). Its request fills any
// request that has a slot id (an empty one fails the load), answering on the main thread as the SDK does; the ad binds a
// plain view into its container and reports exposure, a reward video reports show, reward, complete and close in order,
// a splash view reports show.
package com.iclicash.advlib.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

public class ICliFactory {

    public static ICliFactory obtainInstance(Context context, String version) {
        return new ICliFactory();
    }

    public IMultiAdRequest createNativeMultiAdRequest() {
        return new IMultiAdRequest() {
            @Override
            public void invokeADV(final AdRequestParam param) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (param.adLoadListener == null) {
                            return;
                        }
                        if (TextUtils.isEmpty(param.adslotID)) {
                            param.adLoadListener.onAdFailed("adslotID is empty");
                        } else {
                            param.adLoadListener.onADLoaded(new AdObject(param));
                        }
                    }
                });
            }
        };
    }

    private static class AdObject implements IMultiAdObject {
        private final AdRequestParam param;

        AdObject(AdRequestParam param) {
            this.param = param;
        }

        private void addAdView(ViewGroup container) {
            TextView view = new TextView(container.getContext());
            view.setText("AD " + param.adslotID);
            container.addView(view);
        }

        @Override
        public void bindView(ViewGroup container, ADEventListener listener) {
            addAdView(container);
            listener.onADExposed();
        }

        @Override
        public void showRewardVideo(Activity activity) {
            AdRequestParam.ADRewardVideoListener listener = param.adRewardVideoListener;
            if (listener == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("slot_id", param.adslotID);
            listener.onAdShow(bundle);
            listener.onReward(bundle);
            listener.onVideoComplete(bundle);
            listener.onAdClose(bundle);
        }

        @Override
        public void showSplashView(ViewGroup container, SplashEventListener listener) {
            addAdView(container);
            listener.onObShow();
        }
    }
}
