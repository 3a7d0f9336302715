/*
 * Thread-safe key/value property store backed by a ConcurrentHashMap, with typed getters that
 * return a default when a key is absent. Values come from the constructor map, merge() and put(),
 * and a later write overwrites an earlier one for the same key. getAll returns a fresh copy, so a
 * caller cannot change the store through it.
 */
package com.norvarel.qukan;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BaseConfig implements BuildProps {

    /**
     * ConcurrentHashMap rejects null keys and values, so put, or a source map that holds a null,
     * throws NullPointerException.
     */
    protected final Map<String, Object> values = new ConcurrentHashMap<>();

    public BaseConfig(Map<String, Object> props) {
        if (props != null && !props.isEmpty()) {
            values.putAll(props);
        }
    }

    /**
     * Keys from config overwrite existing ones. It goes through config.getAll(), so merging a
     * PropsMerger copies its combined primary-over-fallback map. A null config throws
     * NullPointerException.
     */
    public void merge(BuildProps config) {
        Map<String, Object> props = config.getAll();
        if (props == null || props.isEmpty())
            return;
        values.putAll(props);
    }

    @Override
    public Object require(String key) throws NotFoundException {
        Object ret = get(key);
        if (ret == null) {
            throw new NotFoundException("Cannot Found Prop " + key);
        }
        return ret;
    }

    @Override
    public Map<String, Object> getAll() {
        return new ConcurrentHashMap<>(values);
    }

    public BaseConfig() {
    }

    @Override
    public Object get(String key) {
        return values.get(key);
    }

    @Override
    public String getString(String key, String def) {
        Object ret = get(key);
        if (ret != null) {
            // Any non-null value is turned into text by string concatenation, e.g. an Integer 5
            // gives "5".
            return ret + "";
        }
        return def;
    }

    @Override
    public long getLong(String key, long def) {
        Object ret = get(key);
        if (ret == null) {
            return def;
        }
        // Only Number subclasses convert; a String such as "42" is not parsed and throws.
        // longValue truncates, e.g. 3.9 gives 3.
        if (!Number.class.isInstance(ret)) {
            throw new java.lang.NumberFormatException(ret.getClass() + " 不能转化为数字类型！！！！");
        }
        return ((Number) ret).longValue();
    }

    @Override
    public int getInt(String key, int def) {
        Object ret = get(key);
        if (ret == null) {
            return def;
        }
        if (!Number.class.isInstance(ret)) {
            throw new java.lang.NumberFormatException(ret.getClass() + " 不能转化为数字类型！！！！");
        }
        // intValue narrows the value, so a Long above Integer.MAX_VALUE wraps around.
        return ((Number) ret).intValue();
    }

    @Override
    public double getDouble(String key, double def) {
        Object ret = get(key);
        if (ret == null) {
            return def;
        }
        if (!Number.class.isInstance(ret)) {
            throw new java.lang.NumberFormatException(ret.getClass() + " 不能转化为数字类型！！！！");
        }
        return ((Number) ret).doubleValue();
    }

    @Override
    public void put(String key, Object prop) {
        values.put(key, prop);
    }

    @Override
    public boolean getBoolean(String key, boolean def) {
        Object value = get(key);
        if (value == null) {
            return def;
        }
        // Accepts Boolean or String, and any other type throws. Boolean.parseBoolean is true only
        // for "true" in any case, so "yes" gives false.
        if (Boolean.class.isInstance(value)) {
            return (Boolean) value;
        }
        if (String.class.isInstance(value)) {
            return Boolean.parseBoolean("" + value);
        }
        throw new UnsupportedOperationException();
    }

}
