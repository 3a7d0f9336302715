// Stand-in for the maker's JS bridge provider com.norvarel.qu.open.provider.BridgeProvider (not served by any registry
// here): registered by GCenterSDK as the IBridgeProvider; nothing calls a member of it.
package com.norvarel.qu.open.provider;

import com.norvarel.bridge.IBridgeProvider;

public class BridgeProvider implements IBridgeProvider {
}
