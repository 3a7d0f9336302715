/*
 * Drives the SDK's game-facing calls end to end under Robolectric against one GameCenterServer,
 * started for the whole class and set as proxy. Covered are the hot-fix jar, init and login, ads,
 * payment, reports, web pages, exit and several dialogs. Callbacks are recorded as "kind:code"
 * strings, engine calls are read from Cocos2dxJavascriptJavaBridge.SCRIPTS, dialogs from
 * ShadowDialog and opened pages from the next started activity. Each test resets SDK state first
 * and lets pending requests settle afterward. Failures injected with failWith are recovered in
 * finally blocks because the server outlives each test.
 */
package com.quaveza.gcenter.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.norvarel.framework.core.utils.PreferenceUtil;
import com.quaveza.gcenter.GcBridge;
import com.quaveza.gcenter.GcShellConfig;
import com.quaveza.gcenter.base.activity.BaseLandWebActivity;
import com.quaveza.gcenter.base.activity.BasePortWebActivity;
import com.quaveza.gcenter.base.common.PreKeySet;
import com.quaveza.gcenter.base.proxy.GCFunLocationProxy;
import com.quaveza.gcenter.common.Await;
import com.quaveza.gcenter.common.GCConfigProvider;
import com.quaveza.gcenter.common.GCenterSDKWrapper;
import com.quaveza.gcenter.common.R;
import com.quaveza.gcenter.common.SdkState;
import com.quaveza.gcenter.common.bate.DefaultPlatform;
import com.quaveza.gcenter.common.common.GCHosts;
import com.quaveza.gcenter.common.manager.GCUserInfoManager;
import com.quaveza.gcenter.common.platform.GCPlatformProxy;
import com.quaveza.gcenter.common.view.GCCommonDialog;
import com.quaveza.gcenter.common.view.GCGodTestDialog;
import com.quaveza.gcenter.common.view.GCIdentifyDialog;
import com.quaveza.gcenter.common.view.GCenterLotDialog;
import com.quaveza.gcenter.common.wrapper.ActivityListenerAdapter;
import com.quaveza.gcenter.hotfix.interfaces.IHotfixGCenterSdk;
import com.quaveza.gcenter.sdk.ads.options.InterActionAdOption;
import com.quaveza.gcenter.sdk.ads.options.SmallAmountWithDrawOption;
import com.quaveza.gcenter.sdk.common.GCCode;
import com.quaveza.gcenter.sdk.entities.GCPayInfo;
import com.quaveza.gcenter.sdk.entities.GCUserInfo;
import com.quaveza.gcenter.sdk.interfaces.IAdInterActionCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAliPayAuthCallBack;
import com.quaveza.gcenter.sdk.interfaces.IGCCallBack;
import com.quaveza.gcenter.sdk.interfaces.ILocationCallback;
import com.quaveza.gcenter.sdk.interfaces.IPayCallBack;
import com.quaveza.gcenter.sdk.interfaces.IShareCallBack;
import com.quaveza.gcenter.sdk.interfaces.IVerifyCallback;
import com.quaveza.gcenter.sdk.interfaces.IWithDrawStateListener;
import com.quaveza.gcenter.sdk.model.WebPageOption;
import com.quaveza.gcenter.sdk.share.GCShareObj;
import com.quaveza.gcenter.update.LoadRemote;
import com.sdk.gcenter.GCenterHelper;
import com.sdk.gcenter.host.GameCenterServer;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The game-facing jobs, from GCenterApplication as Robolectric creates it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GCenterSDKTest {

    /**
     * Static and shared by every test in the class, so any failure set on it must be undone within
     * the test that set it.
     */
    private static GameCenterServer server;
    /**
     * Fresh for each test, because JUnit builds a new instance per test method.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Turns every callback into "kind:code", so assertions compare codes and ignore messages and
     * user info.
     */
    private final IGCCallBack recorder = new IGCCallBack() {
        @Override
        public void initCallBack(int code, String message) {
            events.add("init:" + code);
        }

        @Override
        public void loginCallBack(int code, String message, GCUserInfo gcUserInfo) {
            events.add("login:" + code);
        }

        @Override
        public void logoutCallBack(int code, String message) {
            events.add("logout:" + code);
        }

        @Override
        public void exitCallBack(int code, String message) {
            events.add("exit:" + code);
        }
    };
    /**
     * Set by startGame; the activity-callback test drives pause, stop and destroy through it.
     */
    private ActivityController<AppActivity> controller;
    private Activity game;

    @BeforeClass
    public static void startServer() {
        server = GameCenterServer.start();
        server.useAsProxy();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void clearState() {
        // Runs before each test, so every test starts from SdkState.reset rather than from what
        // the previous test left behind.
        SdkState.reset();
    }

    /** Lets the requests still in flight (user label, heartbeat) answer in this test, not in the next one. */
    @After
    public void settle() throws InterruptedException {
        // Twenty-five rounds of a 20 ms sleep followed by a main-looper idle give about 500 ms for
        // answers from background threads to post their callbacks and have them run.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The game activity: its onCreate runs GCenterHelper.initSDK (init, splash ad, then login). */
    private void startGame() {
        // setup() drives create, start and resume, so initSDK starts here.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        game = controller.get();
    }

    private static void awaitSignedIn() {
        Await.until("signed in", () -> GCUserInfoManager.get().isLogin());
    }

    private void startGameSignedIn() {
        startGame();
        awaitSignedIn();
        // Dropping the scripts sent during startup and login leaves only what the test itself
        // triggers, so exact-list checks see just their own calls.
        Cocos2dxJavascriptJavaBridge.SCRIPTS.clear();
    }

    /** Hands the SDK's callbacks to the recorder, once init has answered again. */
    private void record() {
        // Waiting for the init success here keeps that answer from arriving in the middle of the
        // steps that follow.
        GCenterSDK.getInstance().init(game, recorder);
        Await.until("init answered", () -> events.contains("init:" + GCCode.CODE_INIT_SUCCESS));
    }

    private static String lastScript() {
        List<String> scripts = Cocos2dxJavascriptJavaBridge.SCRIPTS;
        // Empty when nothing was sent, so startsWith checks fail instead of throwing.
        return scripts.isEmpty() ? "" : scripts.get(scripts.size() - 1);
    }

    /** Whether a GCCommonDialog with this title is showing. */
    private static boolean isShowing(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only GCCommonDialog instances still showing are compared, matched on the exact text
            // of their title view.
            if (dialog instanceof GCCommonDialog && dialog.isShowing() && title.equals(
                    ((TextView) dialog.findViewById(R.id.dt_com_title)).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    private static String nextPage() {
        // Each call consumes one started intent, so consecutive calls see consecutive pages; the
        // result is the class name, a space, then the URL extra.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent.getComponent().getClassName() + " " + intent.getStringExtra(BasePortWebActivity.KEY_URL);
    }

    @Test
    public void startBindsTheSdkReportsTheLoadAndFetchesANewerJar() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Already before any activity is built, the bridge hands out the SDK wrapper and the
        // provider helper is GCConfigProvider.
        assertTrue(GcBridge.ins().callProxyObj(IHotfixGCenterSdk.class) instanceof GCenterSDKWrapper);
        assertTrue(GCenterSDK.getInstance().getIProviderHelper() instanceof GCConfigProvider);
        assertEquals("YOUR_APP_ID", GCenterSDK.getInstance().getAppId());
        Await.until("global config loaded by applicationInit", () -> PreferenceUtil.getString(app,
                PreKeySet.SP_KEY_CONFIG, "").contains("\"APP_PLATFORM\":\"gapp\""));
        // Runs main-looper tasks due within the next 61 seconds before polling the tracker for the
        // LoadSdk success report.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Await.until("load reported to the tracker", () -> server.calls("/").stream()
                .anyMatch(c -> c.get("_body").contains("\"LoadSdk\"") && c.get("_body").contains("\"SUCCESS\"")));

        byte[] jar = "newer sdk".getBytes();
        // Offering a version one above the running one makes the server's jar the newer one.
        server.setSdkJar(GCenterSDK.getInstance().getHotFixJarVCode() + 1, jar);
        GcShellConfig.ShellParams params = new GcShellConfig.ShellParams();
        params.setAppId(GCenterSDK.getInstance().getAppId());
        params.setMarket(GCenterSDK.getInstance().getMarket());
        LoadRemote.fetchRemoteJar(params);
        File file = LoadRemote.getJarFile(app);
        Await.until("newer jar downloaded", file::exists);
        assertArrayEquals(jar, Files.readAllBytes(file.toPath()));
        // At least one hot-fix check must carry _tls "1", the same marker the login test reads as
        // going over https.
        assertTrue(server.calls("/x/sdk/hotfix/check").stream().anyMatch(c -> "1".equals(c.get("_tls"))));

        // the next start loads the jar only while it is the one whose digest was checked
        Await.until("digest kept", () -> app.getSharedPreferences("gc_sdk_loader", 0).contains("jar_sha256"));
        // While the file still matches its kept digest, reattaching leaves the jar in place.
        GCenterSDK.getInstance().appAttachBaseContext(app);
        assertTrue(file.exists());
        // Changing the bytes breaks the digest match, so the next attach must delete the jar and
        // keep the bridge on the built-in wrapper.
        Files.write(file.toPath(), "altered".getBytes());
        GCenterSDK.getInstance().appAttachBaseContext(app);
        assertFalse(file.exists());
        assertTrue(GcBridge.ins().callProxyObj(IHotfixGCenterSdk.class) instanceof GCenterSDKWrapper);
    }

    @Test
    public void gameInitShowsTheSplashAdThenLogsIn() {
        startGame();
        // The splash container must exist and hold the ad view before the login script is awaited.
        Await.until("splash ad shown", () -> game.findViewById(R.id.ad_splash_view) != null
                && ((ViewGroup) game.findViewById(R.id.ad_splash_view)).getChildCount() > 0);
        // window.queryInfo carries the ticket from login; by the time it is sent, the splash has
        // finished its countdown and its view is gone.
        Await.until("queryInfo sent", () -> lastScript().startsWith("window.queryInfo"));
        assertNull("splash hidden after its countdown", game.findViewById(R.id.ad_splash_view));
        // The script must match this format exactly, with ticket, platform, tk and tuid in that
        // order, so any change to spacing or quoting fails.
        assertEquals(String.format("window.queryInfo = { ticket: '%s', platform: 'gapp', tk: '%s', tuid: '%s' }",
                GCUserInfoManager.get().getTicket(), GCenterSDK.getInstance().getTk(), GCenterSDK.getInstance().getTUid()),
                lastScript());
        assertTrue(GCUserInfoManager.get().getTicket().startsWith("tk_"));
        awaitSignedIn();
        assertTrue("tokens go over https", server.calls("/x/user/token").stream().anyMatch(c -> "1".equals(c.get("_tls"))));
    }

    @Test
    public void loginFailsBeforeInitAndOnAServerError() {
        // A plain Activity, not AppActivity, so initSDK does not run from onCreate and this test
        // controls init itself.
        game = Robolectric.buildActivity(Activity.class).setup().get();
        GCenterSDK.getInstance().init(game, recorder);
        // Login is called before init has answered, and its not-initialised failure must be the
        // first recorded event, ahead of the init answer.
        GCenterSDK.getInstance().login();
        assertEquals("login:" + GCCode.CODE_LOGIN_FAILURE_NOT_INIT, events.get(0));

        Await.until("init answered", () -> events.contains("init:" + GCCode.CODE_INIT_SUCCESS));
        // A 500 from the ticket path must end login with the server-error code; recover runs in
        // finally because the shared server would keep failing for later tests.
        server.failWith("/x/open/game", 500, "ticket service down");
        try {
            GCenterSDK.getInstance().login();
            Await.until("server error", () -> events.contains("login:" + GCCode.CODE_LOGIN_FAILURE_SER_ERR));
        } finally {
            server.recover("/x/open/game");
        }
        assertFalse(GCUserInfoManager.get().isLogin());
        // A failed login leaves the user signed out and the verify state at FAILED.
        assertEquals(GCUserInfoManager.VERIFY_STATE_FAILED, GCenterSDK.getInstance().getVerifyState());
    }

    @Test
    public void logoutCallLoginPageAndForceLogin() {
        startGameSignedIn();
        record();
        GCenterSDK.getInstance().logout();
        // Logout answers synchronously, so no wait is needed.
        assertTrue(events.contains("logout:" + GCCode.CODE_LOGOUT_SUCCESS));
        assertFalse(GCUserInfoManager.get().isLogin());

        // "1" switches login to the visitor path; it is set back to "0" below so the login page
        // and forceLogin take the normal path.
        GCenterSDK.getInstance().updateGConfigValue("GAME_LOGIN_WAY", "1");
        GCenterSDK.getInstance().login();
        Await.until("visitor login", () -> GCUserInfoManager.get().isVisitor());
        events.clear();
        GCenterSDK.getInstance().logout();
        // Events were cleared after the visitor login, so any other callback arriving by now, such
        // as a late login answer, would make this list differ.
        assertEquals("the platform never signed the visitor in",
                Arrays.asList("logout:" + GCCode.CODE_LOGOUT_SUCCESS), events);
        GCenterSDK.getInstance().updateGConfigValue("GAME_LOGIN_WAY", "0");

        GCenterSDK.getInstance().callLoginPage(game);
        Await.until("logged in from the login page", () -> events.contains("login:" + GCCode.CODE_LOGIN_SUCCESS));
        String gToken = GCUserInfoManager.get().getGToken();
        GCenterSDK.getInstance().forceLogin(game, "scene");
        // forceLogin clears the signed-in state synchronously before the new login starts, and the
        // new g-token must differ from the one before.
        assertFalse("signed-in state cleared first", GCUserInfoManager.get().isLogin());
        Await.until("logged in again", () -> GCUserInfoManager.get().isLogin());
        assertFalse(gToken.equals(GCUserInfoManager.get().getGToken()));
    }

    @Test
    public void testLoginShowsTheDebugScreenWhoseButtonsCallTheSdk() {
        startGameSignedIn();
        record();
        GCenterSDK.getInstance().testLogin();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog is the dialog testLogin just opened; its feed button must start a page
        // whose URL contains the feedback address.
        assertTrue(dialog instanceof GCGodTestDialog && dialog.isShowing());
        dialog.findViewById(R.id.bt_feed).performClick();
        assertTrue(nextPage().contains(GCHosts.FEEDBACK_URL));
        dialog.findViewById(R.id.bt_logout).performClick();
        assertTrue(events.contains("logout:" + GCCode.CODE_LOGOUT_SUCCESS));
    }

    @Test
    public void rewardVideoFromTheGameReachesTheEngineInOrder() {
        startGameSignedIn();
        GCenterHelper.showRewardVideoAdNative();
        // SCRIPTS was emptied after sign-in, so five entries mark the end of the ad, and they must
        // be the five lifecycle calls in exactly this order.
        Await.until("ad closed", () -> Cocos2dxJavascriptJavaBridge.SCRIPTS.size() >= 5);
        assertEquals(Arrays.asList("blade.platform.getPlatform().onAdLoadStart()",
                "blade.platform.getPlatform().onAdLoadSuccess()", "blade.platform.getPlatform().onAdShow()",
                "blade.platform.getPlatform().onAdComplete()", "blade.platform.getPlatform().onAdClose()"),
                Cocos2dxJavascriptJavaBridge.SCRIPTS);
    }

    @Test
    public void otherAds() {
        startGame();
        Await.until("splash ad shown", () -> game.findViewById(R.id.ad_splash_view) != null);
        // hideSplashAd removes the splash view synchronously, before login has finished.
        GCenterSDK.getInstance().hideSplashAd();
        assertNull(game.findViewById(R.id.ad_splash_view));
        awaitSignedIn();

        FrameLayout container = new FrameLayout(game);
        final List<String> ad = new ArrayList<>();
        // Only failure, exposure and the failed callback are recorded; the other callbacks are
        // ignored.
        GCenterSDK.getInstance().showInteractionAd(container, new InterActionAdOption(), new IAdInterActionCallBack() {
            public void onAdLoadStart() {
            }

            public void onAdLoadSuccess() {
            }

            public void onAdLoadFailure(String reason) {
                ad.add("failure");
            }

            public void onADExposed() {
                ad.add("exposed");
            }

            public void onAdClick() {
            }

            public void onAdFailed(String reason) {
                ad.add("failed");
            }
        });
        Await.until("interaction ad exposed", () -> ad.contains("exposed"));
        // The exposed ad must be the single child added to the fresh container.
        assertEquals(1, container.getChildCount());

        GCenterSDK.getInstance().showLotDialogAd(game);
        Await.until("lot dialog shown", () -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(dialog -> dialog instanceof GCenterLotDialog && dialog.isShowing()));

        IWithDrawStateListener withDraw = new IWithDrawStateListener() {
            public void onComplete() {
            }

            public void onFail() {
                ad.add("withdraw failed");
            }
        };
        GCenterSDK.getInstance().showSmallAmountWithdrawAd(game, withDraw);
        // Without an option, the withdraw call opens a deep link with this scheme and host prefix.
        assertTrue(shadowOf(game).getNextStartedActivity().getDataString().startsWith("aiclkdp://nsdk_innerlink/"));
        SmallAmountWithDrawOption option = new SmallAmountWithDrawOption();
        option.index = "7";
        GCenterSDK.getInstance().showSmallAmountWithdrawAd(game, option, withDraw);
        String link = shadowOf(game).getNextStartedActivity().getDataString();
        // The payload is the last path segment, URL-decoded and then Base64-decoded with default
        // flags; it must contain the index "7" right after ".xetx_".
        String payload = new String(Base64.decode(android.net.Uri.decode(link.substring(link.lastIndexOf('/') + 1)), 0));
        assertTrue(payload, payload.contains(".xetx_7"));
        assertFalse(ad.contains("withdraw failed"));
    }

    @Test
    public void reportInfoHotFixVersionWlxAndConfigValue() {
        startGameSignedIn();
        GCenterHelper.reportInfo("levelUp", "12", "s1001", "server-1", "1700000000", "1700003600");
        assertEquals("s1001", GCUserInfoManager.get().getRoleId());
        assertEquals("0", GCUserInfoManager.get().getServerId());

        // Resource and frame versions can be read back at once, and the release version is also
        // reported to the server.
        GCenterSDK.getInstance().setGameHotFixedVersion("1.2.3", "9");
        assertEquals("1.2.3", GCenterSDK.getInstance().getGameResourceVersion());
        assertEquals("9", GCenterSDK.getInstance().getGameFrameVersion());
        Await.until("hot fix reported", () -> server.calls("/x/cp-hot-release/report").stream()
                .anyMatch(c -> "1.2.3".equals(c.get("release_version"))));

        // Counting the reports before the call makes the wait below need a new one rather than an
        // earlier one.
        int sent = server.calls("/x/laxin/report").size();
        GCenterSDK.getInstance().reportWlxConsumed();
        Await.until("deep link sent", () -> server.calls("/x/laxin/report").size() > sent);

        // Each CULOG_ENABLE update shows at once through the provider helper, in both directions.
        GCenterSDK.getInstance().updateGConfigValue("CULOG_ENABLE", "true");
        assertTrue(GCenterSDK.getInstance().getIProviderHelper().getQclogEnable());
        GCenterSDK.getInstance().updateGConfigValue("CULOG_ENABLE", "false");
        assertFalse(GCenterSDK.getInstance().getIProviderHelper().getQclogEnable());
        GCenterSDK.getInstance().updateGConfigValue("GAME_LOGIN_WAY", "1");
        GCenterSDK.getInstance().login();
        // Visitor tokens start with "gv_"; the visitor's heartbeat later opens the notice dialog,
        // matched by its title.
        Await.until("visitor login", () -> GCUserInfoManager.get().getGToken().startsWith("gv_"));
        assertTrue(GCUserInfoManager.get().isVisitor());
        Await.until("the visitor's heartbeat shows the anti-addiction notice", () -> isShowing("防沉迷提醒"));
    }

    @Test
    public void payChecksItsInputThenTheUnpaidOrderIsSyncedAsFailed() {
        startGameSignedIn();
        final List<Integer> codes = new ArrayList<>();
        IPayCallBack payCallBack = (code, msg) -> codes.add(code);
        GCPayInfo info = new GCPayInfo();
        // Five invalid calls, each answered synchronously with its own error, in this order: no
        // activity, no pay info, zero amount, no notice URL, then a visitor user.
        GCenterSDK.getInstance().pay(null, info, payCallBack);
        GCenterSDK.getInstance().pay(game, null, true, payCallBack);
        GCenterSDK.getInstance().pay(game, info, payCallBack);
        info.setAmount(600);
        info.setOpenId("role-1");
        GCenterSDK.getInstance().pay(game, info, payCallBack);
        GCUserInfoManager.get().setVisitor(true);
        info.setNoticeUrl("http://cp.gcenter.example/notify");
        GCenterSDK.getInstance().pay(game, info, true, payCallBack);
        assertEquals(Arrays.asList(GCCode.ERROR_PAY_NO_CONTEXT, GCCode.ERROR_PAY_NO_INFO, GCCode.ERROR_PAY_MONEY_ZERO,
                GCCode.ERROR_PAY_NO_NOTIFY_URL, GCCode.ERROR_PAY_USER_GUEST), codes);

        GCUserInfoManager.get().setVisitor(false);
        codes.clear();
        // With a registered user and complete info, an order is created with amount 600; billing
        // answers with failure and the order is then synced to the server.
        GCenterSDK.getInstance().pay(game, info, payCallBack);
        Await.until("billing answered", () -> !codes.isEmpty());
        assertEquals(Arrays.asList(GCCode.CODE_PAY_FAILED), codes);
        List<Map<String, String>> created = server.calls("/v1/market/order/create");
        assertEquals("600", created.get(created.size() - 1).get("amount"));
        Await.until("order synced as failed", () -> server.calls("/v1/market/order/sync-notice").stream()
                .anyMatch(c -> "3".equals(c.get("status"))));

        codes.clear();
        // This failure setting on order creation must still end in CODE_PAY_FAILED instead of
        // leaving the callback unanswered; recover sits in finally because the server is shared.
        server.failWith("/v1/market/order/create", 0, "");
        try {
            GCenterSDK.getInstance().pay(game, info, payCallBack);
            Await.until("an order answer without data answered", () -> !codes.isEmpty());
        } finally {
            server.recover("/v1/market/order/create");
        }
        assertEquals(Arrays.asList(GCCode.CODE_PAY_FAILED), codes);
    }

    @Test
    public void authWithdrawFromTheGame() {
        startGame();
        // Before sign-in, the failure script is sent synchronously.
        GCenterHelper.authWithdraw(GCCode.AUTH_WX, 1);
        assertTrue(lastScript(), lastScript().startsWith("blade.platform.getPlatform().authWithdrawFailure("));
        awaitSignedIn();

        GCenterHelper.authWithdraw(GCCode.AUTH_WX, 1);
        Await.until("bound account", () -> lastScript().startsWith("blade.platform.getPlatform().authWithdrawSuccess("));
        // The success script carries the bound account as JSON with a nickname beginning "wx_";
        // the Alipay request that follows must fail.
        assertTrue(lastScript().contains("\"nickname\":\"wx_"));
        GCenterHelper.authWithdraw(GCCode.AUTH_ZFB, 1);
        Await.until("no Alipay client", () -> lastScript().startsWith("blade.platform.getPlatform().authWithdrawFailure("));
    }

    @Test
    public void pagesOpenTheWebActivityOnTheirAddress() {
        startGameSignedIn();
        // Signed-in pages get the g-token appended as a query string, while openWebPage and
        // openQrGame use the given URL unchanged.
        String token = "?g_token=" + GCUserInfoManager.get().getGToken();
        String port = BasePortWebActivity.class.getName() + " ";
        GCenterHelper.withdraw();
        assertEquals(port + GCHosts.WITHDRAW_URL + token, nextPage());
        GCenterHelper.openFeedBackPage();
        assertEquals(port + GCHosts.FEEDBACK_URL + token, nextPage());
        GCenterSDK.getInstance().openPersonalPage();
        assertEquals(port + GCHosts.PERSONAL_URL + token, nextPage());
        WebPageOption option = new WebPageOption();
        option.url = "http://h5.gcenter.example/event";
        option.landscape = true;
        // landscape = true selects BaseLandWebActivity instead of the portrait activity.
        GCenterSDK.getInstance().openWebPage(game, option);
        assertEquals(BaseLandWebActivity.class.getName() + " " + option.url, nextPage());
        GCenterSDK.getInstance().openQrGame("http://h5.gcenter.example/qr/1");
        assertEquals(port + "http://h5.gcenter.example/qr/1", nextPage());
    }

    @Test
    public void exitGameAsksThenCloseAppFinishesTheActivities() {
        startGameSignedIn();
        record();
        GCenterSDK.getInstance().exitGame();
        // On the exit dialog the right button cancels: CODE_EXIT_CANCEL is reported and the
        // activity keeps running.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_com_right).performClick();
        assertTrue(events.contains("exit:" + GCCode.CODE_EXIT_CANCEL));
        assertFalse(game.isFinishing());

        GCenterSDK.getInstance().exitGame();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GCCommonDialog);
        // The left button confirms: exit success is reported, the activity finishes and the
        // process is killed, which ShadowProcess records instead of doing.
        dialog.findViewById(R.id.bt_com_left).performClick();
        assertTrue(events.contains("exit:" + GCCode.CODE_EXIT_SUCCESS));
        assertTrue(game.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void teenagerNoticeAndFaceVerifyShowTheirDialogs() {
        startGameSignedIn();
        GCenterSDK.getInstance().showTeenagerProtect();
        Await.until("teen mode notice", () -> isShowing("青少年模式"));

        final List<String> verify = new ArrayList<>();
        // With an empty parameter map, faceVerify opens GCIdentifyDialog here; it is filled with
        // the same name and number that the dialog's own test accepts.
        GCenterSDK.getInstance().faceVerify(game, new HashMap<String, String>(), new IVerifyCallback() {
            public void success(int code, String message) {
                verify.add("success:" + code);
            }

            public void failure(int code, String message) {
                verify.add("failure:" + code);
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof GCIdentifyDialog && dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_identify_name)).setText("张三");
        ((EditText) dialog.findViewById(R.id.et_identify_card)).setText("11010519491231002X");
        dialog.findViewById(R.id.dt_text_confirm).performClick();
        Await.until("identity sent", () -> verify.contains("success:" + GCCode.CODE_SUCCESS));
        // Once success is reported, the dialog has been dismissed.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shareAliPayLocationAndVerifyListenersAnswer() throws Exception {
        startGame();
        final List<Integer> states = new ArrayList<>();
        // The listener records each verify state; during the startup login it must see exactly
        // PENDING then SUCCESS.
        GCenterSDK.getInstance().registerVerifyStateListener(states::add);
        final List<String> answers = new ArrayList<>();
        IAliPayAuthCallBack aliPay = new IAliPayAuthCallBack() {
            public void success(int code, String message, HashMap<String, String> info) {
                answers.add("ali ok");
            }

            public void failure(int code, String message) {
                answers.add("ali:" + code);
            }
        };
        // Called before sign-in, so it fails with NO_LOGIN; the second call, after sign-in, fails
        // with NO_CLIENT.
        GCenterSDK.getInstance().aliPayAuth(game, aliPay);
        Await.until("verify listeners hear the login", () -> states.contains(GCUserInfoManager.VERIFY_STATE_SUCCESS));
        assertEquals(Arrays.asList(GCUserInfoManager.VERIFY_STATE_PENDING, GCUserInfoManager.VERIFY_STATE_SUCCESS), states);
        awaitSignedIn();
        GCenterSDK.getInstance().aliPayAuth(game, aliPay);
        assertEquals(Arrays.asList("ali:" + GCCode.ERROR_ALI_AUTH_NO_LOGIN, "ali:" + GCCode.ERROR_ALI_AUTH_NO_CLIENT), answers);

        IShareCallBack share = new IShareCallBack() {
            public void success(int code, String message) {
            }

            public void failure(int code, String message) {
                answers.add("share:" + code);
            }
        };
        GCenterSDK.getInstance().share(game, new GCShareObj(), "wx", share);
        GCenterSDK.getInstance().share(game, "title", "content", new HashMap<String, String>(), share);
        // Both share overloads must fail with ERROR_SHARE_SUPPORT.
        assertEquals(2, answers.stream().filter(("share:" + GCCode.ERROR_SHARE_SUPPORT)::equals).count());

        GCenterSDK.getInstance().requestLocation(game, new ILocationCallback() {
            public void success(com.quaveza.gcenter.sdk.entities.GCGpsEntity entity) {
            }

            public void failure(int code, String message) {
                answers.add("location failed");
            }
        });
        // The AMap listener held by GCFunLocationProxy's helper is reached through two private
        // fields and fed a location carrying a permission error; the callback must then report
        // failure synchronously.
        Field helperField = GCFunLocationProxy.class.getDeclaredField("locationHelper");
        helperField.setAccessible(true);
        Object helper = helperField.get(GCFunLocationProxy.get());
        Field listenerField = helper.getClass().getDeclaredField("mLocationListener");
        listenerField.setAccessible(true);
        AMapLocation error = new AMapLocation("");
        error.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
        ((AMapLocationListener) listenerField.get(helper)).onLocationChanged(error);
        assertTrue(answers.contains("location failed"));
    }

    @Test
    public void activityCallbacksReachThePlatformsActivityListener() throws Exception {
        final List<String> calls = new ArrayList<>();
        // GCPlatformProxy's private platform is swapped for a DefaultPlatform whose activity
        // listener records resume, pause and destroy.
        Field platform = GCPlatformProxy.class.getDeclaredField("platform");
        platform.setAccessible(true);
        platform.set(GCPlatformProxy.get(), new DefaultPlatform() {
            @Override
            public com.quaveza.gcenter.base.IActivityListener getActivityListener() {
                return new ActivityListenerAdapter() {
                    @Override
                    public void onResume() {
                        calls.add("resume");
                    }

                    @Override
                    public void onPause() {
                        calls.add("pause");
                    }

                    @Override
                    public void onDestroy() {
                        calls.add("destroy");
                    }
                };
            }
        });
        try {
            startGame();
            controller.pause().stop().destroy();
            // Only onResume, onPause and onDestroy record, so the lifecycle from setup to destroy
            // must produce exactly these three, in order.
            assertEquals(Arrays.asList("resume", "pause", "destroy"), calls);
        } finally {
            // The field is cleared in finally so the recording platform does not stay in the
            // singleton when an assertion fails.
            platform.set(GCPlatformProxy.get(), null);
        }
    }
}
