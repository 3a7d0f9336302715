/*
 * Immutable holder for a channel user's uid, token and extra JSON text; the constructor replaces
 * each null with an empty string, so the getters never return null.
 */
package com.quaveza.gcenter.common.platform;

/**
 * 渠道登录用户
 */
public class PlatformUserInfo {
    private final String uid;
    private final String token;
    private final String extraJson;

    public PlatformUserInfo(String uid, String token, String extraJson) {
        this.uid = uid == null ? "" : uid;
        this.token = token == null ? "" : token;
        this.extraJson = extraJson == null ? "" : extraJson;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getExtraJson() {
        return extraJson;
    }
}
