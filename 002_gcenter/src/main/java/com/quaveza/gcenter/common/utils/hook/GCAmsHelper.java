/*
 * Replaces the process-wide activity-manager binder object, cached in an android.util.Singleton,
 * with a dynamic proxy whose handler is a GCAmsInvHandler built around the real object. hookAMS
 * chooses the singleton field by API level and reads the cached instance through the singleton's
 * get method. It then wraps that instance and writes the proxy back into the singleton's mInstance
 * field by reflection. Calling it again does nothing once the instance is already such a proxy,
 * and any failure is only logged.
 */
package com.quaveza.gcenter.common.utils.hook;

import android.app.ActivityManager;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

/**
 * 用 GCAmsInvHandler 代理 ActivityManager(Q 起为 ActivityTaskManager) 的 binder 接口
 */
public class GCAmsHelper {

    private static final String TAG = "GCAmsHelper";

    public static void hookAMS() {
        try {
            Object singleton;
            Class<?> iface;
            // On API 29 and up the singleton lives in ActivityTaskManager, on 26 to 28 in
            // ActivityManager, and on older releases in ActivityManagerNative.gDefault.
            if (Build.VERSION.SDK_INT >= 29) {
                singleton = staticField(Class.forName("android.app.ActivityTaskManager"), "IActivityTaskManagerSingleton");
                iface = Class.forName("android.app.IActivityTaskManager");
            } else if (Build.VERSION.SDK_INT >= 26) {
                singleton = staticField(ActivityManager.class, "IActivityManagerSingleton");
                iface = Class.forName("android.app.IActivityManager");
            } else {
                singleton = staticField(Class.forName("android.app.ActivityManagerNative"), "gDefault");
                iface = Class.forName("android.app.IActivityManager");
            }
            Class<?> singletonClz = Class.forName("android.util.Singleton");
            Object real = singletonClz.getMethod("get").invoke(singleton);
            // Returning here keeps a second call from wrapping the proxy in another proxy, and
            // skips the swap when there is no instance to wrap.
            if (real == null || (Proxy.isProxyClass(real.getClass())
                    && Proxy.getInvocationHandler(real) instanceof GCAmsInvHandler)) {
                return;
            }
            // The proxy implements only the one binder interface and is defined in that
            // interface's class loader.
            Object proxy = Proxy.newProxyInstance(iface.getClassLoader(), new Class[]{iface}, new GCAmsInvHandler(real));
            Field instance = singletonClz.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(singleton, proxy);
        } catch (Throwable e) {
            Log.w(TAG, "hook AMS failed: " + e);
        }
    }

    /**
     * Reads a static field by name, private ones included, by passing null as the receiver.
     */
    private static Object staticField(Class<?> clz, String name) throws Exception {
        Field field = clz.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }
}
