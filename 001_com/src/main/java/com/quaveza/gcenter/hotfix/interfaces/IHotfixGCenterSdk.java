/*
 * Declares what a hot-fixable SDK layer offers the game. It covers identity and version getters,
 * application hooks and verify-state listeners, login, payment and reporting, ads, sharing, web
 * pages, location and withdrawal. Most actions take an Activity and return void, so results reach
 * the caller only through the callback or listener passed in. Activity lifecycle events come in
 * through the extended IActivityListener.
 */
package com.quaveza.gcenter.hotfix.interfaces;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.quaveza.gcenter.base.IActivityListener;
import com.quaveza.gcenter.base.interfaces.IActivityProxy;
import com.quaveza.gcenter.sdk.GCParams;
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

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Implementations must also provide the inherited IActivityListener methods, which this interface
 * does not redeclare.
 */
public interface IHotfixGCenterSdk extends IActivityListener {

    /**
     * getChannelId:获取分配的渠道号
     */
    @Deprecated
    int getChannelId();

    /**
     * getAppId:获取分配的游戏ID
     */
    String getAppId();

    /**
     * getAppNameEn:获取分配的游戏英文名称
     */
    String getAppNameEn();

    /**
     * getChannelName:获取编译的游戏渠道名
     */
    String getChannelName();

    /**
     * getTUid:点乐生态中用来唯一标记一个用户
     */
    String getTUid();

    /**
     * getTk:点乐生态中用来唯一标记一个用户(比getTUid标识的时间短)
     */
    String getTk();

    /**
     * getUmAppKey:友盟AppKey
     */
    String getUmAppKey();

    /**
     * getBugLyAppId:Bugly的AppId
     */
    String getBugLyAppId();

    /**
     * getDtu
     */
    String getDtu();

    /**
     * getHotfixJarMarket:渠道包名
     */
    String getHotfixJarMarket();

    /**
     * getSdkVersionCode
     * 热更新sdk 版本号
     */
    int getSdkVersionCode();

    /**
     * getSdkVersionName
     * 热更新sdk 版本名称
     */
    String getSdkVersionName();

    /**
     * getGameResourceVersion
     * 获取当前的游戏资源版本
     */
    String getGameResourceVersion();

    /**
     * getGameFrameVersion
     * 获取当前的游戏框架版本号
     */
    String getGameFrameVersion();

    /**
     * getPlatform
     * 获取平台号
     */
    String getPlatform();

    /**
     * getMarket
     * 获取渠道号
     */
    String getMarket();

    /**
     * getSource
     * 获取渠道来源号
     */
    String getSource();

    /**
     * getShellVersionName
     * 获取壳包版本
     */
    String getShellVersionName();

    /**
     * getVerifyState
     * @return 0代表已经获取到token 1代表未完成token获取,-1代表获取token失败
     */
    int getVerifyState();

    /**
     * getSplashActivityProxy
     * @return 开屏页面的proxy上层可根据需要判断关闭
     */
    IActivityProxy getSplashActivityProxy();

    /**
     * 人脸认证
     * @param activity
     * @param extraParams
     * @param callback
     */
    void faceVerify(Activity activity,HashMap<String,String> extraParams,IVerifyCallback callback);

    /**
     * 热更新sdk初始化
     *
     * @param activity
     * @param loginCallBack
     */
    void init(Activity activity, IGCCallBack loginCallBack);

    /**
     * 填充sdkApplicationInit方法
     * @param application
     * @param params
     */
    void applicationInit(Application application,GCParams params);

    /**
     * attachBaseContext
     * @param base
     */
    void appAttachBaseContext(Context base);

    /**
     * appConfigurationChanged
     * @param newConfig
     */
    void appConfigurationChanged(Configuration newConfig);
    /**
     * registerVerifyStateListener
     * 注册状态变化监听
     * @param listener
     */
    void registerVerifyStateListener(IVerifyStateListener listener);

    /**
     * unregisterVerifyStateListener
     * 取消上面注册的状态变化监听
     * @param listener
     */
    void unregisterVerifyStateListener(IVerifyStateListener listener);

    /**
     * 用户登录接口
     *
     */
    void login();

    /**
     * forceLogin
     * @param activity
     * 强制登录
     */
    void forceLogin(Activity activity,String iScene);

    /**
     * 测试登录参数
     */
    void testLogin();

    /**
     * 登出游戏
     */
    void logout();

