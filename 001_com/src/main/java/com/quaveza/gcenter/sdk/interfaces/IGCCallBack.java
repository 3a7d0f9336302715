/*
 * Receives the results of init, login, logout and exit, each as a code and message; login also
 * delivers GCUserInfo.
 */
package com.quaveza.gcenter.sdk.interfaces;

import com.quaveza.gcenter.sdk.entities.GCUserInfo;

/**
 * 初始化、登录、登出、退出的回调
 */
public interface IGCCallBack {

    void initCallBack(int code, String message);

    void loginCallBack(int code, String message, GCUserInfo gcUserInfo);

    void logoutCallBack(int code, String message);

    void exitCallBack(int code, String message);
}
