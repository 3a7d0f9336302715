/*
 * Holds the app configuration for the SDK as a value object that only its nested Builder can
 * create. The Builder starts every string at empty, debug at false and both drawable ids at 0.
 * Each setter stores one value and returns the same Builder, so calls can be chained. build copies
 * every field into a new GCParams, which has getters but no setters. A setter given null stores
 * null, and the matching getter returns it.
 */
package com.quaveza.gcenter.sdk;

import android.support.annotation.DrawableRes;

public class GCParams {

    private String appNameEn, appId, clientId, nativeId,
            accountId, versionId, umAppKey, bugLyAppId;
    private boolean debug;

    /**
     * The DrawableRes annotation lets Android lint flag values that are not drawable resource ids,
     * but nothing is checked at run time.
     */
    @DrawableRes
    private int loginBgResourceId, appIconResId;

    /**
     * Private, so a GCParams exists only after Builder.build has run. It copies each field once,
     * so later setter calls on the same Builder do not change an object that was already built.
     */
    private GCParams(Builder builder) {
        appNameEn = builder.appNameEn;
        appId = builder.appId;
        clientId = builder.clientId;
        nativeId = builder.nativeId;
        accountId = builder.accountId;
        versionId = builder.versionId;
        debug = builder.debug;
        umAppKey = builder.umAppKey;
        bugLyAppId = builder.bugLyAppId;
        loginBgResourceId = builder.loginBgResourceId;
        appIconResId = builder.appIconResId;
    }

    public String getAccountId() {
        return accountId;
    }

    public int getAppIconResId() {
        return appIconResId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppNameEn() {
        return appNameEn;
    }

    public String getBugLyAppId() {
        return bugLyAppId;
    }

    public String getClientId() {
        return clientId;
    }

    public int getLoginBgResourceId() {
        return loginBgResourceId;
    }

    public String getNativeId() {
        return nativeId;
    }

    public String getUMAppKey() {
        return umAppKey;
    }

    public String getVersionId() {
        return versionId;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * A Builder can be reused. Each build call takes a separate snapshot of the values set so far.
     */
    public static class Builder {
        /**
         * Defaults are empty strings rather than null, so any field that is never set reads back
         * as "".
         */
        private String appNameEn = "";
        private String appId = "";
        private String clientId = "";
        private String nativeId = "";
        private String accountId = "";
        private String versionId = "";
        private boolean debug = false;
        private String umAppKey = "";
        private String bugLyAppId = "";
        @DrawableRes
        private int loginBgResourceId = 0;
        @DrawableRes
        private int appIconResId;

        public Builder setAccountId(String accountId) {
            this.accountId = accountId;
            return this;
        }

        public Builder setAppIconResId(int appIconResId) {
            this.appIconResId = appIconResId;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppNameEn(String appNameEn) {
            this.appNameEn = appNameEn;
            return this;
        }

        public Builder setBugLyAppId(String bugLyAppId) {
            this.bugLyAppId = bugLyAppId;
            return this;
        }

        public Builder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setLoginBgResourceId(int loginBgResourceId) {
            this.loginBgResourceId = loginBgResourceId;
            return this;
        }

        public Builder setNativeId(String nativeId) {
            this.nativeId = nativeId;
            return this;
        }

        public Builder setUMAppKey(String umAppKey) {
            this.umAppKey = umAppKey;
            return this;
        }

        public Builder setVersionId(String versionId) {
            this.versionId = versionId;
            return this;
        }

        /**
         * Does no validation, so a GCParams built with no setter calls at all carries only the
         * defaults.
         */
        public GCParams build() {
            return new GCParams(this);
        }
    }
}
