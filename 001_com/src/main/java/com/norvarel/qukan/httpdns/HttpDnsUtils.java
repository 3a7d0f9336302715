/*
 * Small string helpers: a check for non-blank text, and an MD5 digest written as lowercase hex.
 */
package com.norvarel.qukan.httpdns;

import android.text.TextUtils;

import java.security.MessageDigest;

class HttpDnsUtils {

    static boolean isValid(String value) {
        return !TextUtils.isEmpty(value) && !TextUtils.isEmpty(value.trim());
    }

    /**
     * MD5，小写十六进制
     */
    static String hash(String value) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // b & 0xFF keeps a negative byte such as -1 from widening to ffffffff, so each byte
            // adds exactly two digits.
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }
}
