/*
 * Builds load and download telemetry for the SDK shell and forwards each event through a
 * ConfigCallback under the page "Shell". Every report merges fixed device and app fields from
 * genTraceSingleReportData with event-specific params. Static state ties events together:
 * reportLoadStart sets reportStartTime, which later events echo as opt_loadId. reportStartType
 * records isNormalStart and reportTypeTime, from which the success and fail reports derive
 * opt_gap. Loading steps accumulate a path and per-step timing. A lazily started HandlerThread
 * lets callers post work off their own thread.
 */
package com.quaveza.gcenter.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.quaveza.gcenter.GcShellConfig;
import com.quaveza.gcenter.shell.BuildConfig;
import com.quaveza.gcenter.update.LoadRemote;

import java.util.HashMap;
import java.util.Map;

public class ReportUtils {
    /* 埋点*/
    private static StringBuilder builder = new StringBuilder();
    /**
     * Used as the page of every event sent by report.
     */
    private static final String PAGE = "Shell";

    /**
     * 上报开始，用来做时间差统计
     */
    private static long reportStartTime = 0;
    /**
     * Holds the time of the previous loading step. It is 0 before the first step, so the first
     * opt_loadTime is 0.
     */
    private static long lastTime = 0;
    /**
     * Cache for getAppVersionCode, where 0 means not yet resolved.
     */
    private static int appVersionCode;
    private static String appVersionName;
    /**
     * 上报开始类型，用来做时间差统计
     */
    public static long reportTypeTime = 0;
    /**
     * 是否正常启动，-1 为初始状态
     **/
    public static int isNormalStart = -1;

    /**
     * Named after the SDK version. It is not started until getHandler first runs.
     */
    private static final HandlerThread handlerThread = new HandlerThread("gc/sdk-remote-" + BuildConfig.SDK_VERSION);
    private static Handler handler;

