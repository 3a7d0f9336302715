/*
 * Queues log lines from any thread onto one lowest-priority background looper thread. On that
 * thread each line is formatted and handed to the native CulogProtocol writer, one line at a time.
 * Callers use the single shared instance, and startWriter must run first: until then handler is
 * null and every send, flush and setting call returns without effect. Send methods wrap text or
 * LogEntry objects in Messages. LogWriteHandler checks that the native library is loaded and that
 * the data partition has free space, writes the line, and reports the result through the optional
 * CulogCallBack. The free-space check interval is static state that the handler lowers to zero
 * when space runs short.
 */
package com.quaveza.perfmonitor.qculog;

import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.os.StatFs;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Writes log messages to the log file on a background thread.
 */
public class CulogThread extends HandlerThread {
    // 低于此空间不再写入
    private static final long lowSpaceLimit = 1024L * 1024L * 1024L * 2;
    //预警阈值,如果剩余空间小于此值,则时刻检查剩余空间大小
    private static final long highSpaceLimit = 1024L * 1024L * 1024L * 5;

    /**
     * The normal 10 s gap between free-space checks, used while more than highSpaceLimit bytes are
     * free.
     */
    private static final int defaultIntervalMs = 10000;
    //剩余空间不足需要时刻检查剩余空间时,两次检查剩余空间之间的间隔
    private static final int zeroInterval = 0;

    /**
     * The shared instance returned by getInstance. The handler always reads the callback from this
     * object.
     */
    private static final CulogThread instance = new CulogThread();

    //判断剩余空间的间隔
    private static volatile int checkIntervalMs = defaultIntervalMs;
    private CulogCallBack callBack;
    /**
     * Null until startWriter runs. Every entry point checks it first, so calls made before start
     * are silently ignored.
     */
    private LogWriteHandler handler;

    public CulogThread() {
        // Runs at the lowest process thread priority so that log writing yields to other work.
        super("culog_thread", Process.THREAD_PRIORITY_LOWEST);
    }

    public static CulogThread getInstance() {
        return instance;
    }

    private boolean isHandlerMissing() {
        return handler == null;
    }

    //剩余空间是否足够
    public boolean hasSpace() {
        // Returns false before startWriter. Once space is known to be available, the cached true
        // is returned without a new measurement; only a false result triggers checkFreeSpace
        // again.
        return handler != null && handler.isSpaceAvailable();
    }

    void sendText(String log) {
        if (isHandlerMissing()) {
            return;
        }

        // Empty text and text longer than Culog.MAX_FILE_LEN are dropped here, on the caller's
        // thread, before any Message is created.
        if (!TextUtils.isEmpty(log) && log.length() <= Culog.MAX_FILE_LEN) {
            Message msg = Message.obtain();
            msg.what = LogWriteHandler.MSG_WRITE_TEXT;
            msg.obj = log;
            handler.sendMessage(msg);
        }
    }

    /**
     * Calls the native flush directly on the caller's thread instead of going through the handler.
     * An UnsatisfiedLinkError from the native side is printed and swallowed.
     */
    public void flush() {
        if (isHandlerMissing()) {
            return;
        }

        if (handler.getProtocol() != null && CulogProtocol.isLoaded()) {
            try {
                handler.getProtocol().flush();
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
            }
        }
    }

    void sendTypedText(int type, String log) {
        if (isHandlerMissing()) {
            return;
        }

        if (!TextUtils.isEmpty(log) && log.length() <= Culog.MAX_FILE_LEN) {
            Message msg = Message.obtain();
            // Uses the entry message code, so the handler writes this text with the type as its
            // level prefix, unlike sendText, which writes the line unchanged.
            msg.what = LogWriteHandler.MSG_WRITE_ENTRY;
            msg.arg1 = type;
            msg.obj = log;
            handler.sendMessage(msg);
        }
    }

