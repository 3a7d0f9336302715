// Stand-in for the maker's web runtime entry com.norvarel.qu.open.QApp (not served by any registry here):
// takes the application, the host's bridge, the native id and the device-id module's client id and key; no page of
// this runtime is opened here.
package com.norvarel.qu.open;

import android.content.Context;

public class QApp {

    public static void init(Context ctx, IH5LocaleBridge localeBridge, String id) {
    }

    public static void setCidForInno(String cid) {
    }

    public static void setB64KeyForInno(String b64Key) {
    }
}
