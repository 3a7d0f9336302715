/*
 * Wraps each outgoing request body in a ProgressRequestBody, which reports upload progress to the
 * given callback.
 */
package com.norvarel.framework.http.interceptor;

import com.norvarel.framework.http.body.ProgressRequestBody;
import com.norvarel.framework.http.callback.ProgressCallback;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ProgressRequestInterceptor implements Interceptor {

    private ProgressCallback listener;

    public ProgressRequestInterceptor(ProgressCallback listener)
    {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException
    {
        Request originRequest = chain.request();
        // Requests without a body, such as GET, pass through unchanged.
        if (null == originRequest.body())
        {
            return chain.proceed(originRequest);
        }
        // The method is passed again because OkHttp sets the method and the body together.
        Request progressRequest = originRequest.newBuilder().method(originRequest.method(), new ProgressRequestBody(originRequest.body(), listener)).build();
        return chain.proceed(progressRequest);
    }
}
