// Stand-in for the maker's device identifier manager com.norvarel.open.manager.JFIdentifierManager (not served by any
// registry here): there is no vendor OAID service, so initIdentifier makes an id once and keeps it in the app's
// SharedPreferences; getOaid answers it, or "" before initIdentifier.
package com.norvarel.open.manager;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JFIdentifierManager {

    private static final JFIdentifierManager INSTANCE = new JFIdentifierManager();
    private volatile String oaid = "";

    public static JFIdentifierManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initIdentifier(Context context) {
        SharedPreferences sp = context.getSharedPreferences("jf_identifier", Context.MODE_PRIVATE);
        String id = sp.getString("oaid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("oaid", id).apply();
        }
        oaid = id;
    }

    public String getOaid() {
        return oaid;
    }
}
