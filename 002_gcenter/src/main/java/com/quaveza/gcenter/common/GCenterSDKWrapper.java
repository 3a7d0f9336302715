/*
 * Carries out the SDK calls by passing them to the config, user, platform, API and ad managers.
 * Login runs as a chain: either a visitor path or a platform login, then market token, game token
 * and ticket. Each step's failure maps to loginFailure. Success stores the tokens, notifies the
 * game, sets the verify state and starts a heartbeat that re-posts itself on the main handler.
 * init supplies the activity and game callback that most methods use. The splash view and its
 * listener are held from showSplashAd until hideSplashAd. Activity lifecycle calls go straight to
 * the platform's activity listener.
 */
package com.quaveza.gcenter.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.AppUtil;
import com.norvarel.framework.core.utils.PreferenceUtil;
import com.quaveza.gcenter.base.activity.BaseLandWebActivity;
import com.quaveza.gcenter.base.activity.BasePortWebActivity;
import com.quaveza.gcenter.base.api.base.BasicApiException;
import com.quaveza.gcenter.base.api.base.BasicResponse;
import com.quaveza.gcenter.base.api.base.IRequestCallback;
import com.quaveza.gcenter.base.common.Constants;
import com.quaveza.gcenter.base.common.PointAction;
import com.quaveza.gcenter.base.common.PointEvent;
import com.quaveza.gcenter.base.common.PreKeySet;
import com.quaveza.gcenter.base.interfaces.IActivityProxy;
import com.quaveza.gcenter.base.interfaces.IBase1CallBack;
import com.quaveza.gcenter.base.proxy.GCFunLocationProxy;
import com.quaveza.gcenter.base.proxy.GCFunShareProxy;
import com.quaveza.gcenter.base.utils.EventUtils;
import com.quaveza.gcenter.base.utils.GCSdkTools;
import com.quaveza.gcenter.base.utils.GQculogUtil;
import com.quaveza.gcenter.common.ads.CpcAdManager;
import com.quaveza.gcenter.common.api.GBaseApi;
import com.quaveza.gcenter.common.beans.AntiAddictionModel;
import com.quaveza.gcenter.common.beans.ConfigBeen;
import com.quaveza.gcenter.common.beans.GCHeartBeatBean;
import com.quaveza.gcenter.common.beans.GCMarketTokenModel;
import com.quaveza.gcenter.common.beans.GCUserModel;
import com.quaveza.gcenter.common.beans.GTicketModel;
import com.quaveza.gcenter.common.beans.GTokenModel;
import com.quaveza.gcenter.common.common.GCHosts;
import com.quaveza.gcenter.common.interfaces.PayCallBackWrap;
import com.quaveza.gcenter.common.manager.GCActivityManager;
import com.quaveza.gcenter.common.manager.GCApplicationManager;
import com.quaveza.gcenter.common.manager.GCConfigManager;
import com.quaveza.gcenter.common.manager.GCUserInfoManager;
import com.quaveza.gcenter.common.manager.GCUserLabelManager;
import com.quaveza.gcenter.common.manager.GCmsConfigManager;
import com.quaveza.gcenter.common.platform.GCPlatformProxy;
import com.quaveza.gcenter.common.platform.IPlatformCallBack;
import com.quaveza.gcenter.common.platform.PlatformUserInfo;
import com.quaveza.gcenter.common.utils.GCViewTools;
import com.quaveza.gcenter.common.utils.GCWebTools;
import com.quaveza.gcenter.common.view.GCCommonDialog;
import com.quaveza.gcenter.common.view.GCGodTestDialog;
import com.quaveza.gcenter.common.view.GCIdentifyDialog;
import com.quaveza.gcenter.common.view.GCenterLotDialog;
import com.quaveza.gcenter.hotfix.interfaces.IHotfixGCenterSdk;
import com.quaveza.gcenter.sdk.GCParams;
import com.quaveza.gcenter.sdk.ads.options.InterActionAdOption;
import com.quaveza.gcenter.sdk.ads.options.LotBannerOption;
import com.quaveza.gcenter.sdk.ads.options.RewardVideoOption;
import com.quaveza.gcenter.sdk.ads.options.SmallAmountWithDrawOption;
import com.quaveza.gcenter.sdk.common.GCCode;
import com.quaveza.gcenter.sdk.entities.GCOrderInfo;
import com.quaveza.gcenter.sdk.entities.GCPayInfo;
import com.quaveza.gcenter.sdk.entities.GCReportInfo;
import com.quaveza.gcenter.sdk.entities.GCUserInfo;
import com.quaveza.gcenter.sdk.interfaces.IAdInterActionCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdRewardVideoCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAliPayAuthCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAuthCallback;
import com.quaveza.gcenter.sdk.interfaces.IGCCallBack;
import com.quaveza.gcenter.sdk.interfaces.IGCViewStateListener;
import com.quaveza.gcenter.sdk.interfaces.ILocationCallback;
import com.quaveza.gcenter.sdk.interfaces.IPayCallBack;
import com.quaveza.gcenter.sdk.interfaces.IShareCallBack;
import com.quaveza.gcenter.sdk.interfaces.IVerifyCallback;
import com.quaveza.gcenter.sdk.interfaces.IVerifyStateListener;
import com.quaveza.gcenter.sdk.interfaces.IWithDrawStateListener;
import com.quaveza.gcenter.sdk.model.WebPageOption;
import com.quaveza.gcenter.sdk.share.GCShareObj;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 热更部分的 SDK 实现：壳 GCenterSDK 的每个调用都转到这里
 */
