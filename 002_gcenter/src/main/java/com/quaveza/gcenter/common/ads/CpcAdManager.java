/*
 * Routes ad and small-withdrawal requests from the SDK to an IAdManager implementation that is
 * loaded by reflection, so the ad module can be absent at runtime. A single instance is created
 * lazily through a holder class, and its constructor fills the static adManager. Every public call
 * checks isAdSupport first. When supported, calls build Bundles or a SmallAmoutWithDrawBean from
 * GCConfigManager and GCmsConfigManager values and forward them. When not, any non-null callback
 * is told the load failed, and the init calls do nothing.
 */
package com.quaveza.gcenter.common.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.platform.log.LogUtils;
import com.quaveza.gcenter.base.ads.IAdManager;
import com.quaveza.gcenter.base.interfaces.IBase1CallBack;
import com.quaveza.gcenter.common.manager.GCConfigManager;
import com.quaveza.gcenter.common.manager.GCmsConfigManager;
import com.quaveza.gcenter.sdk.ads.bean.SmallAmoutWithDrawBean;
import com.quaveza.gcenter.sdk.ads.options.SmallAmountWithDrawOption;
import com.quaveza.gcenter.sdk.interfaces.IAdBannerCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdInterActionCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdRewardVideoCallBack;
import com.quaveza.gcenter.sdk.interfaces.IWithDrawStateListener;

public class CpcAdManager {
    /**
     * Set once by the constructor. It stays null when the wrapper class cannot be found or
     * instantiated, which makes isAdSupport false for the life of the process.
     */
    private static IAdManager adManager = null;

    private CpcAdManager() {
        try {
            // Reflection keeps this class free of a compile-time dependency on the ad
            // implementation. A missing class, a failed newInstance or a failed cast all land in
            // the catch block and leave adManager null.
            Class<?> clz = Class.forName("com.quaveza.gcenter.ads.GCAdManagerWrapper");
            adManager = (IAdManager) clz.newInstance();
        } catch (Exception e) {
            System.out.println("cpc ad not support");
        }
    }

    public boolean isAdSupport() {
        return adManager != null;
    }

    public void init(Application application) {
        if (isAdSupport()) {
            Bundle extra = new Bundle();
            // The three ad app ids and the English app name come from GCConfigManager and are
            // passed under fixed keys in the Bundle that IAdManager.init receives.
            extra.putString("gdt_appid", GCConfigManager.getGdtAppId());
            extra.putString("cjs_appid", GCConfigManager.getCjsAppId());
            extra.putString("ks_appid", GCConfigManager.getKsAppId());
            extra.putString("appname", GCConfigManager.getAppNameEn());
            adManager.init(application, extra);
        }
    }

    public void showRewardAd(Activity activity, String adVideoAdSlotId, Bundle extra, IAdRewardVideoCallBack adVideoCallBack) {
        LogUtils.i("GCenterSdkLog", "showRewardVideoAd");
        if (isAdSupport()) {
            // Only the caller's slot id is used as given; the GDT slot id always comes from the
            // CMS config, not from the caller.
            adManager.showRewardVideoAd(activity, adVideoAdSlotId,
                    GCmsConfigManager.get().getAdGdtSlotId(),
                    extra, adVideoCallBack);

        } else {
            // Without an ad module the callback still fires with a failure message, so callers are
            // not left waiting; a null callback is simply skipped.
            if (adVideoCallBack != null) {
                adVideoCallBack.onAdLoadFailure("广告加载器空异常");
            }
        }
    }

    public void showBannerAd(ViewGroup container, String slotId,
                             String ad_gdt_slot_id, Bundle extra, IAdBannerCallBack bannerCallBack) {
        if (isAdSupport()) {
            adManager.loadBannerAd(container, slotId, ad_gdt_slot_id, extra, bannerCallBack);
        } else {
            if (bannerCallBack != null) {
                bannerCallBack.onAdLoadFailure("广告加载器空异常");
            }
        }
    }

    public void showInterActionAd(ViewGroup container, String ad_csj_slot_id,
                                  String ad_gdt_slot_id, Bundle extra,
                                  IAdInterActionCallBack adInterActionCallBack) {
        if (isAdSupport()) {
            adManager.loadInterActionAd(container, ad_csj_slot_id, ad_gdt_slot_id, extra, adInterActionCallBack);
        } else {
            if (adInterActionCallBack != null) {
                adInterActionCallBack.onAdLoadFailure("广告加载器空异常");
            }
        }
    }

    public void loadSplashAd(String adCsjSlotId, String adGdtSlotId, Bundle extra, IBase1CallBack<String> splashCallBack) {
        if (isAdSupport()) {
            adManager.loadSplashAd(adCsjSlotId, adGdtSlotId, extra, splashCallBack);
        } else {
            // Splash callbacks report failure through code -100 with the same message the other
            // loaders use.
            if (splashCallBack != null) {
                splashCallBack.onCallBack(-100, "广告加载器空异常");
            }
        }
    }

