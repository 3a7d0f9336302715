/*
 * Buffers report events in memory and sends them when post() is called. The record methods turn
 * numeric ids into text and pass through onEvent. post drains the queue and sends each event at
 * once through DataTracker.
 */
package com.norvarel.qukan.lib.statistic;

import com.norvarel.platform.datatracker.DataTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 默认上报服务：事件先排队，post() 时作为 DataTracker 事件发出
 */
public class DefaultStatisticService implements StatisticService {

    private final List<NewReportEvent> queue = new ArrayList<>();

    @Override
    public void recordEvent(int pageEventId, int pageId, int sourceId, Map<String, Object> param) {
        // The arguments are reordered: pageId becomes page, pageEventId becomes event, and
        // sourceId becomes action. recordEvent(5, 3, 0, p) queues page "3", event "5", action "0".
        onEvent(new NewReportEvent(String.valueOf(pageId), String.valueOf(pageEventId), String.valueOf(sourceId), param));
    }

    @Override
    public void recordPairEvent(int pageEventId, int pageId, Map<String, Object> param) {
        recordEvent(pageEventId, pageId, 0, param);
    }

    @Override
    public void recordSimpleEvent(int pageEventId, Map<String, Object> param) {
        recordEvent(pageEventId, 0, 0, param);
    }

    @Override
    public void onEvent(NewReportEvent newReportEvent) {
        synchronized (queue) {
            queue.add(newReportEvent);
        }
    }

    @Override
    public void post() {
        List<NewReportEvent> events;
        synchronized (queue) {
            // Copying and clearing under the lock means events recorded while sending wait for the
            // next post, and none is sent twice.
            events = new ArrayList<>(queue);
            queue.clear();
        }
        for (NewReportEvent event : events) {
            // Each event's params are copied into a new HashMap before being handed to the
            // tracker.
            DataTracker.newEvent()
                    .page(event.page)
                    .event(event.event)
                    .action(event.action)
                    .extendInfo(new HashMap<>(event.params))
                    .trackImmediate();
        }
    }
}
