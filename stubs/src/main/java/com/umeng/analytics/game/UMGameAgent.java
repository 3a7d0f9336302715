// Stand-in for Umeng's game analytics module, com.umeng.analytics.game.UMGameAgent (not served by any registry here;
// Umeng common 9.8.9 itself is the real library): init says so in the log.
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public class UMGameAgent {

    public static void init(Context ctx) {
        Log.i("UMGameAgent", "game analytics initialised for " + ctx.getPackageName());
    }
}
