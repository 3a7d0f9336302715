/*
 * As an interceptor, passes requests through untouched. Its resolveUrl maps a source URL to a CDN
 * URL through the shared state in CdnManager.
 */
package com.norvarel.framework.http.interceptor;

import android.text.TextUtils;

import com.norvarel.framework.http.cdn.CdnManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ResolvingInterceptor implements Interceptor
{
    public ResolvingInterceptor()
    {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }

    public String resolveUrl(String sourceUrl, boolean isRequestComing)
    {
        // Empty strings and values not starting with "http" are returned as they are. https URLs
        // also start with "http", so they go on.
        if (TextUtils.isEmpty(sourceUrl) || !sourceUrl.startsWith("http"))
        {
            return sourceUrl;
        }

        CdnManager cdnManager = CdnManager.getInstance();

        if (isRequestComing)
        {
            // When isRequestComing is true and a CDN is in use, the source URL is marked failed
            // before the CDN is set active again.
            if (cdnManager.isUsingCdn())
            {
                cdnManager.markFailed(sourceUrl);
            }

            cdnManager.setActive(true);
        }

        if (!cdnManager.isActive())
        {
            //cdn 不活跃直接走源url
            return sourceUrl;
        }
        String replacedUrl = cdnManager.resolveUrl(sourceUrl);
        // Falls back to the source URL when CdnManager has no mapping for it.
        if (replacedUrl != null)
        {
            return replacedUrl;
        }

        return sourceUrl;
    }
}
