/*
 * Checks activity time tracking under Robolectric. A game activity kept resumed for five simulated
 * seconds must post "start" and "leave" alive-time events and store at least 5000 ms of use for
 * the current day. A session begun after an hour in the background must report only its own stay.
 * Events are read back from the bodies the WithServer server received on "/", each parsed as a
 * JSON array of event objects and filtered by their "event" name.
 */
package com.quaveza.gcenter.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.norvarel.framework.core.utils.PreferenceUtil;
import com.quaveza.gcenter.base.utils.GCSdkTools;
import com.quaveza.gcenter.common.Await;
import com.quaveza.gcenter.common.WithServer;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TimeRecordUtilTest extends WithServer {


    @Test
    public void gameActivityAliveTimeIsReportedAsGameActivityAndUseTimeStoredForToday() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
        // The activity stays resumed while the main looper's clock moves five seconds, which is
        // where the 5000 ms lower bounds below come from.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        game.pause();

        // Moving the clock a further 61 seconds runs tasks scheduled that far ahead on the main
        // looper before the posted events are polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Await.until("alive time posted", () -> aliveTimeEvents().contains("NAGame/GameActivity leave"));
        assertTrue(aliveTimeEvents().contains("NAGame/GameActivity start"));
        Await.until("use time stored", () -> PreferenceUtil.getLong(app, "key_record_time") >= 5000);
        assertEquals(GCSdkTools.getCurrentDay(), PreferenceUtil.getInt(app, "key_record_day"));
        assertTrue(GCSdkTools.getTodayUseTime() >= 5000);
        // Stores a day that cannot equal today: d % 28 differs from d by a multiple of 28, never
        // by exactly 1, so d % 28 + 1 != d (15 becomes 16, 28 becomes 1). Today's use time must
        // then read as zero.
        PreferenceUtil.putInt(app, "key_record_day", GCSdkTools.getCurrentDay() % 28 + 1);
        assertEquals("nothing used yet on a new day", 0L, (long) GCSdkTools.getTodayUseTime());
    }

    @Test
    public void aSessionThatANewActivityStartsAfterTheBackgroundReportsItsOwnStay() {
        Robolectric.buildActivity(Activity.class).setup().pause().stop();
        // The first activity is already stopped, so this hour passes in the background and must
        // not count toward the next session's use_time.
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        ActivityController<Activity> next = Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        next.pause().stop();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // Bounds of 5000 and 6000 ms accept the five seconds the new activity was resumed and
        // reject any total that includes the background hour.
        Await.until("stay time of the new session posted", () -> events("app_per_use_long").stream()
                .map(e -> e.optJSONObject("extend_info").optLong("use_time")).anyMatch(t -> t >= 5000 && t < 6000));
    }

    private List<String> aliveTimeEvents() {
        List<String> found = new ArrayList<>();
        try {
            for (JSONObject event : events("app_alive_time")) {
                // Each entry reads "page action", such as "NAGame/GameActivity leave"; a missing
                // key throws JSONException, turned into an AssertionError so the test fails
                // instead of skipping the event.
                found.add(event.getString("page") + " " + event.getString("action"));
            }
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
        return found;
    }

    /** Each posted event of this name. */
    private List<JSONObject> events(String name) {
        List<JSONObject> found = new ArrayList<>();
        try {
            for (Map<String, String> post : server.calls("/")) {
                // Each request body on "/" must parse as a JSON array of events, otherwise the
                // test fails through the AssertionError below.
                JSONArray events = new JSONArray(post.get("_body"));
                for (int i = 0; i < events.length(); i++) {
                    JSONObject event = events.getJSONObject(i);
                    // optString yields an empty string for an event without a name, so such events
                    // never match.
                    if (name.equals(event.optString("event"))) {
                        found.add(event);
                    }
                }
            }
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
        return found;
    }
}
