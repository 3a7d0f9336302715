package com.norvarel.framework.core.common;

import android.content.Context;

/**
 * 全局 Application 与调试开关
 */
public class App {

    public static boolean debug;
    private static Context context;

    public static void setApplicationContext(Context ctx) {
        if (ctx == null) {
            return;
        }
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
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
