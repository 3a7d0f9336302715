/*
 * Maps StatItem keys to CacheItem objects, creating each CacheItem through the CacheManager pool
 * on first request and returning the same one later; reset gives every cached value back to the
 * pool and empties the map.
 */
package com.norvarel.qukan.sdkconfig;

import com.norvarel.qukan.sdkconfig.pool.CacheManager;
import com.norvarel.qukan.sdkconfig.pool.Recyclable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelCache implements Recyclable {
    private Map<StatItem, CacheItem> cache =
            Collections.synchronizedMap(new HashMap<StatItem, CacheItem>());

    public ModelCache() {
    }

    /**
     * For the STAT type the key is the item registered in ItemRegistry, and null is returned if
     * none is registered; for any other type a pooled StatItem built from prefix, name and extra
     * serves as key, which works because equality uses only those three fields.
     */
    public CacheItem load(Integer type, String prefix, String name, String extra,
                          Class<? extends CacheItem> cls) {
        StatItem statItem;
        boolean autoRelease = false;

        if (type == StatType.STAT.getValue()) {
            statItem = ItemRegistry.getInstance().find(prefix, name);
        } else {
            autoRelease = true;
            statItem = CacheManager.getInstance().obtain(StatItem.class, prefix, name, extra);
        }

        CacheItem cacheItem = null;
        if (statItem != null) {
            if (cache.containsKey(statItem)) {
                cacheItem = cache.get(statItem);
            } else {
                // Reading the map again inside the lock stops two threads from each creating and
                // storing a CacheItem for the same key.
                synchronized (ModelCache.class) {
                    cacheItem = cache.get(statItem);
                    if (cacheItem == null) {
                        cacheItem = CacheManager.getInstance().obtain(cls, type, prefix, name, extra);
                        cache.put(statItem, cacheItem);
                        // The pooled key is now held by the map, so it must not be recycled.
                        autoRelease = false;
                    }
                }
            }

            // 临时取出的StatItem未被缓存引用时归还
            if (autoRelease) {
                CacheManager.getInstance().recycle(statItem);
            }
        }
        return cacheItem;
    }

    /**
     * 缓存的所有数据
     */
    public List<CacheItem> getAll() {
        return new ArrayList<>(cache.values());
    }

    @Override
    public void init(Object... args) {
        if (cache == null) {
            cache = Collections.synchronizedMap(new HashMap<StatItem, CacheItem>());
        }
    }

    @Override
    public void reset() {
        // Iterating the values of a synchronized map needs a lock on the map itself.
        synchronized (cache) {
            for (CacheItem item : cache.values()) {
                CacheManager.getInstance().recycle(item);
            }
            cache.clear();
        }
    }
}
