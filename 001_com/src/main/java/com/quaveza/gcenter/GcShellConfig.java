/*
 * Plain holder for shell settings. It keeps a map from bridge interface types to implementation
 * class names and a callback through which the SDK asks for versions and market and reports init
 * success and events. Nested launch parameters hold app id and market.
 */
package com.quaveza.gcenter;

import java.util.HashMap;

/**
 * 壳配置：桥接类映射、加载回调与启动参数
 */
public class GcShellConfig {

    /**
     * Values are class names as strings, not loaded classes as in GcBridge.
     */
    private HashMap<Class, String> bridgeClassMap;
    private ConfigCallback configCallback;

    public HashMap<Class, String> getBridgeClassMap() {
        return bridgeClassMap;
    }

    public void setBridgeClassMap(HashMap<Class, String> bridgeClassMap) {
        this.bridgeClassMap = bridgeClassMap;
    }

    public ConfigCallback getConfigCallback() {
        return configCallback;
    }

    public void setConfigCallback(ConfigCallback configCallback) {
        this.configCallback = configCallback;
    }

    public interface ConfigCallback {
        String getRuningSDkVersion();

        String getRuningSDkVersionCode();

        String getSdkMarket();

        String getShellVersion();

        void initSdkSuccessful();

        void trackEvent(String name, String value, String label, HashMap eventMap);
    }

    /**
     * Mutable app id and market, both null until set.
     */
    public static class ShellParams {
        private String appId;
        private String market;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getMarket() {
            return market;
        }

        public void setMarket(String market) {
            this.market = market;
        }
    }
}
