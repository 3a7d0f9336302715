/*
 * Acts as the shell-side singleton entry point of the game-center SDK. It implements
 * IHotfixGCenterSdk but forwards almost every call to a second IHotfixGCenterSdk that it gets from
 * GcBridge once the remote-loading layer reports success. The constructor registers service
 * providers; appAttachBaseContext then starts data tracking and the hotfix shell, and
 * applicationInit caches the GCParams identity values and fetches the remote jar. Identity getters
 * prefer the bridged IProviderHelper and fall back to the cached values while it is null. Most
 * forwarders use hotfixGCenterSdk without a null check, so they need initSdkSuccessful to have run
 * first.
 */
package com.quaveza.gcenter.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.norvarel.bridge.IBridgeProvider;
import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.service.QKServiceManager;
import com.norvarel.open.biz.login.provider.ILoginHostProvider;
import com.norvarel.open.manager.JFIdentifierManager;
import com.norvarel.open.webcache.IH5CacheProvider;
import com.norvarel.platform.datatracker.DataTracker;
import com.norvarel.platform.datatracker.IDataTrackerProvider;
import com.norvarel.qu.open.provider.BridgeProvider;
import com.norvarel.qu.open.provider.QWebViewProvider;
import com.norvarel.qu.open.web.qruntime.IQWebProvider;
import com.quaveza.gcenter.GcBridge;
import com.quaveza.gcenter.GcShellConfig;
import com.quaveza.gcenter.base.interfaces.IActivityProxy;
import com.quaveza.gcenter.base.utils.EventUtils;
import com.quaveza.gcenter.hotfix.interfaces.DefaultProviderHelper;
import com.quaveza.gcenter.hotfix.interfaces.IHotfixGCenterSdk;
import com.quaveza.gcenter.hotfix.interfaces.IProviderHelper;
import com.quaveza.gcenter.hotfix.provider.DataTrackerProvider;
import com.quaveza.gcenter.hotfix.provider.WebCacheProvider;
import com.quaveza.gcenter.loginsupport.provider.LoginHostProvider;
import com.quaveza.gcenter.sdk.ads.options.InterActionAdOption;
import com.quaveza.gcenter.sdk.ads.options.RewardVideoOption;
import com.quaveza.gcenter.sdk.ads.options.SmallAmountWithDrawOption;
import com.quaveza.gcenter.sdk.entities.GCPayInfo;
import com.quaveza.gcenter.sdk.entities.GCReportInfo;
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
import com.quaveza.gcenter.shell.BuildConfig;
import com.quaveza.gcenter.source_loader.QR;
import com.quaveza.gcenter.update.LoadRemote;

import java.util.HashMap;

import org.json.JSONObject;

public class GCenterSDK implements IHotfixGCenterSdk {

    public static final String MAI_DIAN_URL = "http://publicservice-logserver.example";
    public static final String MAI_DIAN_TOPIC = "log_qtt_gamecenter_gapp";

    /**
     * Local copies of the identity values, filled by applicationInit. The getters return them only
     * while iProviderHelper is null, and before applicationInit they read as "".
     */
    private String appNameEn = "", appId = "", clientId = "", nativeId = "", accountId = "", versionId =
            "";
    /**
     * Stays null until the initSdkSuccessful callback assigns it. Almost every public method
     * forwards to it.
     */
    private IHotfixGCenterSdk hotfixGCenterSdk;
    /**
     * Assigned in the same callback as hotfixGCenterSdk. Once it is non-null it replaces the local
     * identity fields as the source for the getters.
     */
    private IProviderHelper iProviderHelper;

    /**
     * Holder idiom: the JVM creates instance when Inner is first initialised, that is on the first
     * getInstance call, and class initialisation runs only once even across threads.
     */
    private static class Inner {
        private static GCenterSDK instance = new GCenterSDK();
    }

    /**
     * The providers are registered here so they are in QKServiceManager before any lifecycle or
     * init call reaches this object.
     */
    private GCenterSDK() {
        initQKServiceManager();
    }

    public static GCenterSDK getInstance() {
        return GCenterSDK.Inner.instance;
    }

