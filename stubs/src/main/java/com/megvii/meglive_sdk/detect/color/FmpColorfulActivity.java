// Stand-in for the Megvii MegLive face SDK's colourful liveness activity (com.megvii.meglive_sdk, not served by any
// registry here): only the counter and the static accessors that FmpColorfulActivityClosure10/17 use. It flashes the
// colours it is given on its window, keeps the sequence shown, and finishes with it as its result.
package com.megvii.meglive_sdk.detect.color;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import com.megvii.meglive_sdk.util.ColorCode;

import java.util.ArrayList;

public class FmpColorfulActivity extends Activity {

    int animationEndCount;
    private ColorCode currentColor;
    private final ArrayList<String> shownColors = new ArrayList<>();

    // the entry animation ended: the flashing starts from the first colour
    static void access$8900(FmpColorfulActivity activity) {
        activity.animationEndCount = 0;
        activity.shownColors.clear();
        access$10600(activity, ColorCode.fromIndex(0));
    }

    // one flash ended: the colour shown is kept
    static void access$9000(FmpColorfulActivity activity) {
        if (activity.currentColor != null) {
            activity.shownColors.add(activity.currentColor.name());
        }
    }

    static void access$10600(FmpColorfulActivity activity, ColorCode colorCode) {
        activity.currentColor = colorCode;
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(colorCode.color));
    }

    // the sequence is over: its colours are the result
    static void access$9300(FmpColorfulActivity activity) {
        activity.setResult(RESULT_OK, new Intent().putStringArrayListExtra("colors", activity.shownColors));
        activity.finish();
    }
}
