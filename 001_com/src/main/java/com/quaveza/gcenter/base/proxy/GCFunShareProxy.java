/*
 * Lazily created singleton that forwards sharing to an optional implementation loaded by class
 * name at construction. If that class cannot be loaded, initShare does nothing and both share
 * calls report ERROR_SHARE_SUPPORT to the callback when one is given.
 */
package com.quaveza.gcenter.base.proxy;

import android.app.Activity;

import com.quaveza.gcenter.base.share.IShareHelper;
import com.quaveza.gcenter.sdk.common.GCCode;
import com.quaveza.gcenter.sdk.interfaces.IShareCallBack;
import com.quaveza.gcenter.sdk.share.GCShareObj;

import java.util.HashMap;

/**
 * share 代理
 */
public class GCFunShareProxy implements IShareHelper {

    private IShareHelper shareHelper;

    /**
     * Holder class: the instance, and so the reflective lookup, is created on the first get call,
     * once, through the JVM's class initialisation.
     */
    private static class Inner {
        private static GCFunShareProxy instance = new GCFunShareProxy();
    }

    private GCFunShareProxy() {
        try {
            // Needs the class on the classpath, implementing IShareHelper, with a public
            // no-argument constructor; any failure, ClassCastException included, leaves
            // shareHelper null.
            shareHelper = (IShareHelper) Class.forName("com.quaveza.gcenter.share.GCShareManager").newInstance();
        } catch (Exception e) {
            System.out.println("share not support");
        }
    }

    public static GCFunShareProxy get() {
        return Inner.instance;
    }

    @Override
    public void initShare() {
        if (shareHelper != null) {
            shareHelper.initShare();
        }
    }

    @Override
    public void share(Activity activity, GCShareObj shareObj, String channelName, IShareCallBack shareCallBack) {
        if (shareHelper != null) {
            shareHelper.share(activity, shareObj, channelName, shareCallBack);
        } else if (shareCallBack != null) {
            shareCallBack.failure(GCCode.ERROR_SHARE_SUPPORT, "share not support");
        }
    }

    @Override
    public void share(Activity activity, String shareContent, String shareImagePath,
                      HashMap<String, String> shareChanelMap, IShareCallBack shareCallBack) {
        if (shareHelper != null) {
            shareHelper.share(activity, shareContent, shareImagePath, shareChanelMap, shareCallBack);
        } else if (shareCallBack != null) {
            shareCallBack.failure(GCCode.ERROR_SHARE_SUPPORT, "share not support");
        }
    }
}
