// Stand-in for the maker's device-id helper com.norvarel.open.qbase.inno.InnoMainHelper (not served by any registry
// here): once QuickSDK.init has run, each waiting callback gets the device id (InnoMain's tuid) as openid and whether this
// is the first start of the app on the device.
package com.norvarel.open.qbase.inno;

import android.content.Context;
import android.content.SharedPreferences;

import com.inno.innosdk.pb.InnoMain;

import java.util.ArrayList;
import java.util.List;

public class InnoMainHelper {

    public interface Callback {
        void onComplete(String openid, int isNew, String remark);
    }

    private static final List<Callback> waiting = new ArrayList<>();
    private static String openid;
    private static int isNew;

    /** Called by QuickSDK.init. */
    public static void init(Context context) {
        List<Callback> ready;
        synchronized (waiting) {
            SharedPreferences sp = context.getSharedPreferences("qbase_inno", Context.MODE_PRIVATE);
            isNew = sp.getBoolean("inited", false) ? 0 : 1;
            sp.edit().putBoolean("inited", true).apply();
            openid = InnoMain.loadTuid(context);
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Callback callback : ready) {
            callback.onComplete(openid, isNew, "");
        }
    }

    public static void waitInitComplete(Callback callback) {
        synchronized (waiting) {
            if (openid == null) {
                waiting.add(callback);
                return;
            }
        }
        callback.onComplete(openid, isNew, "");
    }
}
