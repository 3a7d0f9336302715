/*
 * Package-private and empty; DnsCache creates one instance in its constructor.
 */
package com.norvarel.qukan.dns.cache;

final class DnsResolver {
}
