// Stand-in for the maker's JS bridge provider type com.norvarel.bridge.IBridgeProvider (not served by any registry
// here): the API name GCenterSDK registers BridgeProvider under; nothing calls a member of it.
package com.norvarel.bridge;

public interface IBridgeProvider {
}
