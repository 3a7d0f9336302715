// Stand-in for the maker's app-upgrade service com.norvarel.open.qbase.upgrade.AppUpgradeManager (not served by any
// registry here): there is no newer app to offer, so checkUpgrade reports "finished" to its listener on the main thread.
package com.norvarel.open.qbase.upgrade;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppUpgradeManager {

    private static final AppUpgradeManager INSTANCE = new AppUpgradeManager();

    public static AppUpgradeManager obtain(Context context) {
        return INSTANCE;
    }

    public void checkUpgrade(Context context, boolean manual, boolean showToast, final IUpgradeDialogListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFinished();
                }
            }
        });
    }
}
