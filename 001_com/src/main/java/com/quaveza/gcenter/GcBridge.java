/*
 * Registry mapping interface types to implementation classes. It hands out one lazily created
 * instance per type, and both maps are guarded by the instance lock.
 */
package com.quaveza.gcenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 壳与 SDK 之间的桥：按接口类型给出已加载的实现类的唯一实例
 */
public class GcBridge {

    private static final GcBridge INSTANCE = new GcBridge();

    private final Map<Class, Class> classMap = new HashMap<>();
    private final Map<Class, Object> instances = new HashMap<>();

    public static GcBridge ins() {
        return INSTANCE;
    }

    public synchronized void init(Map<Class, Class> loadedClassMap) {
        classMap.putAll(loadedClassMap);
        // putAll merges new mappings over old ones, and clearing the cache makes later
        // callProxyObj calls build fresh objects from the updated classes.
        instances.clear();
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T callProxyObj(Class<T> type) {
        Object obj = instances.get(type);
        if (obj == null && classMap.containsKey(type)) {
            try {
                // An unregistered type returns null; a registered class without a public
                // no-argument constructor throws IllegalStateException wrapping the cause.
                obj = classMap.get(type).newInstance();
                instances.put(type, obj);
            } catch (Exception e) {
                throw new IllegalStateException("can't create " + classMap.get(type), e);
            }
        }
        return (T) obj;
    }
}
