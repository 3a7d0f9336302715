/*
 * Container for DNS resolution metrics; its nested Entry declares no members.
 */
package com.norvarel.qukan.network.dns;

/**
 * Dns 解析的度量数据
 */
public class DnsMetrics {

    public static class Entry {
    }
}
