/*
 * Reports whether the app may post notifications.
 */
package com.norvarel.framework.core.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class NotificationUtil {

    public static boolean isNotificationEnabled(Context context) {
        // areNotificationsEnabled exists only from API 24. Below that, or with a null context, the
        // answer defaults to true, as it does when the service is missing.
        if (context == null || Build.VERSION.SDK_INT < 24) {
            return true;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return nm == null || nm.areNotificationsEnabled();
    }
}
