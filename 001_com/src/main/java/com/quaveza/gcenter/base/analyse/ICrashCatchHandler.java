/*
 * Callback receiving a captured crash's type code, error type, message and stack text.
 */
package com.quaveza.gcenter.base.analyse;

/**
 * 崩溃信息捕获回调
 */
public interface ICrashCatchHandler {

    void onCatchCrashInfo(int crashType, String errorType, String errorMessage, String errorStack);
}
