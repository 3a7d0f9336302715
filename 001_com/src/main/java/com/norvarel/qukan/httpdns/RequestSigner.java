/*
 * Builds request signatures by hashing requestId, signKey and timestamp joined with dashes. It
 * returns an empty string if the id fails HttpDnsUtils.isValid or if hashing throws.
 */
package com.norvarel.qukan.httpdns;

import android.text.TextUtils;

class RequestSigner {
    private static long timeOffset;
    private static String signKey;

    static String sign(String requestId, String requestTimestamp) {
        if (!HttpDnsUtils.isValid(requestId)) return "";
        String buffer = requestId + "-" + signKey + "-" + requestTimestamp;
        String result = "";
        try {
            result = HttpDnsUtils.hash(buffer);
        } catch (Exception e) {
        }
        return result;
    }

    static void setSignKey(String value) {
        signKey = value;
    }

    static boolean hasSignKey() {
        return !TextUtils.isEmpty(signKey);
    }

    static String getTimestamp() {
        // Returns epoch seconds plus timeOffset plus 600. For example, 1000 seconds with a zero
        // offset gives "1600".
        return String.valueOf(System.currentTimeMillis() / 1000 + timeOffset + 10 * 60);
    }
}
