package com.norvarel.framework.http.header;

import com.norvarel.framework.http.basic.HeaderProvider;
import com.norvarel.framework.http.dnsconfig.DnsConfig;
import com.norvarel.framework.http.dnsconfig.DnsConfigManager;

import java.util.Map;

public class DefaultHeaders extends HeaderProvider {

    @Override
    public Map<String, String> buildHeaders() {
        DnsConfig dnsConfig = DnsConfigManager.getInstance().config;
        return headers;
    }
}
