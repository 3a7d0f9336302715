/*
 * Process-wide object pool keyed by class. obtain reuses a pooled instance or creates one
 * reflectively, then runs init on it. recycle runs reset and returns the object to the queue for
 * its class. Each queue is created lazily under the lock in poolOf and is a lock-free queue
 * afterwards.
 */
package com.norvarel.qukan.sdkconfig.pool;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 对象池：obtain 取出（或新建）并 init，recycle 清空后放回
 */
public class CacheManager {

    private static final CacheManager instance = new CacheManager();

    private final Map<Class<?>, Queue<Recyclable>> pools = new HashMap<>();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return instance;
    }

    public <T extends Recyclable> T obtain(Class<T> cls, Object... args) {
        Recyclable item = poolOf(cls).poll();
        if (item == null) {
            try {
                // Creation needs a public no-argument constructor; if reflection fails, the error
                // is printed and null is returned, so callers must check the result.
                item = cls.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        item.init(args);
        return cls.cast(item);
    }

    public void recycle(Recyclable item) {
        if (item == null) {
            return;
        }
        item.reset();
        poolOf(item.getClass()).offer(item);
    }

    private synchronized Queue<Recyclable> poolOf(Class<?> cls) {
        Queue<Recyclable> pool = pools.get(cls);
        if (pool == null) {
            pool = new ConcurrentLinkedQueue<>();
            pools.put(cls, pool);
        }
        return pool;
    }
}
