/*
 * Poolable record of four config-item values: init fills it from positional arguments and reset
 * clears it, so CacheManager can hand the same instance out again.
 */
package com.norvarel.qukan.sdkconfig;

import com.norvarel.qukan.sdkconfig.pool.Recyclable;

/**
 * ModelCache 中按配置项缓存的数据，init 参数为 (type, prefix, name, extra)
 */
public class CacheItem implements Recyclable {

    protected Integer type;
    protected String prefix;
    protected String name;
    protected String extra;

    @Override
    public void init(Object... args) {
        // Arguments must come in the order type, prefix, name, extra with those types; fewer than
        // four throw ArrayIndexOutOfBoundsException and a wrong type throws ClassCastException.
        type = (Integer) args[0];
        prefix = (String) args[1];
        name = (String) args[2];
        extra = (String) args[3];
    }

    @Override
    public void reset() {
        type = null;
        prefix = null;
        name = null;
        extra = null;
    }
}
