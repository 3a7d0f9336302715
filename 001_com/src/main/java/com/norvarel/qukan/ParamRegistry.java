/*
 * Process-wide registry of named string parameters, created lazily through a holder class. Values
 * are kept in a ConcurrentHashMap. snapshot hands out a detached copy, and toJson renders the
 * entries as a JSON array of name/value objects.
 */
package com.norvarel.qukan;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ParamRegistry {

    /**
     * The holder class is loaded only on the first getInstance call, and class initialization
     * makes that single creation thread-safe.
     */
    private static class InstanceHolder {
        private final static ParamRegistry INSTANCE = new ParamRegistry();
    }

    private ParamRegistry() {

    }

    public static ParamRegistry getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private final Map<String, ParamValue> values = new ConcurrentHashMap<>();

    /**
     * Replaces any earlier value for the name. A null name throws because the map rejects null
     * keys; a null value is wrapped in a ParamValue, so it is kept.
     */
    public void put(String name, String value) {
        values.put(name, new ParamValue(value));
    }

    public Map<String, ParamValue> snapshot() {
        Map<String, ParamValue> ret = new HashMap<>();
        for (Map.Entry<String, ParamValue> entry : values.entrySet()) {
            // Each ParamValue is copied, so changing the public value field on the snapshot does
            // not touch the registry.
            ret.put(entry.getKey(), ParamValue.copy(entry.getValue()));
        }
        return ret;
    }

    public String toJson() {
        // An empty registry yields null, not "[]".
        if (values.size() <= 0) {
            return null;
        }
        StringBuilder builder = new StringBuilder("[");
        for (Map.Entry<String, ParamValue> item : values.entrySet()) {
            builder.append(String.format("{\"n\":%s,\"v\":%s},", JSONObject.quote(item.getKey()), JSONObject.quote(item.getValue().value)));
        }
        // Removes the comma left after the last entry; e.g. a single entry a=b gives
        // [{"n":"a","v":"b"}].
        builder.deleteCharAt(builder.length() - 1);
        return builder.append("]").toString();
    }

    public static class ParamValue {

        ParamValue(String value) {
            this.value = value;
        }

        ParamValue(ParamValue another) {
            this.value = another.value;
        }

        private static ParamValue copy(ParamValue another) {
            return new ParamValue(another);
        }

        public String value;
    }

    public ParamValue get(String key) {
        return values.get(key);
    }
}
