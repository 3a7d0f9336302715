/*
 * Contract for resolving a host name to one or several IP addresses, with switches for logging,
 * caching and its TTL, pre-resolution, HTTPS and sniffing.
 */
package com.norvarel.qukan.httpdns;

import java.util.ArrayList;

public interface HttpDnsResolver {
    String getIp(String host);

    String[] getIps(String host);

    void setHosts(ArrayList<String> hosts);

    void setLogEnabled(boolean enabled);

    void setCacheEnabled(boolean enabled);

    void setCacheTtl(int ttl);

    void setPreResolve(boolean enabled);

    void setHttpsEnabled(boolean enabled);

    void setSniffEnabled(boolean enabled);
}
