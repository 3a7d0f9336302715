/*
 * Splash screen that shows its layout and, when the GameApplication asks for it on API 23 or
 * later, first requests any necessary permissions not yet granted. It then reads the game activity
 * class name from the manifest meta-data key Constants.GC_GAME_ACTIVITY, starts that activity and
 * finishes. The launch happens either straight from onCreate or after the permission dialog
 * returns.
 */
package com.quaveza.gcenter.sdk.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;

import com.quaveza.gcenter.base.common.Constants;
import com.quaveza.gcenter.base.interfaces.IActivityProxy;
import com.quaveza.gcenter.common.R;

import java.util.ArrayList;

/**
 * 启动页：展示开屏布局，按需申请必要权限，然后打开 GC_GAME_ACTIVITY 指定的游戏页面并关闭自己
 */
public class SplashActivity extends Activity implements IActivityProxy {

    private static final String TAG = "SplashActivity";
    private static final int REQUEST_CODE_PERMISSION = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gc_sdk_base_activity_splash);

        Application application = getApplication();
        // Runtime permission checks exist only from API 23, so older devices and other Application
        // classes go straight to launch.
        if (application instanceof GameApplication && ((GameApplication) application).needRequestPermissionInSplash()
                && Build.VERSION.SDK_INT >= 23) {
            ArrayList<String> permissions = ((GameApplication) application).getNecessaryPermissionList();
            ArrayList<String> needRequest = new ArrayList<>();
            // A null list counts as nothing to request.
            if (permissions != null) {
                for (String permission : permissions) {
                    if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        needRequest.add(permission);
                    }
                }
            }
            if (!needRequest.isEmpty()) {
                requestPermissions(needRequest.toArray(new String[0]), REQUEST_CODE_PERMISSION);
                // Returning here makes the launch wait for onRequestPermissionsResult, so the game
                // does not open under the dialog.
                return;
            }
        }
        startGameActivity();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSION) {
            // The launch goes ahead whichever permissions were granted.
            startGameActivity();
        }
    }

    private void startGameActivity() {
        try {
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // Missing meta-data or a missing key throws, and the exception is only logged; finish
            // runs in both cases, so the splash always closes.
            startActivity(new Intent().setClassName(this, info.metaData.getString(Constants.GC_GAME_ACTIVITY)));
        } catch (Exception e) {
            Log.e(TAG, "start game activity failed", e);
        }
        finish();
    }
}
