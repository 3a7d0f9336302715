/*
 * Contract for crash reporting setup, with a handler for caught crashes.
 */
package com.quaveza.gcenter.base.analyse;

import android.content.Context;

public interface IBugLyHelper {


    void init(Context context, String appId, String appChannel, boolean isUploadProcess, ICrashCatchHandler handler);
}