    /**
     * 退出游戏
     */
    void exitGame();

    /**
     * 关闭游戏
     */
    void closeApp();

    /**
     * 支付接口
     *
     */
    void pay(Activity activity, GCPayInfo payInfo, IPayCallBack iPayCallBack);

    /**
     * 支付接口
     *
     */
    void pay(Activity activity, GCPayInfo payInfo,boolean isInGame ,IPayCallBack iPayCallBack);

    /**
     * 汇报数据
     *
     */
    void reportInfo(GCReportInfo reportInfo);

    /**
     * Takes no arguments and returns nothing, so anything it reports must come from the
     * implementation's own state.
     */
    void reportWlxConsumed();

    /**
     * The ad is placed into the caller's ViewGroup rather than an Activity, so the caller owns the
     * container. Results go to IAdInterActionCallBack.
     */
    void showInteractionAd(ViewGroup viewGroup,InterActionAdOption option,IAdInterActionCallBack adInterActionCallBack);

    /**
     * There is no callback parameter, so the caller learns nothing about the outcome from this
     * call.
     */
    void showLotDialogAd(Activity activity);

    /**
     * Overload that takes no option object. The SmallAmountWithDrawOption overload further down
     * reports through the same IWithDrawStateListener type.
     */
    void showSmallAmountWithdrawAd(Activity activity, IWithDrawStateListener iWithDrawAdStateListener);

    /**
     * The QR code is passed as a raw String. The caller gets no result back.
     */
    void openQrGame(String qrCode);

    /**
     * Takes neither an Activity nor a callback, the same shape as openPersonalPage and
     * openFeedBackPage.
     */
    void openWithDrawPage();

    /**
     * The outcome arrives only through IAliPayAuthCallBack.
     */
    void aliPayAuth(Activity activity, IAliPayAuthCallBack iAliPayAuthCallBack);

    /**
     * 打开登录页面
     */
    void callLoginPage(Activity activity);


    /**
     * 显示激励视频
     * @param option 激励视频ad参数
     */
    void showRewardVideoAd(Activity activity, RewardVideoOption option, JSONObject rewardAward, IAdRewardVideoCallBack callBack);

    /**
     * Same as the overload above, but without the rewardAward JSONObject.
     */
    void showRewardVideoAd(Activity activity, RewardVideoOption option, IAdRewardVideoCallBack callBack);

    /**
     * 小额提现新接口
     */
    void showSmallAmountWithdrawAd(Activity activity, SmallAmountWithDrawOption option, IWithDrawStateListener iWithDrawAdStateListener);

    /**
     * 设置游戏热更新版本与框架热更新版本
     * @param gameHotFixedVersion 游戏热更新版本
     * @param frameHotfixVersion 框架热更新版本
     */
    void setGameHotFixedVersion(String gameHotFixedVersion, String frameHotfixVersion);

    /**
     * WebPageOption carries the page settings. With no callback, the caller gets no notice when
     * the page closes.
     */
    void openWebPage(Activity activity, WebPageOption option);

    /**
     * 分享
     *
     */
    void share(Activity activity, GCShareObj shareObj, @NonNull String iChannel, IShareCallBack iShareCallBack);

    /**
     * Takes no arguments and returns nothing, like openWithDrawPage.
     */
    void openPersonalPage();

    /**
     * openFeedBackPage
     * 打开反馈页面
     */
    void openFeedBackPage();

    /**
     * share
     */
    void share(Activity activity, String shareTitle, String shareContent, HashMap<String, String> shareExtra, IShareCallBack iShareCallBack);

    /**
     * 显示开屏
     * @param activity
     * @param listener
     */
    void showSplashAd(Activity activity, IGCViewStateListener listener);

    /**
     * 隐藏开屏
     */
    void hideSplashAd();

    /**
     * The location is delivered only through locationCallback, since the method returns void.
     */
    void requestLocation(Activity activity, ILocationCallback locationCallback);

    /**
     * Both withdrawal arguments are plain int codes. The result comes back through IAuthCallback.
     */
    void authWithdraw(Activity activity, int withDrawType, int authWithDrawSrc, IAuthCallback iAuthCallback);

    /**
     * 更新点乐 globalConfig 配置
     */
    void updateGConfigValue(String key, String value);
    /**
     * 青少年保护
     */
    @Deprecated
    void showTeenagerProtect();
}
