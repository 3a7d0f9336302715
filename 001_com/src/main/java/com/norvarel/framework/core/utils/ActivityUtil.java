/*
 * Checks whether an Activity can still be used to show UI.
 */
package com.norvarel.framework.core.utils;

import android.app.Activity;
import android.os.Build;

public class ActivityUtil {

    /**
     * Activity 是否仍然存活（未结束、未销毁）
     */
    public static boolean checkActivityExist(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        // isDestroyed exists only from API 17, so older devices rely on the isFinishing check
        // alone.
        return Build.VERSION.SDK_INT < 17 || !activity.isDestroyed();
    }
}
