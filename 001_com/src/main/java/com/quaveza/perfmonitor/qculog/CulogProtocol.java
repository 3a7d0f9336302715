/*
 * Appends log text to a file and returns the file's size. Before appending, it renames the file to
 * a .1 copy if the append would pass maxLen. Writing is skipped when logging is disabled or the
 * level is 0 or below; flush only reads the size.
 */
package com.quaveza.perfmonitor.qculog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * 日志文件的写入协议：
 * 把缓存追加到日志文件并返回文件大小，文件超过上限时先把旧文件改名为 .1
 */
public class CulogProtocol {

    private volatile boolean enabled = true;
    private volatile int logLevel = 1;

    public static boolean isLoaded() {
        return true;
    }

    /**
     * 刷新，返回当前日志文件大小
     */
    public int flush() {
        String dir = Culog.getDirPath();
        return dir == null ? 0 : (int) new File(dir, Culog.NATIVE_FILE_NAME).length();
    }

    public void setEnabled(boolean enable) {
        enabled = enable;
    }

    /**
     * 日志级别，0 及以下不写入
     */
    public void setLogLevel(int level) {
        logLevel = level;
    }

    public int write(String buffer, String dir, String fileName, int maxLen) {
        if (dir == null || fileName == null) {
            return 0;
        }
        File file = new File(dir, fileName);
        if (!enabled || logLevel <= 0 || buffer == null || buffer.isEmpty()) {
            return (int) file.length();
        }
        byte[] bytes = buffer.getBytes(Charset.forName("UTF-8"));
        // The lock is on the class, so writers from any instance can't interleave a rotation with
        // an append.
        synchronized (CulogProtocol.class) {
            // Example: a 900-byte file, a 200-byte buffer and maxLen 1000 give 1100 > 1000, so the
            // old .1 is dropped, the file becomes .1, and the text starts a fresh file.
            if (file.length() + bytes.length > maxLen) {
                File old = new File(dir, fileName + ".1");
                old.delete();
                file.renameTo(old);
            }
            try (FileOutputStream out = new FileOutputStream(file, true)) {
                out.write(bytes);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return (int) file.length();
        }
    }
}
