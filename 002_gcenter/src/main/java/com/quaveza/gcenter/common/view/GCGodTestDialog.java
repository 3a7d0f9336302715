/*
 * Debug panel over an activity, whose buttons call SDK entry points: a test rewarded-video ad,
 * login, the login page, logout, the feedback page, a test payment and the withdraw page. Ad and
 * payment callbacks are shown as toasts. The constructor sets the layout, sizes the window to fill
 * the screen with a transparent, unpadded decor, and only then binds the click handlers. The host
 * activity is kept for calls that need one and for the toasts.
 */
package com.quaveza.gcenter.common.view;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.norvarel.qukan.dialog.LiteForceDialog;
import com.quaveza.gcenter.common.R;
import com.quaveza.gcenter.common.utils.GCViewTools;
import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.gcenter.sdk.ads.options.RewardVideoOption;
import com.quaveza.gcenter.sdk.entities.GCPayInfo;
import com.quaveza.gcenter.sdk.interfaces.IAdRewardVideoCallBack;
import com.quaveza.gcenter.sdk.interfaces.IPayCallBack;

/**
 * 调试模式界面
 */
public class GCGodTestDialog extends LiteForceDialog {

    /**
     * Host activity, held strongly for the dialog's lifetime; SDK calls and toasts use it.
     */
    private Activity activity;
    public GCGodTestDialog(@NonNull Activity act) {
        super(act, R.style.GCSdkBaseAlphaDialog);

        activity = act;
        // Only outside touches are blocked; the dialog stays cancelable, so back press can still
        // close it.
        setCanceledOnTouchOutside(false);

        setContentView(R.layout.gc_dlg_god_model);


        Window window = this.getWindow();
        assert window != null;
        // Zero decor padding together with the MATCH_PARENT width and height below lets the
        // content span the whole window, and the transparent decor removes the default dialog
        // background.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);

        // Must run after setContentView, because it finds every control by id in that layout.
        initView();
    }

    private void initView() {
        container = (ViewGroup) findViewById(R.id.dialog_container);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSelf();
            }
        });

        // 广告
        findViewById(R.id.bt_video_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RewardVideoOption option = new RewardVideoOption();
                // Fixed placement index for this test request.
                option.index = "test_gameCenter";
                // Every ad callback stage shows a toast, so load, show, close, error and
                // completion can be followed on screen.
                GCenterSDK.getInstance().showRewardVideoAd(activity, option, new IAdRewardVideoCallBack() {
                    public void onAdLoadStart() {
                        showToast("广告-开始加载");
                    }

                    public void onAdLoadSuccess() {
                        showToast("广告-加载成功");
                    }

                    @Override
                    public void onAdLoadFailure(String message) {
                        showToast("广告-加载失败");
                    }

                    public void onAdShow() {
                        showToast("广告-开始展示");
                    }

                    public void onAdClose() {
                        showToast("广告-关闭");
                    }

                    public void onAdError(String message) {
                        showToast("广告-播放出错");
                    }

                    public void onAdComplete() {
                        showToast("广告-播放完成");
                    }
                });
            }
        });

        // 登录
        findViewById(R.id.bt_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GCenterSDK.getInstance().login();
            }
        });
        // 登录页面
        findViewById(R.id.bt_login_page).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GCenterSDK.getInstance().callLoginPage(activity);
            }
        });

        // 注销
        findViewById(R.id.bt_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GCenterSDK.getInstance().logout();
            }
        });

        // 意见反馈
        findViewById(R.id.bt_feed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GCenterSDK.getInstance().openFeedBackPage();

            }
        });

        // 充值
        findViewById(R.id.bt_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Test order with amount 1 and fixed openId and notice URL values.
                GCPayInfo payinfo = new GCPayInfo();
                payinfo.setAmount(1);
                payinfo.setOpenId("test");
                payinfo.setNoticeUrl("http://www.test.com/noticeUrl");
                GCenterSDK.getInstance().pay(activity, payinfo, new IPayCallBack() {
                    @Override
                    public void payResult(int payCode, String msg) {
                        // Shows the raw result code and message so any outcome is visible.
                        showToast(payCode+"  "+msg);
                    }
                });
            }
        });


        // 提现
        findViewById(R.id.bt_draw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GCenterSDK.getInstance().openWithDrawPage();

            }
        });
    }

    private void showToast(String msg) {
        GCViewTools.toast(activity, msg);
    }

    private void closeSelf() {
        // Closes through the view helper instead of calling dismiss directly.
        GCViewTools.cancelDialogSafe(this);
    }

    private ViewGroup container;

}
