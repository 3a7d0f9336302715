// Stand-in for the maker's web-cache provider type com.norvarel.open.webcache.IH5CacheProvider (not served by any
// registry here): the API name under which GCenterSDK registers WebCacheProvider; nothing calls a member of it.
package com.norvarel.open.webcache;

public interface IH5CacheProvider {
}
