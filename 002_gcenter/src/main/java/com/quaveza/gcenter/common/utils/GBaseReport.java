/*
 * Sends tracking events through EventUtils.trackEvent. App events go under a category of NAGame/
 * plus the English app name with no extras, and ad events go under NAGame/GCSDKAD with the slot id
 * in an extra map.
 */
package com.quaveza.gcenter.common.utils;

import com.quaveza.gcenter.base.utils.EventUtils;
import com.quaveza.gcenter.common.manager.GCConfigManager;

import java.util.HashMap;

/**
 * SDK 内部埋点
 */
public class GBaseReport {

    public static void reportAppEvent(String event, String action) {
        EventUtils.trackEvent("NAGame/" + GCConfigManager.getAppNameEn(), event, action, null);
    }

    public static void reportGCSDKADEvent(String event, String action, String slotId) {
        HashMap<String, String> extra = new HashMap<>(4);
        extra.put("slot_id", slotId);
        EventUtils.trackEvent("NAGame/GCSDKAD", event, action, extra);
    }
}
