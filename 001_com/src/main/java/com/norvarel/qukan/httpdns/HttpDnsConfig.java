/*
 * Holds the global HTTP DNS on/off switch. The user flag is persisted in SharedPreferences and
 * reloaded by init, defaulting to true. The service flag lives only in memory. isEnabled is true
 * only when both flags are.
 */
package com.norvarel.qukan.httpdns;

import android.content.Context;
import android.content.SharedPreferences;

public class HttpDnsConfig {
    private static boolean enabled = true;
    private static SharedPreferences preferences;
    private static boolean serviceEnabled = true;

    // Initialize config
    static void init(Context context) {
        if (context != null) {
            preferences = context.getSharedPreferences("httpdns_config_enable", Context.MODE_PRIVATE);
            if (preferences != null) {
                enabled = preferences.getBoolean("key_enable", true);
            }
        }
    }

    public static void setEnabled(boolean isEnable) {
        enabled = isEnable;
        // Before init runs there are no preferences, so the change stays in memory and a later
        // init overwrites it with the stored value.
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("key_enable", isEnable);
            editor.apply();
        }
    }

    public static boolean isEnabled() {
        return enabled && serviceEnabled;
    }

    public static void setServiceEnabled(boolean isEnable) {
        serviceEnabled = isEnable;
    }
}
