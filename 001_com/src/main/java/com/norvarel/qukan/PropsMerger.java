/*
 * Read-only view over two property sets in which primary wins. get checks primary and then
 * fallback, and getAll layers primary's map over fallback's. Its inherited store stays empty, so
 * it reads both sources live instead of copying them.
 */
package com.norvarel.qukan;

import java.util.HashMap;
import java.util.Map;

public class PropsMerger extends BaseConfig {
    private BuildProps primary;
    private BuildProps fallback;

    public PropsMerger(BuildProps primary, BuildProps fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public Map<String, Object> getAll() {
        Map<String, Object> fallbackValues = fallback.getAll();
        Map<String, Object> primaryValues = primary.getAll();
        Map<String, Object> ret = new HashMap<>();
        if (fallbackValues != null && !fallbackValues.isEmpty()) {
            ret.putAll(fallbackValues);
        }
        if (primaryValues != null && !primaryValues.isEmpty()) {
            ret.putAll(primaryValues);
        }
        return ret;
    }

    /**
     * The typed getters and require inherited from BaseConfig call this method, so they also check
     * primary before fallback.
     */
    @Override
    public Object get(String key) {
        // A key for which primary returns null, such as an absent key, falls through to fallback.
        Object ret = primary.get(key);
        if (ret != null) {
            return ret;
        }
        return fallback.get(key);
    }

    @Override
    public void put(String key, Object prop) {
        throw new UnsupportedOperationException();
    }

    public static BuildProps of(BuildProps primary, BuildProps fallback) {
        return new PropsMerger(primary, fallback);
    }
}
