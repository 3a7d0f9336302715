/*
 * Beacon helpers: one reads the app's version name from the package manager, and the other
 * computes an HMAC-SHA1 signature as lowercase hex. Exceptions caught in their try blocks are
 * printed, and an empty string is returned instead.
 */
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
                // versionName can be null, and in that case the empty result is kept.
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
     * @param content 待签名的字符串
     * @return 签名后的字符串
     */
    static String hmacSha1(String key, String content) {
        //生成密钥
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "HmacSHA1");
        //生成mac
        try {
            // getBytes on key and content uses the platform default charset (UTF-8 on Android), so
            // non-ASCII text is signed as those bytes.
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(secretKeySpec);
            return toHex(mac.doFinal(content.getBytes()));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Each byte becomes two characters, high nibble first; e.g. 0x3a gives "3a", so a 20-byte
     * HMAC-SHA1 digest gives 40 characters.
     */
    private static String toHex(byte[] src) {
        int length = src.length;
        int index = 0;
        char[] dest = new char[length * 2];
        int out = index;
        while (index < length) {
            // Masking with 0xFF turns a negative byte into 0..255, e.g. -1 into 255 and so "ff".
            // Without it, b >>> 4 on the sign-extended value would fall outside the 16-entry
            // table.
            int b = src[index] & 0xFF;
            // Writes the pair at out and out+1, then moves out forward by two.
            int next = out + 1;
            dest[out] = HEX_DIGITS[b >>> 4];
            out = next + 1;
            dest[next] = HEX_DIGITS[(b & 0xF)];
            index += 1;
        }
        return new String(dest);
    }
}
