/*
 * Upgrades requests from http to https for hosts held in a shared list. The single instance serves
 * two pipelines: OkHttp through intercept(Chain), and the framework's HttpRequest through
 * intercept(HttpRequest). Both read the same list, which callers fill and drain with addHost and
 * removeHost. rewriteUrl applies the same host rule to a bare HttpUrl and returns it as text.
 * Matching is on the exact host string, without scheme or port.
 */
package com.norvarel.framework.http.interceptor;

import android.net.Uri;
import android.text.TextUtils;

import com.norvarel.framework.http.napi.HttpRequest;
import com.norvarel.framework.http.napi.Intercept;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Force Request to https instead of http.
 */
public class HttpsUpgradeInterceptor implements Interceptor, Intercept {

    /**
     * A synchronized list, so hosts can be added or removed while requests on other threads check
     * it.
     */
    private List<String> hostList;
    private static HttpsUpgradeInterceptor instance;

    private HttpsUpgradeInterceptor() {
        hostList = Collections.synchronizedList(new ArrayList<String>());
    }

    public static HttpsUpgradeInterceptor getInstance() {
        // Double-checked creation: the lock is taken only while no instance exists yet.
        if (instance == null) {
            synchronized (HttpsUpgradeInterceptor.class) {
                if (instance == null) {
                    instance = new HttpsUpgradeInterceptor();
                }
            }
        }
        return instance;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Requests already on https pass through unchanged, and so do all requests while the list
        // is empty.
        if (!request.isHttps()) {
            if (hostList != null && !hostList.isEmpty()) {
                request = rewriteToHttps(request);
            }
        }
        return chain.proceed(request);
    }

    @Override
    public HttpRequest intercept(HttpRequest request) {
        if (hostList != null && !hostList.isEmpty()) {
            String url = request.url();
            if (TextUtils.isEmpty(url)) {
                return request;
            }
            Uri uri = Uri.parse(url);
            if (uri == null) {
                return request;
            }
            String host = uri.getHost();
            String scheme = uri.getScheme();
            if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(scheme)) {
                if (!scheme.equals("https")) {
                    if (hostList.contains(host)) {
                        // "http" -> "https"
                        StringBuilder sb = new StringBuilder(url);
                        sb.insert(4, 's');
                        request.setUrl(sb.toString());
                    }
                }
            }
        }
        return request;
    }

    /**
     * Add a host which expected to upgrade to https scheme
     * @param host name without scheme and port
     */
    public void addHost(String host) {
        if (hostList != null && !TextUtils.isEmpty(host)) {
            // Duplicates are skipped, so each host is held once. Null and empty hosts are ignored.
            if (hostList.contains(host)) {
                return;
            }
            hostList.add(host);
        }
    }

    /**
     * Remove a host
     * @param host name without scheme and port
     */
    public void removeHost(String host) {
        if (hostList == null) {
            return;
        }
        if (hostList.contains(host)) {
            hostList.remove(host);
        }
    }

    /**
     * Use https scheme for the request
     * @param request original request
     * @return request with https scheme if its host is listed, otherwise the original request
     */
    private Request rewriteToHttps(Request request) {
        HttpUrl httpUrl = request.url();
        String host = httpUrl.host();
        if (hostList.contains(host)) {
            // Only the scheme changes. A default port 80 becomes 443, and an explicit port of any
            // other value stays.
            httpUrl = httpUrl.newBuilder().scheme("https").build();
            return request.newBuilder().url(httpUrl).build();
        }
        return request;
    }

    /**
     * Returns null for a null url. Otherwise it returns the url as text, upgraded to https when
     * its host is listed; unlike the intercept methods, this runs even when the list is empty.
     */
    public String rewriteUrl(HttpUrl url) {
        if (url == null) {
            return null;
        }
        String host = url.host();
        if (hostList.contains(host)) {
            url = url.newBuilder().scheme("https").build();
        }
        return url.toString();
    }
}
