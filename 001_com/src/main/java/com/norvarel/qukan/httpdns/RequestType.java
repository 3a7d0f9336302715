/*
 * Kinds of request: querying or sniffing a host or the schedule center.
 */
package com.norvarel.qukan.httpdns;

public enum RequestType {
    QUERY_HOST,
    SNIFF_HOST,
    QUERY_SCHEDULE_CENTER,
    SNIFF_SCHEDULE_CENTER
}
