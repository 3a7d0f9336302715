/*
 * Checks how often GCenterLotDialog shows itself, with the "lotLastLoadTimeGame" preference as the
 * time of the previous load. A first load shows, a load within twenty minutes does not, and one 21
 * minutes after the last does. One after a load at midnight of the same day does not. The dialog
 * must close on the local close broadcast, and a dialog that never showed must leave no receiver
 * registered. The default time zone is swapped before each test and restored after it.
 */
package com.quaveza.gcenter.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ViewGroup;

import com.norvarel.framework.core.utils.PreferenceUtil;
import com.quaveza.gcenter.common.R;
import com.quaveza.gcenter.sdk.ads.options.LotBannerOption;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class GCenterLotDialogTest {

    private static final String LAST_LOAD = "lotLastLoadTimeGame";

    /**
     * Captured when the test instance is built, before middayHere replaces the default, so
     * restoreZone can put it back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    /** A zone where it is now midday, so that "today 00:00" and "21 minutes ago" both fall on today at any hour. */
    @Before
    public void middayHere() {
        long day = 24 * 60 * 60 * 1000L;
        // The offset is half a day minus the time since UTC midnight, which puts local time at
        // 12:00. At 03:00 UTC the offset is 12h - 3h = +9h, giving 12:00 local. Offsets stay
        // within -12h..+12h and fit the int the constructor takes.
        TimeZone.setDefault(new SimpleTimeZone((int) (day / 2 - System.currentTimeMillis() % day), "midday"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void showsAtMostTwiceADayTwentyMinutesApartAndClosesOnTheCloseBroadcast() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GCenterLotDialog first = load(activity);
        assertTrue(first.isShowing());
        assertEquals(1, ((ViewGroup) first.findViewById(R.id.fl_container)).getChildCount());
        LocalBroadcastManager.getInstance(activity).sendBroadcast(
                new Intent(GCenterLotDialog.LotBroadCastReceiver.CLOSE_BROADCAST).putExtra("type", "click"));
        // LocalBroadcastManager delivers through the main looper, so it is idled before checking
        // that the dialog closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isShowing());

        int registered = lotReceivers(activity);
        assertFalse("within 20 minutes", load(activity).isShowing());
        assertEquals("a dialog never shown keeps no receiver", registered, lotReceivers(activity));
        PreferenceUtil.putLong(activity, LAST_LOAD, System.currentTimeMillis() - 21 * 60 * 1000L);
        assertTrue("second of the day", load(activity).isShowing());
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        // Only hour and minute are cleared, so seconds carry over from now, yet this load is still
        // about twelve hours old. The twenty-minute gap alone would allow a show; the false
        // expected below is for the third load of the day.
        PreferenceUtil.putLong(activity, LAST_LOAD, today.getTimeInMillis());
        assertFalse("third of the day", load(activity).isShowing());
    }

    private static int lotReceivers(Activity activity) throws Exception {
        // Reads LocalBroadcastManager's private receiver map by reflection and counts the keys
        // that are LotBroadCastReceiver instances.
        Field field = LocalBroadcastManager.class.getDeclaredField("mReceivers");
        field.setAccessible(true);
        int count = 0;
        for (Object receiver : ((Map<?, ?>) field.get(LocalBroadcastManager.getInstance(activity))).keySet()) {
            if (receiver instanceof GCenterLotDialog.LotBroadCastReceiver) count++;
        }
        return count;
    }

    private static GCenterLotDialog load(Activity activity) {
        GCenterLotDialog dialog = new GCenterLotDialog(activity, new LotBannerOption());
        // Idling runs whatever the constructor posted to the main looper, so isShowing reflects
        // its decision.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }
}
