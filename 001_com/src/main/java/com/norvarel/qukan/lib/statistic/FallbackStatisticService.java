package com.norvarel.qukan.lib.statistic;

import android.util.Log;

import java.util.Map;

/**
 * 备用上报服务：只打印日志，不发送
 */
public class FallbackStatisticService implements StatisticService {

    private static final String TAG = "StatisticService";

    @Override
    public void recordEvent(int pageEventId, int pageId, int sourceId, Map<String, Object> param) {
        onEvent(DefaultStatisticService.toEvent(pageEventId, pageId, sourceId, param));
    }

    @Override
    public void recordPairEvent(int pageEventId, int pageId, Map<String, Object> param) {
        onEvent(DefaultStatisticService.toEvent(pageEventId, pageId, 0, param));
    }

    @Override
    public void recordSimpleEvent(int pageEventId, Map<String, Object> param) {
        onEvent(DefaultStatisticService.toEvent(pageEventId, 0, 0, param));
    }

    @Override
    public void onEvent(NewReportEvent newReportEvent) {
        Log.i(TAG, "fallback: " + newReportEvent);
    }

    @Override
    public void post() {
    }
}