    /**
     * Base fields are written first and params afterwards, so a caller key such as "t" or "os"
     * replaces the base value. Brand and model are written last and replace any opt_brand or
     * opt_model from params. context must be non-null because getPackageName is called on it.
     */
    private static HashMap genTraceSingleReportData(Context context, String type, Map<String, String> params) {
        HashMap hashMap = new HashMap();
        hashMap.put("os", "Android");
        hashMap.put("timestamp", String.valueOf(System.currentTimeMillis()));
        hashMap.put("opt_bootstrap_v", BuildConfig.SDK_VERSION);
        // Appending "" turns a null type into the string "null".
        hashMap.put("t", type + "");

        hashMap.put("opt_app_pkgid", context.getPackageName());
        hashMap.put("opt_app_vn", getAppVersionName(context));
        hashMap.put("opt_app_vc", getAppVersionCode(context) + "");

        hashMap.put("opt_os_version", Build.VERSION.RELEASE + "");

        try {
            // If copying fails partway, the entries already copied stay and the rest are skipped
            // silently.
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    String key = entry.getKey();
                    hashMap.put(key, params.get(key));
                }
            }

        } catch (Throwable e) {
            // ignore
        }
        try {
            if (Build.BRAND != null)
                hashMap.put("opt_brand", Build.BRAND);
            if (Build.MODEL != null)
                hashMap.put("opt_model", Build.MODEL);


        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashMap;
    }

    public static int getAppVersionCode(Context context) {
        // Only a positive code is cached. A failed lookup returns 0 without caching, so the next
        // call tries again.
        if (appVersionCode > 0) {
            return appVersionCode;
        }

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm == null ? null : pm.getPackageInfo(context.getPackageName(), 0);

            if (packageInfo != null) {
                return appVersionCode = packageInfo.versionCode;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return 0;
    }

    public static String getAppVersionName(Context context) {
        // A null versionName is stored as "", and "" is not treated as cached, so such apps repeat
        // the lookup on every call.
        if (!TextUtils.isEmpty(appVersionName)) {
            return appVersionName;
        }

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm == null ? null : pm.getPackageInfo(context.getPackageName(), 0);

            if (packageInfo != null) {
                appVersionName = packageInfo.versionName == null ? "" : packageInfo.versionName;
                return appVersionName;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        return "";
    }

    private static Handler getHandler() {
        // The lock and second check make the first callers start the thread only once. Starting a
        // HandlerThread twice would throw.
        if (handler == null) {
            synchronized (ReportUtils.class) {
                if (handler == null) {
                    handlerThread.start();
                    // getLooper waits until the newly started thread has prepared its looper.
                    handler = new Handler(handlerThread.getLooper());
                }
            }
        }

        return handler;
    }

    /**
     * Runnables run one after another on the single background thread, in posting order.
     */
    public static void post(Runnable r) {
        Handler h = getHandler();
        if (h != null) {
            h.post(r);
        }
    }

    public static void postDelayed(Runnable r, long delay) {
        Handler h = getHandler();
        if (h != null) {
            h.postDelayed(r, delay);
        }
    }

    public static void report(Context context, GcShellConfig.ConfigCallback configCallback, String type, String op1, Map<String, String> params) {
        // configCallback must be non-null. type becomes the event and op1 the action, and op1 is
        // also sent inside params.
        configCallback.trackEvent(PAGE, type, op1, genTraceSingleReportData(context, type, params));
    }

    /**
     * 加载器开始加载SDK
     */
    public static void reportLoadStart(Context context, GcShellConfig.ConfigCallback configCallback) {
        if (context != null) {
            // This start time doubles as the load id that later events echo. Before this call they
            // send opt_loadId "0".
            reportStartTime = System.currentTimeMillis();
            Map<String, String> params = new HashMap<>();
            params.put("op1", "START");
            params.put("opt_loadId", reportStartTime + "");
            // Still -1 here unless reportStartType ran earlier.
            params.put("opt_isNormalStart", isNormalStart + "");
            report(context, configCallback, "LoadSdk", "START", params);
        }
    }

    /**
     * SDK加载失败
     */
    public static void reportLoadsdkFail(Context context, GcShellConfig.ConfigCallback configCallback, boolean isremote, boolean unzipoffline, boolean checkonline, String cause, long checkTime) {
        if (context != null) {
            Map<String, String> params = new HashMap<>();
            params.put("op1", "FAIL");
            // Booleans are sent as "1" or "0".
            params.put("opt_isRemote", isremote ? 1 + "" : 0 + "");
            params.put("opt_unzip", unzipoffline ? 1 + "" : 0 + "");
            params.put("opt_checkonline", checkonline ? 1 + "" : 0 + "");
            params.put("opt_checkTime", checkTime + "");
            params.put("opt_cause", cause);
            params.put("opt_loadId", reportStartTime + "");
            // Milliseconds since reportStartType, or -1 if it never ran. Example: type recorded at
            // 1000 and failure at 1500 gives "500".
            params.put("opt_gap", reportTypeTime > 0 ? System.currentTimeMillis() - reportTypeTime + "" : -1 + "");
            params.put("opt_isNormalStart", isNormalStart + "");
            report(context, configCallback, "LoadSdk", "FAIL", params);
        }
    }

    /**
     * 加载器 加载 SDK 时的埋点
     */
    public static void reportLoadsdkLoading(Context context, GcShellConfig.ConfigCallback configCallback, int loadStep) {

        if (context != null) {
            Map<String, String> params = new HashMap<>();
            params.put("op1", "Loading");
            params.put("opt_loadId", reportStartTime + "");
            params.put("opt_step", loadStep + "");
            // The builder is not cleared anywhere in this class, so the path grows across every
            // loading step in the process. Steps 1, 2 and 3 give "1-2-3-".
            builder.append(loadStep + "-");
            params.put("opt_path", builder.toString());
            // The first step reports 0, and later steps report milliseconds since the previous
            // one. Example: lastTime 2000 and now 2300 gives "300".
            long time = lastTime == 0 ? 0 : System.currentTimeMillis() - lastTime;
            lastTime = System.currentTimeMillis();
            params.put("opt_loadTime", time + "");
            report(context, configCallback, "LoadSdk", "Loading", params);
            Log.i("reportLoadsdkLoading", "step = " + loadStep + " , " + "time = " + time);
        }
    }

    /**
     * SDK加载成功
     */
    public static void reportLoadsdkSuccess(Context context, GcShellConfig.ConfigCallback configCallback, boolean isremote, boolean unzipoffline, boolean checkonline, long startLoadTime, long checkTime) {
        if (context != null) {
            Map<String, String> params = new HashMap<>();
            params.put("op1", "SUCCESS");
            params.put("opt_isRemote", isremote ? 1 + "" : 0 + "");
            params.put("opt_unzip", unzipoffline ? 1 + "" : 0 + "");
            params.put("opt_checkonline", checkonline ? 1 + "" : 0 + "");
            params.put("opt_checkTime", checkTime + "");
            params.put("opt_loadId", reportStartTime + "");
            // Measured from the caller's startLoadTime, not from reportStartTime.
            params.put("opt_loadTime", System.currentTimeMillis() - startLoadTime + "");
            params.put("opt_gap", reportTypeTime > 0 ? System.currentTimeMillis() - reportTypeTime + "" : -1 + "");
            params.put("opt_isNormalStart", isNormalStart + "");
            report(context, configCallback, "LoadSdk", "SUCCESS", params);
        }
    }

    /**
     * 记录本次启动类型并上报
     */
    public static void reportStartType(Context context, GcShellConfig.ConfigCallback configCallback, int type) {
        // The state is updated even when context is null, so later events still carry the type and
        // gap although nothing is reported here.
        isNormalStart = type;
        reportTypeTime = System.currentTimeMillis();
        // Milliseconds from the load start, or -1 if reportLoadStart never ran. Example: start
        // 1000 and type 1200 gives 200.
        long gap = reportStartTime > 0 ? reportTypeTime - reportStartTime : -1;
        if (context != null) {
            Map<String, String> params = new HashMap<>();
            params.put("op1", "REPORT_TYPE");
            params.put("opt_gap", gap + "");
            params.put("opt_loadId", reportStartTime + "");
            params.put("opt_isNormalStart", isNormalStart + "");
            report(context, configCallback, "LoadSdk", "REPORT_TYPE", params);
        }
    }

    /**
     * Download 事件，
     * <p>
     * 参数列表如下 （params）：
     * {
     * "op1":    required
     * "opt_download":     required   固定为 sdk
     * "opt_url":          required
     * "opt_block_time":   optional   下载耗时时间 毫秒
     * <p>
     * }
     */
    public static void reportDownload(Context context, GcShellConfig.ConfigCallback configCallback, String op, String url, long block_time) {
        // There is no context check here. A null context or callback throws inside report, and the
        // catch swallows it.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("op1", op);
            params.put("opt_download", "sdk");
            // A null url is sent as the string "null".
            params.put("opt_url", url + "");

            // opt_block_time is added only when positive, so 0 or negative durations are left out.
            if (block_time > 0) {
                params.put("opt_block_time", block_time + "");
            }

            report(context, configCallback, "Download", op, params);
        } catch (Throwable throwable) {
            // ignore
        }
    }

    /**
     * 加载器  Download Sdk 失败,上报
     */
    public static void reportDownloadError(Context context, GcShellConfig.ConfigCallback configCallback, String errorMsg, String exceptionType) {
        if (context != null) {
            Map<String, String> params = new HashMap<>();
            params.put("op1", "DOWNLOAD_ERROR");
            params.put("opt_error", errorMsg);
            params.put("opt_exceptionType", exceptionType);
            try {
                // When the process name lookup fails, opt_process is simply absent and the report
                // still goes out.
                String processName = LoadRemote.getCurrentProcessName(context);
                params.put("opt_process", processName);
            } catch (Throwable t) {
                //ignore
            }
            report(context, configCallback, "Download", "DOWNLOAD_ERROR", params);
        }
    }

    /**
     * 加载器加载sdk失败,上报
     */
    public static void reportLoadError(Context context, GcShellConfig.ConfigCallback configCallback, String errorMsg) {
        if (context != null) {
            Map<String, String> params = new HashMap<>();
            params.put("op1", "LOAD_ERROR");
            params.put("opt_error", errorMsg);
            try {
                String processName = LoadRemote.getCurrentProcessName(context);
                params.put("opt_process", processName);
            } catch (Throwable t) {
                //ignore
            }
            report(context, configCallback, "LoadSdk", "LOAD_ERROR", params);
        }
    }
}
