package com.norvarel.qukan.sdkconfig.pool;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 对象池：obtain 取出（或新建）并 init，recycle 清空后放回
 */
public class CacheManager {

    private static final int MAX_POOL_SIZE = 20;
    private static final CacheManager instance = new CacheManager();

    private final Map<Class<?>, Queue<Recyclable>> pools = new ConcurrentHashMap<>();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return instance;
    }

    public <T extends Recyclable> T obtain(Class<T> cls, Object... args) {
        Recyclable item = poolOf(cls).poll();
        if (item == null) {
            try {
                Constructor<T> constructor = cls.getDeclaredConstructor();
                constructor.setAccessible(true);
                item = constructor.newInstance();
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
        Queue<Recyclable> pool = poolOf(item.getClass());
        if (pool.size() < MAX_POOL_SIZE && !pool.contains(item)) {
            pool.offer(item);
        }
    }

    private Queue<Recyclable> poolOf(Class<?> cls) {
        Queue<Recyclable> pool = pools.get(cls);
        if (pool == null) {
            synchronized (pools) {
                pool = pools.get(cls);
                if (pool == null) {
                    pool = new ConcurrentLinkedQueue<>();
                    pools.put(cls, pool);
                }
            }
        }
        return pool;
    }
}
