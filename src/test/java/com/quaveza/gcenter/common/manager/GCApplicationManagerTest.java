/*
 * Application-level manager tests against the server from WithServer. They cover the global config
 * being loaded, kept in preferences and checked again with a version, and the upgrade check plus
 * the exit broadcast finishing activities. They also cover Umeng and Bugly starting only once
 * their keys are given, and the AMS hook that passes startActivity on and later reports it.
 */
package com.quaveza.gcenter.common.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.norvarel.framework.core.utils.PreferenceUtil;
import com.quaveza.gcenter.base.common.PreKeySet;
import com.quaveza.gcenter.base.proxy.GCFunAnalyzeProxy;
import com.quaveza.gcenter.common.Await;
import com.quaveza.gcenter.common.WithServer;
import com.quaveza.gcenter.common.beans.ConfigBeen;
import com.quaveza.gcenter.common.utils.hook.GCAmsHelper;
import com.quaveza.gcenter.sdk.GCParams;
import com.quaveza.gcenter.sdk.common.GCCode;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GCApplicationManagerTest extends WithServer {

    private static final String CONFIG = "/x/gapp/config/info";
    /**
     * A Bugly id that differs from the boot's, so a later CrashReport.getAppID of this value
     * proves the re-init took effect.
     */
    private static final String BUGLY_ID = "a1b2c3d4e5";
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void globalConfigFromTheServerFillsConfigBeenAndIsKeptForTheNextStart() {
        // A one-element array lets the lambda store the config it receives.
        final ConfigBeen[] loaded = {null};
        GCConfigLoader.checkAndLoadConfig((code, config) -> loaded[0] = config);
        Await.until("config loaded", () -> loaded[0] != null);
        assertEquals("gapp", loaded[0].APP_PLATFORM);
        assertEquals("gc_YOUR_APP_ID", loaded[0].GAME_SOURCE);
        // The loaded config is also written to preferences under SP_KEY_CONFIG.
        assertTrue(PreferenceUtil.getString(app, PreKeySet.SP_KEY_CONFIG, "").contains("gc_YOUR_APP_ID"));

        loaded[0] = null;
        GCConfigLoader.checkAndLoadConfig((code, config) -> loaded[0] = config);
        Await.until("config checked again", () -> loaded[0] != null);
        List<Map<String, String>> calls = server.calls(CONFIG);
        // The last recorded request carries version "3", and the answer still names the same game
        // source.
        assertEquals("3", calls.get(calls.size() - 1).get("version"));
        assertEquals("gc_YOUR_APP_ID", loaded[0].GAME_SOURCE);
    }

    @Test
    public void upgradeCheckCallsBackAndTheExitBroadcastFinishesTheActivities() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] upgrade = {0};
        GCApplicationManager.checkAppUpgrade(activity, (code, o) -> upgrade[0] = code);
        // Waits for the upgrade callback with the success code.
        Await.until("upgrade checked", () -> upgrade[0] == GCCode.CODE_SUCCESS);

        // The exit action goes through LocalBroadcastManager; the test passes once the activity
        // built above starts finishing.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("cn.lotks.sdk.broadcast.exitbroadcast"));
        Await.until("app closed", activity::isFinishing);
    }

    @Test
    public void umengAndBuglyStartOnlyWithTheirKeys() {
        // the boot ran with GCenterApplication's params, which carry neither key
        assertTrue(ShadowLog.getLogsForTag("UmAnalyseHelper").isEmpty());
        // Boot-time params carry no Bugly id, so CrashReport must not already report this one.
        assertNotEquals(BUGLY_ID, CrashReport.getAppID());

        GCConfigManager.setParams(app, new GCParams.Builder().setAppId("YOUR_APP_ID")
                .setUMAppKey("5fd48005f0732f540d5f3ef1").setBugLyAppId(BUGLY_ID).build());
        GCFunAnalyzeProxy.get().initUM(app);
        GCFunAnalyzeProxy.get().initBugLy(app);
        // The first UmAnalyseHelper log line names the Umeng key, and Bugly now reports BUGLY_ID.
        assertTrue(ShadowLog.getLogsForTag("UmAnalyseHelper").get(0).msg.contains("5fd48005f0732f540d5f3ef1"));
        assertEquals(BUGLY_ID, CrashReport.getAppID());
    }

    @Test
    public void theAmsHookReportsEachStartedActivityAndPassesTheCallOn() throws Exception {
        // Robolectric has no activity-task service: the framework's singleton gets one that records its calls
        Class<?> iface = Class.forName("android.app.IActivityTaskManager");
        final List<String> served = new ArrayList<>();
        // Dynamic proxy for IActivityTaskManager that records each method name and answers 0 for
        // int results and null otherwise.
        Object service = Proxy.newProxyInstance(iface.getClassLoader(), new Class[]{iface}, (proxy, m, a) -> {
            served.add(m.getName());
            return m.getReturnType() == int.class ? 0 : null;
        });
        Field field = Class.forName("android.app.ActivityTaskManager").getDeclaredField("IActivityTaskManagerSingleton");
        field.setAccessible(true);
        Object singleton = field.get(null);
        Field instance = Class.forName("android.util.Singleton").getDeclaredField("mInstance");
        instance.setAccessible(true);
        // Puts the proxy into the framework singleton's cached instance so hookAMS finds it there
        // to wrap.
        instance.set(singleton, service);
        try {
            GCAmsHelper.hookAMS();
            // Reading mInstance back gives the object hookAMS installed in place of the proxy.
            Object hooked = instance.get(singleton);
            Method start = null;
            // Keeps the last startActivity overload found; only its parameter types matter for the
            // call below.
            for (Method m : iface.getMethods()) {
                if (m.getName().equals("startActivity")) start = m;
            }
            Object[] args = new Object[start.getParameterTypes().length];
            for (int i = 0; i < args.length; i++) {
                Class<?> type = start.getParameterTypes()[i];
                // Intent parameters get an intent for com.example.PayActivity; primitives get
                // their zero value from a one-element array; all other parameters are null.
                args[i] = type == Intent.class ? new Intent().setComponent(new ComponentName(app, "com.example.PayActivity"))
                        : type.isPrimitive() ? Array.get(Array.newInstance(type, 1), 0) : null;
            }
            start.invoke(hooked, args);
        } finally {
            // Clears the singleton again so no later test reaches the recording proxy.
            instance.set(singleton, null);
        }
        // The hook passed exactly one startActivity call on to the wrapped service.
        assertEquals(Collections.singletonList("startActivity"), served);

        // The report is expected only after the main looper has been moved 61 seconds forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Await.until("psp report posted", () -> server.calls("/report").toString().contains("com.example.PayActivity"));
        assertTrue(server.calls("/report").toString().contains("start_activity"));
    }
}
