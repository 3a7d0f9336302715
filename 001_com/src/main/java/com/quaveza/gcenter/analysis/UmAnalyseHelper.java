/*
 * Sets up Umeng analytics and game statistics through the IUMHelper contract, and forwards
 * lifecycle pause and resume to MobclickAgent.
 */
package com.quaveza.gcenter.analysis;

import android.content.Context;
import android.util.Log;

import com.quaveza.gcenter.base.analyse.IUMHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

public class UmAnalyseHelper implements IUMHelper {


    private static final String TAG = "UmAnalyseHelper";


    @Override
    public void init(final Context context, String appKey, String channel, String deviceId, boolean isDebug) {
        Log.i(TAG, "init with k: " + appKey + "    c: " + channel);
        // Logging follows isDebug, and init gets the phone device type and null as its last
        // argument.
        UMConfigure.setLogEnabled(isDebug);
        UMConfigure.init(context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        // 自动采集页面
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setProcessEvent(true);//支持在子进程中统计自定义事件
    }


    /**
     * Only starts UMGameAgent; the UMConfigure setup happens in init, not here.
     */
    @Override
    public void umGameAgentInit(Context context) {
        UMGameAgent.init(context);
    }

    /**
     * Pause and resume both go to MobclickAgent rather than UMGameAgent.
     */
    @Override
    public void umGameAgentPause(Context context) {
        MobclickAgent.onPause(context);
    }

    @Override
    public void umGameAgentResume(Context context) {
        MobclickAgent.onResume(context);
    }
}