public class GCenterSDKWrapper implements IHotfixGCenterSdk, IPlatformCallBack {

    private static final String TAG = "GCenterSDKWrapper";
    private static final String PAGE = "GCenterSDK";
    /**
     * 5 × 60 × 1000 = 300000 ms between heartbeat requests while a user is logged in.
     */
    private static final long HEART_BEAT_PERIOD = 5 * 60 * 1000;
    /**
     * The splash hides itself 5000 ms after the ad reports it has been shown.
     */
    private static final long SPLASH_COUNT_DOWN = 5000;
    private static final String PKG_WX = "com.tencent.mm";
    private static final String PKG_ALIPAY = "com.eg.android.AlipayGphone";

    /**
     * The heartbeat and splash countdown are posted here, so both run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * register rejects nulls and duplicates; setVerifyState walks a copy, so a listener may
     * unregister during its own callback.
     */
    private final List<IVerifyStateListener> verifyStateListeners = new ArrayList<>();

    /**
     * Set by init; getTopActivity falls back to it when the manager has no top activity.
     */
    private Activity activity;
    private IGCCallBack gcCallBack;
    /**
     * Becomes true only inside the upgrade-check callback; until then login fails at once.
     */
    private boolean initialized;
    /**
     * Both versions start empty and stay non-null, because setGameHotFixedVersion stores null as
     * an empty string.
     */
    private String gameResourceVersion = "";
    private String gameFrameVersion = "";

    /**
     * Both are non-null only between showSplashAd and hideSplashAd.
     */
    private View splashView;
    private IGCViewStateListener splashListener;

    /**
     * loadHeartBeat posts this again each time it runs, which makes a loop; removing it from the
     * handler or logging out ends the loop.
     */
    private final Runnable heartBeat = new Runnable() {
        @Override
        public void run() {
            loadHeartBeat();
        }
    };

    private final Runnable splashCountDown = new Runnable() {
        @Override
        public void run() {
            hideSplashAd();
        }
    };

    // ................................................................................
    // 基础信息
    // ................................................................................

