/*
 * Writes one info line under the QkSdk tag to mark the logger as prepared.
 */
package com.norvarel.qukan.base.util.log;

import android.util.Log;

/**
 * SDK 日志
 */
public class SdkLogger {

    public static void prepare() {
        Log.i("QkSdk", "sdk logger prepared");
    }
}
