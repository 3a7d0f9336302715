/*
 * Adds a freshly built User-Agent to every request, and drops the Cookie header when cookies are
 * turned off in HttpConfig.
 */
package com.norvarel.framework.http.interceptor;

import com.norvarel.framework.http.basic.HttpConfig;
import com.norvarel.framework.http.header.HttpHeaders;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestHeaderInterceptor implements Interceptor {

    private HttpConfig config = HttpConfig.getInstance();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // The value is rebuilt on each request. addHeader keeps any User-Agent already present
        // alongside this one.
        builder.addHeader("User-Agent", HttpHeaders.buildUserAgent());
        if (!config.cookieEnabled) {
            builder.removeHeader("Cookie");
        }
        return chain.proceed(builder.build());
    }

}
