/*
 * Sets up Bugly crash reporting. A user strategy carries the upload-process flag, the channel and
 * a crash callback. The callback forwards each crash's details to the optional ICrashCatchHandler
 * before Bugly's default handling runs.
 */
package com.quaveza.gcenter.bug;

import android.content.Context;

import com.quaveza.gcenter.base.analyse.IBugLyHelper;
import com.quaveza.gcenter.base.analyse.ICrashCatchHandler;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Map;

public class BugLyHelper implements IBugLyHelper {

    public static final String TAG = "BugLyHelper";

    @Override
    public void init(Context context, final String appId, String appChannel, boolean isUploadProcess, final ICrashCatchHandler crashCatchHandler) {
        CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(context);
        userStrategy.setUploadProcess(isUploadProcess);
        userStrategy.setAppChannel(appChannel); //设置渠道
        userStrategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                if (crashCatchHandler != null) {
                    crashCatchHandler.onCatchCrashInfo(crashType, errorType, errorMessage, errorStack);
                }
                return super.onCrashHandleStart(crashType, errorType, errorMessage, errorStack);
            }
        });
        // The strategy is read when this call runs, so it must be fully configured first.
        CrashReport.initCrashReport(context, appId, false, userStrategy);
    }
}
