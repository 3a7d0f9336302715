// Stand-in for the maker's web runtime provider com.norvarel.qu.open.provider.QWebViewProvider (not served by any
// registry here): registered by GCenterSDK as the IQWebProvider; nothing calls a member of it.
package com.norvarel.qu.open.provider;

import com.norvarel.qu.open.web.qruntime.IQWebProvider;

public class QWebViewProvider implements IQWebProvider {
}
