/*
 * Uncaught-exception handler that logs the thread name and message. It forwards the message to the
 * ReportManager singleton when one exists, then prints the stack trace.
 */
package com.norvarel.qukan.httpdns;

import android.util.Log;

import com.norvarel.qukan.net.httpdns.report.ReportManager;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            Log.e("HttpDnsSDK", "Catch an uncaught exception, "
                    + t.getName() + ", error message: " + e.getMessage());
            reportCrash(e);
            e.printStackTrace();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    private void reportCrash(Throwable e) {
        ReportManager reportManager = ReportManager.getInstance();
        if (reportManager != null) {
            reportManager.reportError(e.getMessage());
        }
    }
}
