/*
 * Starts two optional helpers, one for crash reporting and one for usage statistics, behind a
 * single process-wide instance. The constructor loads each implementation by class name. If a
 * class is missing, its field stays null and the matching init method only logs. Callers are
 * expected to call initUM before the umGameAgent methods: those methods do nothing unless initUM
 * found a non-empty app key and set isUmInit. Both init methods read the app id or key and the
 * market from GCenterSDK, and both pick the channel string with the same rule based on "qtt".
 */
package com.quaveza.gcenter.base.proxy;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.norvarel.framework.core.utils.AppUtil;
import com.quaveza.gcenter.base.analyse.IBugLyHelper;
import com.quaveza.gcenter.base.analyse.ICrashCatchHandler;
import com.quaveza.gcenter.base.analyse.IUMHelper;
import com.quaveza.gcenter.base.utils.GCAppTools;
import com.quaveza.gcenter.base.utils.GQculogUtil;
import com.quaveza.gcenter.sdk.GCenterSDK;

public class GCFunAnalyzeProxy {

    public final static String TAG = "GCFunAnalyzeProxy";

    /**
     * Only initUM sets this flag. It gates every umGameAgent call, so those calls are no-ops
     * before a successful initUM.
     */
    private boolean isUmInit = false;
    private boolean isBugLyInit = false;

    /**
     * Each helper field is null when its implementation class could not be loaded. The isUmSupport
     * and isBlSupport checks read exactly that.
     */
    private IUMHelper iumHelper;
    private IBugLyHelper iBugLyHelper;

    private static class Inner {
        private static GCFunAnalyzeProxy instance = new GCFunAnalyzeProxy();
    }

    /**
     * Runs once, when the Inner holder is first touched by get(). Only the three listed reflective
     * failures are caught here. Any other exception, such as a cast failure, escapes the
     * constructor and therefore the holder's class initialization.
     */
    private GCFunAnalyzeProxy() {
        try {
            iumHelper = (IUMHelper) Class.forName("com.quaveza.gcenter.analysis.UmAnalyseHelper").newInstance();
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }

        try {
            iBugLyHelper = (IBugLyHelper) Class.forName("com.quaveza.gcenter.bug.BugLyHelper").newInstance();
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses lazy holder initialization: the instance is created on the first get() call, and the
     * JVM's class-initialization locking makes that creation happen once.
     */
    public static GCFunAnalyzeProxy get() {
        return Inner.instance;
    }

    private boolean isBlSupport() {
        return iBugLyHelper != null;
    }

    private boolean isUmSupport() {
        return iumHelper != null;
    }

    /**
     * 初始化bugly crash上报
     */
    public void initBugLy(Context context) {

        Log.i(TAG, "initBugLy");
        if (isBlSupport()) {
            String appId = GCenterSDK.getInstance().getBugLyAppId();
            String packageName = context.getPackageName();
            // app进程
            String processName = GCAppTools.getProcessName(android.os.Process.myPid());
            String mAppchannel = AppUtil.getDtu(context);
            String market = GCenterSDK.getInstance().getMarket();
            boolean isMainProcess = TextUtils.equals(processName, packageName);
            // TextUtils.equals treats two nulls as equal and a null as different from "qtt". So a
            // null market stays null here, while "qtt" is replaced by the AppUtil.getDtu value.
            if (TextUtils.equals(market, "qtt")) {
                market = mAppchannel;
            }
            // An empty or null app id skips initialization. The crash handler is then never
            // registered, even though the helper class exists.
            if (!TextUtils.isEmpty(appId)) {
                iBugLyHelper.init(context, appId, market, isMainProcess, new ICrashCatchHandler() {
                    @Override
                    public void onCatchCrashInfo(int crashType, String errorType, String errorMessage, String errorStack) {
                        // The log-enable check runs at crash time, not at init, so toggling
                        // getQclogEnable later still affects whether each crash is written through
                        // GQculogUtil.wCrash.
                        if (GCenterSDK.getInstance().getIProviderHelper().getQclogEnable()) {
                            GQculogUtil.wCrash(crashType, errorType, errorMessage, errorStack);
                        }
                    }
                });
                isBugLyInit = true;
            } else {
                isBugLyInit = false;
                Log.i(TAG, "BuyLy Sdk 参数未配置");
            }
        } else {
            Log.i(TAG, "BuyLy Sdk 未集成");
        }
    }

    /**
     * 初始化友盟统计sdk
     */
    public void initUM(Context context) {

        if (isUmSupport()) {
            Log.i(TAG, "initUM");

            String app_key = GCenterSDK.getInstance().getUmAppKey();
            String app_channel = AppUtil.getDtu(context);
            String market = GCenterSDK.getInstance().getMarket();
            // This is the inverse of the test in initBugLy, with the same effect. For market "qtt"
            // the AppUtil.getDtu value is used, and otherwise the market string is used. A null
            // market is not equal to "qtt", so app_channel becomes null.
            if (!TextUtils.equals(market, "qtt")) {
                app_channel = market;
            }
            // Debug mode and the message secret are fixed here, so every init call passes false
            // and an empty string.
            boolean isDebug = false;
            String message_secret = "";

            // isUmInit is set only on this branch, after iumHelper.init returns. If init throws,
            // the flag stays false and the later game-agent calls remain no-ops.
            if (!TextUtils.isEmpty(app_key)) {
                iumHelper.init(context, app_key, app_channel, message_secret, isDebug);
                isUmInit = true;
            } else {
                Log.i(TAG, "U-盟 Sdk 参数未配置");
                isUmInit = false;
            }
        } else {
            Log.i(TAG, "U-盟 Sdk 未集成");
        }
    }

    /**
     * 友盟统计sdk 游戏统计初始化
     */
    public void umGameAgentInit(Context context) {
        // Requires both a loaded helper and a successful initUM. The pause and resume methods
        // below apply the same two-part guard.
        if (!isUmSupport() || !isUmInit) {
            return;
        }
        iumHelper.umGameAgentInit(context);
    }

    /**
     * 友盟统计sdk 页面暂停
     */
    public void umGameAgentPause(Context context) {
        if (!isUmSupport() || !isUmInit) {
            return;
        }
        iumHelper.umGameAgentPause(context);
    }

    /**
     * 友盟统计sdk 页面恢复
     */
    public void umGameAgentResume(Context context) {
        if (!isUmSupport() || !isUmInit) {
            return;
        }
        iumHelper.umGameAgentResume(context);
    }

}
