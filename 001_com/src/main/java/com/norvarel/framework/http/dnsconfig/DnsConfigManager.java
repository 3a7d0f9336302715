/*
 * Holds one lazily created, static DnsConfig. setConfig swaps in the given config and sets
 * configured, which stays false until then, even when the config passed is null.
 */
package com.norvarel.framework.http.dnsconfig;

/**
 * dns 配置管理器
 */
public class DnsConfigManager
{
    public DnsConfig config = new DnsConfig();
    public boolean configured;
    private static DnsConfigManager instance;

    private DnsConfigManager()
    {
    }

    public static DnsConfigManager getInstance()
    {
        if (instance == null)
        {
            instance = new DnsConfigManager();
        }
        return instance;
    }

    public void setConfig(DnsConfig config)
    {
        this.configured = true;
        this.config = config;
    }
}
