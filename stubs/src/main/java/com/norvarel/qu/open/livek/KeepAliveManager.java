// Stand-in for the maker's keep-alive module com.norvarel.qu.open.livek.KeepAliveManager (not served by any registry
// here): keeps the context and the mode it was started in; it keeps nothing alive.
package com.norvarel.qu.open.livek;

import android.content.Context;

public class KeepAliveManager {

    private static final KeepAliveManager INSTANCE = new KeepAliveManager();
    private Context context;
    private int mode = -1;

    public static KeepAliveManager get() {
        return INSTANCE;
    }

    public void init(Context ctx) {
        context = ctx;
    }

    public void start(int startMode) {
        mode = startMode;
    }
}
