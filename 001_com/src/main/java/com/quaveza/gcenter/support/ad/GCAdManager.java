/*
 * Wraps the ad library's ICliFactory behind a process-wide singleton. init keeps the application
 * context weakly, records the version string and obtains the factory. Each load method then builds
 * an AdRequestParam, asks the factory for a native multi-ad request and calls invokeADV. Library
 * listener events are translated into the SDK's callback interfaces, and loaded IMultiAdObject
 * instances are handed out wrapped in GCAdObject. If init has not run, getFactory returns null,
 * and every load method reports a failure through its callback instead of sending a request.
 */
package com.quaveza.gcenter.support.ad;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.iclicash.advlib.core.AdRequestParam;
import com.iclicash.advlib.core.ICliFactory;
import com.iclicash.advlib.core.IMultiAdObject;
import com.iclicash.advlib.core.IMultiAdRequest;
import com.quaveza.gcenter.sdk.interfaces.IAdBannerLoadCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdRewardVideoAllCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdSplashLoadCallBack;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

/**
 * 广告管理控制类。
 */
public class GCAdManager {

    private static String TAG = "GCAdManager";

    /**
     * Ad type codes passed to the builder's adType; splash and reward loading set their own type,
     * while banner and feed callers choose one.
     */
    public static final int ADTYPE_BANNER = 1, ADTYPE_INTERACTION = 2, ADTYPE_FEED = 3,
            ADTYPE_REWARD_VIDEO = 4, ADTYPE_AGGREGATE = 5, ADTYPE_SPLASH = 6, ADTYPE_CUSTOM = 9; // 广告类型

    /**
     * Null until init runs; holds the context weakly so that getFactory can recreate the factory
     * later.
     */
    private WeakReference<Context> contextWeakReference;
    private ICliFactory factory;
    /**
     * Static, so it is shared by every instance; wherever the factory is obtained, an empty or
     * null value is replaced by "1".
     */
    private static String VERSION_NAME = "";

    public static GCAdManager getInstance() {
        return Inner.instance;
    }

    /**
     * Holder class: the JVM creates the instance on the first getInstance call, and class
     * initialisation guarantees it is created once, even with concurrent callers.
     */
    private static class Inner {
        private static GCAdManager instance = new GCAdManager();
    }

    public ICliFactory getFactory() {

        // Recreates the factory lazily, only when it is missing and the stored context is still
        // reachable. Returns null if init never ran or the context is gone.
        if (factory == null && contextWeakReference != null && contextWeakReference.get() != null) {
            factory = ICliFactory.obtainInstance(contextWeakReference.get(), TextUtils.isEmpty(VERSION_NAME) ? "1" : VERSION_NAME);
        }
        return factory;
    }

    /**
     * 初始化管理者
     *
     * @param context 上下文
     */
    public void init(Context context, String version) {
        // Only the application context is kept, so holding the manager does not keep an Activity
        // alive; the factory itself is obtained from the context that was passed in.
        this.contextWeakReference = new WeakReference<>(context.getApplicationContext());
        VERSION_NAME = version;
        // VERSION_NAME was just set to version, so the check and the value refer to the same
        // string; a null or empty version becomes "1".
        this.factory = ICliFactory.obtainInstance(context, TextUtils.isEmpty(VERSION_NAME) ? "1" : version);
        try {
            // Optional second ad module: the class is looked up by name and its static
            // getFactoryProxy(Context, String) is invoked with a null receiver. Any failure here,
            // whether the class is absent, the method is missing or the call throws, is caught
            // below and only logged, so init itself still completes.
            Class factoryImpl = Class.forName("cn.lotks.shell.proxy.LotAdFactoryProxyImpl");
            Method getFactoryProxy = factoryImpl.getMethod("getFactoryProxy", Context.class, String.class);
            getFactoryProxy.invoke(null, context, TextUtils.isEmpty(VERSION_NAME) ? "1" : version);
        } catch (Exception e) {
            Log.e(TAG, "LotSdk not implement");
        }
    }

