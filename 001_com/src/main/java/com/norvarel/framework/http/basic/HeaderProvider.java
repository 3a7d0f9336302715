/*
 * Base class for objects that supply common request headers: subclasses fill the shared headers
 * map and return a map from buildHeaders.
 */
package com.norvarel.framework.http.basic;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求公共头的提供者：buildHeaders() 填充并返回 headers
 */
public abstract class HeaderProvider {

    protected final Map<String, String> headers = new HashMap<>();

    public abstract Map<String, String> buildHeaders();

    public Map<String, String> getHeaders() {
        return buildHeaders();
    }
}
