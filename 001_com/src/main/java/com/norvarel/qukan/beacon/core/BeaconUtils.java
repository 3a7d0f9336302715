package com.norvarel.qukan.beacon.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class BeaconUtils {

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * 获取软件版本号
     *
     * @param context context
     * @return 软件版本号
     */
    static String getVersionName(Context context) {
        String result = "";
        if (context != null) {
            try {
                PackageManager manager = context.getPackageManager();
                PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
                String version = info.versionName;
                result = version != null ? version : result;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * HmacSHA1签名，结果为十六进制字符串，失败时返回空串
     *
     * @param key 密钥
     * @param url 待签名的字符串
     * @return 签名后的字符串
     */
    static String hmacSha1(String key, String url) {
        //生成密钥
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "HmacSHA1");
        //生成mac
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(secretKeySpec);
            return toHex(mac.doFinal(url.getBytes()));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    private static String toHex(byte[] src) {
        int i = src.length;
        int j = 0;
        char[] dest = new char[i * 2];
        int k = j;
        while (j < i) {
            int b = src[j] & 0xFF;
            int m = k + 1;
            dest[k] = HEX_DIGITS[b >>> 4];
            k = m + 1;
            dest[m] = HEX_DIGITS[(b & 0xF)];
            j += 1;
        }
        return new String(dest);
    }
}
