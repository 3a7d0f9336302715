/*
 * Re-sends a request whose response code is not 2xx, up to maxRetries extra times, and returns the
 * last response.
 */
package com.norvarel.framework.http.interceptor;

import com.norvarel.framework.core.log.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryInterceptor implements Interceptor
{
    public int maxRetries;

    public RetryInterceptor(int retry)
    {
        this.maxRetries = retry;
    }

    @Override
    public Response intercept(Chain chain) throws IOException
    {
        Request request = chain.request();
        Response response = chain.proceed(request);

        int triedCounter = 0;

        while (!response.isSuccessful() && triedCounter < this.maxRetries)
        {
            Logger.d("QuKan", "Request is not successful - " + triedCounter);
            triedCounter++;
            // Closing the failed response frees its connection before the next attempt. With
            // maxRetries 2 and steady errors, the request is sent three times.
            response.close();
            response = chain.proceed(request);
        }

        return response;
    }
}
