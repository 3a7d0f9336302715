/*
 * Supplies a shared header map carrying the SDK version; callers get the live map, so the getter
 * puts the version entry back if it was removed.
 */
package com.norvarel.qukan.sdkconfig;

import com.norvarel.qukan.base.util.log.SdkLogger;

import java.util.HashMap;
import java.util.Map;

public class SdkInfo {
    private static final Map<String, String> sdkHeaders = new HashMap<>();

    static {
        sdkHeaders.put("sdk-version", "2.6.4.6_for_bc");
    }

    public static Map<String, String> getSdkHeaders() {
        SdkLogger.prepare();
        if(!sdkHeaders.containsKey("sdk-version")) {
            sdkHeaders.put("sdk-version", "2.6.4.6_for_bc");
        }
        return sdkHeaders;
    }
}
