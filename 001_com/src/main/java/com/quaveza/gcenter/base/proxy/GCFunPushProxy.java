/*
 * Forwards push calls to an optional implementation loaded by class name, behind one lazily
 * created instance. It implements IPushHelper itself, so callers use it like the real helper. When
 * the implementation is missing, every method returns without doing anything and without reporting
 * anything.
 */
package com.quaveza.gcenter.base.proxy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.quaveza.gcenter.base.push.IPushHelper;

/**
 * push 代理
 */
public class GCFunPushProxy implements IPushHelper {

    /**
     * Null when the implementation class could not be loaded or instantiated. Each method checks
     * this before forwarding.
     */
    private IPushHelper pushHelper;

    private static class Inner {
        private static GCFunPushProxy instance = new GCFunPushProxy();
    }

    private GCFunPushProxy() {
        try {
            // Any exception from loading, instantiating or casting is caught, so a missing push
            // implementation never stops the singleton from being created.
            pushHelper = (IPushHelper) Class.forName("com.quaveza.gcenter.push.GCPushManager").newInstance();
        } catch (Exception e) {
            System.out.println("push not support");
        }
    }

    public static GCFunPushProxy get() {
        return Inner.instance;
    }

    @Override
    public void initQkPush(Application application, int flag) {
        if (pushHelper != null) {
            // The flag is passed through unchanged; this class adds no meaning to it.
            pushHelper.initQkPush(application, flag);
        }
    }

    @Override
    public void launchQkPush(Activity activity) {
        if (pushHelper != null) {
            pushHelper.launchQkPush(activity);
        }
    }

    @Override
    public void setAlias(Context context, String account) {
        if (pushHelper != null) {
            pushHelper.setAlias(context, account);
        }
    }

    @Override
    public void setReceiver() {
        if (pushHelper != null) {
            pushHelper.setReceiver();
        }
    }
}