    void sendEntry(int type, LogEntry log) {
        if (isHandlerMissing()) {
            return;
        }

        // There is no null or length check here. A null log reaches the handler but matches
        // neither instanceof branch, so nothing is written.
        Message msg = Message.obtain();
        msg.what = LogWriteHandler.MSG_WRITE_ENTRY;
        msg.arg1 = type;
        msg.obj = log;
        handler.sendMessage(msg);
    }

    public void setEnabled(boolean enable) {
        if (isHandlerMissing()) {
            return;
        }

        if (!handler.isProtocolMissing() && CulogProtocol.isLoaded()) {
            handler.getProtocol().setEnabled(enable);
        }
    }

    public void setLogLevel(int logLevel) {
        if (isHandlerMissing()) {
            return;
        }

        if (handler.getProtocol() != null && CulogProtocol.isLoaded()) {
            try {
                handler.getProtocol().setLogLevel(logLevel);
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
            }
        }
    }

    void startWriter() {
        // start must come before getLooper, because getLooper waits for the thread's looper to be
        // prepared and returns null if the thread was never started. Calling this method twice
        // makes start throw IllegalThreadStateException.
        start();
        handler = new LogWriteHandler(getLooper());
    }

    public void setCallBack(CulogCallBack culogCallBack) {
        // Stores the callback on the singleton whichever instance is called. The handler invokes
        // it on culog_thread, not on the thread that set it.
        getInstance().callBack = culogCallBack;
    }

    public interface CulogCallBack {
        void onLogWritten(int logSize, String logPath, String logName);

        void onStatus(int logSize);
    }

    //写日志线程的Handler
    private static class LogWriteHandler extends Handler {
        static final int MSG_WRITE_TEXT = 10;
        static final int MSG_WRITE_ENTRY = 11;
        static final int MSG_REQUEST_STATUS = 12;

        /**
         * Shared by all handlers. Because it uses incrementAndGet, the first formatted line is
         * numbered 1.
         */
        static AtomicLong lineSequence = new AtomicLong();//行号
        //native层提供
        private CulogProtocol protocol = new CulogProtocol();
        //写入缓存
        private StringBuilder buffer;
        //剩余空间是否满足
        private volatile boolean spaceAvailable;
        //上次检测空间的时间
        private volatile long lastCheckTime;

        LogWriteHandler(Looper looper) {
            super(looper);
        }

        private CulogProtocol getProtocol() {
            return protocol;
        }

