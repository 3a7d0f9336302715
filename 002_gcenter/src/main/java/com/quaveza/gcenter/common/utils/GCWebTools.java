/*
 * Starts the given web container activity with the url in its extras, and does nothing when the
 * context is null.
 */
package com.quaveza.gcenter.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quaveza.gcenter.base.activity.BasePortWebActivity;

public class GCWebTools {

    /**
     * 用 H5 容器页打开 url
     */
    public static void openWebActivity(Context context, String url, Class<? extends Activity> webActivity) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, webActivity);
        intent.putExtra(BasePortWebActivity.KEY_URL, url);
        // Android refuses an activity start from a non-Activity context, such as an Application,
        // unless the intent asks for a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
