/*
 * Dialog base class whose showReal shows the dialog only when the given context is a live
 * Activity.
 */
package com.norvarel.qukan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.norvarel.framework.core.utils.ActivityUtil;

/**
 * 弹窗基类：showReal(context) 只在 context 这个 Activity 存活时显示
 */
public class LiteForceDialog extends Dialog {

    public LiteForceDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void showReal(Context context) {
        // A context that is not an Activity, such as the application context, means the dialog is
        // never shown.
        if (context instanceof Activity && ActivityUtil.checkActivityExist((Activity) context)) {
            show();
        }
    }
}
