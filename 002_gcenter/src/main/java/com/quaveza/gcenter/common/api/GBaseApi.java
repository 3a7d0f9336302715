/*
 * Builds and sends the SDK's HTTP requests for config, login tokens, tickets, heartbeats, orders,
 * anti-addiction, user labels, notices and hot-fix reports. Each static method follows one
 * pattern: fill a HashMap of parameters, turn it into name-value pairs with getNameValuePair, take
 * headers from getHeaders, and pass URL, headers, pairs, callback and model class to callMethod
 * inherited from BasicApi. Many methods read the current g_token from GCUserInfoManager at call
 * time, so they send whatever token is stored at that moment. Hosts differ per endpoint and are
 * taken from GCHosts.
 */
package com.quaveza.gcenter.common.api;

import android.content.Context;
import android.text.TextUtils;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.AppUtil;
import com.norvarel.framework.core.utils.NameValueUtils;
import com.norvarel.framework.http.napi.Method;
import com.norvarel.open.qbase.account.UserInfoManager;
import com.quaveza.gcenter.base.api.base.BasicApi;
import com.quaveza.gcenter.base.api.base.BasicResponse;
import com.quaveza.gcenter.base.api.base.IRequestCallback;
import com.quaveza.gcenter.base.utils.GCSdkTools;
import com.quaveza.gcenter.common.beans.AntiAddictionModel;
import com.quaveza.gcenter.common.beans.Config;
import com.quaveza.gcenter.common.beans.GCHeartBeatBean;
import com.quaveza.gcenter.common.beans.GCMarketTokenModel;
import com.quaveza.gcenter.common.beans.GCNoticeModel;
import com.quaveza.gcenter.common.beans.GCOpenIdModel;
import com.quaveza.gcenter.common.beans.GCStartModel;
import com.quaveza.gcenter.common.beans.GCUserModel;
import com.quaveza.gcenter.common.beans.GTicketModel;
import com.quaveza.gcenter.common.beans.GTokenModel;
import com.quaveza.gcenter.common.beans.TeenStatusModel;
import com.quaveza.gcenter.common.beans.UserLabelModel;
import com.quaveza.gcenter.common.common.GCHosts;
import com.quaveza.gcenter.common.manager.GCConfigManager;
import com.quaveza.gcenter.common.manager.GCUserInfoManager;
import com.quaveza.gcenter.common.platform.PlatformUserInfo;
import com.quaveza.gcenter.common.utils.IoSecureUtils;
import com.quaveza.gcenter.common.view.user_label.model.QuestionModel;
import com.quaveza.gcenter.sdk.entities.GCOrderInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GBaseApi extends BasicApi {

    //全部配置
    public static void getAllConfig(Context context, String app_id, String version, IRequestCallback<BasicResponse<Config>> callback) {
        // app_id and version come from the caller rather than GCConfigManager, so config can be
        // requested for any app id and version.
        HashMap<String, String> value = new HashMap<>();
        value.put("app_id", app_id);
        value.put("version", version);
        List<NameValueUtils.NameValuePair> nameValuePairs = getNameValuePair(context, value);
        Map<String, String> header = getHeaders(context);
        // getBaseHostUrl builds the URL from a path, while several methods below concatenate
        // GAPP_HOST, NEW_HOST or NEW_OPENID_HOST directly.
        callMethod(GCHosts.getBaseHostUrl("/x/gapp/config/info"),
                header, nameValuePairs, callback, Config.class);
    }

    //心跳
    public static void loadHeartBeat(Context context, IRequestCallback<BasicResponse<GCHeartBeatBean>> callback) {
        // Every heartbeat carries app, market, device ids and the current role and zone from
        // GCUserInfoManager, read fresh on each call.
        HashMap<String, String> value = new HashMap<>();
        value.put("app_id", GCConfigManager.getAppId());
        value.put("market", GCConfigManager.getMarketTag());
        value.put("tuid", GCSdkTools.getTUid(context));
        value.put("dtu", AppUtil.getDtu(context));
        value.put("platform", GCConfigManager.getConfig().APP_PLATFORM);
        value.put("g_token", GCUserInfoManager.get().getGToken());
        value.put("role_id", GCUserInfoManager.get().getRoleId());
        value.put("zone_id", GCUserInfoManager.get().getServerId());
        // The values go through IoSecureUtils.getSecureParams first; g_token is then put again
        // into the returned map, so the final request carries it under its own key whatever the
        // secured map holds.
        HashMap<String, String> requestParams = IoSecureUtils.getSecureParams(context, value);
        requestParams.put("g_token", GCUserInfoManager.get().getGToken());
        List<NameValueUtils.NameValuePair> nameValuePairs = getNameValuePair(context, requestParams);
        Map<String, String> header = getHeaders(context);
        // Heartbeats use POST against the iva host, unlike the config calls that use the
        // callMethod overload without a Method argument.
        callMethod(Method.Post,
                GCHosts.getIvaHostUrl("/x/v1/heartbeat"),
                header, nameValuePairs, callback, GCHeartBeatBean.class);
    }

    /**
     * userInfo must be non-null, or the first getter throws. Its uid, token and extra JSON are
     * sent as market_open_id, access_token and extend to the market login endpoint, whose reply is
     * a GCMarketTokenModel.
     */
    public static void getToken(Context context, PlatformUserInfo userInfo,
                                IRequestCallback<BasicResponse<GCMarketTokenModel>> callback) {
        HashMap<String, String> value = new HashMap<>(8);
        value.put("market", GCConfigManager.getMarketTag());
        value.put("market_open_id", userInfo.getUid());
        value.put("access_token", userInfo.getToken());
        value.put("extend", userInfo.getExtraJson());

        List<NameValueUtils.NameValuePair> nameValuePairs = getNameValuePair(context, value);
        Map<String, String> header = getHeaders(context);
        callMethod(GCHosts.GAPP_HOST + "/x/market/login", header, nameValuePairs, callback, GCMarketTokenModel.class);
    }

    public static void getGToken(Context context, String token, boolean visitor, IRequestCallback<BasicResponse<GTokenModel>> callback) {
        HashMap<String, String> value = new HashMap<>();
        // Null or empty tokens are left out instead of being sent blank. With visitor true the
        // request adds user_mode=visitor, so an empty token with visitor true sends only that
        // flag.
        if (!TextUtils.isEmpty(token)) {
            value.put("token", token);
        }
        if (visitor) {
            value.put("user_mode", "visitor");
        }
        List<NameValueUtils.NameValuePair> nameValuePairs = getNameValuePair(context, value);
        Map<String, String> header = getHeaders(context);
        callMethod(GCHosts.getBaseHostUrl("/x/user/token"),
                header, nameValuePairs, callback, GTokenModel.class);
    }

    public static void getTicket(Context context, String gToken, IRequestCallback<BasicResponse<GTicketModel>> callback) {
        HashMap<String, String> value = new HashMap<>();
        if (!TextUtils.isEmpty(gToken)) {
            value.put("g_token", gToken);
        }
        // Debug builds add draft=1, as getGameStartConfig also does; release builds omit the key
        // entirely.
        if (App.isDebug()) {
            value.put("draft", "1");
        }

        List<NameValueUtils.NameValuePair> nameValuePairs = getNameValuePair(context, value);
        // app_id is appended to the pair list after conversion instead of going into the map, so
        // it follows whatever getNameValuePair produced.
        nameValuePairs.add(new NameValueUtils.NameValuePair("app_id", GCConfigManager.getAppId()));

        Map<String, String> header = getHeaders(context);
        callMethod(GCHosts.NEW_HOST + "/x/open/game",
                header, nameValuePairs, callback, GTicketModel.class);
    }

    //用户基本信息
    public static void loadUserInfo(Context context, IRequestCallback<BasicResponse<GCUserModel>> callback) {
        HashMap<String, String> value = new HashMap<>();
        value.put("g_token", GCUserInfoManager.get().getGToken());
        List<NameValueUtils.NameValuePair> nameValuePairs = getNameValuePair(context, value);
        Map<String, String> header = getHeaders(context);
        callMethod(GCHosts.GAPP_HOST + "/x/home-page/gapp/user-info",
                header, nameValuePairs, callback, GCUserModel.class);
    }

    //游戏内配置
    public static void getGameStartConfig(Context context, IRequestCallback<BasicResponse<GCStartModel>> callback) {
        HashMap<String, String> value = new HashMap<>(8);
        if (App.isDebug()) {
            value.put("draft", "1");
        }
        // Uses the platform token from UserInfoManager, not the g_token from GCUserInfoManager
        // that most other calls send.
        value.put("token", UserInfoManager.getToken());
        List<NameValueUtils.NameValuePair> nameValuePairs = getNameValuePair(context, value);
        Map<String, String> header = getHeaders(context);
        callMethod(GCHosts.getBaseHostUrl("/x/v1/app/config"), header, nameValuePairs, callback, GCStartModel.class);
    }

    /**
     * The caller supplies the full order parameter map. Nothing is added here before it is posted
     * to the market order host.
     */
    public static void getOrderInfo(Context context, HashMap<String, String> value,
                                    IRequestCallback<BasicResponse<GCOrderInfo>> callback) {
        List<NameValueUtils.NameValuePair> nameValuePairs = getNameValuePair(context, value);
        Map<String, String> header = getHeaders(context);
        callMethod(Method.Post, GCHosts.getMarketHostUrl("/v1/market/order/create"),
                header, nameValuePairs, callback, GCOrderInfo.class);
    }

    /**
     * Same parameter handling as getOrderInfo. The reply is not mapped to a model, hence
     * Object.class.
     */
    public static void orderSyncNotice(Context context, HashMap<String, String> value,
                                       IRequestCallback<BasicResponse<Object>> callback) {
        List<NameValueUtils.NameValuePair> nameValuePairs = getNameValuePair(context, value);
        Map<String, String> header = getHeaders(context);
        callMethod(Method.Post, GCHosts.getMarketHostUrl("/v1/market/order/sync-notice"),
                header, nameValuePairs, callback, Object.class);
    }


    public static void sendNlxDeepLink(Context context, String link, String source,
                                       IRequestCallback<BasicResponse<Object>> callback) {
        HashMap<String, String> value = new HashMap<>(8);
        // Both the g_token and the platform token are sent, so the report carries both identities.
        value.put("g_token", GCUserInfoManager.get().getGToken());
        value.put("token", UserInfoManager.getToken());
        // A null or empty link is sent as an empty string so act_str is always present; source
        // goes out as type unchanged.
        value.put("act_str", TextUtils.isEmpty(link) ? "" : link);
        value.put("native_id", GCConfigManager.getNativeId());
        value.put("type", source);
        List<NameValueUtils.NameValuePair> nameValuePairs = getNameValuePair(context, value);
        Map<String, String> header = getHeaders(context);
        callMethod(Method.Post, GCHosts.getBaseHostUrl("/x/laxin/report"),
                header, nameValuePairs, callback, Object.class);
    }

    public static void getTeenagersStatus(Context context, String duration,
                                          IRequestCallback<BasicResponse<TeenStatusModel>> callback) {
        HashMap<String, String> value = new HashMap<>();
        value.put("g_token", GCUserInfoManager.get().getGToken());
        // duration is forwarded as the caller's string without any check or conversion.
        value.put("duration", duration);
        List<NameValueUtils.NameValuePair> nameValuePairs = getNameValuePair(context, value);
        Map<String, String> header = getHeaders(context);
        callMethod(GCHosts.getBaseHostUrl("/x/anti_addiction/tip"),
                header, nameValuePairs, callback, TeenStatusModel.class);
    }

    /**
     * getCert and getTeenagersDialog send the same single g_token parameter and differ only in
     * endpoint; both answer with AntiAddictionModel.
     */
    public static void getCert(Context context, IRequestCallback<BasicResponse<AntiAddictionModel>> callback) {
        HashMap<String, String> value = new HashMap<>();
        value.put("g_token", GCUserInfoManager.get().getGToken());
        List<NameValueUtils.NameValuePair> nameValuePairs = getNameValuePair(context, value);
        Map<String, String> header = getHeaders(context);
        callMethod(GCHosts.getBaseHostUrl("/x/anti_addiction/cert"),
                header, nameValuePairs, callback, AntiAddictionModel.class);
    }

    public static void getTeenagersDialog(Context context, IRequestCallback<BasicResponse<AntiAddictionModel>> callback) {
        HashMap<String, String> value = new HashMap<>();
        value.put("g_token", GCUserInfoManager.get().getGToken());
        List<NameValueUtils.NameValuePair> nameValuePairs = getNameValuePair(context, value);
        Map<String, String> header = getHeaders(context);
        callMethod(GCHosts.getBaseHostUrl("/x/anti_addiction/teen_mode"),
                header, nameValuePairs, callback, AntiAddictionModel.class);
    }

    public static void getUserLabelV2(Context context, IRequestCallback<BasicResponse<UserLabelModel>> callback) {
        HashMap<String, String> value = new HashMap<>();
        value.put("g_token", GCUserInfoManager.get().getGToken());
        List<NameValueUtils.NameValuePair> nameValuePairs = getNameValuePair(context, value);
        Map<String, String> header = getHeaders(context);
        // The label query goes through getBaseHostUrl, while the question fetch and answer
        // submission below go to NEW_HOST.
        callMethod(GCHosts.getBaseHostUrl("/x/guide/collect/v2/query"),
                header, nameValuePairs, callback, UserLabelModel.class);
    }

    public static void getUserLabelQuestion(Context context, IRequestCallback<BasicResponse<QuestionModel>> callback) {
        HashMap<String, String> value = new HashMap<>();
        value.put("g_token", GCUserInfoManager.get().getGToken());
        List<NameValueUtils.NameValuePair> nameValuePairs = getNameValuePair(context, value);
        Map<String, String> header = getHeaders(context);
        callMethod(GCHosts.NEW_HOST + "/x/guide/collect/info",
                header, nameValuePairs, callback, QuestionModel.class);
    }

    public static void sendUserLabelAnswer(Context context, String answer,
                                           IRequestCallback<BasicResponse<Object>> callback) {
        HashMap<String, String> value = new HashMap<>();
        value.put("g_token", GCUserInfoManager.get().getGToken());
        // answer is sent as one string; how several answers are packed into it is left to the
        // caller.
        value.put("answer", answer);
        List<NameValueUtils.NameValuePair> nameValuePairs = getNameValuePair(context, value);
        Map<String, String> header = getHeaders(context);
        callMethod(Method.Post,
                GCHosts.NEW_HOST + "/x/guide/collect/set",
                header, nameValuePairs, callback, Object.class);
    }

    public static void getNoticeList(Context context, IRequestCallback<BasicResponse<GCNoticeModel>> callback) {
        HashMap<String, String> value = new HashMap<>();
        value.put("g_token", GCUserInfoManager.get().getGToken());
        List<NameValueUtils.NameValuePair> nameValuePairs = getNameValuePair(context, value);
        Map<String, String> header = getHeaders(context);
        // The notice list is fetched with GET; each shown notice is reported back by its id
        // through sendNoticeShowEvent with POST.
        callMethod(Method.Get,
                GCHosts.GAPP_HOST + "/x/gapp/open-screen-notice/list",
                header, nameValuePairs, callback, GCNoticeModel.class);
    }

    public static void sendNoticeShowEvent(Context context, String id, IRequestCallback<BasicResponse<Object>> callback) {
        HashMap<String, String> value = new HashMap<>();
        value.put("g_token", GCUserInfoManager.get().getGToken());
        value.put("notice_id", id);
        List<NameValueUtils.NameValuePair> nameValuePairs = getNameValuePair(context, value);
        Map<String, String> header = getHeaders(context);
        callMethod(Method.Post,
                GCHosts.GAPP_HOST + "/x/gapp/open-screen-notice/read",
                header, nameValuePairs, callback, Object.class);
    }

    public static void getOpenId(Context context, String ticket, IRequestCallback<BasicResponse<GCOpenIdModel>> callback) {
        // No stored token is read here; the ticket argument and the fixed game_type value are the
        // only parameters, sent with GET to the openid host.
        HashMap<String, String> value = new HashMap<>();
        value.put("ticket", ticket);
        value.put("game_type", "self");
        List<NameValueUtils.NameValuePair> nameValuePairs = getNameValuePair(context, value);
        Map<String, String> header = getHeaders(context);
        callMethod(Method.Get,
                GCHosts.NEW_OPENID_HOST + "/x/open/user/ticket",
                header, nameValuePairs, callback, GCOpenIdModel.class);
    }

    public static void reportGameHotFix(Context context, String version,
                                        IRequestCallback<BasicResponse<Object>> callback) {
        HashMap<String, String> value = new HashMap<>();
        // app_id comes from config and the caller's version goes out as release_version over GET.
        // The reply is not mapped to a model.
        value.put("app_id", GCConfigManager.getAppId());
        value.put("release_version", version);
        List<NameValueUtils.NameValuePair> nameValuePairs = getNameValuePair(context, value);
        Map<String, String> header = getHeaders(context);
        callMethod(Method.Get,
                GCHosts.GAPP_HOST + "/x/cp-hot-release/report",
                header, nameValuePairs, callback, Object.class);
    }
}
