package com.norvarel.framework.core.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 服务注册表：按接口名登记实现类，单例实现只创建一次
 */
public class QKServiceManager {

    private static final Map<String, Class<?>> services = new ConcurrentHashMap<>();
    private static final Map<String, Boolean> singletons = new ConcurrentHashMap<>();
    private static final Map<String, Object> instances = new ConcurrentHashMap<>();

    public static void add(String name, Class<?> clazz, boolean singleton) {
        if (name == null || clazz == null) {
            return;
        }
        services.put(name, clazz);
        singletons.put(name, singleton);
        instances.remove(name);
    }

    public static <T> T get(Class<T> api) {
        String name = api.getName();
        Class<?> clazz = services.get(name);
        if (clazz == null) {
            return null;
        }
        if (!Boolean.TRUE.equals(singletons.get(name))) {
            return api.cast(create(clazz));
        }
        synchronized (instances) {
            Object instance = instances.get(name);
            if (instance == null) {
                instance = create(clazz);
                if (instance != null) {
                    instances.put(name, instance);
                }
            }
            return api.cast(instance);
        }
    }

    private static Object create(Class<?> clazz) {
        try {
            return clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
