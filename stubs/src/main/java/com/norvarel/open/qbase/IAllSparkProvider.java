// Stand-in for the provider type of the maker's base SDK (com.norvarel.open.qbase, not served by any registry here):
// what QuickSDK.init takes from the host; the project's AllSparkProvider implements it. The stand-in asks nothing of it.
package com.norvarel.open.qbase;

public interface IAllSparkProvider {
}
