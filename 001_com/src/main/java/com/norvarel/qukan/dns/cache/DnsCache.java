/*
 * Keeps one process-wide map from domain name to its IP strings. getIps returns null for a domain
 * never stored, and putIps replaces any earlier list.
 */
package com.norvarel.qukan.dns.cache;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Dns缓存
 */
public class DnsCache {

    private DnsResolver resolver;
    private ConcurrentHashMap<String, List<String>> hostCache;
    private boolean enabled;
    /**
     * Volatile, so a read from any thread sees the latest write.
     */
    private volatile boolean ready;

    private DnsCache() {
        this.resolver = new DnsResolver();
        this.hostCache = new ConcurrentHashMap<>();
    }

    /**
     * The JVM builds INSTANCE once, on the first getInstance call, without explicit locking.
     */
    private static final class DnsCacheHolder {
        private static final DnsCache INSTANCE = new DnsCache();
    }

    public static DnsCache getInstance() {
        return DnsCacheHolder.INSTANCE;
    }

    public List<String> getIps(String domain) {
        return hostCache.get(domain);
    }

    public void putIps(String domain, List<String> ips) {
        hostCache.put(domain, ips);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isReady() {
        return ready;
    }
}
