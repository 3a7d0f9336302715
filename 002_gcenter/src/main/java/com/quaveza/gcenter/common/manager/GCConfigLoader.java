/*
 * Fetches the global configuration from the server, sending the app id and the locally saved
 * config version, and saves a non-empty returned key map through GCConfigManager. Each outcome
 * (success, failure, cancel) hands the caller GCConfigManager.getConfig(), so the caller always
 * gets a ConfigBeen: newly merged values after a successful save, otherwise whatever was stored
 * before.
 */
package com.quaveza.gcenter.common.manager;

import com.norvarel.framework.core.common.App;
import com.quaveza.gcenter.base.api.base.BasicApiException;
import com.quaveza.gcenter.base.api.base.BasicResponse;
import com.quaveza.gcenter.base.api.base.IRequestCallback;
import com.quaveza.gcenter.base.interfaces.IBase1CallBack;
import com.quaveza.gcenter.common.api.GBaseApi;
import com.quaveza.gcenter.common.beans.Config;
import com.quaveza.gcenter.common.beans.ConfigBeen;
import com.quaveza.gcenter.sdk.common.GCCode;

/**
 * 全局配置加载：服务端配置写入 ConfigBeen 并保存，下次启动直接使用
 */
public class GCConfigLoader {

    /**
     * callBack may be null; the request still runs and still updates the stored config.
     */
    public static void checkAndLoadConfig(final IBase1CallBack<ConfigBeen> callBack) {
        GBaseApi.getAllConfig(App.get(), GCConfigManager.getAppId(), GCConfigManager.getConfigVersion(),
                new IRequestCallback<BasicResponse<Config>>() {
                    @Override
                    public void onSuccess(BasicResponse<Config> response) {
                        // A null response, null data or empty map is treated as nothing new: the
                        // saved map and version stay as they are, yet the caller is still told
                        // CODE_SUCCESS.
                        Config data = response == null ? null : response.data;
                        if (data != null && data.configs != null && !data.configs.isEmpty()) {
                            GCConfigManager.saveConfig(data.version, data.configs);
                        }
                        if (callBack != null) callBack.onCallBack(GCCode.CODE_SUCCESS, GCConfigManager.getConfig());
                    }

                    @Override
                    public void onFailed(BasicApiException throwable) {
                        if (callBack != null) callBack.onCallBack(GCCode.CODE_FAILURE, GCConfigManager.getConfig());
                    }

                    @Override
                    public void onCancel() {
                        if (callBack != null) callBack.onCallBack(GCCode.CODE_CANCEL, GCConfigManager.getConfig());
                    }
                });
    }
}
