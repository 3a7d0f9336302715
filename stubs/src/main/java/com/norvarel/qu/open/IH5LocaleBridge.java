// Stand-in for the maker's web runtime bridge type com.norvarel.qu.open.IH5LocaleBridge (not served by any registry
// here): what the host hands QApp.init (GCQAppBridge implements it); the stand-in calls nothing on it.
package com.norvarel.qu.open;

public interface IH5LocaleBridge {
}
