/*
 * Measures app start time: startReportInit records a monotonic timestamp, and appCreate reports
 * the milliseconds since then as cost_time.
 */
package com.quaveza.gcenter.common.utils.point;

import android.app.Application;
import android.os.SystemClock;

import com.quaveza.gcenter.base.utils.EventUtils;
import com.quaveza.gcenter.common.manager.GCConfigManager;

import java.util.HashMap;

/**
 * 启动耗时上报
 */
public class StartReportUtils {

    /**
     * Stays 0 until startReportInit runs, so an appCreate call before that reports the time since
     * device boot.
     */
    private static long startTime = 0;

    public static void startReportInit() {
        // elapsedRealtime does not follow wall-clock changes, so the difference does not jump when
        // the clock is set.
        startTime = SystemClock.elapsedRealtime();
    }

    public static void appCreate(Application application) {
        HashMap<String, String> extra = new HashMap<>(4);
        extra.put("cost_time", String.valueOf(SystemClock.elapsedRealtime() - startTime));
        EventUtils.trackEvent("NAGame/" + GCConfigManager.getAppNameEn(), "app_start", "app_create", extra);
    }
}
