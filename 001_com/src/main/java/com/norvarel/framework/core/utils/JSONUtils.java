/*
 * Wraps one shared Gson instance and org.json to turn objects into JSON and read single fields.
 * Empty input or a parse error gives null, "" or 0 instead of an exception.
 */
package com.norvarel.framework.core.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.lang.reflect.Type;

public class JSONUtils {

    private static final Gson gson = new Gson();

    public static <T> T toObj(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String toJSON(Object obj) {
        return gson.toJson(obj);
    }

    /**
     * 取 json 中 key 对应的值（对象、数组按其 json 文本返回），取不到返回 ""
     */
    public static String getString(String json, String key) {
        if (TextUtils.isEmpty(json)) {
            return "";
        }
        try {
            // optString gives "" for a missing key. A nested value comes back as JSON text: for
            // {"a":{"b":1}} and key a it returns {"b":1}.
            return new JSONObject(json).optString(key);
        } catch (Exception e) {
            return "";
        }
    }

    public static int getInt(String json, String key) {
        if (TextUtils.isEmpty(json)) {
            return 0;
        }
        try {
            // optInt converts numeric text and truncates decimals, so {"n":"7"} and {"n":7.9} both
            // give 7. A missing or non-numeric value gives 0.
            return new JSONObject(json).optInt(key);
        } catch (Exception e) {
            return 0;
        }
    }
}
