/*
 * Maps the host's IAdManager calls onto the GCAdManager singleton. init sets up that manager, an
 * optional video player and up to three optional DSP proxies found by reflection, then registers a
 * local broadcast receiver for withdraw results. Each banner, interaction, splash and reward-video
 * request goes to GCAdManager with a callback that logs an analytics event through
 * reportGCSDKADEvent and passes the outcome on to the caller's callback when that callback is
 * non-null. Splash ads take two steps: loadSplashAd stores the loaded object in splashObj and
 * showSplashAd binds it later, so a load must succeed before a show. showSmallAmountWithDraw keeps
 * its listener in withDrawStateListener, and the receiver calls that listener when a completion
 * broadcast arrives.
 */
package com.quaveza.gcenter.ads;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.iclicash.advlib.core.LockScreenAwakenAdapter;
import com.iclicash.advlib.ui.front.ADBrowser;
import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.framework.core.utils.ProcessUtil;
import com.norvarel.qu.open.livek.KeepAliveManager;
import com.quaveza.gcenter.base.ads.IAdManager;
import com.quaveza.gcenter.base.ads.IAdPlayerManager;
import com.quaveza.gcenter.base.interfaces.IBase1CallBack;
import com.quaveza.gcenter.base.utils.EventUtils;
import com.quaveza.gcenter.base.utils.GCAppTools;
import com.quaveza.gcenter.sdk.ads.IDsproxyDelegate;
import com.quaveza.gcenter.sdk.ads.bean.SmallAmoutWithDrawBean;
import com.quaveza.gcenter.sdk.impl.AdRewardVideoCallBackAdapter;
import com.quaveza.gcenter.sdk.interfaces.IAdBannerCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdBannerEventCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdBannerLoadCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdInterActionCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdRewardVideoAllCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdRewardVideoCallBack;
import com.quaveza.gcenter.sdk.interfaces.IWithDrawStateListener;
import com.quaveza.gcenter.support.ad.GCAdManager;
import com.quaveza.gcenter.support.ad.GCAdObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * 聚合SDK源生适配具体实现类
 *
 */

public class GCAdManagerWrapper implements IAdManager {

    /**
     * Only a successful loadSplashAd sets this, and showSplashAd reads it. It stays null until
     * then, and each later successful load replaces it.
     */
    private GCAdObject splashObj = null;
    /**
     * Set by each showSmallAmountWithDraw call, which overwrites the previous listener. Only the
     * broadcast receiver reads it, so one completion reaches the most recently registered
     * listener.
     */
    private IWithDrawStateListener withDrawStateListener = null;

    //初始化视频播放器
    private void initAdVideoPlayer(Context context) {
        try {
            // The class is loaded by name so the wrapper still runs when the player class is
            // absent. Any failure here, such as a missing class or a failed cast, is only printed
            // and leaves the player uninitialised.
            Class clazz = Class.forName("com.quaveza.gcenter.ads.player.GCAdPlayerManagerWrapper");
            IAdPlayerManager adPlayerManager = (IAdPlayerManager) clazz.newInstance();
            if (adPlayerManager != null) {
                adPlayerManager.init(context);
            }
        } catch (Exception e) {
            System.out.println("adplayer error");
        }
    }

    /**
     * Each proxy is created and initialised on its own, so a missing one does not stop the others.
     * All of them get the application context and the same bundle that init received, in the order
     * Gdt, Cjs, Ks.
     */
    private void initDsp(Application application, Bundle bundle) {
        IDsproxyDelegate gdtDsp = createGdtProxy();
        if (gdtDsp != null) {
            gdtDsp.init(application.getApplicationContext(), bundle);
        }

        IDsproxyDelegate cjsDsp = createCjsProxy();
        if (cjsDsp != null) {
            cjsDsp.init(application.getApplicationContext(), bundle);
        }

        IDsproxyDelegate ksDsp = createKsProxy();
        if (ksDsp != null) {
            ksDsp.init(application.getApplicationContext(), bundle);
        }
    }

