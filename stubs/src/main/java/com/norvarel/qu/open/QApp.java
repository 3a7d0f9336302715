// Stand-in for the maker's web runtime entry com.norvarel.qu.open.QApp (not served by any registry here):
// keeps the application, the host's bridge, the native id and the device-id module's client id and key.
package com.norvarel.qu.open;

import android.content.Context;

public class QApp {

    private static Context context;
    private static IH5LocaleBridge bridge;
    private static String nativeId, cidForInno, b64KeyForInno;

    public static void init(Context ctx, IH5LocaleBridge localeBridge, String id) {
        context = ctx.getApplicationContext();
        bridge = localeBridge;
        nativeId = id;
    }

    public static void setCidForInno(String cid) {
        cidForInno = cid;
    }

    public static void setB64KeyForInno(String b64Key) {
        b64KeyForInno = b64Key;
    }
}
