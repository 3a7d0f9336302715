/*
 * Configures the game application for the gcenter SDK by overriding GameApplication hooks. It asks
 * for permissions during the splash screen, declares external storage write as the only required
 * permission, and supplies fixed SDK parameters with debug mode off.
 */
package com.sdk.gcenter;

import com.quaveza.gcenter.sdk.GCParams;
import com.quaveza.gcenter.sdk.activity.GameApplication;

import java.util.ArrayList;

public class GCenterApplication extends GameApplication{
    @Override
    public boolean needRequestPermissionInSplash() {
        return true;
    }

    @Override
    public ArrayList<String> getNecessaryPermissionList() {
        // Builds a new list on each call.
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        return permissions;
    }

    @Override
    public GCParams getGCParams() {
        return new GCParams.Builder()
                .setAppId("YOUR_APP_ID")
                .setAccountId("YOUR_ACCOUNT_ID")
                .setClientId("YOUR_CLIENT_ID")
                .setNativeId("245")
                .setVersionId("465")
                .setAppNameEn("game_hgpd2")
                .setDebug(false)
                .build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