    public void showSplashAd(ViewGroup container, IBase1CallBack<String> splashCallBack) {
        if (isAdSupport()) {
            adManager.showSplashAd(container, splashCallBack);
        } else {
            if (splashCallBack != null) {
                splashCallBack.onCallBack(-100, "广告加载器空异常");
            }
        }
    }

    public void showSmallAmountWithDraw(Activity activity, SmallAmountWithDrawOption option, IWithDrawStateListener withDrawState) {
        // A null option yields the literal text "null" as the index rather than throwing.
        String index = option != null ? option.index : "null";
        // Joins fixed tokens with config values; for example platform android, ad category c, app
        // id 123, game source s and index 2 give gmc.android.c.123.xetx.s.xetx_2.
        String channel = "gmc." + GCConfigManager.getConfig().APP_PLATFORM + "." +
                GCmsConfigManager.get().getAdCategory() + "." +
                GCConfigManager.getAppId() + ".xetx." +
                GCConfigManager.getConfig().GAME_SOURCE +
                ".xetx_" + index;
        gotoSmallAmountWithDraw(activity, channel, withDrawState);
    }

    public void showSmallAmountWithDraw(Activity activity, IWithDrawStateListener withDrawState) {
        LogUtils.i("GCenterSdkLog", "showSmallAmountWithDraw");
        // An empty channel makes gotoSmallAmountWithDraw leave the bean's channel unset.
        gotoSmallAmountWithDraw(activity, "", withDrawState);
    }

    /**
     * Builds the withdrawal bean from the CMS entry small_amount_withdraw, read as a JSON string,
     * and hands it to adManager; success is reported by adManager, failure here by onFail.
     */
    private void gotoSmallAmountWithDraw(Activity activity, String channel, IWithDrawStateListener withDrawState) {
        if (isAdSupport()) {
            try {
                String config = GCmsConfigManager.get().getExtraAdSlotId("small_amount_withdraw");
                SmallAmoutWithDrawBean drawBean = new SmallAmoutWithDrawBean();
                // A null activity throws inside the try and is reported through onFail rather than
                // escaping.
                String appName = getAppName(activity.getApplicationContext());

                drawBean.setAdslotid(JSONUtils.getString(config, "adslotid"));
                drawBean.setPkgname(appName);
                drawBean.setHoldUnfinishedTask(JSONUtils.getInt(config, "holdUnfinishedTask"));
                drawBean.setUnlimitedReq(JSONUtils.getInt(config, "unlimitedReq"));
                if (!TextUtils.isEmpty(channel)) {
                    drawBean.setChannel(channel);
                }

                // tips is read out as a string and parsed again, so the tip texts sit one JSON
                // level below the other settings.
                String tips = JSONUtils.getString(config, "tips");
                SmallAmoutWithDrawBean.TipsBean tipsBean = new SmallAmoutWithDrawBean.TipsBean();
                tipsBean.setPkgname(appName);
                tipsBean.setActive_name(JSONUtils.getString(tips, "active_name"));
                tipsBean.setActive_name2(JSONUtils.getString(tips, "active_name2"));
                tipsBean.setTitle_tip(JSONUtils.getString(tips, "title_tip"));
                tipsBean.setPlay_tip(JSONUtils.getString(tips, "play_tip"));
                tipsBean.setInstall_tip(JSONUtils.getString(tips, "install_tip"));
                tipsBean.setDownload_tip(JSONUtils.getString(tips, "download_tip"));
                tipsBean.setActiveRuleContent(JSONUtils.getString(tips, "activeRuleContent"));

                drawBean.setTips(tipsBean);

                adManager.showSmallAmountWithDraw(activity, drawBean, withDrawState);
            } catch (Exception e) {
                e.printStackTrace();
                if (withDrawState != null) {
                    withDrawState.onFail();
                }
            }
        } else {
            if (withDrawState != null) {
                withDrawState.onFail();
            }
        }
    }

    public void initScreenLockAd(Application application) {
        if (isAdSupport()) {
            Bundle extra = new Bundle();
            // keep_live_enable is read through the same extra-slot lookup as ad slot ids and
            // passed on unchanged.
            extra.putString("keep_live_enable", GCmsConfigManager.get().getExtraAdSlotId("keep_live_enable"));
            adManager.initScreenLockAd(application, extra);
        }
    }

    /**
     * Resolves the application label from its resource id. It returns an empty string when the
     * package or resource lookup fails, for example when labelRes is 0 and getString throws.
     */
    private String getAppName(Context context) {
        String appName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            appName = context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appName;
    }

    /**
     * The holder class is initialised on the first call, so the reflective lookup in the
     * constructor runs once, lazily, and JVM class-initialisation locking covers concurrent first
     * calls.
     */
    public static CpcAdManager get() {
        return Inner.instance;
    }

    private static class Inner {
        private static CpcAdManager instance = new CpcAdManager();
    }

}
