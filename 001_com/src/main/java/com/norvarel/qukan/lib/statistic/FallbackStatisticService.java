/*
 * Overrides onEvent to log at info level, so the inherited record methods log too and the queue
 * stays empty.
 */
package com.norvarel.qukan.lib.statistic;

import android.util.Log;

/**
 * 备用上报服务：只打印日志，不发送
 */
public class FallbackStatisticService extends DefaultStatisticService {

    @Override
    public void onEvent(NewReportEvent newReportEvent) {
        Log.i("StatisticService", "fallback: " + newReportEvent);
    }

    @Override
    public void post() {
    }
}
