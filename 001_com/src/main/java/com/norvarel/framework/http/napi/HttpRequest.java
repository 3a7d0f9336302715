/*
 * Value object for one request, passed from NAPIModule through the intercepts. Every field except
 * url is final, so an intercept can only change the address in place or return a new request.
 */
package com.norvarel.framework.http.napi;

import com.norvarel.framework.core.utils.NameValueUtils;

import java.util.List;
import java.util.Map;

/**
 * 一次请求的内容：方法、url、请求头、参数（或 json 请求体）
 */
public class HttpRequest {

    final Method method;
    final Map<String, String> headers;
    final List<NameValueUtils.NameValuePair> params;
    /**
     * A non-null json makes NAPIModule send it as a POST body, ignoring method and params.
     */
    final String json;
    private String url;

    public HttpRequest(Method method, String url, Map<String, String> headers,
                List<NameValueUtils.NameValuePair> params, String json) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.params = params;
        this.json = json;
    }

    public String url() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
