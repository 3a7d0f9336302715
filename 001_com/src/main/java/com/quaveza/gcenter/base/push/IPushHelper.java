/*
 * Push module: init with application and flag, launch from an activity, bind an account alias, set
 * the receiver.
 */
package com.quaveza.gcenter.base.push;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

/**
 * 推送模块
 */
public interface IPushHelper {

    void initQkPush(Application application, int flag);

    void launchQkPush(Activity activity);

    void setAlias(Context context, String account);

    void setReceiver();
}
