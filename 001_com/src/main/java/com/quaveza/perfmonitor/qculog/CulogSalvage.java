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
        synchronized (CulogProtocol.class) {
            File log = new File(dir, Culog.NATIVE_FILE_NAME);
            if (log.length() == 0) {
                return;
            }
            File salvage = new File(dir, Culog.NATIVE_FILE_NAME + SALVAGE_SUFFIX);
            FileOutputStream out = null;
            FileInputStream in = null;
            try {
                out = new FileOutputStream(salvage);
                out.write((new JSONObject(params).toString() + "\r\n").getBytes("UTF-8"));
                in = new FileInputStream(log);
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
                in.close();
                in = null;
                log.delete();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (in != null) in.close();
                    if (out != null) out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
