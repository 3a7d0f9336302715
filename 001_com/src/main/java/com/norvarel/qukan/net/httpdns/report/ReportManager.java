/*
 * Eagerly created singleton that reports HttpDns errors by writing them, prefixed with "error: ",
 * to the Android error log under the HttpDnsReport tag.
 */
package com.norvarel.qukan.net.httpdns.report;

import android.util.Log;

/**
 * HttpDns 的错误上报
 */
public class ReportManager {

    private static final String TAG = "HttpDnsReport";
    private static final ReportManager instance = new ReportManager();

    private ReportManager() {
    }

    public static ReportManager getInstance() {
        return instance;
    }

    public void reportError(String message) {
        Log.e(TAG, "error: " + message);
    }
}
