package com.norvarel.qukan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

/**
 * 弹窗基类：showReal(context) 只在 context 所属的 Activity 存活时显示
 */
public class LiteForceDialog extends Dialog {

    public LiteForceDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void showReal(Context context) {
        Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing()
                || (Build.VERSION.SDK_INT >= 17 && activity.isDestroyed())) {
            return;
        }
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
