/*
 * Builds GCCommonDialog through its Builder on a bare activity. It checks that the texts land in
 * the title, message and two button views, and that each click listener fires for its own button.
 * It also checks that each hide flag hides exactly the view it names while the others stay
 * visible.
 */
package com.quaveza.gcenter.common.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.quaveza.gcenter.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A plain Application replaces the manifest's one, so only the activity and the dialog are set up,
 * without the app's own startup.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GCCommonDialogTest {

    @Test
    public void builderFillsTextsWiresClicksAndHidesWhatItIsToldTo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> clicks = new ArrayList<>();
        GCCommonDialog dialog = new GCCommonDialog.Builder(activity)
                .setTitle("温馨提示").setMsg("确定退出游戏吗？").setLeftBtn("离开").setRightBtn("继续")
                .setLeftClickListener(v -> clicks.add("left"))
                .setRightClickListener(v -> clicks.add("right"))
                .setHideClose(true)
                .build();

        assertEquals("温馨提示", text(dialog, R.id.dt_com_title));
        assertEquals("确定退出游戏吗？", text(dialog, R.id.dt_com_desc));
        assertEquals("离开", text(dialog, R.id.bt_com_left));
        assertEquals("继续", text(dialog, R.id.bt_com_right));
        assertEquals(View.GONE, dialog.findViewById(R.id.iv_com_close).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.bt_com_left).getVisibility());
        // Clicking right before left and expecting ["right", "left"] shows each listener is bound
        // to its own button rather than both to one.
        dialog.findViewById(R.id.bt_com_right).performClick();
        dialog.findViewById(R.id.bt_com_left).performClick();
        assertEquals(Arrays.asList("right", "left"), clicks);

        GCCommonDialog single = new GCCommonDialog.Builder(activity).setMsg("m").setHideLeft(true).build();
        assertEquals(View.GONE, single.findViewById(R.id.bt_com_left).getVisibility());
        assertEquals(View.VISIBLE, single.findViewById(R.id.bt_com_right).getVisibility());
        // The close icon stays visible here because this builder never called setHideClose.
        assertEquals(View.VISIBLE, single.findViewById(R.id.iv_com_close).getVisibility());
    }

    private static String text(GCCommonDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
