/*
 * Decides whether the code runs in the app's main process by comparing the package name with the
 * current process name.
 */
package com.norvarel.framework.core.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import java.util.List;

public class ProcessUtil {

    /**
     * 当前进程名是否等于包名
     */
    public static boolean isMainProcess(Context context) {
        if (context == null) {
            return false;
        }
        return TextUtils.equals(context.getPackageName(), getProcessName(context));
    }

    private static String getProcessName(Context context) {
        // From API 28, Application.getProcessName gives the name directly. Below that, or when it
        // comes back empty, the running processes are scanned for this pid.
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // With no match the name is null, and TextUtils.equals against the non-null package name
        // then makes isMainProcess return false.
        return null;
    }
}
