/*
 * Supplies a do-nothing IProviderHelper. Every String getter returns null except three: getToken
 * and getGToken return an empty string, and getGlobalConfigFlagAppId returns the four-character
 * text "null". The int getter returns 0, the boolean getter returns false, and the callback is
 * ignored, so callers must handle null and empty values from this helper.
 */
package com.quaveza.gcenter.hotfix.interfaces;

public class DefaultProviderHelper implements IProviderHelper{
    @Override
    public String getMemberId() {
        return null;
    }

    @Override
    public String getToken() {
        // An empty string rather than null, so callers that call length() or concatenate the token
        // get no NullPointerException.
        return "";
    }

    @Override
    public String getAccountId() {
        return null;
    }

    @Override
    public String getSwitchNames() {
        return null;
    }

    @Override
    public String getWxLoginAppId() {
        return null;
    }

    @Override
    public String getWxLoginAppSecret() {
        return null;
    }

    @Override
    public String getQqLoginAppId() {
        return null;
    }

    @Override
    public String getWxShareAppId() {
        return null;
    }

    @Override
    public String getWbShareAppId() {
        return null;
    }

    @Override
    public String getQQShareAppId() {
        return null;
    }

    @Override
    public String getCmccAppId() {
        return null;
    }

    @Override
    public String getCmccAppKey() {
        return null;
    }

    @Override
    public String getCuccAppId() {
        return null;
    }

    @Override
    public String getCuccAppKey() {
        return null;
    }

    @Override
    public int getAppIconResId() {
        // Android never assigns resource ID 0, so this value means no icon.
        return 0;
    }

    @Override
    public String getAppNameEn() {
        return null;
    }

    @Override
    public String getAppId() {
        return null;
    }

    @Override
    public String getVersionId() {
        return null;
    }

    @Override
    public String getClientId() {
        return null;
    }

    @Override
    public String getNativeId() {
        return null;
    }

    @Override
    public String getAbTestMaiDianTopic() {
        return null;
    }

    @Override
    public String getAbTestAppId() {
        return null;
    }

    @Override
    public String getGToken() {
        return "";
    }

    @Override
    public boolean getQclogEnable() {
        return false;
    }

    @Override
    public void attributionCallback(String data) { }

    @Override
    public String getGlobalConfigFlagAppId() {
        // This is the literal text "null", not a null reference, so a plain null check on the
        // result does not catch it.
        return "null";
    }
}
