/*
 * Moves the current culog.log into culog.log.salvage, with one JSON line built from the given
 * params written first. It then deletes the original, so logging restarts in a new file.
 */
package com.quaveza.perfmonitor.qculog;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * 打捞日志：把当前日志文件连同设备参数（首行 json）移入 .salvage 文件，等待上传，日志文件重新开始
 */
public class CulogSalvage {

    public static final String SALVAGE_SUFFIX = ".salvage";

    public static void culogSalvage(Map<String, String> params) {
        String dir = Culog.getDirPath();
        if (dir == null) {
            return;
        }
        // The copy and delete run under the CulogProtocol.class monitor, excluding any other code
        // that locks the same class while the file moves.
        synchronized (CulogProtocol.class) {
            File log = new File(dir, Culog.NATIVE_FILE_NAME);
            // File.length() is 0 for a missing or empty file, so nothing is salvaged then.
            if (log.length() == 0) {
                return;
            }
            File salvage = new File(dir, Culog.NATIVE_FILE_NAME + SALVAGE_SUFFIX);
            try (FileOutputStream out = new FileOutputStream(salvage); FileInputStream in = new FileInputStream(log)) {
                out.write((new JSONObject(params).toString() + "\r\n").getBytes("UTF-8"));
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // On failure the log is kept, because delete is reached only after a complete
                // copy.
                return;
            }
            log.delete();
        }
    }
}
