/*
 * Lets a channel platform report login and logout results with a code.
 */
package com.quaveza.gcenter.common.platform;

/**
 * 渠道平台回调给SDK
 */
public interface IPlatformCallBack {

    void loginCallBack(int code, PlatformUserInfo userInfo);

    void logoutCallBack(int code, String msg);
}
