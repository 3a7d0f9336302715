package com.norvarel.framework.http.napi;

/**
 * 请求发出前对 HttpRequest 的改写（如 url）
 */
public interface Intercept {
    HttpRequest intercept(HttpRequest request);
}