        /**
         * Computes available bytes on the data partition as block size times available blocks,
         * using the int getters below API 18 and the long getters otherwise. Example: 4096-byte
         * blocks with 600000 free give 2457600000 bytes, which passes the 2 GiB limit but is under
         * 5 GiB, so the interval drops to zero. If StatFs throws IllegalArgumentException, the
         * result stays false. lastCheckTime is updated in every case except a null data directory.
         */
        private boolean checkFreeSpace() {
            boolean hasSpace = false;
            try {
                File path = Environment.getDataDirectory();
                if (path == null) return false;
                StatFs stat = new StatFs(path.getPath());
                long blockSize, availableBlocks;
                if (Build.VERSION.SDK_INT < 18) {
                    blockSize = stat.getBlockSize();
                    availableBlocks = stat.getAvailableBlocks();
                } else {
                    blockSize = stat.getBlockSizeLong();
                    availableBlocks = stat.getAvailableBlocksLong();
                }
                final long availableByte = blockSize * availableBlocks;
                //低于2G剩余空间就不写入了
                hasSpace = availableByte >= lowSpaceLimit;
                if (availableByte > highSpaceLimit) {
                    checkIntervalMs = defaultIntervalMs;
                } else {
                    checkIntervalMs = zeroInterval;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            lastCheckTime = SystemClock.elapsedRealtime();
            return hasSpace;
        }

        /**
         * The buffer is cleared even when the native call fails, so each call writes only the line
         * just appended, and a failed line is lost.
         */
        private void flushBuffer() {
            try {
                // Sends the whole buffer to native code along with the directory, file name and
                // size limit; the returned size is passed on to the callback.
                final int logSize = protocol.write(buffer.toString(), Culog.getDirPath(), Culog.NATIVE_FILE_NAME, Culog.MAX_FILE_LEN);
                if (getInstance().callBack != null) {
                    getInstance().callBack.onLogWritten(logSize, Culog.getDirPath(), Culog.NATIVE_FILE_NAME);
                }
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
            }
            //清空写缓存
            buffer.delete(0, buffer.length());
        }

        boolean isSpaceAvailable() {
            if (!spaceAvailable) {
                spaceAvailable = checkFreeSpace();
            }
            return spaceAvailable;
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages are dropped, not requeued, when the protocol or native library is
            // unavailable or when space is short.
            if (isProtocolMissing()) return;

            if (!CulogProtocol.isLoaded()) {
                return;
            }

            // lastCheckTime starts at 0, so the first message measures space. After that, a check
            // happens only once checkIntervalMs has elapsed, or on every message when the interval
            // is zero.
            if (SystemClock.elapsedRealtime() - lastCheckTime >= checkIntervalMs) {
                spaceAvailable = checkFreeSpace();
            }

            if (!spaceAvailable) {
                return;
            }

            if (msg.what == MSG_WRITE_TEXT && msg.obj instanceof String) {
                appendText(-1, (String) msg.obj);
            } else if (msg.what == MSG_WRITE_ENTRY) {
                final int level = msg.arg1;
                if (msg.obj instanceof String) {
                    appendText(level, (String) msg.obj);
                } else if (msg.obj instanceof LogEntry) {
                    appendEntry(level, (LogEntry) msg.obj);
                }
            } else if (msg.what == MSG_REQUEST_STATUS) {
                // A status request flushes the native writer and reports its return value through
                // onStatus.
                final int ret = protocol.flush();
                if (getInstance().callBack != null) {
                    getInstance().callBack.onStatus(ret);
                }
            }
        }

        private void appendText(int level, String body) {
            if (TextUtils.isEmpty(body)) {
                return;
            }

            //类型4只去掉\r和末尾换行,其它类型去掉所有换行
            if (level == 4) {
                // For level 4, \r characters are stripped and then only one trailing \n is
                // removed, so "a\nb\r\n" becomes "a\nb". Every other level loses all line breaks,
                // so "a\nb" becomes "ab".
                if (body.contains("\r")) {
                    body = body.replaceAll("\r", "");
                }
                if (body.endsWith("\n")) {
                    body = body.substring(0, body.length() - 1);
                }
            } else {
                if (body.contains("\r") || body.contains("\n")) {
                    body = body.replaceAll("\r|\n", "");
                }
            }

            if (buffer == null) {
                buffer = new StringBuilder();
            }

            //-1表示原样写入一行
            if (level == -1) {
                // Level -1, which sendText uses, appends the body as it is, followed by CRLF.
                buffer.append(body).append("\r\n");
            } else {
                // Other levels produce level%-%millis%-%lineNumber%-%body. For example, level 2
                // with body "ab" as the fifth formatted line gives 2%-%<millis>%-%5%-%ab followed
                // by CRLF.
                buffer.append(level).append("%-%")
                        .append(System.currentTimeMillis()).append("%-%")
                        .append(lineSequence.incrementAndGet()).append("%-%")
                        .append(body).append("\r\n");
            }
            flushBuffer();
        }

        private void appendEntry(int level, LogEntry entry) {
            if (entry == null) {
                return;
            }

            if (buffer == null) {
                buffer = new StringBuilder();
            }

            // Unlike appendText, the timestamp and sequence come from the entry rather than from
            // the clock and lineSequence, and line breaks are removed whatever the level.
            String body = entry.getMessage();
            if (body.contains("\r") || body.contains("\n") || body.contains("\r\n")) {
                body = body.replaceAll("\r|\n", "");
            }

            buffer.append(level).append("%-%")
                    .append(entry.timestamp).append("%-%")
                    .append(entry.sequence).append("%-%")
                    .append(body).append("\r\n");
            flushBuffer();
        }

        public boolean isProtocolMissing() {
            return protocol == null;
        }

    }
}
