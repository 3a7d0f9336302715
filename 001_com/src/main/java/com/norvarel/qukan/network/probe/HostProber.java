/*
 * Contract for choosing whether probing applies to a host, receiving probe reports with port and
 * IPs, and registering a result callback.
 */
package com.norvarel.qukan.network.probe;

public interface HostProber {
    enum ProbeMode {
        NO_PROBING,
        PROBING
    }

    ProbeMode getProbeMode(String host);

    void reportProbe(String host, int port, String[] ips);

    void setProbeCallback(ProbeCallback callback);

    boolean isProbeSupported(String host);
}
