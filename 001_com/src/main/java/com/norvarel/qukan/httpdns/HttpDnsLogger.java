/*
 * Callback that receives each message passed through HttpDnsLog's d, i and e.
 */
package com.norvarel.qukan.httpdns;

public interface HttpDnsLogger {
    void log(String message);
}