    /**
     * Returns null instead of throwing when the class is missing or cannot be instantiated.
     * Catching Throwable also covers errors such as NoClassDefFoundError, not only exceptions.
     */
    private IDsproxyDelegate createCjsProxy() {
        IDsproxyDelegate proxy = null;
        try {
            Class clazz = Class.forName("com.quaveza.gcenter.cjs.CjsProxy");
            proxy = (IDsproxyDelegate) clazz.newInstance();
        } catch (Throwable e) {
            Log.e("IDsproxyDelegate", "CjsProxy null error");
        }
        return proxy;
    }

    /**
     * Same contract as createCjsProxy: null when the class cannot be loaded or instantiated.
     */
    private IDsproxyDelegate createKsProxy() {
        IDsproxyDelegate proxy = null;
        try {
            Class clazz = Class.forName("com.quaveza.gcenter.ks.KsProxy");
            proxy = (IDsproxyDelegate) clazz.newInstance();
        } catch (Throwable e) {
            Log.e("IDsproxyDelegate", "KsProxy null error");
        }
        return proxy;
    }

    /**
     * Same contract as createCjsProxy: null when the class cannot be loaded or instantiated.
     */
    private IDsproxyDelegate createGdtProxy() {
        IDsproxyDelegate proxy = null;
        try {
            Class clazz = Class.forName("com.quaveza.gcenter.gdt.GdtProxy");
            proxy = (IDsproxyDelegate) clazz.newInstance();
        } catch (Throwable e) {
            Log.e("IDsproxyDelegate", "GdtProxy null error");
        }
        return proxy;
    }

