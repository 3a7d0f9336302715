// Stand-in for the maker's keep-alive module com.norvarel.qu.open.livek.KeepAliveManager (not served by any registry
// here): it keeps nothing alive.
package com.norvarel.qu.open.livek;

import android.content.Context;

public class KeepAliveManager {

    private static final KeepAliveManager INSTANCE = new KeepAliveManager();

    public static KeepAliveManager get() {
        return INSTANCE;
    }

    public void init(Context ctx) {
    }

    public void start(int startMode) {
    }
}