    @Override
    public int getChannelId() {
        try {
            // A null or non-numeric native id makes parseInt throw, which yields 0.
            return Integer.parseInt(GCConfigManager.getNativeId());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public String getAppId() {
        return GCConfigManager.getAppId();
    }

    @Override
    public String getAppNameEn() {
        return GCConfigManager.getAppNameEn();
    }

    @Override
    public String getChannelName() {
        // getChannelName, getHotfixJarMarket and getMarket all return the same market tag.
        return GCConfigManager.getMarketTag();
    }

    @Override
    public String getTUid() {
        return GCSdkTools.getTUid(App.get());
    }

    @Override
    public String getTk() {
        return GCSdkTools.getTk(App.get());
    }

    @Override
    public String getUmAppKey() {
        return GCConfigManager.getUmAppKey();
    }

    @Override
    public String getBugLyAppId() {
        return GCConfigManager.getBugLyAppId();
    }

    @Override
    public String getDtu() {
        return AppUtil.getDtu(App.get());
    }

    @Override
    public String getHotfixJarMarket() {
        return GCConfigManager.getMarketTag();
    }

    @Override
    public int getSdkVersionCode() {
        // The SDK version comes from the floating module's BuildConfig, while getShellVersionName
        // reads the shell's BuildConfig.
        return com.quaveza.gcenter.floating.BuildConfig.VERSION_CODE;
    }

    @Override
    public String getSdkVersionName() {
        return com.quaveza.gcenter.floating.BuildConfig.VERSION_NAME;
    }

    @Override
    public String getGameResourceVersion() {
        // Returns the value last passed to setGameHotFixedVersion, or an empty string before any
        // call.
        return gameResourceVersion;
    }

    @Override
    public String getGameFrameVersion() {
        return gameFrameVersion;
    }

    @Override
    public String getPlatform() {
        return GCConfigManager.getConfig().APP_PLATFORM;
    }

    @Override
    public String getMarket() {
        return GCConfigManager.getMarketTag();
    }

    @Override
    public String getSource() {
        return GCConfigManager.getConfig().GAME_SOURCE;
    }

    @Override
    public String getShellVersionName() {
        return com.quaveza.gcenter.shell.BuildConfig.VERSION_NAME;
    }

    @Override
    public int getVerifyState() {
        return GCUserInfoManager.get().getVerifyState();
    }

    @Override
    public IActivityProxy getSplashActivityProxy() {
        Activity top = GCActivityManager.getInstance().getTopActivity();
        // The top activity is returned only if it implements IActivityProxy; otherwise the result
        // is null.
        return top instanceof IActivityProxy ? (IActivityProxy) top : null;
    }

    // ................................................................................
    // Application
    // ................................................................................

    @Override
    public void appAttachBaseContext(Context base) {
        GCApplicationManager.onAttachBaseContext(base);
    }

    @Override
    public void appConfigurationChanged(Configuration newConfig) {
        GCApplicationManager.onConfigurationChanged(newConfig);
    }

    @Override
    public void applicationInit(Application application, GCParams params) {
        // Params must be set first, because the next line and the managers after it read the
        // config they produce.
        GCConfigManager.setParams(application, params);
        if (GCConfigManager.getConfig().CULOG_ENABLE) {
            GQculogUtil.init(application, GCConfigManager.isDebug());
        }
        GCApplicationManager.onCreate(application);
        GCmsConfigManager.get().loadStartConfig(application);
    }

    @Override
    public void init(Activity activity, final IGCCallBack callBack) {
        this.activity = activity;
        gcCallBack = callBack;
        // Registers this object as the platform's callback, so platform login and logout results
        // arrive at loginCallBack and logoutCallBack.
        GCPlatformProxy.get().init(activity, this);
        // initialized is set and success is reported whatever code the upgrade check passes back.
        GCApplicationManager.checkAppUpgrade(activity, new IBase1CallBack<Object>() {
            @Override
            public void onCallBack(int code, Object data) {
                initialized = true;
                if (callBack != null) callBack.initCallBack(GCCode.CODE_INIT_SUCCESS, "初始化成功");
            }
        });
    }

    // ................................................................................
    // 登录
    // ................................................................................

    @Override
    public void registerVerifyStateListener(IVerifyStateListener listener) {
        // Adding the same listener twice keeps a single entry, so it is notified once per change.
        if (listener != null && !verifyStateListeners.contains(listener)) {
            verifyStateListeners.add(listener);
        }
    }

    @Override
    public void unregisterVerifyStateListener(IVerifyStateListener listener) {
        verifyStateListeners.remove(listener);
    }

    @Override
    public void login() {
        // Before the upgrade check completes, login fails at once and the verify state is left
        // unchanged.
        if (!initialized) {
            if (gcCallBack != null) gcCallBack.loginCallBack(GCCode.CODE_LOGIN_FAILURE_NOT_INIT, "SDK未初始化", null);
            return;
        }
        // PENDING is set before either path starts, so listeners see it before any success or
        // failure.
        setVerifyState(GCUserInfoManager.VERIFY_STATE_PENDING);
        // When GAME_LOGIN_WAY is "1", the platform is skipped and a visitor game token is
        // requested with an empty token; otherwise the platform's result comes back through
        // loginCallBack.
        if ("1".equals(GCConfigManager.getConfig().GAME_LOGIN_WAY)) {
            requestGToken("", true);
        } else {
            GCPlatformProxy.get().login();
        }
    }

    @Override
    public void forceLogin(Activity activity, String iScene) {
        // Stops the heartbeat and wipes the stored user before starting a fresh login.
        clearLogin();
        login();
    }

    @Override
    public void callLoginPage(Activity activity) {
        // Runs the same flow as login.
        login();
    }

    @Override
    public void testLogin() {
        Activity top = getTopActivity();
        // The test dialog is shown only when a live top activity exists.
        if (GCViewTools.checkActivityExist(top)) {
            new GCGodTestDialog(top).showReal(top);
        }
    }

    @Override
    public void loginCallBack(int code, PlatformUserInfo userInfo) {
        // Any code other than success, or a missing user, ends the chain with a generic failure.
        if (code != GCCode.CODE_LOGIN_SUCCESS || userInfo == null) {
            loginFailure(GCCode.CODE_LOGIN_FAILURE, "渠道登录失败");
            return;
        }
        // Step one exchanges the platform user for a market token, which feeds the game-token
        // step.
        GBaseApi.getToken(App.get(), userInfo, new LoginStep<GCMarketTokenModel>() {
            @Override
            void next(GCMarketTokenModel data) {
                requestGToken(data.token, false);
            }
        });
    }

    private void requestGToken(String token, final boolean visitor) {
        // Step two turns a market token, or an empty string for visitors, into a game token.
        GBaseApi.getGToken(App.get(), token, visitor, new LoginStep<GTokenModel>() {
            @Override
            void next(GTokenModel data) {
                requestTicket(data.g_token, visitor);
            }
        });
    }

    private void requestTicket(final String gToken, final boolean visitor) {
        // Step three fetches the ticket with the game token; only this step stores the login.
        GBaseApi.getTicket(App.get(), gToken, new LoginStep<GTicketModel>() {
            @Override
            void next(GTicketModel data) {
                GCUserInfoManager user = GCUserInfoManager.get();
                user.setGToken(gToken);
                user.setTicket(data.ticket);
                user.setVisitor(visitor);
                GCUserInfo userInfo = new GCUserInfo();
                // Only ticket and platform are filled in the user info given to the game.
                userInfo.ticket = data.ticket;
                userInfo.platform = data.platform;
                // The game hears of success before the platform is told and before listeners see
                // SUCCESS.
                if (gcCallBack != null) gcCallBack.loginCallBack(GCCode.CODE_LOGIN_SUCCESS, "登录成功", userInfo);
                GCPlatformProxy.get().gcLoginSuccess();
                setVerifyState(GCUserInfoManager.VERIFY_STATE_SUCCESS);
                GCUserLabelManager.checkUserLabel(getTopActivity(), null);
                // The pending heartbeat is removed before a new one starts, so logging in again
                // does not run two loops.
                handler.removeCallbacks(heartBeat);
                loadHeartBeat();
            }
        });
    }

    /**
     * 登录链路的一步：成功进入下一步，网络失败/服务端错误回调登录失败
     */
    private abstract class LoginStep<T> implements IRequestCallback<BasicResponse<T>> {

        abstract void next(T data);

        @Override
        public void onSuccess(BasicResponse<T> response) {
            if (response.data == null) {
                loginFailure(GCCode.CODE_LOGIN_FAILURE_SER_ERR, "登录数据为空");
                return;
            }
            next(response.data);
        }

        @Override
        public void onFailed(BasicApiException throwable) {
            // Example: an exception code of -1 gives NET_ERR; any other code gives SER_ERR with
            // the server's message.
            loginFailure(throwable.code == -1 ? GCCode.CODE_LOGIN_FAILURE_NET_ERR : GCCode.CODE_LOGIN_FAILURE_SER_ERR,
                    throwable.message);
        }

        @Override
        public void onCancel() {
            loginFailure(GCCode.CODE_LOGIN_FAILURE, "登录取消");
        }
    }

    private void loginFailure(int code, String message) {
        // Listeners are told FAILED before the game callback runs.
        setVerifyState(GCUserInfoManager.VERIFY_STATE_FAILED);
        if (gcCallBack != null) gcCallBack.loginCallBack(code, message, null);
    }

    private void setVerifyState(int state) {
        GCUserInfoManager.get().setVerifyState(state);
        // The copy keeps a listener that registers or unregisters during notification from
        // breaking the loop.
        for (IVerifyStateListener listener : new ArrayList<>(verifyStateListeners)) {
            listener.onVerifyStateChanged(state);
        }
    }

    private void loadHeartBeat() {
        // This check ends the loop: once logged out, nothing is posted again.
        if (!GCUserInfoManager.get().isLogin()) {
            return;
        }
        GBaseApi.loadHeartBeat(App.get(), new IRequestCallback<BasicResponse<GCHeartBeatBean>>() {
            @Override
            public void onSuccess(BasicResponse<GCHeartBeatBean> response) {
                GCHeartBeatBean bean = response.data;
                // The warning shows only when needWarnAnti is set, and its text comes from the
                // response message, not from the bean.
                if (bean != null && bean.certAntiInfo != null && bean.certAntiInfo.needWarnAnti) {
                    showNotice("防沉迷提醒", response.message);
                }
            }

            @Override
            public void onFailed(BasicApiException throwable) {
            }

            @Override
            public void onCancel() {
            }
        });
        // The next run is posted as soon as the request is sent, not when it returns, so failures
        // and cancels don't stop the loop.
        handler.postDelayed(heartBeat, HEART_BEAT_PERIOD);
    }

    private void clearLogin() {
        // Removing the pending heartbeat first stops the loop even before the user is cleared.
        handler.removeCallbacks(heartBeat);
        GCUserInfoManager.get().clear();
    }

    @Override
    public void logout() {
        if (GCUserInfoManager.get().isLogin()) {
            // 游客未经渠道登录，无需渠道登出
            boolean visitor = GCUserInfoManager.get().isVisitor();
            // visitor is read before clearLogin, because clearLogin clears the user info it comes
            // from.
            clearLogin();
            if (!visitor) GCPlatformProxy.get().logout();
            GCPlatformProxy.get().gcLogoutSuccess();
            if (gcCallBack != null) gcCallBack.logoutCallBack(GCCode.CODE_LOGOUT_SUCCESS, "登出成功");
        } else {
            // With no SDK login, only the platform is asked to log out; no game callback is sent
            // from here.
            GCPlatformProxy.get().logout();
        }
    }

    @Override
    public void logoutCallBack(int code, String msg) {
        // Passes the platform's logout result to the game.
        if (gcCallBack != null) gcCallBack.logoutCallBack(code, msg);
    }

    // ................................................................................
    // 退出
    // ................................................................................

    @Override
    public void exitGame() {
        // When the platform handles exit itself and returns true, no dialog is shown.
        if (GCPlatformProxy.get().exitGame()) {
            return;
        }
        Activity top = getTopActivity();
        if (!GCViewTools.checkActivityExist(top)) {
            return;
        }
        // A one-element array lets the click listeners reach the dialog being built in the same
        // expression.
        final GCCommonDialog[] dialog = new GCCommonDialog[1];
        dialog[0] = new GCCommonDialog.Builder(top)
                .setTitle("退出游戏")
                .setMsg("确定要退出游戏吗？")
                .setLeftBtn("退出")
                .setRightBtn("继续游戏")
                .setHideClose(true)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GCViewTools.dismissDialogSafe(dialog[0]);
                        // The game callback must run before closeApp, because closeApp kills the
                        // process.
                        if (gcCallBack != null) gcCallBack.exitCallBack(GCCode.CODE_EXIT_SUCCESS, "退出游戏");
                        closeApp();
                    }
                })
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GCViewTools.dismissDialogSafe(dialog[0]);
                        if (gcCallBack != null) gcCallBack.exitCallBack(GCCode.CODE_EXIT_CANCEL, "继续游戏");
                    }
                })
                .build();
        dialog[0].showReal(top);
    }

    @Override
    public void closeApp() {
        // The event is tracked before any activity finishes or the process is killed.
        EventUtils.trackEvent(PAGE, PointEvent.GCSDK.EVENT_CLOSE_APP, PointAction.ACTION_CALL, null);
        GCActivityManager.getInstance().finishAllActivity();
        Process.killProcess(Process.myPid());
    }

    // ................................................................................
    // 支付
    // ................................................................................

    @Override
    public void pay(Activity activity, GCPayInfo payInfo, IPayCallBack iPayCallBack) {
        // Defaults isInGame to false.
        pay(activity, payInfo, false, iPayCallBack);
    }

    @Override
    public void pay(final Activity activity, GCPayInfo payInfo, boolean isInGame, final IPayCallBack iPayCallBack) {
        // The checks run in order and the first failure reports and returns; for example, an
        // amount of 0 gives MONEY_ZERO before the notify URL is looked at. iPayCallBack is called
        // with no null check, so it must be non-null.
        if (!GCViewTools.checkActivityExist(activity)) {
            iPayCallBack.payResult(GCCode.ERROR_PAY_NO_CONTEXT, "支付页面已关闭");
            return;
        }
        if (payInfo == null) {
            iPayCallBack.payResult(GCCode.ERROR_PAY_NO_INFO, "支付信息为空");
            return;
        }
        if (payInfo.getAmount() <= 0) {
            iPayCallBack.payResult(GCCode.ERROR_PAY_MONEY_ZERO, "支付金额需大于0");
            return;
        }
        if (TextUtils.isEmpty(payInfo.getNoticeUrl())) {
            iPayCallBack.payResult(GCCode.ERROR_PAY_NO_NOTIFY_URL, "支付回调地址为空");
            return;
        }
        if (GCUserInfoManager.get().isVisitor()) {
            iPayCallBack.payResult(GCCode.ERROR_PAY_USER_GUEST, "游客不能支付");
            return;
        }
        // Order request fields: game token, app id, amount, open id, notify URL, and in_game as
        // "1" or "0".
        HashMap<String, String> value = new HashMap<>();
        value.put(Constants.PARAMS_GAME_TOKEN, GCUserInfoManager.get().getGToken());
        value.put(Constants.PARAMS_PAY_APP_ID, GCConfigManager.getAppId());
        value.put("amount", String.valueOf(payInfo.getAmount()));
        value.put("open_id", payInfo.getOpenId());
        value.put("notify_url", payInfo.getNoticeUrl());
        value.put("in_game", isInGame ? "1" : "0");
        GBaseApi.getOrderInfo(activity, value, new IRequestCallback<BasicResponse<GCOrderInfo>>() {
            @Override
            public void onSuccess(BasicResponse<GCOrderInfo> response) {
                // A successful response with no order data still fails the payment.
                if (response.data == null) {
                    iPayCallBack.payResult(GCCode.CODE_PAY_FAILED, "订单数据为空");
                    return;
                }
                // The wrapper carries the activity, the game's callback and the server trade
                // number into the platform payment.
                PayCallBackWrap payCallBackWrap = new PayCallBackWrap(activity, iPayCallBack);
                payCallBackWrap.setInnerTradeNo(response.data.inner_trade_no);
                GCPlatformProxy.get().pay(activity, response.data, payCallBackWrap);
            }

            @Override
            public void onFailed(BasicApiException throwable) {
                iPayCallBack.payResult(GCCode.CODE_PAY_FAILED, throwable.message);
            }

            @Override
            public void onCancel() {
                iPayCallBack.payResult(GCCode.CODE_PAY_FAILED, "下单取消");
            }
        });
    }

    // ................................................................................
    // 游戏上报
    // ................................................................................

    @Override
    public void reportInfo(GCReportInfo reportInfo) {
        // The platform gets the role info first, then role and server ids are stored, then the
        // event is tracked with the info type as its action.
        GCPlatformProxy.get().reportRoleInfo(reportInfo);
        GCUserInfoManager.get().setRoleId(reportInfo.getRoleID());
        GCUserInfoManager.get().setServerId(reportInfo.getServerID());
        HashMap<String, String> extra = new HashMap<>();
        extra.put("role_id", reportInfo.getRoleID());
        extra.put("role_level", reportInfo.getRoleLevel());
        extra.put("server_id", reportInfo.getServerID());
        EventUtils.trackEvent(PAGE, PointEvent.GCSDK.EVENT_GAME_REPORT, reportInfo.getInfoType(), extra);
    }

    @Override
    public void reportWlxConsumed() {
        Context context = App.get();
        // The consumed flag is saved before the stored deep link is sent; if no link is stored, an
        // empty string is sent.
        PreferenceUtil.setParam(context, PreKeySet.KEY_WLX_INFO_CONSUMED, true);
        GBaseApi.sendNlxDeepLink(context, PreferenceUtil.getString(context, PreKeySet.KEY_NLX_DEEP_LINK, ""),
                PointAction.ACTION_CONSUMED, null);
    }

    @Override
    public void setGameHotFixedVersion(String gameHotFixedVersion, String frameHotfixVersion) {
        // Nulls become empty strings, so the version getters never return null.
        gameResourceVersion = gameHotFixedVersion == null ? "" : gameHotFixedVersion;
        gameFrameVersion = frameHotfixVersion == null ? "" : frameHotfixVersion;
        // Only the resource version is reported.
        GBaseApi.reportGameHotFix(App.get(), gameResourceVersion, null);
    }

    @Override
    public void updateGConfigValue(String key, String value) {
        GCConfigManager.getConfig().update(key, value);
    }

    // ................................................................................
    // 广告
    // ................................................................................

    @Override
    public void showRewardVideoAd(Activity activity, RewardVideoOption option, IAdRewardVideoCallBack callBack) {
        showRewardVideoAd(activity, option, null, callBack);
    }

    @Override
    public void showRewardVideoAd(Activity activity, RewardVideoOption option, JSONObject rewardAward,
                                  IAdRewardVideoCallBack callBack) {
        String slotId = GCmsConfigManager.get().getAdVideoSlotId();
        // If the CMS config gives no slot, the built-in default slot is used.
        if (TextUtils.isEmpty(slotId)) {
            slotId = Constants.DEFAULT_AD_VIDEO_SLOT_ID;
        }
        ConfigBeen config = GCConfigManager.getConfig();
        Bundle bundle = GCFunLocationProxy.get().createExtraBundle();
        // Example: platform a, category c, app id 123, source s, index x gives gmc.a.c.123.rv.s.x;
        // a null option leaves the string ending in a dot.
        bundle.putString("channel", "gmc." + config.APP_PLATFORM + "." + GCmsConfigManager.get().getAdCategory() + "."
                + GCConfigManager.getAppId() + ".rv." + config.GAME_SOURCE + "." + (option == null ? "" : option.index));
        bundle.putString("user_label", GCmsConfigManager.get().getUserLabel());
        // The reward JSON is added only when given; the three-argument overload passes null.
        if (rewardAward != null) {
            bundle.putString("reward", rewardAward.toString());
        }
        CpcAdManager.get().showRewardAd(activity, slotId, bundle, callBack);
    }

    @Override
    public void showInteractionAd(ViewGroup viewGroup, InterActionAdOption option,
                                  IAdInterActionCallBack adInterActionCallBack) {
        // Uses the "interaction" extra slot and the GDT slot, plus the location extras bundle.
        CpcAdManager.get().showInterActionAd(viewGroup, GCmsConfigManager.get().getExtraAdSlotId("interaction"),
                GCmsConfigManager.get().getAdGdtSlotId(), GCFunLocationProxy.get().createExtraBundle(), adInterActionCallBack);
    }

    @Override
    public void showLotDialogAd(Activity activity) {
        new GCenterLotDialog(activity, new LotBannerOption());
    }

    @Override
    public void showSmallAmountWithdrawAd(Activity activity, IWithDrawStateListener iWithDrawAdStateListener) {
        CpcAdManager.get().showSmallAmountWithDraw(activity, iWithDrawAdStateListener);
    }

    @Override
    public void showSmallAmountWithdrawAd(Activity activity, SmallAmountWithDrawOption option,
                                          IWithDrawStateListener iWithDrawAdStateListener) {
        CpcAdManager.get().showSmallAmountWithDraw(activity, option, iWithDrawAdStateListener);
    }

    @Override
    public void showSplashAd(Activity activity, IGCViewStateListener listener) {
        // Clears any earlier splash and its countdown first, so only one splash exists and the
        // earlier listener receives hide.
        hideSplashAd();
        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
        // Inflating with the content root but without attaching gives the view that root's layout
        // params; it is added on the next lines.
        splashView = LayoutInflater.from(activity).inflate(R.layout.gc_sdk_base_layout_ad_splash, root, false);
        splashListener = listener;
        root.addView(splashView);
        final ViewGroup container = (ViewGroup) splashView.findViewById(R.id.ad_splash_view);
        splashView.findViewById(R.id.tv_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSplashAd();
            }
        });
        CpcAdManager.get().loadSplashAd(GCmsConfigManager.get().getExtraAdSlotId("splash"),
                GCmsConfigManager.get().getAdGdtSlotId(), GCFunLocationProxy.get().createExtraBundle(),
                new IBase1CallBack<String>() {
                    @Override
                    public void onCallBack(int code, String data) {
                        // Load code 1 shows the ad, code 0 does nothing, and any other code hides
                        // the splash.
                        if (code == 1) {
                            CpcAdManager.get().showSplashAd(container, new IBase1CallBack<String>() {
                                @Override
                                public void onCallBack(int code, String data) {
                                    // If the splash was hidden during loading, splashListener is
                                    // null: show is not reported and no countdown starts. Show
                                    // code 2 hides the splash; other codes are ignored.
                                    if (code == 1 && splashListener != null) {
                                        splashListener.show(splashView, data);
                                        handler.postDelayed(splashCountDown, SPLASH_COUNT_DOWN);
                                    } else if (code == 2) {
                                        hideSplashAd();
                                    }
                                }
                            });
                        } else if (code != 0) {
                            hideSplashAd();
                        }
                    }
                });
    }

    @Override
    public void hideSplashAd() {
        // Cancelling the countdown first stops a later timer firing against a new splash.
        handler.removeCallbacks(splashCountDown);
        View view = splashView;
        IGCViewStateListener listener = splashListener;
        // The fields are cleared before any callback, so a second call, or a listener that calls
        // back in, finds nothing to hide.
        splashView = null;
        splashListener = null;
        if (view == null) {
            return;
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // The listener receives the view after it has been removed from its parent.
        if (listener != null) listener.hide(view, "开屏结束");
    }

    // ................................................................................
    // 页面
    // ................................................................................

    @Override
    public void openQrGame(String qrCode) {
        // The QR code string itself is opened as the page URL in portrait.
        GCWebTools.openWebActivity(getTopActivity(), qrCode, BasePortWebActivity.class);
    }

    @Override
    public void openWithDrawPage() {
        openHostPage(GCHosts.WITHDRAW_URL);
    }

    @Override
    public void openPersonalPage() {
        openHostPage(GCHosts.PERSONAL_URL);
    }

    @Override
    public void openFeedBackPage() {
        openHostPage(GCHosts.FEEDBACK_URL);
    }

    private void openHostPage(String url) {
        // The game token is appended as a query parameter, for example a withdraw URL becomes that
        // URL followed by ?<token param>=<gToken>, and the builder encodes it.
        String page = Uri.parse(url).buildUpon()
                .appendQueryParameter(Constants.PARAMS_GAME_TOKEN, GCUserInfoManager.get().getGToken())
                .build().toString();
        GCWebTools.openWebActivity(getTopActivity(), page, BasePortWebActivity.class);
    }

    @Override
    public void openWebPage(Activity activity, WebPageOption option) {
        // The landscape flag picks the landscape or portrait web activity.
        GCWebTools.openWebActivity(activity, option.url,
                option.landscape ? BaseLandWebActivity.class : BasePortWebActivity.class);
    }

    // ................................................................................
    // 认证、分享、定位
    // ................................................................................

    @Override
    public void authWithdraw(Activity activity, final int withDrawType, int authWithDrawSrc,
                             final IAuthCallback iAuthCallback) {
        // The activity check comes first, then the login check; each reports its own error code
        // and returns.
        if (!GCViewTools.checkActivityExist(activity)) {
            iAuthCallback.failure(GCCode.ERROR_AUTH_CONTEXT_EXCEPTION, "页面已关闭");
            return;
        }
        if (!GCUserInfoManager.get().isLogin()) {
            iAuthCallback.failure(GCCode.ERROR_AUTH_UN_LOGIN, "用户未登录");
            return;
        }
        GBaseApi.loadUserInfo(activity, new IRequestCallback<BasicResponse<GCUserModel>>() {
            @Override
            public void onSuccess(BasicResponse<GCUserModel> response) {
                GCUserModel user = response.data;
                // Only a WeChat request whose user has a nickname succeeds. Otherwise the client
                // is checked, with Alipay's package used for any type other than WeChat. Example:
                // WeChat type, no nickname, WeChat not installed gives NO_CLIENT.
                if (withDrawType == GCCode.AUTH_WX && user != null && !TextUtils.isEmpty(user.weixin_nickname)) {
                    HashMap<String, String> info = new HashMap<>();
                    info.put("nickname", user.weixin_nickname);
                    info.put("avatar", user.weixin_avatar);
                    info.put("open_id", user.open_id);
                    iAuthCallback.success(GCCode.CODE_SUCCESS, "已绑定", info);
                } else if (!isInstalled(withDrawType == GCCode.AUTH_WX ? PKG_WX : PKG_ALIPAY)) {
                    iAuthCallback.failure(GCCode.ERROR_AUTH_NO_CLIENT, "未安装客户端");
                } else {
                    iAuthCallback.failure(GCCode.ERROR_AUTH_COMMON_EXCEPTION, "账号未绑定");
                }
            }

            @Override
            public void onFailed(BasicApiException throwable) {
                // Failure and cancel both report NET_EXCEPTION.
                iAuthCallback.failure(GCCode.ERROR_AUTH_NET_EXCEPTION, throwable.message);
            }

            @Override
            public void onCancel() {
                iAuthCallback.failure(GCCode.ERROR_AUTH_NET_EXCEPTION, "请求取消");
            }
        });
    }

    @Override
    public void aliPayAuth(Activity activity, IAliPayAuthCallBack iAliPayAuthCallBack) {
        if (!GCViewTools.checkActivityExist(activity)) {
            iAliPayAuthCallBack.failure(GCCode.ERROR_ALI_AUTH_NO_ATX, "页面已关闭");
        } else if (!GCUserInfoManager.get().isLogin()) {
            iAliPayAuthCallBack.failure(GCCode.ERROR_ALI_AUTH_NO_LOGIN, "用户未登录");
        } else if (!isInstalled(PKG_ALIPAY)) {
            iAliPayAuthCallBack.failure(GCCode.ERROR_ALI_AUTH_NO_CLIENT, "未安装支付宝");
        } else {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("alipays://platformapi/startapp?appId=20000067")));
            // Success is reported right after the intent is started, not when authorization
            // finishes.
            iAliPayAuthCallBack.success(GCCode.CODE_SUCCESS, "已拉起支付宝授权", null);
        }
    }

    private static boolean isInstalled(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which
            // becomes false.
            App.get().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void faceVerify(Activity activity, HashMap<String, String> extraParams, final IVerifyCallback callback) {
        // Same one-element-array pattern, so the callbacks can dismiss the dialog they belong to.
        final GCIdentifyDialog[] dialog = new GCIdentifyDialog[1];
        dialog[0] = new GCIdentifyDialog.Builder(activity)
                .setTitle("实名认证")
                .setMsg("根据国家相关规定，请填写真实身份信息")
                .setLeftBtn("取消")
                .setRightBtn("提交")
                .setCallback(new GCIdentifyDialog.Callback() {
                    @Override
                    public void onLeftBtnClick() {
                        GCViewTools.dismissDialogSafe(dialog[0]);
                        callback.failure(GCCode.CODE_CANCEL, "取消认证");
                    }

                    @Override
                    public void onRightBtnClick() {
                        // Submitting hands the check to the dialog itself, which stays open.
                        dialog[0].checkAndSendIdentification();
                    }

                    @Override
                    public void identifySuccess(String successInfo) {
                        GCViewTools.dismissDialogSafe(dialog[0]);
                        callback.success(GCCode.CODE_SUCCESS, successInfo);
                    }

                    @Override
                    public void identifyFailure(String errorInfo) {
                        // The dialog is left open on failure; only cancel and success dismiss it.
                        callback.failure(GCCode.ERROR_VERIFY_FAILURE, errorInfo);
                    }
                })
                .build();
        dialog[0].showReal(activity);
    }

    @Override
    public void share(Activity activity, GCShareObj shareObj, @NonNull String iChannel, IShareCallBack iShareCallBack) {
        GCFunShareProxy.get().share(activity, shareObj, iChannel, iShareCallBack);
    }

    @Override
    public void share(Activity activity, String shareTitle, String shareContent, HashMap<String, String> shareExtra,
                      IShareCallBack iShareCallBack) {
        GCFunShareProxy.get().share(activity, shareTitle, shareContent, shareExtra, iShareCallBack);
    }

    @Override
    public void requestLocation(Activity activity, ILocationCallback locationCallback) {
        GCFunLocationProxy.get().locate(activity, locationCallback);
    }

    @Override
    public void showTeenagerProtect() {
        // Shows the returned title and content as a notice when data exists; failures are only
        // logged.
        GBaseApi.getTeenagersDialog(App.get(), new IRequestCallback<BasicResponse<AntiAddictionModel>>() {
            @Override
            public void onSuccess(BasicResponse<AntiAddictionModel> response) {
                if (response.data != null) {
                    showNotice(response.data.title, response.data.content);
                }
            }

            @Override
            public void onFailed(BasicApiException throwable) {
                Log.i(TAG, "teen mode: " + throwable.message);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * A notice with one button; nothing happens without a live top activity.
     */
    private void showNotice(String title, String message) {
        Activity top = getTopActivity();
        if (!GCViewTools.checkActivityExist(top)) {
            return;
        }
        final GCCommonDialog[] dialog = new GCCommonDialog[1];
        dialog[0] = new GCCommonDialog.Builder(top)
                .setTitle(title)
                .setMsg(message)
                .setRightBtn("我知道了")
                .setHideLeft(true)
                .setHideClose(true)
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GCViewTools.dismissDialogSafe(dialog[0]);
                    }
                })
                .build();
        dialog[0].showReal(top);
    }

    private Activity getTopActivity() {
        // Prefers the manager's top activity and falls back to the one from init, which may be
        // null before init.
        Activity top = GCActivityManager.getInstance().getTopActivity();
        return top != null ? top : activity;
    }

    // ................................................................................
    // 游戏 Activity 生命周期：交给渠道平台
    // ................................................................................

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each lifecycle call is forwarded unchanged to the platform's activity listener.
        GCPlatformProxy.get().getActivityListener().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        GCPlatformProxy.get().getActivityListener().onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        GCPlatformProxy.get().getActivityListener().onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        GCPlatformProxy.get().getActivityListener().onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        GCPlatformProxy.get().getActivityListener().onNewIntent(intent);
    }

    @Override
    public void onPause() {
        GCPlatformProxy.get().getActivityListener().onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        GCPlatformProxy.get().getActivityListener().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart() {
        GCPlatformProxy.get().getActivityListener().onRestart();
    }

    @Override
    public void onResume() {
        GCPlatformProxy.get().getActivityListener().onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        GCPlatformProxy.get().getActivityListener().onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        GCPlatformProxy.get().getActivityListener().onStart();
    }

    @Override
    public void onStop() {
        GCPlatformProxy.get().getActivityListener().onStop();
    }
}