    /**
     * 加载信息或广告内容
     *
     * @param adType          广告样式 请参考{@link #ADTYPE_FEED}等
     * @param adSlotId        广告位置标识符
     * @param gdtAppId        广点通特有的 AppID
     * @param bundle
     * @param expectedBgSize  横向容器  0,1
     * @param expectedPicSize 渲染图片规格 0,1
     * @param bannerCallBack  广告播出的结果返回
     */
    public void loadBannerOrFeedsAd(int adType, String adSlotId, String gdtAppId, Bundle bundle, int[] expectedBgSize,
                                    int[] expectedPicSize, final IAdBannerLoadCallBack bannerCallBack) {
        // A null or empty slot ID fails at once, before the size defaults, request building or
        // onAdLoadStart.
        if (TextUtils.isEmpty(adSlotId)) {
            if (bannerCallBack != null) {
                bannerCallBack.onAdLoadFailure("加载失败：广告位ID为空");
            }
            return;
        }
        // Null size arrays fall back to 640x320 for the picture and 100x200 for the banner.
        // Supplied arrays must hold at least two entries, since indexes 0 and 1 are read below.
        if (expectedPicSize == null) {
            expectedPicSize = new int[]{640, 320};
        }
        if (expectedBgSize == null) {
            expectedBgSize = new int[]{100, 200};
        }
        AdRequestParam param = new AdRequestParam.Builder()
                .adslotID(adSlotId)
                .gdtAppID(gdtAppId)
                .bannerSize(expectedBgSize[0], expectedBgSize[1])
                .expectedPicSize(expectedPicSize[0], expectedPicSize[1])
                .adType(adType)
                .extraBundle(bundle)
                .adLoadListener(new AdRequestParam.ADLoadListener() {
                    public void onADLoaded(IMultiAdObject adObject) {
                        if (bannerCallBack != null) {
                            bannerCallBack.onAdLoadSuccess(new GCAdObject(adObject));
                        }
                    }

                    public void onAdFailed(String s) {
                        if (bannerCallBack != null) {
                            bannerCallBack.onAdLoadFailure("加载失败：" + s);
                        }
                    }
                })
                .build();
        IMultiAdRequest mAdRequest = null;
        if (getFactory() != null) {
            mAdRequest = getFactory().createNativeMultiAdRequest();
        }
        if (mAdRequest != null) {
            // onAdLoadStart fires only when a request object exists, and before invokeADV, so the
            // callback sees the start ahead of any result the request delivers.
            if (bannerCallBack != null) {
                bannerCallBack.onAdLoadStart();
            }
            mAdRequest.invokeADV(param);
        } else {
            if (bannerCallBack != null) {
                bannerCallBack.onAdLoadFailure("播放失败：加载器初始化失败");
            }
        }
    }

    /**
     * 加载闪屏广告
     *
     * @param adSlotId 广告位ID
     * @param gdtAppId 广点通特有的 AppID
     * @param bundle
     * @param callBack 回调
     */
    public void loadSplashAd(String adSlotId, String gdtAppId, Bundle bundle, final IAdSplashLoadCallBack callBack) {
        // There is no empty-slot check and no onAdLoadStart here: the slot ID goes straight to the
        // builder, and failure text from the library is passed on without a prefix.
        AdRequestParam param = new AdRequestParam.Builder()
                .adslotID(adSlotId)
                .gdtAppID(gdtAppId)
                .adType(ADTYPE_SPLASH)
                .adLoadListener(new AdRequestParam.ADLoadListener() {
                    public void onADLoaded(IMultiAdObject adObject) {
                        if (callBack != null) {
                            // A null ad object is turned into a failure, so onAdLoaded only ever
                            // receives a wrapped, non-null object.
                            if (adObject == null) {
                                callBack.onAdFailed("加载异常，广告实例为空");
                            } else {
                                callBack.onAdLoaded(new GCAdObject(adObject));
                            }
                        }
                    }

                    public void onAdFailed(String s) {
                        if (callBack != null) {
                            callBack.onAdFailed(s);
                        }
                    }
                })
                .extraBundle(bundle)
                .build();
        IMultiAdRequest mAdRequest = null;
        if (getFactory() != null) {
            mAdRequest = getFactory().createNativeMultiAdRequest();
        }
        if (mAdRequest != null) {
            mAdRequest.invokeADV(param);
        } else {
            if (callBack != null) {
                callBack.onAdFailed("加载失败：加载器初始化失败");
            }
        }
    }


