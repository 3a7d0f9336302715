package com.norvarel.qukan.lib.statistic;

import java.util.Map;

/**
 * 数据上报服务
 */
public interface StatisticService {

    /**
     * Interface fields are implicitly public static final, so these two instances are shared by
     * every user and are never reassigned.
     */
    StatisticService primaryService = new DefaultStatisticService();
    StatisticService fallbackService = new FallbackStatisticService();

    /**
     * 数据上报方法
     *
     * @param pageEventId 页面事件统又ID
     * @param pageId      页面ID
     * @param sourceId    子模块ID
     * @param param       参数
     */
    void recordEvent(int pageEventId, int pageId, int sourceId, Map<String, Object> param);

    void recordPairEvent(int pageEventId, int pageId, Map<String, Object> param);

    void recordSimpleEvent(int pageEventId, Map<String, Object> param);

    void onEvent(NewReportEvent newReportEvent);

    void post();

}
