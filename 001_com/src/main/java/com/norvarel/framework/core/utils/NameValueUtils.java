/*
 * Fluent builder that collects name/value pairs in insertion order for request parameters: init
 * starts a builder, append chains, and build hands back the list.
 */
package com.norvarel.framework.core.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 请求参数列表的构造器
 */
public class NameValueUtils {

    private final List<NameValuePair> pairs = new ArrayList<>();

    public static NameValueUtils init() {
        return new NameValueUtils();
    }

    public NameValueUtils append(String name, String value) {
        pairs.add(new NameValuePair(name, value));
        // Returns this so calls can chain. Duplicate names are kept as separate pairs.
        return this;
    }

    public NameValueUtils append(String name, int value) {
        return append(name, String.valueOf(value));
    }

    public List<NameValuePair> build() {
        // Returns the live list, so later appends on the same builder also show up in it.
        return pairs;
    }

    public static class NameValuePair {
        public final String name;
        public final String value;

        public NameValuePair(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