    private static void initDataTracker(Context context) {
        DataTracker.init(context, new DataTrackerProvider());
    }

    /**
     * Builds the shell configuration. It maps each bridged interface to the implementation class
     * name GcBridge is asked to resolve, and it supplies callbacks that LoadRemote uses for
     * version data, events and the success signal.
     */
    private void initHotfixShell(Context context) {
        final HashMap<Class, String> bridgeClassMap = new HashMap<>();
        bridgeClassMap.put(IHotfixGCenterSdk.class, "com.quaveza.gcenter.common.GCenterSDKWrapper");
        bridgeClassMap.put(IProviderHelper.class, "com.quaveza.gcenter.common.GCConfigProvider");
        GcShellConfig gcShellConfig = new GcShellConfig();
        gcShellConfig.setBridgeClassMap(bridgeClassMap);
        gcShellConfig.setConfigCallback(new GcShellConfig.ConfigCallback() {
            @Override
            public String getRuningSDkVersion() {
                // Before initSdkSuccessful, getHotFixJarVName returns "0" and getHotFixJarVCode
                // returns 0. getHotfixJarMarket and getShellVersionName, however, call
                // hotfixGCenterSdk with no null check.
                return getHotFixJarVName();
            }

            @Override
            public String getRuningSDkVersionCode() {
                // Turns the int code into a string, so the fallback code 0 becomes "0".
                return "" + getHotFixJarVCode();
            }

            @Override
            public String getSdkMarket() {
                return getHotfixJarMarket();
            }

            @Override
            public String getShellVersion() {
                return getShellVersionName();
            }

            @Override
            public void initSdkSuccessful() {
                // The only place either bridged field is set. From here on the forwarders and
                // identity getters use the remotely loaded implementations.
                hotfixGCenterSdk = GcBridge.ins().callProxyObj(IHotfixGCenterSdk.class);
                iProviderHelper = GcBridge.ins().callProxyObj(IProviderHelper.class);
            }

            @Override
            public void trackEvent(String name, String value, String label, HashMap eventMap) {
                EventUtils.trackEvent(name, value, label, eventMap);
            }
        });
        // Hands the configuration to the remote loader, which later reports back through the
        // callbacks above.
        LoadRemote.init(context, gcShellConfig);
    }

    private static void initOAid(Context context) {
        JFIdentifierManager.getInstance().initIdentifier(context);
    }

    /**
     * 初始化 QKServiceManager
     */
    private void initQKServiceManager() {
        // Each provider class is registered under its interface's fully qualified name, with the
        // same true flag each time.
        QKServiceManager.add(IDataTrackerProvider.class.getName(), DataTrackerProvider.class, true);
        QKServiceManager.add(IBridgeProvider.class.getName(), BridgeProvider.class, true);
        QKServiceManager.add(IQWebProvider.class.getName(), QWebViewProvider.class, true);
        QKServiceManager.add(IH5CacheProvider.class.getName(), WebCacheProvider.class, true);
        QKServiceManager.add(ILoginHostProvider.class.getName(), LoginHostProvider.class, true);
    }

    @Override
    public void aliPayAuth(Activity activity, IAliPayAuthCallBack callback) {
        hotfixGCenterSdk.aliPayAuth(activity, callback);
    }

    /**
     * The order matters. The tracker and the shell are set up before the final line, which needs
     * hotfixGCenterSdk, and that field is set only by the initSdkSuccessful callback registered in
     * initHotfixShell.
     */
    @Override
    public void appAttachBaseContext(Context context) {
        initDataTracker(context);
        initHotfixShell(context);
        hotfixGCenterSdk.appAttachBaseContext(context);
    }

    @Override
    public void appConfigurationChanged(Configuration newConfig) {
        hotfixGCenterSdk.appConfigurationChanged(newConfig);
    }

