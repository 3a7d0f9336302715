// Stand-in for the iclicash ad SDK's request parameters (com.iclicash.advlib, not served by any registry here):
// the builder calls and the two listeners GCAdManager uses; ICliFactory's request reads the slot id and the listeners.
package com.iclicash.advlib.core;

import android.os.Bundle;

public class AdRequestParam {

    public interface ADLoadListener {
        void onADLoaded(IMultiAdObject adObject);

        void onAdFailed(String msg);
    }

    public interface ADRewardVideoListener {
        void onAdShow(Bundle bundle);

        void onReward(Bundle bundle);

        void onAdClick(Bundle bundle);

        void onSkippedVideo(Bundle bundle);

        void onVideoError(Bundle bundle);

        void onVideoComplete(Bundle bundle);

        void onAdClose(Bundle bundle);
    }

    String adslotID;
    ADLoadListener adLoadListener;
    ADRewardVideoListener adRewardVideoListener;

    public static class Builder {
        private final AdRequestParam param = new AdRequestParam();

        public Builder adslotID(String adslotID) {
            param.adslotID = adslotID;
            return this;
        }

        public Builder gdtAppID(String gdtAppID) {
            return this;
        }

        public Builder bannerSize(int width, int height) {
            return this;
        }

        public Builder expectedPicSize(int width, int height) {
            return this;
        }

        public Builder adType(int adType) {
            return this;
        }

        public Builder extraBundle(Bundle bundle) {
            return this;
        }

        public Builder adLoadListener(ADLoadListener listener) {
            param.adLoadListener = listener;
            return this;
        }

        public Builder adRewardVideoListener(ADRewardVideoListener listener) {
            param.adRewardVideoListener = listener;
            return this;
        }

        public AdRequestParam build() {
            return param;
        }
    }
}
