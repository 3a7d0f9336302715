/*
 * Receives the elapsed time and a DnsMetrics entry on a timeout.
 */
package com.norvarel.qukan.network.probe;

import com.norvarel.qukan.network.dns.DnsMetrics;

public interface TimeoutCallback {
    void onTimeout(long elapsed, DnsMetrics.Entry metrics);
}
