/*
 * Dynamic-proxy handler that forwards calls to the wrapped interface object. For startActivity, it
 * first reports each Intent argument along with the class name of the last resumed activity. For
 * reportSizeConfigurations, any exception becomes a null result. For every other call, an
 * exception thrown by the target is unwrapped, so callers see the original throwable.
 */
package com.quaveza.gcenter.common.utils.hook;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.quaveza.gcenter.common.utils.point.TimeRecordUtil;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * AMS(ActivityManagerService)-Hook点
 *
 */

public class GCAmsInvHandler implements InvocationHandler {

    private static final String TAG = GCAmsInvHandler.class.getSimpleName();
    /**
     * Real target that each intercepted call is passed on to by reflection.
     */
    private Object iamObject;

    public GCAmsInvHandler(Object iInterface) {
        this.iamObject = iInterface;
    }

    @Override
    public Object invoke(Object object, Method method, Object[] args) throws Throwable {

        // startActivity is not short-circuited. Every Intent among the arguments is reported, not
        // just the first, and then control falls through to the normal forward at the end.
        if ("startActivity".equals(method.getName())) {
            for (Object arg : args) {
                if (arg instanceof Intent) {
                    Log.d(TAG, "intent >> " + arg);
                    String act = "";
                    // The weak reference is null before the first resume, and its referent may
                    // already be collected. In either case the reported name stays empty.
                    if (TimeRecordUtil.getInstance().getTopActivity() != null && TimeRecordUtil.getInstance().getTopActivity().get() != null) {
                        act = TimeRecordUtil.getInstance().getTopActivity().get().getClass().getName();
                    }
                    PspReporter.reportPsp((Intent) arg, act);
                }
            }
        } else if ("reportSizeConfigurations".equals(method.getName())) {
            try {
                Log.w(TAG, "reportSizeConfigurations invoke execute ");
                // Any failure here is logged and replaced by a null return instead of reaching the
                // caller, including one the target throws, which arrives wrapped in
                // InvocationTargetException.
                return method.invoke(iamObject, args);
            } catch (Exception e) {
                Log.w(TAG, "reportSizeConfigurations exception: " + e.getMessage());
                return null;
            }
        }
        try {
            return method.invoke(iamObject, args);
        } catch (InvocationTargetException e) {
            // Rethrows the target's own exception instead of the reflection wrapper, so the proxy
            // behaves like the real object.
            throw e.getCause();
        }
    }
}
