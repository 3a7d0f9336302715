/*
 * Sets a fixed User-Agent on requests that lack one, and leaves in place any non-empty value set
 * earlier in the chain.
 */
package com.norvarel.framework.http.interceptor;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UserAgentInterceptor implements Interceptor
{
    public final static String USER_AGENT_HEADER = "User-Agent";
    private final String userAgent;

    public UserAgentInterceptor(String userAgent)
    {
        this.userAgent = userAgent;
    }

    @Override
    public Response intercept(Chain chain) throws IOException
    {
        Request originalRequest = chain.request();

        String headerValue = originalRequest.header(USER_AGENT_HEADER);
        if (!TextUtils.isEmpty(headerValue))
        {
            return chain.proceed(originalRequest);
        }
        // header() replaces rather than appends, so an empty User-Agent is overwritten and the
        // request ends up with exactly one.
        Request userAgentRequest = originalRequest.newBuilder()
                .header(USER_AGENT_HEADER, userAgent)
                .build();
        return chain.proceed(userAgentRequest);
    }
}
