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
        Map<String, Object> config01 = fallback.getAll();
        Map<String, Object> config02 = primary.getAll();
        Map<String, Object> ret = new HashMap<>();
        if (config01 != null && !config01.isEmpty()) {
            ret.putAll(config01);
        }
        if (config02 != null && !config02.isEmpty()) {
            ret.putAll(config02);
        }
        return ret;
    }

    @Override
    public Object get(String key) {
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
