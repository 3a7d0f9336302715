/*
 * Keeps a thread-safe static map from a service name to its implementing class.
 */
package com.norvarel.framework.core.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 服务注册表：按接口名登记实现类
 */
public class QKServiceManager {

    private static final Map<String, Class<?>> services = new ConcurrentHashMap<>();

    public static void add(String name, Class<?> clazz, boolean singleton) {
        // A second add with the same name replaces the earlier class.
        services.put(name, clazz);
    }
}
