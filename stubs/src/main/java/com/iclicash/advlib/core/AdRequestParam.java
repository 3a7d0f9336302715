// Stand-in for the iclicash ad SDK's request parameters (com.iclicash.advlib, not served by any registry here):
// the builder calls and the two listeners GCAdManager uses; ICliFactory's request reads the fields.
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

    String adslotID, gdtAppID;
    int adType;
    int[] bannerSize, expectedPicSize;
    Bundle extraBundle;
    ADLoadListener adLoadListener;
    ADRewardVideoListener adRewardVideoListener;

    public static class Builder {
        private final AdRequestParam param = new AdRequestParam();

        public Builder adslotID(String adslotID) {
            param.adslotID = adslotID;
            return this;
        }

        public Builder gdtAppID(String gdtAppID) {
            param.gdtAppID = gdtAppID;
            return this;
        }

        public Builder bannerSize(int width, int height) {
            param.bannerSize = new int[]{width, height};
            return this;
        }

        public Builder expectedPicSize(int width, int height) {
            param.expectedPicSize = new int[]{width, height};
            return this;
        }

        public Builder adType(int adType) {
            param.adType = adType;
            return this;
        }

        public Builder extraBundle(Bundle bundle) {
            param.extraBundle = bundle;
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
