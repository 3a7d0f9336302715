/*
 * Entry point for local logging. init prepares a culog directory under the app's internal files
 * dir, starts the CulogThread writer and enables it. After that, w forwards typed text to that
 * thread and optionally echoes it to logcat. Calls to w made before init are dropped.
 */
package com.quaveza.perfmonitor.qculog;

import android.content.Context;
import android.util.Log;

import java.io.File;

/**
 * 本地日志入口：init 后 ins.w(type, text) 交给 CulogThread 写入日志文件
 */
public class Culog {

    public static final int MAX_FILE_LEN = 2 * 1024 * 1024;
    public static final String NATIVE_FILE_NAME = "culog.log";
    public static final Culog ins = new Culog();

    private static volatile boolean enable;
    private static volatile boolean echo;
    private static String dirPath;

    /**
     * @param debug    同时输出到 logcat
     * @param logLevel 日志级别，0 为不写入
     * @param external 调用方只传 false：日志目录在内部存储
     */
    public static synchronized void init(Context context, boolean debug, int logLevel, boolean external) {
        File dir = new File(context.getFilesDir(), "culog");
        dir.mkdirs();
        dirPath = dir.getAbsolutePath();
        echo = debug;
        CulogThread thread = CulogThread.getInstance();
        // A Thread can be started only once, so the writer is started only while it is still NEW;
        // a repeated init just updates the level and the enable flag.
        if (thread.getState() == Thread.State.NEW) {
            thread.startWriter();
        }
        thread.setLogLevel(logLevel);
        thread.setEnabled(true);
        enable = true;
    }

    public static boolean isEnable() {
        return enable;
    }

    public static String getDirPath() {
        return dirPath;
    }

    public void w(int type, String text) {
        if (!enable) {
            return;
        }
        if (echo) {
            Log.d("Culog", type + ": " + text);
        }
        CulogThread.getInstance().sendTypedText(type, text);
    }
}
