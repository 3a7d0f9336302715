/*
 * Debug logging for the HTTP DNS code. When debug is enabled, messages go to Android's log under
 * one tag, prefixed with the thread id and the caller's file, line and method. Independently of
 * that setting, every message is also passed to an optional HttpDnsLogger callback.
 */
package com.norvarel.qukan.httpdns;

import android.util.Log;

public class HttpDnsLog {
    private static int stackDepth = -1;
    private static boolean debugEnabled = false;
    private static HttpDnsLogger logCallback;

    // Finds this method's own frame once by name, then reports the frame of whoever called the log method.
    private static String getTraceInfo() {
        try {
            // The depth is computed once and cached. If getTraceInfo sits at index 2, stackDepth
            // becomes 3, which is the d/i/e frame, and index 4 below is their caller. This relies
            // on getTraceInfo being called directly from d, i or e.
            if (stackDepth == -1) {
                StackTraceElement[] stackElements = Thread.currentThread().getStackTrace();
                int depth = 0;
                for (StackTraceElement element : stackElements) {
                    if (element.getMethodName().equals("getTraceInfo")) {
                        stackDepth = depth + 1;
                        break;
                    }
                    depth++;
                }
            }

            StackTraceElement[] stackElements = Thread.currentThread().getStackTrace();
            StackTraceElement e = stackElements[stackDepth + 1];
            return e.getFileName() + ":" + e.getLineNumber()
                    + " - " + "[" + e.getMethodName() + "]";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void d(String msg) {
        if (debugEnabled && null != msg) {
            Log.d("HttpDnsSDK", Thread.currentThread().getId() + " - " +
                    getTraceInfo() + " - " + msg);
        }
        // The callback receives the message even when debug output is off.
        if (logCallback != null) {
            logCallback.log(msg);
        }
    }

    public static void i(String msg) {
        if (debugEnabled && null != msg) {
            Log.i("HttpDnsSDK", Thread.currentThread().getId() + " - " +
                    getTraceInfo() + " - " + msg);
        }
        if (logCallback != null) {
            logCallback.log(msg);
        }
    }

    public static void e(String msg) {
        if (debugEnabled && null != msg) {
            Log.e("HttpDnsSDK", Thread.currentThread().getId() + " - " +
                    getTraceInfo() + " - " + msg);
        }
        if (logCallback != null) {
            logCallback.log(msg);
        }
    }

    public static void printThrowable(Throwable e) {
        if (debugEnabled && null != e) {
            e.printStackTrace();
        }
    }

    synchronized static void setDebugEnabled(boolean enable) {
        debugEnabled = enable;
    }
}
