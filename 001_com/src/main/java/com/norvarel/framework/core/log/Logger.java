/*
 * Writes debug-level log lines, under a fixed default tag unless a tag is given.
 */
package com.norvarel.framework.core.log;

import android.util.Log;

public class Logger {

    private static final String TAG = "QuKan";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.d(tag, String.valueOf(msg));
    }
}
