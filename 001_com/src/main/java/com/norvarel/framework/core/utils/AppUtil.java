/*
 * Reads app metadata from the PackageManager: a channel value from manifest meta-data and the
 * version name. Each returns an empty string when the value is missing or the lookup fails.
 */
package com.norvarel.framework.core.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.norvarel.framework.core.common.App;

public class AppUtil {

    /**
     * 渠道号：取 manifest 中的 meta-data "dtu"，没有时取 "channel"
     */
    public static String getDtu(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // If the manifest declares no meta-data, metaData is null and this get throws, which
            // the catch turns into "".
            Object v = metaData.get("dtu");
            if (v == null) {
                v = metaData.get("channel");
            }
            return v == null ? "" : String.valueOf(v);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppVersionName() {
        // Uses the context stored by App, so it returns "" until App.setApplicationContext has
        // run.
        Context context = App.get();
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
