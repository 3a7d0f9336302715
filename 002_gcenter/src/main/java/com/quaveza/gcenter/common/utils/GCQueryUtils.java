/*
 * Splits a url into path, query parameters and fragment, and rebuilds it from those parts. parse
 * removes the fragment first, then takes the path up to the first ?, then decodes each & separated
 * pair into an ordered map. getFullUrl encodes the pairs again in insertion order.
 */
package com.quaveza.gcenter.common.utils;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * url 参数解析与拼接
 */
public class GCQueryUtils {

    public static Entity parse(String url) {
        Entity entity = new Entity();
        String rest = url == null ? "" : url;
        int hash = rest.indexOf('#');
        if (hash >= 0) {
            entity.fragment = rest.substring(hash);
            rest = rest.substring(0, hash);
        }
        int q = rest.indexOf('?');
        entity.path = q >= 0 ? rest.substring(0, q) : rest;
        if (q >= 0) {
            for (String pair : rest.substring(q + 1).split("&")) {
                // Empty pieces such as those from && are skipped; a key without = gets an empty
                // value, and a repeated key keeps its first position but its last value.
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = Uri.decode(eq >= 0 ? pair.substring(0, eq) : pair);
                String value = eq >= 0 ? Uri.decode(pair.substring(eq + 1)) : "";
                entity.params.put(key, value);
            }
        }
        return entity;
    }

    public static class Entity {
        private String path = "";
        private String fragment = "";
        private final LinkedHashMap<String, String> params = new LinkedHashMap<>();

        public void put(String key, String value) {
            params.put(key, value == null ? "" : value);
        }

        public String getParam(String key) {
            return params.get(key);
        }

        /**
         * For parse(a?x=1&y#f) this yields a?x=1&y=#f, since a key with no value is written with
         * =.
         */
        public String getFullUrl() {
            StringBuilder builder = new StringBuilder(path);
            char sep = '?';
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.append(sep).append(Uri.encode(entry.getKey())).append('=').append(Uri.encode(entry.getValue()));
                sep = '&';
            }
            return builder.append(fragment).toString();
        }
    }
}
