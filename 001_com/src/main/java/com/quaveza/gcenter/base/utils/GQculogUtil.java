/*
 * Wraps Culog. init sets it up only in the main process and logs the SDK version name. wBusiness
 * and wCrash write entries with fixed codes. postNativeLog gathers app, device, user and network
 * fields into one map and hands it to CulogSalvage, but only when Culog reports itself enabled.
 * When there is no application context, postNativeLog does nothing.
 */
package com.quaveza.gcenter.base.utils;

import android.content.Context;
import android.os.Build;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.AppUtil;
import com.norvarel.framework.core.utils.DeviceUtil;
import com.norvarel.framework.core.utils.NetworkUtil;
import com.norvarel.framework.core.utils.NotificationUtil;
import com.norvarel.framework.core.utils.ProcessUtil;
import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.perfmonitor.qculog.Culog;
import com.quaveza.perfmonitor.qculog.CulogSalvage;

import java.util.HashMap;
import java.util.Map;

public class GQculogUtil {
    public static void init(Context context, boolean debug) {
        if (ProcessUtil.isMainProcess(context)) {
            // Processes other than the main one skip this setup and the version log entry.
            Culog.init(context, debug, 5, false);
            wBusiness("Culog 初始化 游戏sdk版本号为: " + GCenterSDK.getInstance().getSdkVersionName());
        }
    }

    public static void postNativeLog() {
        Context application = App.get();
        if (application == null) {
            return;
        }
        // Nothing is collected or sent when Culog is disabled.
        if (Culog.isEnable()) {
            try {
                Map<String, String> paramsMap = new HashMap<>(16);
                paramsMap.put("platform", "1");
                paramsMap.put("packageName", application.getPackageName());
                paramsMap.put("versionName", GCAppTools.getVersionName(application));
                paramsMap.put("versionCode", String.valueOf(GCAppTools.getVersionCode(application)));
                paramsMap.put("deviceCode", DeviceUtil.getDeviceCode(application));
                paramsMap.put("network", NetworkUtil.getNetwork(application));
                paramsMap.put("os", String.valueOf(Build.VERSION.SDK_INT));
                // memberId comes from the SDK's provider helper. If this or any other field lookup
                // throws, the catch below prints it and the whole report is skipped.
                paramsMap.put("memberId", GCenterSDK.getInstance().getIProviderHelper().getMemberId());
                paramsMap.put("ma", DeviceUtil.getDeviceBrand());
                paramsMap.put("model", DeviceUtil.getPhoneMode());
                paramsMap.put("dtu", AppUtil.getDtu(application));
                paramsMap.put("tk", GCSdkTools.getTk());
                paramsMap.put("time", String.valueOf(System.currentTimeMillis()));
                // "1" means notifications are enabled and "2" means they are not.
                paramsMap.put("notifiEnable", NotificationUtil.isNotificationEnabled(application) ? "1" : "2");
                paramsMap.put("dataform", "3");
                paramsMap.put("taskId", "-1");
                CulogSalvage.culogSalvage(paramsMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void wBusiness(String info) {
        Culog.ins.w(401, info);
    }

    public static void wCrash(int crashType, String errorType, String errorMessage, String errorStack) {
        // Joins the crash type and the three strings with no separator. Example: 2, "NPE", "msg",
        // "at x" gives "2NPEmsgat x".
        StringBuilder builder = new StringBuilder(String.valueOf(crashType));
        builder.append(errorType).append(errorMessage).append(errorStack);
        Culog.ins.w(4, builder.toString());
    }
}
