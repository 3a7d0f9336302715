/*
 * Holds one report event with fixed page, event and action text. DefaultStatisticService queues
 * and sends it, and toString is used for logging.
 */
package com.norvarel.qukan.lib.statistic;

import java.util.HashMap;
import java.util.Map;

/**
 * 一条上报事件：页面、事件、动作与参数
 */
public class NewReportEvent {

    public final String page;
    public final String event;
    public final String action;
    public final Map<String, Object> params;

    public NewReportEvent(String page, String event, String action, Map<String, Object> params) {
        this.page = page;
        this.event = event;
        this.action = action;
        // A null params becomes an empty map, so DefaultStatisticService.post can copy it without
        // a null check. A map that is passed in is kept as is, not copied.
        this.params = params == null ? new HashMap<String, Object>() : params;
    }

    @Override
    public String toString() {
        return "page=" + page + ", event=" + event + ", action=" + action + ", params=" + params;
    }
}