    @Override
    public void applicationInit(Application context, GCParams params) {
        initOAid(context);
        QR.init(context);
        App.setApplicationContext(context);
        appNameEn = params.getAppNameEn();
        appId = params.getAppId();
        clientId = params.getClientId();
        nativeId = params.getNativeId();
        accountId = params.getAccountId();
        versionId = params.getVersionId();
        hotfixGCenterSdk.applicationInit(context, params);
        // The app id for the remote fetch comes from the hotfix SDK rather than from params. The
        // market comes from this shell's BuildConfig through getMarket.
        GcShellConfig.ShellParams shellParams = new GcShellConfig.ShellParams();
        shellParams.setAppId(hotfixGCenterSdk.getAppId());
        shellParams.setMarket(getMarket());
        LoadRemote.fetchRemoteJar(shellParams);
    }

    @Override
    public void authWithdraw(Activity activity, int withDrawType, int authWithDrawSrc, IAuthCallback callback) {
        hotfixGCenterSdk.authWithdraw(activity, withDrawType, authWithDrawSrc, callback);
    }

    @Override
    public void callLoginPage(Activity activity) {
        hotfixGCenterSdk.callLoginPage(activity);
    }

    @Override
    public void closeApp() {
        hotfixGCenterSdk.closeApp();
    }

    @Override
    public void exitGame() {
        hotfixGCenterSdk.exitGame();
    }

    @Override
    public void faceVerify(Activity context, HashMap<String, String> param,
                           IVerifyCallback iVerifyCallBack) {
        hotfixGCenterSdk.faceVerify(context, param, iVerifyCallBack);
    }

    @Override
    public void forceLogin(Activity activity, String scene) {
        hotfixGCenterSdk.forceLogin(activity, scene);
    }

    /**
     * This pattern repeats in the getters for appId, appNameEn, clientId, nativeId and versionId:
     * the bridged helper wins once it exists, and until then the value cached by applicationInit
     * is returned.
     */
    public String getAccountId() {
        return iProviderHelper == null ? accountId : iProviderHelper.getAccountId();
    }

    @Override
    public String getAppId() {
        return iProviderHelper == null ? appId : iProviderHelper.getAppId();
    }

    @Override
    public String getAppNameEn() {
        return iProviderHelper == null ? appNameEn : iProviderHelper.getAppNameEn();
    }

    @Override
    public String getBugLyAppId() {
        return hotfixGCenterSdk.getBugLyAppId();
    }

    @Override
    public int getChannelId() {
        return hotfixGCenterSdk.getChannelId();
    }

    @Override
    public String getChannelName() {
        return hotfixGCenterSdk.getChannelName();
    }

    public String getClientId() {
        return iProviderHelper == null ? clientId : iProviderHelper.getClientId();
    }

    @Override
    public String getDtu() {
        return hotfixGCenterSdk.getDtu();
    }

    /**
     * Unlike the identity getters there is no local copy here, so this returns "" until the helper
     * is bridged. getToken behaves the same way.
     */
    public String getGToken() {
        return iProviderHelper != null ? iProviderHelper.getGToken() : "";
    }

    @Override
    public String getGameFrameVersion() {
        // Null-guarded, so it can be called before the hotfix SDK is bridged and returns "" until
        // then. getGameResourceVersion behaves the same way.
        return hotfixGCenterSdk == null ? "" : hotfixGCenterSdk.getGameFrameVersion();
    }

    @Override
    public String getGameResourceVersion() {
        return hotfixGCenterSdk == null ? "" : hotfixGCenterSdk.getGameResourceVersion();
    }

    @Override
    public String getHotfixJarMarket() {
        return hotfixGCenterSdk.getHotfixJarMarket();
    }

    /**
     * The 0 fallback is what the shell callback reports as the running version code before the
     * bridge is ready.
     */
    public int getHotFixJarVCode() {
        if (hotfixGCenterSdk != null) {
            return hotfixGCenterSdk.getSdkVersionCode();
        }
        return 0;
    }

    public String getHotFixJarVName() {
        if (hotfixGCenterSdk != null) {
            return hotfixGCenterSdk.getSdkVersionName();
        }
        return "0";
    }

    /**
     * Never returns null. While the helper is unbridged, each call builds a new
     * DefaultProviderHelper.
     */
    public IProviderHelper getIProviderHelper() {
        return iProviderHelper != null ? iProviderHelper : new DefaultProviderHelper();
    }

    public String getNativeId() {
        return iProviderHelper == null ? nativeId : iProviderHelper.getNativeId();
    }

