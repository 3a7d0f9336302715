/*
 * Singleton that swaps a URL's host for a registered CDN host. resolveUrl applies the mapping, and
 * markFailed blocks a source host for the rest of the process. The usingCdn flag records whether
 * the latest resolve or failure left a CDN in use.
 */
package com.norvarel.framework.http.cdn;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * CDN 域名替换：源域名 -> CDN 域名；某个源域名的 CDN 失败后不再替换
 */
public class CdnManager {

    private static final CdnManager instance = new CdnManager();

    private final Map<String, String> hosts = new ConcurrentHashMap<>();
    private final Set<String> failedHosts = ConcurrentHashMap.newKeySet();
    private volatile boolean active;
    private volatile boolean usingCdn;

    private CdnManager() {
    }

    public static CdnManager getInstance() {
        return instance;
    }

    public void addHost(String host, String cdnHost) {
        hosts.put(host, cdnHost);
    }

    /**
     * @return 换成 CDN 域名的 url；没有可用的替换时返回 null
     */
    public String resolveUrl(String url) {
        String host = hostOf(url);
        String cdnHost = host == null ? null : hosts.get(host);
        // Nothing is rewritten when the host has no mapping or is marked failed. The lookup
        // matches the host exactly, so a subdomain needs its own entry.
        if (cdnHost == null || failedHosts.contains(host)) {
            usingCdn = false;
            return null;
        }
        usingCdn = true;
        // encodedAuthority replaces host and port together, so a port in the original URL is
        // dropped, while the scheme, path and query are kept.
        return Uri.parse(url).buildUpon().encodedAuthority(cdnHost).build().toString();
    }

    /**
     * Failures are stored by the source host that resolveUrl looks up, so the original URL must be
     * passed here for the block to take effect; a rewritten URL would record the CDN host instead.
     */
    public void markFailed(String url) {
        String host = hostOf(url);
        if (host != null) {
            failedHosts.add(host);
        }
        usingCdn = false;
    }

    public boolean isUsingCdn() {
        return usingCdn;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    private static String hostOf(String url) {
        return TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
    }
}
