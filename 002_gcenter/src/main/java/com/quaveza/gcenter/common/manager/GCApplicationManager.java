/*
 * Holds the static startup steps of a host Application: onCreate, onAttachBaseContext and
 * onConfigurationChanged are passed through from the Application, and checkAppUpgrade is called
 * from an Activity. onCreate sets up, in a fixed order, reporting, QuickSDK, the QApp runtime and
 * its key data, events, logging, the AMS hook, the push, ad, share, analytics and crash modules,
 * and time recording. It notifies the platform proxy and loads configuration only in the main
 * process. The exit broadcast receiver is registered in every process.
 */
package com.quaveza.gcenter.common.manager;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.ProcessUtil;
import com.norvarel.open.qbase.QuickSDK;
import com.norvarel.open.qbase.inno.InnoMainHelper;
import com.norvarel.open.qbase.upgrade.AppUpgradeManager;
import com.norvarel.open.qbase.upgrade.IUpgradeDialogListener;
import com.norvarel.platform.log.LogUtils;
import com.norvarel.qu.open.IH5LocaleBridge;
import com.norvarel.qu.open.QApp;
import com.quaveza.gcenter.base.interfaces.IBase1CallBack;
import com.quaveza.gcenter.base.proxy.GCFunAnalyzeProxy;
import com.quaveza.gcenter.base.proxy.GCFunPushProxy;
import com.quaveza.gcenter.base.proxy.GCFunShareProxy;
import com.quaveza.gcenter.base.utils.EventUtils;
import com.quaveza.gcenter.common.R;
import com.quaveza.gcenter.common.ads.CpcAdManager;
import com.quaveza.gcenter.common.platform.GCPlatformProxy;
import com.quaveza.gcenter.common.provider.AllSparkProvider;
import com.quaveza.gcenter.common.provider.GCQAppBridge;
import com.quaveza.gcenter.common.utils.hook.GCAmsHelper;
import com.quaveza.gcenter.common.utils.point.StartReportUtils;
import com.quaveza.gcenter.common.utils.point.TimeRecordUtil;
import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.gcenter.sdk.common.GCCode;

import java.lang.reflect.Method;

public class GCApplicationManager {

    /**
     * Application onCreate
     */
    public static void onCreate(final Application application) {

        // Start reporting is initialized first and appCreate is reported last, so together they
        // bracket the whole startup sequence.
        StartReportUtils.startReportInit();
        /**
         * QKD
         */
        QuickSDK.setDebug(false);
        QuickSDK.init(application, new AllSparkProvider());
        /**
         * QAPP HOOk
         */
        initQRuntime(application);
        /**
         * 安全模块
         */
        initSecureData();

        EventUtils.init();

        LogUtils.init(GCConfigManager.isDebug());
        App.debug(false);

        /**
         * hook AMS
         */
        GCAmsHelper.hookAMS();

        /**
         * 统计、分享、推送等模块
         */
        initFunction(application);

        TimeRecordUtil.getInstance().init(application);

        /**
         * 框架Callback
         */
        if (ProcessUtil.isMainProcess(application.getApplicationContext())) {
            // Platform proxy creation and config loading run only when this is the main process.
            GCPlatformProxy.get().onProxyCreate(application);
            GCConfigLoader.checkAndLoadConfig(null);
        }

        // Runs in every process, outside the main-process check above.
        registerExitAppBroadCast(application);

        /*APP开始启动*/
        StartReportUtils.appCreate(application);
    }

    private static void registerExitAppBroadCast(Application application) {
        ExitAppBroadCastReceiver exitAppBroadCastReceiver = new ExitAppBroadCastReceiver();
        // LocalBroadcastManager delivers only intents sent within this process, so the exit
        // broadcast must be sent through it with exactly this action.
        IntentFilter intentFilter = new IntentFilter("cn.lotks.sdk.broadcast.exitbroadcast");
        LocalBroadcastManager.getInstance(application.getApplicationContext()).registerReceiver(exitAppBroadCastReceiver, intentFilter);
    }

