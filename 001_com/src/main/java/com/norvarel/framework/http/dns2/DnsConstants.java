/*
 * Holds one shared string key constant named for DNS configurations.
 */
package com.norvarel.framework.http.dns2;

public class DnsConstants
{
    public static final String KEY_DNS_CONFIGS = "key_dns_configs";

}
