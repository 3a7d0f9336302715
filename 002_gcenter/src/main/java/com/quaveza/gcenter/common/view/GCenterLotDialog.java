/*
 * Loads a banner ad into a full-screen, non-cancellable dialog, and the dialog is only shown after
 * that ad loads. Creating the dialog starts the load. Preferences store the last successful load
 * time and a per-day success count, which allow at most two successes a day and require a minimum
 * gap since the last one. While the dialog is attached to a window, a local broadcast receiver
 * handles close events: it reports each one and dismisses the dialog on click or auto close.
 */
package com.quaveza.gcenter.common.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.norvarel.framework.core.utils.PreferenceUtil;
import com.norvarel.platform.log.LogUtils;
import com.norvarel.qukan.dialog.LiteForceDialog;
import com.quaveza.gcenter.base.proxy.GCFunLocationProxy;
import com.quaveza.gcenter.common.R;
import com.quaveza.gcenter.common.ads.CpcAdManager;
import com.quaveza.gcenter.common.manager.GCConfigManager;
import com.quaveza.gcenter.common.manager.GCmsConfigManager;
import com.quaveza.gcenter.common.utils.GBaseReport;
import com.quaveza.gcenter.common.utils.GCViewTools;
import com.quaveza.gcenter.common.utils.TimeUtils;
import com.quaveza.gcenter.sdk.ads.options.LotBannerOption;
import com.quaveza.gcenter.sdk.interfaces.IAdBannerCallBack;

public class GCenterLotDialog extends LiteForceDialog {

    private  FrameLayout ad_container;
    /**
     * Must be an Activity, because the success callback casts it to one before showing the dialog.
     */
    private Context context;
    private LotBannerOption option;
    private LotBroadCastReceiver lotBroadCastReceiver;
    private static final String SLOT_ID = "9000756";

    public GCenterLotDialog(@NonNull Context context, LotBannerOption option) {
        super(context, R.style.GCSdkBaseAlphaDialog);
        this.context=context;
        this.option=option;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.gc_dlg_lot, null);

        ad_container=view.findViewById(R.id.fl_container);
        setContentView(view);

        Window w = getWindow();
        if (w != null) {
            // Removes the dialog's default padding and background around the inflated layout.
            w.getDecorView().setPadding(0, 0, 0, 0);
            w.getDecorView().setBackgroundColor(Color.TRANSPARENT);
            w.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
            w.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The load starts from the constructor, so constructing the dialog is enough; the success
        // callback shows it, not the caller.
        loadBannerAd();
    }
    private void initBroadCast() {
        lotBroadCastReceiver = new LotBroadCastReceiver();
        IntentFilter intentFilter = new IntentFilter(LotBroadCastReceiver.CLOSE_BROADCAST);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(lotBroadCastReceiver, intentFilter);
    }

    private void loadBannerAd() {
        long currentTime = System.currentTimeMillis();
        long lastTime = PreferenceUtil.getLong(getContext(), "lotLastLoadTimeGame");
        // The stored count only applies within the same day. If the stored count is 2 on the same
        // day, the method returns here. If yesterday's count was 5, it is ignored: count stays 0
        // and becomes 1 after the next success.
        boolean sameDay = TimeUtils.isSameDay(currentTime, lastTime);
        // A one-element array lets the anonymous callback increment the count, because captured
        // locals must be effectively final.
        final long[] count={0};
        if (sameDay) {
            count[0] = PreferenceUtil.getLong(getContext(), "lotLoadCount");
            if (count[0] >= 2) {
                return;
            }
        }
        // The gap is measured from the last successful load in the units TimeUtils.timeInterval
        // returns; a gap under 20 skips the load even on a new day.
        long interval = TimeUtils.timeInterval(lastTime, currentTime);
        if (interval < 20) {
            return;
        }
        if (CpcAdManager.get().isAdSupport() && TextUtils.isEmpty(SLOT_ID)) {
          return;
        }
        // Channel tag built from platform, ad category, app id and game source config, then sent
        // with the ad request.
        String channelProduct = "gmc." + GCConfigManager.getConfig().APP_PLATFORM + "." + GCmsConfigManager.get().getAdCategory() + "." + GCConfigManager.getAppId() + ".bn." + GCConfigManager.getConfig().GAME_SOURCE + ".addwx";
        Bundle bundle = GCFunLocationProxy.get().createExtraBundle();
        bundle.putString("channel", channelProduct);
        bundle.putString("user_label", GCmsConfigManager.get().getUserLabel());
        CpcAdManager.get().showBannerAd(ad_container, SLOT_ID, GCmsConfigManager.get().getAdGdtSlotId(), bundle, new IAdBannerCallBack() {
            public void onAdLoadStart() {

            }

            public void onAdLoadSuccess() {
                LogUtils.d("GCenterLotDialog","onAdLoadSuccess");
                // Returns before recording anything if the host Activity is gone, so a load that
                // cannot be shown does not use up the daily quota.
                if (!GCViewTools.checkActivityExist((Activity) context)) {
                    return;
                }
                // Time and count are written only here, so failed loads neither count toward the
                // limit of two nor restart the interval.
                PreferenceUtil.putLong(getContext(), "lotLastLoadTimeGame", currentTime);
                count[0]++;
                PreferenceUtil.putLong(getContext(), "lotLoadCount", count[0]);
                showReal(context);
            }

            @Override
            public void onAdLoadFailure(String reason) {
                LogUtils.d("GCenterLotDialog","onAdLoadFailure");
            }

            public void onAdClick() {

            }

            public void onADExposed() {
                LogUtils.d("GCenterLotDialog","onADExposed");
            }

            public void onAdFailed(String reason) {
                LogUtils.d("GCenterLotDialog","onAdFailed");
            }

        });


    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The receiver is registered on attach and unregistered on detach, so close broadcasts are
        // handled only while the dialog is attached.
        initBroadCast();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (lotBroadCastReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(lotBroadCastReceiver);
        }
    }


    /**
     * A non-static inner class, so it can dismiss the enclosing dialog through
     * GCenterLotDialog.this.
     */
    public class LotBroadCastReceiver extends BroadcastReceiver {
        public static final String CLOSE_BROADCAST = "cn.lotks.sdk.broadcast.closebroadcast";
        @Override
        public void onReceive(Context context, Intent intent) {
            String type = intent.getStringExtra("type");
            // copy only reports. click and auto each report under their own event name and then
            // dismiss. Any other type is ignored.
            switch (type) {
                case "copy":
                    GBaseReport.reportGCSDKADEvent("gcenter_banner_ad","copy_wx",SLOT_ID);
                    break;
                case "click":
                    GBaseReport.reportGCSDKADEvent("gcenter_banner_ad","dialog_close_initiative",SLOT_ID);
                    GCViewTools.dismissDialogSafe(GCenterLotDialog.this);
                    break;
                case "auto":
                    GBaseReport.reportGCSDKADEvent("gcenter_banner_ad","dialog_close_auto",SLOT_ID);
                    GCViewTools.dismissDialogSafe(GCenterLotDialog.this);
                    break;
            }
        }
    }
}
