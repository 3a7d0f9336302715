/*
 * Wraps every response body in a ProgressResponseBody, which reports download progress to the
 * callback once the rest of the chain has produced the response.
 */
package com.norvarel.framework.http.interceptor;

import com.norvarel.framework.http.body.ProgressResponseBody;
import com.norvarel.framework.http.callback.ProgressCallback;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ProgressResponseInterceptor implements Interceptor
{
    private ProgressCallback listener;

    public ProgressResponseInterceptor(ProgressCallback listener)
    {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException
    {
        Response originalResponse = chain.proceed(chain.request());
        // Status and headers are kept; only the body is replaced.
        return originalResponse.newBuilder().body(new ProgressResponseBody(originalResponse.body(), listener)).build();
    }
}
