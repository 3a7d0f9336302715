package com.quaveza.gcenter.hotfix.interfaces;

/**
 * Description: provider实例化帮助类
 * <p>
 */
public interface IProviderHelper {
    /**
     * @return 点乐中心用户ID
     * */
    String getMemberId();

    /**
     * @return 点乐中心token
     * */
    String getToken();

    /**
     * @return 神策账号ID
     * */
    String getAccountId();

    /**
     * @return 动态开关
     * */
    String getSwitchNames();

    /**
     * @return 微信登录appId
     * */
    String getWxLoginAppId();

    /**
     * @return 微信登录appSecret
     * */
    String getWxLoginAppSecret();

    /**
     * @return QQ登录appId
     * */
    String getQqLoginAppId();

    /**
     * @return 微信分享appId
     * */
    String getWxShareAppId();

    /**
     * @return 微博分享appId
     * */
    String getWbShareAppId();

    /**
     * @return QQ分享appId
     * */
    String getQQShareAppId();

    /**
     * @return 移动开放平台appId
     * */
    String getCmccAppId();

    /**
     * @return 移动开放平台appKey
     * */
    String getCmccAppKey();

    /**
     * @return 联通开放平台appId
     * */
    String getCuccAppId();

    /**
     * @return 联通开放平台appKey
     * */
    String getCuccAppKey();

    /**
     * @return 应用图标资源ID
     * */
    int getAppIconResId();

    /**
     * @return 应用英文名称
     * */
    String getAppNameEn();

    /**
     * @return appId
     * */
    String getAppId();

    /**
     * @return versionId
     */
    String getVersionId();

    /**
     * @return 游戏ID
     */
    String getClientId();

    /**
     * @return mobileAppId
     */
    String getNativeId();

    /**
     * @return GABTestTopic
     */
    String getAbTestMaiDianTopic();

    /**
     * @return GABTestAppId
     */
    String getAbTestAppId();

    /**
     * @return GToken
     */
    String getGToken();

    /**
     * @return 点乐日志开关
     */
    boolean getQclogEnable();

    /**
     * @param parameter 上报af回调参数
     */
    void attributionCallback(String parameter);

    /**
     * @return GlobalConfig bool值开关的AppId
     */
    String getGlobalConfigFlagAppId();
}
