// Stand-in for the Megvii MegLive face SDK's colourful liveness activity (com.megvii.meglive_sdk, not served by any
// registry here): only the counter and the static accessors that FmpColorfulActivityClosure10/17 use. It flashes the
// colours it is given on its window and finishes with RESULT_OK when the sequence is over.
package com.megvii.meglive_sdk.detect.color;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

import com.megvii.meglive_sdk.util.ColorCode;

public class FmpColorfulActivity extends Activity {

    int animationEndCount;

    // the entry animation ended: the flashing starts from the first colour
    static void access$8900(FmpColorfulActivity activity) {
        activity.animationEndCount = 0;
        access$10600(activity, ColorCode.fromIndex(0));
    }

    // one flash ended
    static void access$9000(FmpColorfulActivity activity) {
    }

    static void access$10600(FmpColorfulActivity activity, ColorCode colorCode) {
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(colorCode.color));
    }

    // the sequence is over
    static void access$9300(FmpColorfulActivity activity) {
        activity.setResult(RESULT_OK);
        activity.finish();
    }
}
