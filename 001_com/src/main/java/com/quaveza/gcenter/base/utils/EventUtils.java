/*
 * Sends analytics events through DataTracker and stamps most of them with a common set of SDK and
 * session fields. init must run first: it sets startId, a per-launch value hashed from the current
 * time and a random float, and reads dtu from the app, and both stay empty until then. The event
 * methods that check dtu return without sending when it equals "monkey", while trackPageShow and
 * trackPageLeave send regardless. Every event except the super-link one passes its extra map
 * through getExtra, which adds the shared fields.
 */
package com.quaveza.gcenter.base.utils;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.AppUtil;
import com.norvarel.open.manager.JFIdentifierManager;
import com.norvarel.platform.datatracker.DataTracker;
import com.quaveza.gcenter.sdk.GCenterSDK;

import java.util.HashMap;
import java.util.Random;

public class EventUtils {

    /**
     * Compared with dtu at the top of the checking track methods, and a match turns those calls
     * into no-ops.
     */
    private static String DTU_MONKEY = "monkey";
    private static final String MAI_DIAN_TOPIC = "log_qtt_gamecenter_gapp";
    private static final String APP_TOPIC_PSP = "log_game_detect_collect";

    /**
     * Stays empty until init runs, so events sent before init carry an empty start_id.
     */
    private static String startId = "";
    private static String dtu = "";

    public static void init() {
        // Example: a string such as "<millis>|0.42" is hashed to an int, possibly negative, and
        // its decimal form becomes startId. It varies from launch to launch but is not unique by
        // construction.
        startId = String.valueOf((System.currentTimeMillis() + "|" + new Random().nextFloat()).hashCode());
        // Read only here, so a later change in the app's dtu is not seen until init runs again.
        dtu = AppUtil.getDtu(App.get());
    }

    public static void trackEvent(String page, String event, String action, HashMap extra) {
        if (DTU_MONKEY.equals(dtu)) {
            return;
        }
        // Queued through track(). trackEventImmediate builds the same event but ends with
        // trackImmediate().
        DataTracker.newEvent()
                .app(GCenterSDK.getInstance().getAppNameEn())
                .topic(MAI_DIAN_TOPIC)
                .page(page)
                .event(event)
                .action(action)
                .extendInfo(getExtra(extra))
                .track();
    }

    public static void trackEventImmediate(String page, String event, String action, HashMap extra) {
        if (DTU_MONKEY.equals(dtu)) {
            return;
        }
        DataTracker.newEvent()
                .app(GCenterSDK.getInstance().getAppNameEn())
                .topic(MAI_DIAN_TOPIC)
                .page(page)
                .event(event)
                .action(action)
                .extendInfo(getExtra(extra))
                .trackImmediate();
    }


    public static void trackPspEvent(String page, String event, String action, HashMap<String, String> extra) {


        if (DTU_MONKEY.equals(dtu)) {
            return;
        }

        // Uses newInnoEvent with its own topic, an "android" platform tag and encryption turned
        // on. It still gets the common fields from getExtra.
        DataTracker.newInnoEvent()
                .app(GCenterSDK.getInstance().getAppNameEn())
                .page(page)
                .action(action)
                .event(event)
                .topic(APP_TOPIC_PSP)
                .platform("android")
                .encrypt(true)
                .extendInfo(getExtra(extra))
                .track();
    }

    public static void trackPageShow(String pageName, String pageId) {
        // Does not check dtu. trackPageLeave sends the matching "use_time"/"leave" event through
        // onPageLeave for the same page name and id.
        DataTracker.newEvent()
                .app(GCenterSDK.getInstance().getAppNameEn())
                .topic(MAI_DIAN_TOPIC)
                .page(pageName, pageId)
                .event("view_page")
                .action("show")
                .onPageShow()
                .extendInfo(getExtra(null))
                .track();
    }

    public static void trackPageLeave(String pageName, String pageId) {
        DataTracker.newEvent()
                .app(GCenterSDK.getInstance().getAppNameEn())
                .topic(MAI_DIAN_TOPIC)
                .page(pageName, pageId)
                .event("use_time")
                .action("leave")
                .onPageLeave()
                .extendInfo(getExtra(null))
                .track();
    }

    /**
     * A null map gives a new map, and a non-null map is shallow-cloned, so the caller's map is not
     * modified. The fixed keys are written last and replace any caller value under the same name,
     * so a caller's "market" entry is overwritten.
     */
    private static HashMap getExtra(HashMap extra) {
        if (extra == null) {
            extra = new HashMap();
        } else {
            extra = (HashMap) extra.clone();
        }
        extra.put("engine_type", "native");
        extra.put("app_id", GCenterSDK.getInstance().getAppId());
        extra.put("start_id", startId);
        extra.put("shell_v", GCenterSDK.getInstance().getSdkVersionCode());
        extra.put("hot_jar_v", GCenterSDK.getInstance().getHotFixJarVCode());
        extra.put("market", GCenterSDK.getInstance().getMarket());
        extra.put("gf_v", GCenterSDK.getInstance().getGameFrameVersion());
        extra.put("gr_v", GCenterSDK.getInstance().getGameResourceVersion());
        extra.put("oaid", JFIdentifierManager.getInstance().getOaid());

        return extra;
    }


    /**
     * 上报super_link_v3的相关数据日志
     */
    public static void trackSuperLinkV3Event(String page, String event, String action, HashMap extra) {
        if (DTU_MONKEY.equals(dtu)) {
            return;
        }
        // The caller's map goes out unchanged, which may be null, with none of the getExtra
        // fields. It is sent at once under the "wlx_superlink_log" topic.
        DataTracker.newInnoEvent()
                .app(GCenterSDK.getInstance().getAppNameEn())
                .page(page)
                .action(action)
                .event(event)
                .platform("android")
                .topic("wlx_superlink_log")
                .extendInfo(extra)
                .trackImmediate();
    }
}