    /**
     * 展示激励广告
     *
     * @param adSlotId        广告位ID
     * @param gdtAppId        广点通渠道 AppID
     * @param extras          配置
     * @param adVideoCallBack 激励广告拉取回调
     */
    public void showRewardVideoAd(String adSlotId, String gdtAppId, Bundle extras,
                                  final IAdRewardVideoAllCallBack adVideoCallBack) {

        // One request carries both listeners. Load results go to onAdLoadSuccess or
        // onAdLoadFailure, and each playback event from the reward-video listener is forwarded to
        // its matching callback method. The banner size is fixed at 100x200.
        final AdRequestParam param = new AdRequestParam.Builder()
                .adslotID(adSlotId)
                .gdtAppID(gdtAppId)
                .adType(ADTYPE_REWARD_VIDEO)
                .bannerSize(100, 200)
                .adLoadListener(new AdRequestParam.ADLoadListener() {
                    public void onADLoaded(IMultiAdObject adObject) {

                        if (adVideoCallBack != null) {
                            if (adObject == null) {
                                adVideoCallBack.onAdLoadFailure("加载异常：广告实例为空");
                            } else {
                                adVideoCallBack.onAdLoadSuccess(new GCAdObject(adObject));
                            }
                        }
                    }

                    public void onAdFailed(String s) {
                        if (adVideoCallBack != null) {
                            adVideoCallBack.onAdLoadFailure("加载失败：" + s);
                        }
                    }
                })
                .adRewardVideoListener(new AdRequestParam.ADRewardVideoListener() {
                    @Override
                    public void onAdShow(Bundle bundle) {
                        if (adVideoCallBack != null) {
                            adVideoCallBack.onAdShow();
                        }
                    }

                    @Override
                    public void onReward(Bundle bundle) {
                        if (adVideoCallBack != null) {
                            adVideoCallBack.onReward();
                        }
                    }

                    @Override
                    public void onAdClick(Bundle bundle) {
                        if (adVideoCallBack != null) {
                            adVideoCallBack.onAdClick();
                        }
                    }

                    @Override
                    public void onSkippedVideo(Bundle bundle) {
                        if (adVideoCallBack != null) {
                            adVideoCallBack.onSkippedVideo();
                        }
                    }

                    @Override
                    public void onVideoError(Bundle bundle) {
                        if (adVideoCallBack != null) {
                            // The error bundle reaches the callback only as its toString text
                            // inside the message; its individual keys are not passed on.
                            adVideoCallBack.onAdError("播放失败：" + bundle.toString());
                        }
                    }

                    @Override
                    public void onVideoComplete(Bundle bundle) {
                        if (adVideoCallBack != null) {
                            adVideoCallBack.onAdComplete();
                        }
                    }

                    @Override
                    public void onAdClose(Bundle bundle) {
                        if (adVideoCallBack != null) {
                            adVideoCallBack.onAdClose();
                        }
                    }
                })
                .extraBundle(extras)
                .build();
        IMultiAdRequest mAdRequest = null;
        if (getFactory() != null) {
            mAdRequest = getFactory().createNativeMultiAdRequest();
        }
        if (mAdRequest != null) {
            if (adVideoCallBack != null) {
                adVideoCallBack.onAdLoadStart();
            }
            mAdRequest.invokeADV(param);
        } else {
            if (adVideoCallBack != null) {
                adVideoCallBack.onAdLoadFailure("加载失败：记载器初始化失败");
            }
        }
    }
}
