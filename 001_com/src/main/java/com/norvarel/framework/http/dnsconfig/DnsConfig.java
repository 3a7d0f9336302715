/*
 * A plain holder of DNS settings, all kept as strings, TTL included.
 */
package com.norvarel.framework.http.dnsconfig;

public class DnsConfig
{
    public String dnsServer;
    public String dnsPath;
    public String dnsIp;
    public String dnsHost;
    public String dnsType;
    public String dnsTtl;
}
