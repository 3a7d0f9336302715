package com.quaveza.gcenter.base.analyse;

import android.content.Context;

public interface IBugLyHelper {


    void init(Context context, String appId, String setwechatappid, boolean isDebug, ICrashCatchHandler handler);
}
