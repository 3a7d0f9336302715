/*
 * Keeps a process-wide application Context and a debug flag in static fields, so get() returns
 * null until setApplicationContext has run.
 */
package com.norvarel.framework.core.common;

import android.content.Context;

/**
 * 全局 Application 与调试开关
 */
public class App {

    public static boolean debug;
    private static Context context;

    public static void setApplicationContext(Context ctx) {
        // Stores the application context, not the caller's, so an Activity passed in is not held
        // here.
        context = ctx.getApplicationContext();
    }

    public static Context get() {
        return context;
    }

    public static void debug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }
}
