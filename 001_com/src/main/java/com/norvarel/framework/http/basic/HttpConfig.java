/*
 * Process-wide singleton holding network settings: header providers, request intercepts, a cookie
 * flag and a user-agent prefix.
 */
package com.norvarel.framework.http.basic;

import com.norvarel.framework.http.header.HttpHeaders;
import com.norvarel.framework.http.napi.Intercept;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 网络请求的全局配置
 */
public class HttpConfig {

    private static final HttpConfig instance = new HttpConfig();

    /**
     * Copy-on-write lists let NAPIModule iterate over intercepts while other threads add entries,
     * without a ConcurrentModificationException.
     */
    public final List<HeaderProvider> headerProviders = new CopyOnWriteArrayList<>();
    public final List<Intercept> intercepts = new CopyOnWriteArrayList<>();
    public boolean cookieEnabled = true;
    public String userAgentPrefix;

    private HttpConfig() {
        // The default provider from HttpHeaders is added at construction, so the list starts with
        // it.
        headerProviders.add(HttpHeaders.createDefaultHeaders());
    }

    public static HttpConfig getInstance() {
        return instance;
    }
}
