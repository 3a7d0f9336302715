/*
 * Keeps a static reference to the Resources of the Context passed to init.
 */
package com.quaveza.gcenter.source_loader;

import android.content.Context;
import android.content.res.Resources;

/**
 * SDK 视图所用的资源：取自宿主应用
 */
public class QR {

    private static Resources resources;

    public static void init(Context context) {
        resources = context.getResources();
    }
}
