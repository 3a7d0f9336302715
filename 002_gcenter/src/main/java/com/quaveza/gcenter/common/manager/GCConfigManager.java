/*
 * Static holder for three kinds of settings: launch parameters passed in at startup, two manifest
 * meta-data values read once and cached, and a key/value global config kept in preferences and
 * mirrored into a lazily built ConfigBeen. The parameter getters fall back to "", 0 or false until
 * setParams has run. GCConfigLoader reads the saved version, fetches from the server and calls
 * saveConfig, which merges the new values into both the stored map and the in-memory ConfigBeen.
 */
package com.quaveza.gcenter.common.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.framework.core.utils.PreferenceUtil;
import com.quaveza.gcenter.base.common.Constants;
import com.quaveza.gcenter.base.common.PreKeySet;
import com.quaveza.gcenter.common.beans.ConfigBeen;
import com.quaveza.gcenter.sdk.GCParams;

import java.util.HashMap;
import java.util.Map;

/**
 * 启动参数(GCParams)、manifest 配置及全局配置(ConfigBeen)
 */
public class GCConfigManager {

    private static final String TAG = "GCConfigManager";

    /**
     * Null until setParams is called.
     */
    private static GCParams params;
    /**
     * Null means the manifest has not been read yet; once a read succeeds it is non-null, possibly
     * "".
     */
    private static String marketTag;
    private static String gameActivity;
    /**
     * Created on the first getConfig call and then changed in place by saveConfig.
     */
    private static ConfigBeen config;

    /**
     * Application 启动时传入的参数
     */
    public static void setParams(Context context, GCParams gcParams) {
        params = gcParams;
        initMetaData(context);
    }

    /**
     * 读取 manifest 中的 GC_MARKET_TAG、GC_GAME_ACTIVITY
     */
    public static void initMetaData(Context context) {
        // marketTag serves as the read-once flag, so later calls return at once; if the read
        // throws, it stays null and the next getMarketTag tries again.
        if (context == null || marketTag != null) {
            return;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // An app with no meta-data has a null metaData; the empty Bundle makes both values ""
            // instead of throwing.
            Bundle meta = info.metaData == null ? new Bundle() : info.metaData;
            Object activity = meta.get(Constants.GC_GAME_ACTIVITY);
            gameActivity = activity == null ? "" : String.valueOf(activity);
            Object tag = meta.get(Constants.META_MARKET_TAG);
            marketTag = tag == null ? "" : String.valueOf(tag);
        } catch (Exception e) {
            Log.i(TAG, "read meta-data failed: " + e.getMessage());
        }
    }

    public static String getMarketTag() {
        if (marketTag == null) {
            // Reads the manifest through the application context for callers that run before
            // setParams.
            initMetaData(App.get());
        }
        return marketTag == null ? "" : marketTag;
    }

    /**
     * 游戏主页面统一上报为 GameActivity
     */
    public static String getReportGameActivityName(String name) {
        // Called only so that gameActivity gets loaded from the manifest.
        getMarketTag();
        String game = gameActivity == null ? "" : gameActivity;
        // Matches the full class name or its last dotted segment: with gameActivity
        // "com.a.MainActivity", both "com.a.MainActivity" and "MainActivity" return
        // Constants.GameActivity, while "Main" or "" come back unchanged.
        if (!TextUtils.isEmpty(name) && (game.equals(name) || game.endsWith("." + name))) {
            return Constants.GameActivity;
        }
        return name;
    }

    public static String getAppId() {
        return params == null ? "" : params.getAppId();
    }

    public static String getAppNameEn() {
        return params == null ? "" : params.getAppNameEn();
    }

    public static String getClientId() {
        return params == null ? "" : params.getClientId();
    }

    public static String getNativeId() {
        return params == null ? "" : params.getNativeId();
    }

    public static String getAccountId() {
        return params == null ? "" : params.getAccountId();
    }

    public static String getVersionId() {
        return params == null ? "" : params.getVersionId();
    }

    public static String getUmAppKey() {
        return params == null ? "" : params.getUMAppKey();
    }

    public static String getBugLyAppId() {
        return params == null ? "" : params.getBugLyAppId();
    }

    public static int getAppIconResId() {
        return params == null ? 0 : params.getAppIconResId();
    }

    public static boolean isDebug() {
        return params != null && params.isDebug();
    }

    // 广告平台 appId 来自游戏启动配置
    public static String getGdtAppId() {
        return GCmsConfigManager.get().getExtraAdSlotId("gdt_appid");
    }

    public static String getCjsAppId() {
        return GCmsConfigManager.get().getExtraAdSlotId("cjs_appid");
    }

    public static String getKsAppId() {
        return GCmsConfigManager.get().getExtraAdSlotId("ks_appid");
    }

    /**
     * 全局配置：本地保存的配置，由 GCConfigLoader 从服务端更新
     */
    public static synchronized ConfigBeen getConfig() {
        // Built once from the saved preference map; synchronized so two first calls cannot create
        // two instances.
        if (config == null) {
            config = new ConfigBeen();
            apply(config, getSavedConfig());
        }
        return config;
    }

    public static String getConfigVersion() {
        Context context = App.get();
        // Gives "" when there is no context or nothing has been saved yet, so the first request
        // sends an empty version.
        return context == null ? "" : PreferenceUtil.getString(context, PreKeySet.SP_KEY_CONFIG_VERSION, "");
    }

    /**
     * 保存服务端下发的配置并更新 ConfigBeen
     */
    static synchronized void saveConfig(String version, Map<String, String> values) {
        // Merges the new values over the saved map so keys the server did not send keep their old
        // values: saved {a:1, b:2} plus {b:3} gives {a:1, b:3}.
        HashMap<String, String> saved = getSavedConfig();
        saved.putAll(values);
        Context context = App.get();
        // Without a context nothing is written to preferences, but the in-memory ConfigBeen is
        // still updated below.
        if (context != null) {
            PreferenceUtil.putString(context, PreKeySet.SP_KEY_CONFIG, JSONUtils.toJSON(saved));
            PreferenceUtil.putString(context, PreKeySet.SP_KEY_CONFIG_VERSION, version == null ? "" : version);
        }
        // Only the incoming values are applied; if config was not built yet, getConfig first loads
        // it from the map just written.
        apply(getConfig(), values);
    }

    private static HashMap<String, String> getSavedConfig() {
        Context context = App.get();
        String json = context == null ? "" : PreferenceUtil.getString(context, PreKeySet.SP_KEY_CONFIG, "");
        HashMap<String, String> saved = null;
        if (!TextUtils.isEmpty(json)) {
            saved = JSONUtils.toObj(json, new TypeToken<HashMap<String, String>>() {
            }.getType());
        }
        // Empty JSON or a null result from toObj gives an empty map, so callers can merge into it
        // and iterate it without null checks.
        return saved == null ? new HashMap<String, String>() : saved;
    }

    private static void apply(ConfigBeen been, Map<String, String> values) {
        for (Map.Entry<String, String> entry : values.entrySet()) {
            been.update(entry.getKey(), entry.getValue());
        }
    }
}
