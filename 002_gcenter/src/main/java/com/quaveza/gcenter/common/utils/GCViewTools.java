/*
 * Small UI helpers: an activity-alive check, dialog cancel and dismiss that act only on a showing
 * dialog and log instead of throwing, and a short toast.
 */
package com.quaveza.gcenter.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class GCViewTools {

    public static boolean checkActivityExist(Activity activity) {
        // An Activity counts as alive only if it is non-null, not finishing and not destroyed.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static void cancelDialogSafe(Dialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.cancel();
            }
        } catch (Exception e) {
            Log.i("GCViewTools", "cancel dialog failed: " + e.getMessage());
        }
    }

    public static void dismissDialogSafe(Dialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            Log.i("GCViewTools", "dismiss dialog failed: " + e.getMessage());
        }
    }

    public static void toast(Context context, String msg) {
        if (context != null) {
            // Uses the application context, so the toast holds no reference to an Activity.
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }
}