    @Override
    public String getPlatform() {
        // TextUtils.isEmpty is true for null or "", so a missing platform becomes "gapp" and "abc"
        // stays "abc". The delegate is called twice, once for the test and once for the value.
        return TextUtils.isEmpty(hotfixGCenterSdk.getPlatform()) ? "gapp" :
                hotfixGCenterSdk.getPlatform();
    }

    @Override
    public String getShellVersionName() {
        return hotfixGCenterSdk.getShellVersionName();
    }

    @Override
    public String getSource() {
        // Same rule as getPlatform: a null or empty source from the hotfix SDK is replaced with
        // the fixed default string.
        return TextUtils.isEmpty(hotfixGCenterSdk.getSource()) ? "287001" :
                hotfixGCenterSdk.getSource();
    }

    @Override
    public IActivityProxy getSplashActivityProxy() {
        return hotfixGCenterSdk.getSplashActivityProxy();
    }

    @Override
    public String getTUid() {
        return hotfixGCenterSdk.getTUid();
    }

    @Override
    public String getTk() {
        return hotfixGCenterSdk.getTk();
    }

    public String getToken() {
        return iProviderHelper != null ? iProviderHelper.getToken() : "";
    }

    @Override
    public String getUmAppKey() {
        return hotfixGCenterSdk.getUmAppKey();
    }

    @Override
    public int getVerifyState() {
        return hotfixGCenterSdk.getVerifyState();
    }

    public String getVersionId() {
        return iProviderHelper == null ? versionId : iProviderHelper.getVersionId();
    }

    @Override
    public void hideSplashAd() {
        hotfixGCenterSdk.hideSplashAd();
    }

    /**
     * From here on, the calls such as init, login and logout and the Activity lifecycle callbacks
     * are forwarded with their arguments unchanged and need the bridge to be ready.
     */
    @Override
    public void init(Activity activity, IGCCallBack callBack) {
        hotfixGCenterSdk.init(activity, callBack);
    }

    @Override
    public void login() {
        hotfixGCenterSdk.login();
    }

