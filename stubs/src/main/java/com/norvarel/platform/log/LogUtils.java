// Stand-in for the maker's log library com.norvarel.platform.log.LogUtils (not served by any registry here):
// writes to android.util.Log once init(true) has switched logging on.
package com.norvarel.platform.log;

import android.util.Log;

public class LogUtils {

    private static boolean enabled;

    public static void init(boolean debug) {
        enabled = debug;
    }

    public static void v(String tag, String msg) {
        if (enabled) Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (enabled) Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (enabled) Log.i(tag, msg);
    }
}
