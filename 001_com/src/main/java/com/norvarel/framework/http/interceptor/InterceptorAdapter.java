/*
 * Builds OkHttp interceptors from the framework configuration. One stamps the headers gathered
 * from the configured providers, and the default list holds the user-agent and https-upgrade
 * interceptors.
 */
package com.norvarel.framework.http.interceptor;

import com.norvarel.framework.http.basic.HeaderProvider;
import com.norvarel.framework.http.basic.HttpConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class InterceptorAdapter {

    public static Interceptor createHeaderInterceptor() {
        List<HeaderProvider> headers = HttpConfig.getInstance().headerProviders;
        if (headers == null) {
            return null;
        }
        // Headers are merged once, when the interceptor is created, so later provider changes are
        // not seen. For a repeated name, the later provider wins.
        final Map<String, String> map = new HashMap<>();
        for (HeaderProvider header : headers) {
            if (header == null) continue;
            map.putAll(header.getHeaders());
        }
        // Returns null rather than an empty interceptor when there are no providers or no headers,
        // so callers must check before adding it.
        if (map.size() == 0) {
            return null;
        }
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                Request.Builder requestBuilder = original.newBuilder();
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    // addHeader appends, so a name already on the request ends up with two values.
                    requestBuilder.addHeader(entry.getKey(), entry.getValue());
                }
                Request request = requestBuilder.build();
                return chain.proceed(request);
            }
        };
    }

    public static List<Interceptor> getDefaultInterceptors() {
        List<Interceptor> list = new ArrayList<>();
        // The header interceptor comes before the https upgrade. The upgrade interceptor is the
        // shared singleton.
        list.add(new RequestHeaderInterceptor());
        list.add(HttpsUpgradeInterceptor.getInstance());
        return list;
    }
}