    //保活SDK是否存在
    private boolean isSupportKeepLiveSDK() {
        // Returns true only when both class names resolve. If either lookup throws, the catch
        // leaves the result false.
        boolean isSupport = false;
        try {
            Class adClass = Class.forName("com.iclicash.advlib.core.LockScreenAwakenAdapter");
            if (adClass != null) {
                Class clazz = Class.forName("com.norvarel.framework.keepalive.jfkeepalive.KeepLiveManager");
                if (clazz != null) {
                    isSupport = true;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return isSupport;
    }

    @Override
    public void init(Application application, Bundle bundle) {
        // GCAdManager is set up first, with the app's version name. The player and proxies come
        // next, and the withdraw receiver is registered last. Every step uses the application
        // context, so no Activity is kept.
        GCAdManager.getInstance().init(application.getApplicationContext(), GCAppTools.getVersionName(application.getApplicationContext()));
        initAdVideoPlayer(application.getApplicationContext());
        initDsp(application, bundle);
        registerWithDrawBroadcast(application.getApplicationContext());
    }

    //初始化锁屏广告
    @Override
    public void initScreenLockAd(Application application, Bundle bundle) {
        // Only the main process sets up lock-screen handling. Any other process returns without
        // registering the adapter.
        if (ProcessUtil.isMainProcess(application.getApplicationContext())) {
            if (isSupportKeepLiveSDK()) {
                // The bundle must be non-null, because getString is called on it directly. Only
                // "1" or an empty string enables keep-alive. A missing key (null) or any other
                // value, such as "0", leaves isForbidLock true: KeepAliveManager is not started
                // and both hooks below return true.
                String enableKeepLive = bundle.getString("keep_live_enable");
                Log.d("KeepAliveManager", "keep_live_enable=" + enableKeepLive);
                final boolean forbidLockScreenAd;
                boolean isForbidLock = true;
                if ("1".equals(enableKeepLive) || "".equals(enableKeepLive)) {
                    Log.d("KeepAliveManager", "start");
                    isForbidLock = false;
                    KeepAliveManager.get().init(application.getApplicationContext());
                    KeepAliveManager.get().start(2);
                }
                // The flag is copied into a final local so the anonymous adapter can capture it.
                // Its value is fixed when the adapter is registered.
                forbidLockScreenAd = isForbidLock;
                // isForbidRequest and isForbidClick return the same flag, so lock-screen requests
                // and clicks are allowed or blocked together. extraBundle supplies no extras.
                LockScreenAwakenAdapter.setLockScreenAwakenConfig(new LockScreenAwakenAdapter.ILockScreenAwaken() {
                    @Override
                    public boolean isForbidRequest() {
                        Log.d("KeepAliveManager", "isForbidRequest=" + forbidLockScreenAd);
                        return forbidLockScreenAd;
                    }

                    @Override
                    public boolean isForbidClick() {
                        Log.d("KeepAliveManager", "isForbidClick=" + forbidLockScreenAd);
                        return forbidLockScreenAd;
                    }

                    @Override
                    public Bundle extraBundle() {
                        return null;
                    }
                });
            }

        }
    }

    @Override
    public void loadBannerAd(final ViewGroup container, final String slotId, String dspCodeId, Bundle bundle, final IAdBannerCallBack bannerCallBack) {
        // A null container fails at once through onAdLoadFailure, with no request and no
        // load_start event.
        if (null == container) {
            if (null != bannerCallBack)
                bannerCallBack.onAdLoadFailure("banner container null exception");
            return;
        }

        // Requested as a feed ad. At each stage an event is first logged under gcenter_banner_ad
        // with slotId, and then the matching bannerCallBack method is called.
        GCAdManager.getInstance().loadBannerOrFeedsAd(GCAdManager.ADTYPE_FEED, slotId, dspCodeId, bundle, null, null, new IAdBannerLoadCallBack() {
            @Override
            public void onAdLoadStart() {
                reportGCSDKADEvent("gcenter_banner_ad", "load_start", slotId, "Banner广告加载开始");
                if (null != bannerCallBack)
                    bannerCallBack.onAdLoadStart();
            }

            @Override
            public void onAdLoadSuccess(GCAdObject adObject) {
                reportGCSDKADEvent("gcenter_banner_ad", "load_success", slotId, "Banner广告加载成功");
                if (null != bannerCallBack)
                    bannerCallBack.onAdLoadSuccess();
                // A null adObject still counts as a load success for the caller, but nothing is
                // bound and the container's visibility is left unchanged.
                if (null != adObject) {
                    // The container is made visible before binding so the ad view has somewhere to
                    // render.
                    container.setVisibility(View.VISIBLE);
                    adObject.bindAdView(container, new IAdBannerEventCallBack() {
                        @Override
                        public void onADExposed() {
                            reportGCSDKADEvent("gcenter_banner_ad", "display", slotId, "Banner广告展示成功");
                            if (null != bannerCallBack)
                                bannerCallBack.onADExposed();
                        }

                        @Override
                        public void onAdClick() {
                            reportGCSDKADEvent("gcenter_banner_ad", "click", slotId, "Banner广告内触发点击");
                            if (null != bannerCallBack)
                                bannerCallBack.onAdClick();
                        }

                        @Override
                        public void onAdFailed(String s) {
                            // The SDK's failure text is added to the event message and also passed
                            // through unchanged.
                            reportGCSDKADEvent("gcenter_banner_ad", "error", slotId, "Banner广告展示失败：" + s);
                            if (null != bannerCallBack)
                                bannerCallBack.onAdFailed(s);
                        }
                    });
                }

            }

            @Override
            public void onAdLoadFailure(String s) {
                reportGCSDKADEvent("gcenter_banner_ad", "load_fail", slotId, "Banner广告加载失败");
                if (null != bannerCallBack)
                    bannerCallBack.onAdLoadFailure(s);
            }
        });

    }

    @Override
    public void loadInterActionAd(final ViewGroup container, final String slotId, String dspCodeId, Bundle bundle, final IAdInterActionCallBack adInterActionCallBack) {
        // Same null-container guard as loadBannerAd, with the same failure message.
        if (null == container) {
            if (null != adInterActionCallBack)
                adInterActionCallBack.onAdLoadFailure("banner container null exception");
            return;
        }

        // Same flow as loadBannerAd, but it uses ADTYPE_INTERACTION and logs its events under
        // gcenter_interaction_ad.
        GCAdManager.getInstance().loadBannerOrFeedsAd(GCAdManager.ADTYPE_INTERACTION, slotId, dspCodeId, bundle, null, null, new IAdBannerLoadCallBack() {
            @Override
            public void onAdLoadStart() {
                reportGCSDKADEvent("gcenter_interaction_ad", "load_start", slotId, "插屏广告加载开始");
                if (null != adInterActionCallBack)
                    adInterActionCallBack.onAdLoadStart();
            }

            @Override
            public void onAdLoadSuccess(GCAdObject adObject) {
                reportGCSDKADEvent("gcenter_interaction_ad", "load_success", slotId, "插屏广告加载成功");
                if (null != adInterActionCallBack)
                    adInterActionCallBack.onAdLoadSuccess();
                if (null != adObject) {
                    container.setVisibility(View.VISIBLE);
                    adObject.bindAdView(container, new IAdBannerEventCallBack() {
                        @Override
                        public void onADExposed() {
                            reportGCSDKADEvent("gcenter_interaction_ad", "display", slotId, "插屏广告展示成功");
                            if (null != adInterActionCallBack)
                                adInterActionCallBack.onADExposed();
                        }

                        @Override
                        public void onAdClick() {
                            reportGCSDKADEvent("gcenter_interaction_ad", "click", slotId, "插屏广告内触发点击");
                            if (null != adInterActionCallBack)
                                adInterActionCallBack.onAdClick();
                        }

                        @Override
                        public void onAdFailed(String s) {
                            reportGCSDKADEvent("gcenter_interaction_ad", "error", slotId, "插屏广告展示失败：" + s);
                            if (null != adInterActionCallBack)
                                adInterActionCallBack.onAdFailed(s);
                        }
                    });
                }

            }

            @Override
            public void onAdLoadFailure(String s) {
                reportGCSDKADEvent("gcenter_interaction_ad", "load_fail", slotId, "插屏广告加载失败");
                if (null != adInterActionCallBack)
                    adInterActionCallBack.onAdLoadFailure(s);
            }
        });

    }

    @Override
    public void showRewardVideoAd(final Activity activity, final String slotId, String dspCodeId, Bundle bundle, final IAdRewardVideoCallBack adVideoCallBack) {
        // Logs both ids at error level on every call, whether or not the ad loads.
        Log.e("GCenterSdk-RewardAd", ">>>>>>> " + slotId + "   >>>>> " + dspCodeId);
        // Unlike the banner flows, each stage calls the caller's callback before logging the
        // event. A successful load leads straight to showing the video, with no separate show
        // call.
        GCAdManager.getInstance().showRewardVideoAd(slotId, dspCodeId, bundle, new IAdRewardVideoAllCallBack() {
            @Override
            public void onAdLoadStart() {
                if (null != adVideoCallBack) {
                    adVideoCallBack.onAdLoadStart();
                }
                reportGCSDKADEvent("gcenter_video_ad", "load_start", slotId, "视频广告加载开始");
            }

            @Override
            public void onAdLoadSuccess(final GCAdObject gcAdObject) {
                if (null != adVideoCallBack) {
                    adVideoCallBack.onAdLoadSuccess();
                }
                if (gcAdObject != null) {
                    // The activity is checked when the load finishes, not when the request is
                    // made. If it is finishing, restricted or destroyed by then, the video is not
                    // shown and the caller gets no further callback.
                    if (checkActivityExist(activity)) {
                        // The show call is posted to the activity's UI thread, so it works
                        // whichever thread delivers the load callback.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                gcAdObject.showRewardVideo(activity);
                            }
                        });
                    }
                }
                reportGCSDKADEvent("gcenter_video_ad", "load_success", slotId, "视频广告加载成功");
            }

            @Override
            public void onAdLoadFailure(String s) {
                if (null != adVideoCallBack) {
                    // Load failures reach the caller with a load-failure prefix. Playback errors
                    // in onAdError get a separate playback prefix, so the caller can tell the two
                    // apart.
                    adVideoCallBack.onAdLoadFailure("加载失败：" + s);
                }
                reportGCSDKADEvent("gcenter_video_ad", "load_fail", slotId, "视频广告加载失败：" + s);
            }

            @Override
            public void onAdShow() {
                if (null != adVideoCallBack) {
                    adVideoCallBack.onAdShow();
                }
                reportGCSDKADEvent("gcenter_video_ad", "display", slotId, "视频广告播放开始");
            }

            @Override
            public void onAdClick() {
                // Clicks, and skips in onSkippedVideo, are only logged; the caller's callback is
                // not told about them.
                reportGCSDKADEvent("gcenter_video_ad", "click", slotId, "视频广告内触发点击");
            }

            @Override
            public void onAdError(String s) {
                if (null != adVideoCallBack) {
                    adVideoCallBack.onAdError("播放失败：" + s);
                }
                reportGCSDKADEvent("gcenter_video_ad", "error", slotId, "视频广告出错：" + s);
            }

            @Override
            public void onAdClose() {
                if (null != adVideoCallBack) {
                    adVideoCallBack.onAdClose();
                }
                reportGCSDKADEvent("gcenter_video_ad", "close", slotId, "视频广告关闭");
            }

            @Override
            public void onAdComplete() {
                if (null != adVideoCallBack) {
                    adVideoCallBack.onAdComplete();
                }
                reportGCSDKADEvent("gcenter_video_ad", "complete", slotId, "视频广告播放完成");
            }

            @Override
            public void onSkippedVideo() {
                reportGCSDKADEvent("gcenter_video_ad", "skip", slotId, "视频广告跳过");
            }

            @Override
            public void onReward() {
                reportGCSDKADEvent("gcenter_video_ad", "reward", slotId, "视频广告触发奖励");
                // The reward reaches the caller only when its callback is an
                // AdRewardVideoCallBackAdapter. A plain IAdRewardVideoCallBack never sees the
                // reward.
                if (adVideoCallBack instanceof AdRewardVideoCallBackAdapter) {
                    ((AdRewardVideoCallBackAdapter) adVideoCallBack).onReward();
                }
            }
        });
    }

