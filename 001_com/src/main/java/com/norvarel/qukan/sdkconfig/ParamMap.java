/*
 * Wraps the parameters used in rule matching and substitutes an empty HashMap for null, so the
 * wrapped map is never null.
 */
package com.norvarel.qukan.sdkconfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 参与规则匹配的参数
 */
public class ParamMap {

    private final Map<String, String> map;

    public ParamMap(Map<String, String> map) {
        this.map = map == null ? new HashMap<String, String>() : map;
    }

    public Map<String, String> getMap() {
        return map;
    }

    public String get(String key) {
        return map.get(key);
    }
}
