/*
 * Checks with Robolectric how SplashActivity gates the game screen on a storage permission. With
 * the default application it asks for WRITE_EXTERNAL_STORAGE during setup and starts nothing until
 * a granted result arrives. With an application whose needRequestPermissionInSplash is false, it
 * asks nothing and opens the game activity at once. Each getNextStartedActivity call takes one
 * entry off the shadow's queue of started activities.
 */
package com.quaveza.gcenter.sdk.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.sdk.gcenter.GCenterApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The started component is compared against this name as a string, so the test needs no
     * reference to the class itself.
     */
    private static final String GAME_ACTIVITY = "org.cocos2dx.javascript.AppActivity";

    @Test
    public void asksNecessaryPermissionThenOpensGameActivity() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // Robolectric records the permission request as a started activity with this action, so it
        // comes off the queue first. The next call then proves the game activity was not started
        // yet.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        assertNull(shadow.getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(splash.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        assertEquals(GAME_ACTIVITY, shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    @Config(application = NoSplashPermissionApplication.class)
    public void goesStraightOnWhenTheAppAsksNoPermissionInSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertEquals(GAME_ACTIVITY, shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    public static class NoSplashPermissionApplication extends GCenterApplication {
        @Override
        public boolean needRequestPermissionInSplash() {
            return false;
        }
    }
}
