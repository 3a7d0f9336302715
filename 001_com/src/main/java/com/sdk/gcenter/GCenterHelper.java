/*
 * Bridges the Cocos2d-x JavaScript layer and the gcenter SDK through static methods and static
 * state. initSDK must be called first with an Activity: it stores that context, which the
 * withdraw, ad and splash calls cast back to Activity, and starts SDK initialization. When init
 * succeeds, the splash ad is shown; hiding the splash triggers login, and a login that returns
 * user info publishes the ticket and SDK tokens to JavaScript as window.queryInfo. Every value
 * sent back to the script is escaped with escapeJs and evaluated on the GL thread through
 * runScriptString.
 */
package com.sdk.gcenter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.gcenter.sdk.ads.options.RewardVideoOption;
import com.quaveza.gcenter.sdk.entities.GCReportInfo;
import com.quaveza.gcenter.sdk.entities.GCUserInfo;
import com.quaveza.gcenter.sdk.impl.AdRewardVideoCallBackAdapter;
import com.quaveza.gcenter.sdk.interfaces.IAuthCallback;
import com.quaveza.gcenter.sdk.interfaces.IGCCallBack;
import com.quaveza.gcenter.sdk.interfaces.IGCViewStateListener;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class GCenterHelper {

    private static Context mainActive = null;
    /**
     * Defaults to false, and every Log.d call in this class is guarded by it.
     */
    private static boolean isDebug;
    /**
     * Holds the ticket from the latest login that returned user info; it is empty before that.
     */
    private static String userTicket = "";

    public static void authWithdraw(int withDrawType, int authWithDrawSrc) {
        GCenterSDK.getInstance().authWithdraw((Activity) mainActive, withDrawType, authWithDrawSrc, new IAuthCallback() {
            @Override
            public void failure(int code, String message) {
                if (isDebug) {
                    Log.d("GCenterHelper", "authWithdraw:failure");
                }
                // A null message appears as the text null inside the quotes, because escapeJs
                // returns null and String.format prints a null argument as null.
                runScriptString(String.format("blade.platform.getPlatform().authWithdrawFailure('%s')", escapeJs(message)));
            }

            @Override
            public void success(int code, String message, HashMap<String, String> info) {
                if (isDebug) {
                    Log.d("GCenterHelper", "authWithdraw:success");
                }
                // The info map is serialized to a JSON object string and escaped so that it fits
                // inside single quotes. A null map sends an empty string.
                runScriptString(String.format("blade.platform.getPlatform().authWithdrawSuccess('%s')", info == null ? "" : escapeJs(new JSONObject(info).toString())));
            }
        });
    }

    public static Context getContext() {
        return mainActive;
    }

    public static void initSDK(Context context) {
        mainActive = context;
        // The context must be an Activity; otherwise the cast throws ClassCastException.
        GCenterSDK.getInstance().init((Activity) context, new IGCCallBack() {
            @Override
            public void exitCallBack(int code, String message) {
            }

            @Override
            public void initCallBack(int code, String message) {
                if (isDebug) {
                    Log.d("GCenterHelper", "initCallBack:");
                }

                // Starts the chain: the splash ad is shown first, and login follows from the
                // splash hide callback.
                showSplashAd();
            }

            @Override
            public void loginCallBack(int code, String message, GCUserInfo gcUserInfo) {

                // A login without user info leaves userTicket and window.queryInfo unchanged.
                if(gcUserInfo != null) {
                    if (isDebug) {
                        Log.d("GCenterHelper", String.format("loginCallBack:%s, tk: '%s', tuid: '%s'", gcUserInfo.toString(), GCenterSDK.getInstance().getTk(), GCenterSDK.getInstance().getTUid()));
                    }
                    userTicket = gcUserInfo.ticket;
                    // Each value is escaped before being placed in single quotes, so a ticket like
                    // a'b arrives as a\'b and does not end the JavaScript string early.
                    runScriptString(String.format("window.queryInfo = { ticket: '%s', platform: '%s', tk: '%s', tuid: '%s' }", escapeJs(userTicket), escapeJs(String.valueOf(gcUserInfo.platform)), escapeJs(GCenterSDK.getInstance().getTk()), escapeJs(GCenterSDK.getInstance().getTUid())));
                }
            }

            @Override
            public void logoutCallBack(int code, String message) {

            }
        });
    }

    public static void login() {
        if (isDebug) {
            Log.d("GCenterHelper", "login:");
        }
        GCenterSDK.getInstance().login();
    }

    public static void logout() {
        if (isDebug) {
            Log.d("GCenterHelper", "logout:");
        }
        GCenterSDK.getInstance().logout();
    }

    public static void openFeedBackPage() {
        if (isDebug) {
            Log.d("GCenterHelper", "openFeedBackPage:");
        }
        GCenterSDK.getInstance().openFeedBackPage();
    }

    public static void reportInfo(String gameRole, String gameLevel, String serverId, String serverName,
                                  String roleCreateTimestamp, String levelUpTimestamp) {
        if (isDebug) {
            Log.d("GCenterHelper", String.format("reportInfo: %s, %s, %s, %s, %s", gameLevel, serverId, serverName, roleCreateTimestamp, levelUpTimestamp));
        }

        // The builder fields are filled from differently named parameters: gameRole goes to info
        // type, serverName to open id and serverId to role id. Role name, VIP, sect and server
        // fields get fixed empty or 0 values.
        GCReportInfo gcReportInfo = new GCReportInfo.Builder()
                .setInfoType(gameRole)
                .setOpenId(serverName)
                .setRoleID(serverId)
                .setRoleName("")
                .setRoleLevel(gameLevel)
                .setVipLevel(String.valueOf(0))
                .setSectID(String.valueOf(0))
                .setSectName("")
                .setServerID(String.valueOf(0))
                .setServerName(String.valueOf(0))
                .setRoleLevelUpTime(levelUpTimestamp)
                .setRoleCreateTime(roleCreateTimestamp)
                .setExtension("")
                .build();

        GCenterSDK.getInstance().reportInfo(gcReportInfo);
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so that the backslashes added for quotes and line breaks
        // are not doubled again. For example, a quote becomes \' and a newline becomes the two
        // characters \n.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    private static void runScriptString(final String script) {
        // Queues the script onto the Cocos GL thread instead of evaluating it on whichever thread
        // delivered the SDK callback.
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }

    public static void showRewardVideoAdNative() {
        if (isDebug) {
            Log.d("GCenterHelper", "showRewardVideoAd:");
        }

        RewardVideoOption option = new RewardVideoOption();
        // Requests the ad at index 0.
        option.index = "0";

        GCenterSDK.getInstance().showRewardVideoAd((Activity) mainActive, option, new AdRewardVideoCallBackAdapter() {
            @Override
            public void onAdError(String s) {
                // Each callback calls the adapter's method first and then forwards only the event
                // name to JavaScript. The error text from onAdError and onAdLoadFailure is logged
                // but not passed to the script.
                super.onAdError(s);
                if (isDebug) {
                    Log.d("GCenterHelper", "onAdError:" + s);
                }
                runScriptString("blade.platform.getPlatform().onAdError()");
            }

            @Override
            public void onAdComplete() {
                super.onAdComplete();
                if (isDebug) {
                    Log.d("GCenterHelper", "onAdComplete:");
                }
                runScriptString("blade.platform.getPlatform().onAdComplete()");
            }

            @Override
            public void onAdShow() {
                super.onAdShow();
                if (isDebug) {
                    Log.d("GCenterHelper", "onAdShow:");
                }
                runScriptString("blade.platform.getPlatform().onAdShow()");
            }

            @Override
            public void onAdClose() {
                super.onAdClose();
                if (isDebug) {
                    Log.d("GCenterHelper", "onAdClose:");
                }
                runScriptString("blade.platform.getPlatform().onAdClose()");
            }

            @Override
            public void onAdLoadFailure(String s) {
                super.onAdLoadFailure(s);
                if (isDebug) {
                    Log.d("GCenterHelper", "onAdLoadFailure:" + s);
                }
                runScriptString("blade.platform.getPlatform().onAdLoadFailure()");
            }

            @Override
            public void onAdLoadStart() {
                super.onAdLoadStart();
                if (isDebug) {
                    Log.d("GCenterHelper", "onAdLoadStart:");
                }
                runScriptString("blade.platform.getPlatform().onAdLoadStart()");
            }

            @Override
            public void onAdLoadSuccess() {
                super.onAdLoadSuccess();
                if (isDebug) {
                    Log.d("GCenterHelper", "onAdLoadSuccess:");
                }
                runScriptString("blade.platform.getPlatform().onAdLoadSuccess()");
            }


        });
    }

    public static void showSplashAd() {
        if (isDebug) {
            Log.d("GCenterHelper", "loadSplashAd:");
        }
        GCenterSDK.getInstance().showSplashAd((Activity) mainActive, new IGCViewStateListener() {
            @Override
            public void hide(View container, String message) {
                if (isDebug) {
                    Log.d("GCenterHelper", "hideSplashAd:");
                }
                // Closing the splash ad starts login, whose result arrives in the loginCallBack
                // registered by initSDK.
                login();
            }

            @Override
            public void show(View container, String message) {
                if (isDebug) {
                    Log.d("GCenterHelper", "showSplashAd:");
                }

            }
        });
    }

    public static void withdraw() {
        // Opens the SDK's withdrawal page without a callback, so JavaScript gets no result from
        // this call.
        GCenterSDK.getInstance().openWithDrawPage();
    }
}