    /**
     * 收到退出应用广播后关闭应用
     */
    public static class ExitAppBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any matching local broadcast closes the app, and the intent's extras are not read.
            GCenterSDK.getInstance().closeApp();
        }
    }


    private static void initFunction(final Application application) {

        // The push receiver is set up at once, while the push SDK itself starts only after
        // InnoMainHelper signals completion; the openid, isNew and remark values are ignored.
        GCFunPushProxy.get().setReceiver();

        InnoMainHelper.waitInitComplete(new InnoMainHelper.Callback() {
            @Override
            public void onComplete(String openid, int isNew, String remark) {
                GCFunPushProxy.get().initQkPush(application, R.mipmap.app_launcher_icon);
            }
        });

        CpcAdManager.get().init(application);
        GCFunShareProxy.get().initShare();
        GCFunAnalyzeProxy.get().initUM(application);
        GCFunAnalyzeProxy.get().initBugLy(application);
        // Runs after initBugLy in this sequence.
        initBugLyUid(application);
    }

    private static void initBugLyUid(Context context) {
        String buglyAppId = GCConfigManager.getBugLyAppId();
        // Skipped when no Bugly app id is configured.
        if (!TextUtils.isEmpty(buglyAppId)) {
            try {
                // Bugly is reached by reflection, so the app builds and runs without it; if the
                // class or method is missing, the exception is caught and only logged, and startup
                // continues.
                Class<?> clazz = Class.forName("com.tencent.bugly.crashreport.CrashReport");
                Method method = clazz.getMethod("putUserData", Context.class, String.class, String.class);
                // The method is static, so the invoke target is null; this stores the SDK's TUid
                // under the key tuid.
                method.invoke(null, context, "tuid", GCenterSDK.getInstance().getTUid());

            } catch (Exception e) {
                Log.i("GCStatManager", "initBugLyUid failed");
            }
        }
    }

    public static void onAttachBaseContext(Context context) {
        GCPlatformProxy.get().onProxyAttachBaseContext(context);
    }

    public static void onConfigurationChanged(Configuration configuration) {
        GCPlatformProxy.get().onProxyConfigurationChanged(configuration);
    }

    /**
     * init QAPP HOOK
     */
    private static void initQRuntime(Application application) {
        IH5LocaleBridge qAppBridge = new GCQAppBridge();
        String nativeId = GCConfigManager.getNativeId();
        // Creates the QApp runtime with the locale bridge and the configured native id;
        // initSecureData runs after this call in onCreate.
        QApp.init(application, qAppBridge, nativeId);
    }

    private static void initSecureData() {
        String cidForInNo = GCConfigManager.getClientId();
        // Hands QApp the configured client id, followed on the next line by a fixed Base64 key
        // string.
        QApp.setCidForInno(cidForInNo);
        QApp.setB64KeyForInno("iVBORw0KGgoAAAANSUhEUgAAAAoAAAAKCAIAAAACUFjqAAABbklEQVR4AQAfAOD/ACebCHlJjMT3EbT0f6A2SQRK9RsysKjW1d+pzI54EAAfAOD/AFHSco+SEUJ2chB8cRgkxsJc58rPAB6bCHn5jMT3AQAfAOD/ABj0f6BQSQRKZjwysKgG1d+p1yB4EFEvco+Syqp2cgAfAOD/ABDhcRgk0Zxc58rPAOwBA3Ghyq9FJsxev+DIHvwXgQAfAOD/AHKzVGT1Y+sTLMQP//CvcR6bD3tjmULFNb8tusUs2AAfAOD/AJUtmmQxBLuuA9aGlrz730CgKD2PnxcbLqAhG+Bt2gAfAOD/AHdH5MNSrDXgONU6nI9vXCL2eBBejwbIk3WcVrDrsQAfAOD/ADl2VfW5kVRFGyOGtrWE7EFdP3Pjd9fWuq1xTfUgHgAfAOD/ALvBk2U1asFDvBq7773EVoxtakG5xV4Wj60A9Y1cjgEfAOD/AEJIGWWTmoI12u2DgzkyA7jPZymijBu8LdIs0XbxuDp/k0RUFO/aAAAAAElFTkSuQmCC");
    }

    /**
     * 检查应用升级，完成后回调
     */
    public static void checkAppUpgrade(Activity context, IBase1CallBack<Object> callBack) {

        AppUpgradeManager appUpgradeManager = AppUpgradeManager.obtain(context);
        // The callback fires with CODE_SUCCESS and a null payload only when the upgrade listener
        // reports onFinished; a null callback is allowed.
        appUpgradeManager.checkUpgrade(context, false, false, new IUpgradeDialogListener() {
            @Override
            public void onFinished() {
                if (callBack != null) callBack.onCallBack(GCCode.CODE_SUCCESS, null);
            }
        });

    }
}
