/*
 * Receives one IP together with an ordered array of IPs.
 */
package com.norvarel.qukan.network.probe;

public interface ProbeCallback {
    void onResult(String ip, String[] orderedIps);
}
