/*
 * Checks that StatisticService.primaryService holds events until post and then hands them to
 * DataTracker, while fallbackService only writes a log line. The provider given to DataTracker
 * captures each JSON string instead of sending it.
 */
package com.norvarel.qukan.lib.statistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.norvarel.platform.datatracker.DataTracker;
import com.norvarel.platform.datatracker.HttpRequestCallback;
import com.quaveza.gcenter.hotfix.provider.DataTrackerProvider;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatisticServiceTest {

    @Test
    public void primaryQueuesTrackerEventsUntilPostAndFallbackOnlyLogs() throws Exception {
        final List<String> posted = new ArrayList<>();
        DataTracker.init(RuntimeEnvironment.getApplication(), new DataTrackerProvider() {
            @Override
            public void postString(String url, Map<String, String> map, String jsonStr, HttpRequestCallback callback) {
                posted.add(jsonStr);
            }
        });

        // The arguments are event, page and action, as the JSON fields below show: 11, 22 and 33.
        StatisticService.primaryService.recordEvent(11, 22, 33, Collections.<String, Object>singletonMap("k", "v"));
        StatisticService.primaryService.recordSimpleEvent(12, null);
        assertEquals(0, posted.size());
        StatisticService.primaryService.post();
        // Two recorded events give two posted strings; the first is a JSON array whose first
        // object holds the full event.
        assertEquals(2, posted.size());
        JSONObject first = new JSONArray(posted.get(0)).getJSONObject(0);
        assertEquals("22", first.getString("page"));
        assertEquals("11", first.getString("event"));
        assertEquals("33", first.getString("action"));
        assertEquals("v", first.getJSONObject("extend_info").getString("k"));
        // A second post with nothing queued sends nothing more.
        StatisticService.primaryService.post();
        assertEquals(2, posted.size());

        StatisticService.fallbackService.recordPairEvent(5, 6, null);
        StatisticService.fallbackService.post();
        assertEquals(2, posted.size());
        // The fallback log names page 6 and event 5, so recordPairEvent takes the event first and
        // the page second.
        assertTrue(ShadowLog.getLogsForTag("StatisticService").get(0).msg.contains("page=6, event=5"));
    }
}
