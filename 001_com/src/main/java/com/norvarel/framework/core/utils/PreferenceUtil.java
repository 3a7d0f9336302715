/*
 * Stores and reads values in one private SharedPreferences file named framework_preference. Each
 * call looks the file up by name. Every write uses apply, so the value is visible in memory at
 * once and reaches disk in the background.
 */
package com.norvarel.framework.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写
 */
public class PreferenceUtil {

    private static final String FILE_NAME = "framework_preference";

    /**
     * Needs a non-null context; every public method goes through here.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Boolean 按 boolean 保存，其余（如 Double）以文本保存
     */
    public static void setParam(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Anything that is not a Boolean is stored as text: setParam(ctx, k, 1.5) saves "1.5",
            // and a null value saves the text "null".
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * 读取以文本保存的值，defaultValue 为 Double 时按 Double 返回
     */
    public static Object getParam(Context context, String key, Object defaultValue) {
        // Reads the key as a string, so it pairs with the text values setParam writes. A key that
        // setParam saved as a Boolean makes SharedPreferences.getString throw ClassCastException.
        String value = sp(context).getString(key, null);
        if (value == null) {
            return defaultValue;
        }
        // With a Double default, a stored "1.5" comes back as the Double 1.5. Stored text that is
        // not a number makes Double.valueOf throw NumberFormatException. Any other default type
        // gets the raw text.
        return defaultValue instanceof Double ? Double.valueOf(value) : value;
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        // The int and long helpers use native int and long entries, separate from the text entries
        // setParam writes. A key saved as text therefore cannot be read back through them.
        return getInt(context, key, 0);
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        return getLong(context, key, 0L);
    }

    public static long getLong(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }
}
