// Stand-in for the Inno device-id SDK's com.inno.innosdk.pb.InnoMain (not served by any registry here): the device id
// (tuid) is made once and kept in the app's SharedPreferences; the seed and the tk are derived from it.
package com.inno.innosdk.pb;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.MessageDigest;
import java.util.UUID;

public class InnoMain {

    private static final String PREFS = "inno_sdk";
    private static final String KEY_TUID = "tuid";

    public static synchronized String loadTuid(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String tuid = sp.getString(KEY_TUID, null);
        if (tuid == null) {
            tuid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_TUID, tuid).apply();
        }
        return tuid;
    }

    public static InnoValue getInnoValue(Context context) {
        return new InnoValue(loadTuid(context));
    }

    public static class InnoValue {
        private final String tuid;

        InnoValue(String tuid) {
            this.tuid = tuid;
        }

        public String getInnoSeed() {
            return md5("seed:" + tuid).substring(0, 16);
        }

        public String getTk() {
            return "ACE" + md5("tk:" + tuid);
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
