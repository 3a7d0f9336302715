/*
 * Holds the game start config in a singleton. loadStartConfig fetches it through GBaseApi and, on
 * success, keeps it in memory and writes it as JSON to preferences. The getters read the in-memory
 * copy and fall back to that stored JSON after a restart. It also stores the user label as a
 * string and the skip flag as 1 or 0 in preferences. Every getter returns an empty string or false
 * rather than null when data or the App context is missing.
 */
package com.quaveza.gcenter.common.manager;

import android.content.Context;
import android.text.TextUtils;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.framework.core.utils.PreferenceUtil;
import com.quaveza.gcenter.base.api.base.BasicApiException;
import com.quaveza.gcenter.base.api.base.BasicResponse;
import com.quaveza.gcenter.base.api.base.IRequestCallback;
import com.quaveza.gcenter.base.common.PreKeySet;
import com.quaveza.gcenter.common.api.GBaseApi;
import com.quaveza.gcenter.common.beans.GCStartModel;

/**
 * 游戏启动配置(广告位等)及用户标签
 */
public class GCmsConfigManager {

    private static final String SP_KEY_START_CONFIG = "game_center_start_config";

    private GCStartModel startModel;

    private static class Inner {
        private static GCmsConfigManager instance = new GCmsConfigManager();
    }

    public static GCmsConfigManager get() {
        return Inner.instance;
    }

    /**
     * 请求游戏启动配置并保存
     */
    public void loadStartConfig(Context context) {
        GBaseApi.getGameStartConfig(context, new IRequestCallback<BasicResponse<GCStartModel>>() {
            @Override
            public void onSuccess(BasicResponse<GCStartModel> response) {
                // A response without data leaves both the cached model and the stored JSON
                // untouched; failure and cancel below do the same.
                if (response != null && response.data != null) {
                    startModel = response.data;
                    Context ctx = App.get();
                    if (ctx != null) {
                        PreferenceUtil.putString(ctx, SP_KEY_START_CONFIG, JSONUtils.toJSON(startModel));
                    }
                }
            }

            @Override
            public void onFailed(BasicApiException throwable) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private GCStartModel getStartModel() {
        if (startModel == null) {
            Context ctx = App.get();
            String json = ctx == null ? "" : PreferenceUtil.getString(ctx, SP_KEY_START_CONFIG, "");
            if (!TextUtils.isEmpty(json)) {
                startModel = JSONUtils.toObj(json, GCStartModel.class);
            }
        }
        // When neither memory nor preferences hold a model, a fresh empty model is returned but
        // not kept, so the next call reads preferences again.
        return startModel == null ? new GCStartModel() : startModel;
    }

    public String getAdCategory() {
        return notNull(getStartModel().ad_category);
    }

    public String getAdVideoSlotId() {
        return notNull(getStartModel().ad_video_slot_id);
    }

    public String getAdGdtSlotId() {
        return notNull(getStartModel().ad_gdt_slot_id);
    }

    /**
     * 其它广告位配置
     */
    public String getExtraAdSlotId(String key) {
        GCStartModel model = getStartModel();
        // Returns an empty string both when the map is absent and when the key has no entry.
        return model.extra_slot_config == null ? "" : notNull(model.extra_slot_config.get(key));
    }

    /**
     * 用户标签："1" 学生，"0" 非学生
     */
    public String getUserLabel() {
        Context ctx = App.get();
        return ctx == null ? "" : PreferenceUtil.getString(ctx, PreKeySet.SP_KEY_USER_LABEL, "");
    }

    public void setUserLabel(String label) {
        // Without an App context the label is not saved and no error is raised.
        Context ctx = App.get();
        if (ctx != null) {
            PreferenceUtil.putString(ctx, PreKeySet.SP_KEY_USER_LABEL, label);
        }
    }

    public boolean isUserSkipLabelSelect() {
        Context ctx = App.get();
        // Only a stored 1 counts as skipped; a missing value defaults to 0.
        return ctx != null && PreferenceUtil.getInt(ctx, PreKeySet.SP_USER_LABEL_SKIP, 0) == 1;
    }

    public void setUserSkipLabelSelect(boolean skip) {
        Context ctx = App.get();
        if (ctx != null) {
            PreferenceUtil.putInt(ctx, PreKeySet.SP_USER_LABEL_SKIP, skip ? 1 : 0);
        }
    }

    private static String notNull(String s) {
        return s == null ? "" : s;
    }
}
