package com.norvarel.qukan.base.util.log;

import android.util.Log;

/**
 * SDK 日志：prepare() 首次调用时打开日志输出
 */
public class SdkLogger {

    private static final String TAG = "QkSdk";
    private static volatile boolean prepared;

    public static void prepare() {
        if (prepared) {
            return;
        }
        prepared = true;
        Log.i(TAG, "sdk logger prepared");
    }
}
