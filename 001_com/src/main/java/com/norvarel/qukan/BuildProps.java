/*
 * Defines the property-access contract used by component contexts. It also holds two reserved flag
 * keys read by BaseComponentContext, the checked exception that require throws for a missing key,
 * and a fluent builder that fills a BaseConfig.
 */
package com.norvarel.qukan;

import java.util.Map;

public interface BuildProps {

    /**
     * 是否是debug模式下的配置
     */
    String IS_DEBUG_MODE = "_is_debug_mode";
    /**
     * 是否可以打开Log输出
     */
    String IS_LOGGABLE = "_is_loggable";

    double getDouble(String key, double def);

    long getLong(String key, long def);

    int getInt(String key, int def);

    Map<String, Object> getAll();

    String getString(String key, String def);

    boolean getBoolean(String key, boolean def);

    Object get(String key);

    void put(String key, Object prop);

    /**
     * Unlike get, which returns null for a missing key, this throws NotFoundException.
     */
    Object require(String key) throws NotFoundException;

    class NotFoundException extends Exception {
        public NotFoundException() {
            super();
        }

        public NotFoundException(String detailMessage) {
            super(detailMessage);
        }

        public NotFoundException(String message, Throwable cause) {
            super(message, cause);
        }

        public NotFoundException(Throwable cause) {
            super(cause);
        }
    }

    class BuildPropsBuilder {
        private BaseConfig props;

        public BuildPropsBuilder() {
            props = new BaseConfig();
        }

        /**
         * Each call writes straight into the same BaseConfig, so a repeated key keeps the last
         * value.
         */
        public BuildPropsBuilder put(String key, Object value) {
            props.put(key, value);
            return this;
        }

        /**
         * Returns the builder's own instance, not a copy, so later put calls on the builder still
         * change the built props.
         */
        public BuildProps build() {
            return props;
        }
    }

}
