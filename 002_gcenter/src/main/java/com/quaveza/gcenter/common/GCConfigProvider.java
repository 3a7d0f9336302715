/*
 * Implements IProviderHelper by reading values on each call. Most come from the ConfigBeen
 * returned by GCConfigManager.getConfig(), some from GCConfigManager's own getters, the token from
 * UserInfoManager and the g_token from GCUserInfoManager. Nothing is cached here, so a config
 * replaced in GCConfigManager is seen by the next call.
 */
package com.quaveza.gcenter.common;

import com.norvarel.open.qbase.account.UserInfoManager;
import com.quaveza.gcenter.common.beans.ConfigBeen;
import com.quaveza.gcenter.common.manager.GCConfigManager;
import com.quaveza.gcenter.common.manager.GCUserInfoManager;
import com.quaveza.gcenter.hotfix.interfaces.IProviderHelper;

/**
 * 壳通过 GcBridge 取到的配置提供者：启动参数、全局配置及登录状态
 */
public class GCConfigProvider implements IProviderHelper {

    /**
     * Fetched afresh for every getter rather than stored in a field, so the provider never holds
     * an outdated ConfigBeen.
     */
    private static ConfigBeen config() {
        return GCConfigManager.getConfig();
    }

    @Override
    public String getMemberId() {
        return "";
    }

    @Override
    public String getToken() {
        // This token comes from the qbase UserInfoManager, which is separate from the g_token
        // returned by getGToken.
        return UserInfoManager.getToken();
    }

    @Override
    public String getAccountId() {
        return GCConfigManager.getAccountId();
    }

    @Override
    public String getSwitchNames() {
        return "";
    }

    @Override
    public String getWxLoginAppId() {
        // This and the following login and share getters read ConfigBeen fields directly; a null
        // field is returned as null, with no defaulting here.
        return config().WX_LOGIN_APP_ID;
    }

    @Override
    public String getWxLoginAppSecret() {
        return config().WX_LOGIN_APP_SECRET;
    }

    @Override
    public String getQqLoginAppId() {
        return config().QQ_LOGIN_APP_ID;
    }

    @Override
    public String getWxShareAppId() {
        return config().WX_SHARE_APP_ID;
    }

    @Override
    public String getWbShareAppId() {
        return config().WEIBO_SHARE_APP_ID;
    }

    @Override
    public String getQQShareAppId() {
        return config().QQ_SHARE_APP_ID;
    }

    @Override
    public String getCmccAppId() {
        return config().CMCC_LOGIN_APP_ID;
    }

    @Override
    public String getCmccAppKey() {
        return config().CMCC_LOGIN_APP_SECRET;
    }

    @Override
    public String getCuccAppId() {
        return config().CUCC_LOGIN_APP_ID;
    }

    @Override
    public String getCuccAppKey() {
        return config().CUCC_LOGIN_APP_SECRET;
    }

    @Override
    public int getAppIconResId() {
        return GCConfigManager.getAppIconResId();
    }

    @Override
    public String getAppNameEn() {
        return GCConfigManager.getAppNameEn();
    }

    @Override
    public String getAppId() {
        return GCConfigManager.getAppId();
    }

    @Override
    public String getVersionId() {
        return GCConfigManager.getVersionId();
    }

    @Override
    public String getClientId() {
        return GCConfigManager.getClientId();
    }

    @Override
    public String getNativeId() {
        return GCConfigManager.getNativeId();
    }

    @Override
    public String getAbTestMaiDianTopic() {
        return config().ABTEST_MAIDIAN_TOPICID;
    }

    @Override
    public String getAbTestAppId() {
        return config().ABTEST_APP_ID;
    }

    @Override
    public String getGToken() {
        // Read from the GCUserInfoManager singleton, which holds an empty string until setGToken
        // is called and again after clear.
        return GCUserInfoManager.get().getGToken();
    }

    @Override
    public boolean getQclogEnable() {
        return config().CULOG_ENABLE;
    }

    @Override
    public void attributionCallback(String parameter) {
    }

    @Override
    public String getGlobalConfigFlagAppId() {
        return config().GLOBAL_CONFIG_FLAG_APP_ID;
    }
}