    @Override
    public void showSmallAmountWithDraw(Activity activity, SmallAmoutWithDrawBean bean, IWithDrawStateListener withDrawStateListener) {
        // The listener is saved before the page is launched so the broadcast receiver can report
        // completion to it.
        this.withDrawStateListener = withDrawStateListener;
        // The bean is turned into JSON, then into bytes in the platform default charset, then
        // Base64-encoded. Base64.DEFAULT wraps lines and ends the text with a newline, which the
        // URL encoding below turns into percent escapes along with '+', '/' and '='.
        String param = Base64.encodeToString(JSONUtils.toJSON(bean).getBytes(), Base64.DEFAULT);
        String encodedParam = "";
        try {
            // If encoding throws, encodedParam stays an empty string and the link is still
            // launched without a parameter.
            encodedParam = URLEncoder.encode(param, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The launch intent is a fixed deep-link prefix with the encoded parameter appended as the
        // final path segment. It is started from the given activity.
        Intent intent = ADBrowser.getAiclkDpIntent(activity,
                "aiclkdp://nsdk_innerlink/com.iclicash.advlib.ui.front.InciteADActivity//application%2fjavaxapi/"
                        + encodedParam);
        activity.startActivity(intent);
    }

    @Override
    public void loadSplashAd(final String slotId, String dspCodeId, Bundle bundle, final IBase1CallBack<String> callBack) {
        // The splash ad is requested as a feed ad. Callback codes are 0 for start, 1 for loaded
        // and 2 for failed, and the loaded object is kept for showSplashAd.
        GCAdManager.getInstance().loadBannerOrFeedsAd(GCAdManager.ADTYPE_FEED, slotId, dspCodeId, bundle, null, null, new IAdBannerLoadCallBack() {
            @Override
            public void onAdLoadStart() {
                reportGCSDKADEvent("gcenter_splash_ad", "load_start", slotId, "开屏广告加载开始");
                if (null != callBack) {
                    callBack.onCallBack(0, "开始加载开屏");
                }
            }

            @Override
            public void onAdLoadSuccess(GCAdObject adObject) {
                reportGCSDKADEvent("gcenter_splash_ad", "load_success", slotId, "开屏广告加载成功");
                // The object is stored even when it is null. In that case showSplashAd reports the
                // ad as not loaded.
                splashObj = adObject;
                if (null != callBack) {
                    callBack.onCallBack(1, "开始加载成功");
                }
            }

            @Override
            public void onAdLoadFailure(String s) {
                reportGCSDKADEvent("gcenter_splash_ad", "load_fail", slotId, "开屏广告加载失败：" + s);
                if (null != callBack) {
                    callBack.onCallBack(2, "开始加载失败");
                }
            }
        });
    }

    @Override
    public void showSplashAd(ViewGroup container, final IBase1CallBack<String> callBack) {
        // A null container and a missing splash object both report code 2. In the show callbacks,
        // code 1 means exposed, 0 means clicked and 2 means failed, which differs from the codes
        // used by loadSplashAd.
        if (null == container) {
            if (null != callBack)
                callBack.onCallBack(2, "splash container null exception");
            return;
        }
        if (null != splashObj) {
            // splashObj is not cleared after binding, so calling showSplashAd again binds the same
            // loaded object again.
            splashObj.bindAdView(container, new IAdBannerEventCallBack() {
                @Override
                public void onADExposed() {
                    if (null != callBack)
                        callBack.onCallBack(1, "开屏广告展示");
                }

                @Override
                public void onAdClick() {
                    if (null != callBack)
                        callBack.onCallBack(0, "开屏广告点击");
                }

                @Override
                public void onAdFailed(String s) {
                    if (null != callBack)
                        callBack.onCallBack(2, "开屏展示失败");
                }
            });
        } else if (null != callBack) {
            callBack.onCallBack(2, "开屏广告未加载");
        }
    }

    /**
     * Registered through LocalBroadcastManager in registerWithDrawBroadcast, so only in-process
     * broadcasts with the filtered action reach it.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null action makes the equals call throw. The catch below absorbs this along with
            // any listener exception, so the receiver never propagates a failure.
            try {
                String action = intent.getAction();
                if (action.equals("com.iclicash.advlib.special_task")) {
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        // A missing status defaults to "1". Only "0" means completion, and every
                        // other value is ignored.
                        String status = bundle.getString("status", "1");
                        if ("0".equals(status)) {
                            // The completion event is logged only when a listener is set, and it
                            // is sent with an empty attribute map.
                            if (null != withDrawStateListener) {
                                withDrawStateListener.onComplete();
                                //完成事件上报
                                EventUtils.trackEventImmediate("NAGame/Sdk",
                                        "small_amount_withdraw_ad",
                                        "complete",
                                        new HashMap<String, String>());
                            }

                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Called once from init with the application context. The filter accepts the single action the
     * receiver checks.
     */
    private void registerWithDrawBroadcast(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.iclicash.advlib.special_task");
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter);
    }

    //判断Activity是否存在
    public boolean checkActivityExist(Activity context) {
        // A null, finishing or restricted activity counts as gone.
        if (null == context || context.isFinishing() || context.isRestricted()) {
            return false;
        } else {
            // isDestroyed exists only from API 17. Older devices skip the check and treat the
            // activity as alive, and a throw here also falls through to true.
            if (Build.VERSION.SDK_INT >= 17) {
                try {
                    return !context.isDestroyed();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
    }

    //SDK广告事件上报
    public static void reportGCSDKADEvent(String eventId, String eventName, String adId, String adMsg) {
        // Every ad event uses the NAGame/Sdk category. It carries the slot id and a readable
        // message under slot_id and slot_msg and is sent immediately.
        HashMap<String, String> entrys = new HashMap<>();
        entrys.put("slot_id", adId);
        entrys.put("slot_msg", adMsg);
        EventUtils.trackEventImmediate("NAGame/Sdk", eventId, eventName, entrys);
    }
}
