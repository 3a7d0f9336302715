/*
 * Supplies device identity text: an ID code, plus the model and brand read from Build.
 */
package com.norvarel.framework.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceUtil {

    private static final String KEY_DEVICE_CODE = "key_device_code";

    /**
     * 设备标识：ANDROID_ID，取不到时生成一个并保存
     */
    public static String getDeviceCode(Context context) {
        if (context == null) {
            return "";
        }
        // When ANDROID_ID is empty, a random UUID with its dashes removed (32 hex characters) is
        // made once and kept in the private framework_device preferences, so later calls return
        // the same value.
        String code = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(code)) {
            SharedPreferences sp = context.getSharedPreferences("framework_device", Context.MODE_PRIVATE);
            code = sp.getString(KEY_DEVICE_CODE, null);
            if (TextUtils.isEmpty(code)) {
                code = UUID.randomUUID().toString().replace("-", "");
                // apply writes to disk in the background, and the new value is already visible to
                // later reads in this process.
                sp.edit().putString(KEY_DEVICE_CODE, code).apply();
            }
        }
        return code;
    }

    public static String getPhoneMode() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
