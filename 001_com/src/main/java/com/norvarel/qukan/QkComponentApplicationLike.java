/*
 * Lifecycle callbacks that a component's application-like object receives: attaching the base
 * context, creation, new intents for activities, foreground, background and stack-clear
 * transitions, and the debug-mode switch.
 */
package com.norvarel.qukan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface QkComponentApplicationLike {

    void attachBaseContext(Context base);

    void onCreate();

    void onActivityNewIntent(Activity activity, Intent intent);

    void onApplicationForeground();

    void onApplicationBackground();

    void onApplicationStackClear();


    void setDebugMode(boolean isDebugMode);

}
