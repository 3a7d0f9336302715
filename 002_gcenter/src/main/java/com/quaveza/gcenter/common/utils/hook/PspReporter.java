/*
 * Sends a tracking event for an activity start, carrying the name of the source activity and the
 * intent serialized as a URI string.
 */
package com.quaveza.gcenter.common.utils.hook;

import android.content.Intent;

import com.quaveza.gcenter.base.utils.EventUtils;

import java.util.HashMap;

/**
 * 上报启动 Activity 的 intent
 */
public class PspReporter {

    public static void reportPsp(Intent intent, String fromActivity) {
        if (intent == null) {
            return;
        }
        HashMap<String, String> extra = new HashMap<>(4);
        extra.put("from", fromActivity);
        // toUri(0) turns the intent's action, data, component and extras into one string value.
        extra.put("intent", intent.toUri(0));
        EventUtils.trackPspEvent("NAGame/Psp", "start_activity", "start", extra);
    }
}