    @Override
    public void logout() {
        hotfixGCenterSdk.logout();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        hotfixGCenterSdk.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        hotfixGCenterSdk.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        hotfixGCenterSdk.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        hotfixGCenterSdk.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        hotfixGCenterSdk.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        hotfixGCenterSdk.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        hotfixGCenterSdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart() {
        hotfixGCenterSdk.onRestart();
    }

    @Override
    public void onResume() {
        hotfixGCenterSdk.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        hotfixGCenterSdk.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        hotfixGCenterSdk.onStart();
    }

    @Override
    public void onStop() {
        hotfixGCenterSdk.onStop();
    }

    @Override
    public void openFeedBackPage() {
        hotfixGCenterSdk.openFeedBackPage();

    }

    @Override
    public void openPersonalPage() {
        hotfixGCenterSdk.openPersonalPage();
    }

    @Override
    public void openQrGame(String url) {
        hotfixGCenterSdk.openQrGame(url);
    }

    /**
     * Here and in the share and reward-video overloads, the parameters marked final are passed
     * straight on and are not captured by any local class.
     */
    @Override
    public void openWebPage(final Activity activity, final WebPageOption webPageOption) {
        hotfixGCenterSdk.openWebPage(activity, webPageOption);
    }

    @Override
    public void openWithDrawPage() {
        hotfixGCenterSdk.openWithDrawPage();
    }

    /**
     * The two pay overloads map one to one onto the delegate's overloads; this class adds no
     * default for isInGame.
     */
    @Override
    public void pay(Activity activity, GCPayInfo payInfo, IPayCallBack callBack) {
        hotfixGCenterSdk.pay(activity, payInfo, callBack);
    }

    @Override
    public void pay(Activity activity, GCPayInfo payInfo, boolean isInGame,
                    IPayCallBack iPayCallBack) {
        hotfixGCenterSdk.pay(activity, payInfo, isInGame, iPayCallBack);
    }

    @Override
    public void registerVerifyStateListener(IVerifyStateListener listener) {
        hotfixGCenterSdk.registerVerifyStateListener(listener);
    }

    @Override
    public void reportInfo(GCReportInfo reportInfo) {
        hotfixGCenterSdk.reportInfo(reportInfo);
    }

    @Override
    public void reportWlxConsumed() {
        hotfixGCenterSdk.reportWlxConsumed();
    }

    @Override
    public void requestLocation(Activity activity, ILocationCallback locationCallback) {
        hotfixGCenterSdk.requestLocation(activity, locationCallback);
    }

    @Override
    public void setGameHotFixedVersion(String gameHotFixedVersion, String frameHotfixVersion) {
        hotfixGCenterSdk.setGameHotFixedVersion(gameHotFixedVersion, frameHotfixVersion);
    }

    @Override
    public void share(final Activity activity, GCShareObj gcShareObj, @NonNull String channelName,
                      IShareCallBack shareCallBack) {
        hotfixGCenterSdk.share(activity, gcShareObj, channelName, shareCallBack);
    }

    @Override
    public void share(final Activity activity, String shareContent, String shareImagePath,
                      HashMap<String, String> shareChanelMap, IShareCallBack shareCallBack) {
        hotfixGCenterSdk
                .share(activity, shareContent, shareImagePath, shareChanelMap, shareCallBack);
    }

    @Override
    public void showInteractionAd(ViewGroup rootView, InterActionAdOption option,
                                  IAdInterActionCallBack callBack) {
        hotfixGCenterSdk.showInteractionAd(rootView, option, callBack);
    }

    @Override
    public void showLotDialogAd(Activity activity) {
        hotfixGCenterSdk.showLotDialogAd(activity);
    }

    @Override
    public void showRewardVideoAd(Activity activity, RewardVideoOption option,
                                  final IAdRewardVideoCallBack callBack) {
        hotfixGCenterSdk.showRewardVideoAd(activity, option, callBack);
    }

    /**
     * The extra JSON object is passed through as is; this class neither reads nor copies it.
     */
    @Override
    public void showRewardVideoAd(final Activity activity, final RewardVideoOption option,
                                  final JSONObject extra, final IAdRewardVideoCallBack callBack) {
        hotfixGCenterSdk.showRewardVideoAd(activity, option, extra, callBack);
    }

    @Override
    public void showSmallAmountWithdrawAd(Activity activity,
                                          IWithDrawStateListener withDrawStateListener) {
        hotfixGCenterSdk.showSmallAmountWithdrawAd(activity, withDrawStateListener);
    }

    @Override
    public void showSmallAmountWithdrawAd(Activity activity, SmallAmountWithDrawOption option,
                                          IWithDrawStateListener withDrawStateListener) {
        hotfixGCenterSdk.showSmallAmountWithdrawAd(activity, option, withDrawStateListener);
    }

    @Override
    public void showSplashAd(Activity activity, IGCViewStateListener splashLoadListener) {
        hotfixGCenterSdk.showSplashAd(activity, splashLoadListener);
    }

    @Override
    public void showTeenagerProtect() {
        hotfixGCenterSdk.showTeenagerProtect();
    }

    @Override
    public void testLogin() {
        hotfixGCenterSdk.testLogin();
    }

    @Override
    public void unregisterVerifyStateListener(IVerifyStateListener listener) {
        hotfixGCenterSdk.unregisterVerifyStateListener(listener);
    }


    /**
     * The only void forwarder with a null guard: a config update made before the bridge is ready
     * is dropped without notice.
     */
    @Override
    public void updateGConfigValue(String key, String data) {
        if (hotfixGCenterSdk != null) {
            hotfixGCenterSdk.updateGConfigValue(key, data);
        }
    }

    /**
     * A constant for this shell alone. The version code reported to the shell callback comes from
     * hotfixGCenterSdk.getSdkVersionCode, not from this method.
     */
    @Override
    public int getSdkVersionCode() {
        return 40004000;
    }

    @Override
    public String getSdkVersionName() {
        return BuildConfig.SDK_VERSION;
    }

    /**
     * Read from this shell's build configuration. applicationInit passes it as the market for the
     * remote jar fetch.
     */
    @Override
    public String getMarket() {
        return BuildConfig.MARKET;
    }
}
