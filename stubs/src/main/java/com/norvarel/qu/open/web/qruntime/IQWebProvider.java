// Stand-in for the maker's web runtime provider type com.norvarel.qu.open.web.qruntime.IQWebProvider (not served by any
// registry here): the API name GCenterSDK registers QWebViewProvider under; nothing calls a member of it.
package com.norvarel.qu.open.web.qruntime;

public interface IQWebProvider {
}
