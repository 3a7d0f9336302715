// The host's start runner (the game and the phone are not part of this SDK): under Robolectric it creates
// GCenterApplication from the manifest with the game-center server stand-in as the HTTP proxy, launches SplashActivity
// with its permission granted, follows it to the game activity, then calls the GCenterHelper functions the way the
// game's JavaScript does. The engine stand-in prints every script it receives; this runner prints each page opened.
// Run: mvn -B test -Dtest=GameHost
package com.sdk.gcenter.host;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.quaveza.gcenter.base.activity.BasePortWebActivity;
import com.quaveza.gcenter.sdk.activity.SplashActivity;
import com.quaveza.gcenter.sdk.common.GCCode;
import com.sdk.gcenter.GCenterHelper;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameHost {

    private static GameCenterServer server;

    @BeforeClass
    public static void startServer() {
        server = GameCenterServer.start();
        server.useAsProxy();
        System.out.println("[host] game-center server stand-in on 127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper (and its delayed tasks up to {@code clock}) until the engine has received {@code count} scripts. */
    static boolean waitForScripts(int count, Duration clock) throws InterruptedException {
        for (int i = 0; i < 100 && Cocos2dxJavascriptJavaBridge.SCRIPTS.size() < count; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(clock.toMillis() / 100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        return Cocos2dxJavascriptJavaBridge.SCRIPTS.size() >= count;
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void printPage(Activity activity) {
        Intent page = shadowOf(activity).getNextStartedActivity();
        if (page != null) {
            System.out.println("[host] page opened: " + page.getComponent().getShortClassName() + " "
                    + page.getStringExtra(BasePortWebActivity.KEY_URL));
        }
    }

    @Test
    public void run() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent game = shadowOf(splash).getNextStartedActivity();
        System.out.println("[host] splash finished=" + splash.isFinishing() + ", starts " + game.getComponent().getClassName());

        // the game activity's onCreate calls GCenterHelper.initSDK: init -> splash ad -> login
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(Class.forName(game.getComponent().getClassName()).asSubclass(Activity.class), game);
        Activity activity = controller.setup().get();
        assertTrue("login after the splash ad", waitForScripts(1, Duration.ofSeconds(10)));

        GCenterHelper.login();
        waitForScripts(2, Duration.ZERO);
        GCenterHelper.reportInfo("levelUp", "12", "s1001", "server-1", "1700000000", "1700003600");
        GCenterHelper.showRewardVideoAdNative();
        waitForScripts(7, Duration.ZERO);
        GCenterHelper.authWithdraw(GCCode.AUTH_WX, 1);
        waitForScripts(8, Duration.ZERO);
        GCenterHelper.withdraw();
        printPage(activity);
        GCenterHelper.openFeedBackPage();
        printPage(activity);
        GCenterHelper.logout();
        settle();
        controller.pause().stop().destroy();
        System.out.println("[host] done: the engine received " + Cocos2dxJavascriptJavaBridge.SCRIPTS.size() + " scripts");
    }
}
