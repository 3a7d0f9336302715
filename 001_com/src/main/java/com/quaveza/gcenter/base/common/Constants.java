/*
 * Holds string keys shared across the SDK: request parameter names, manifest meta-data names,
 * order status keys, default ad slot ids and decryption parameter names, plus an enum of inner
 * order status codes. BasicApi uses the PARAMS_ names as keys for its headers and query pairs.
 */
package com.quaveza.gcenter.base.common;

public class Constants {
    /**
     * BasicApi.getNameValuePair sends this key with VALUE_SDK_TYPE on every parameter list.
     */
    public static final String PARAMS_SDK_TYPE = "sdk_type";
    public static final String META_LOG_DEBUG = "LOG_DEBUG";
    public static final String ORDER_STATUS_INNER = "order_status_inner";
    public static final String ORDER_ID_INNER = "order_id_inner";
    public static final String ORDER_STATUS_CODE_INNER = "order_status_code_inner";
    public static final String GC_GAME_ACTIVITY = "GC_GAME_ACTIVITY";
    public static final String META_MARKET_TAG = "GC_MARKET_TAG";
    public static final String ATX_TAG = "GC_ATX_TAG";
    public static final String PARAMS_UUID = "uuid";
    public static final String PARAMS_SEED = "x-innoSeed";
    public static final String PARAMS_DRAFT = "draft";
    public static final String PARAMS_ORDER_NO = "order_no";
    public static final String PARAMS_NATIVE_ID = "native_id";
    public static final String PARAMS_GIFT_ID = "gift_id";
    /**
     * The device code from DeviceUtil is sent under this short key.
     */
    public static final String PARAMS_DEVICE = "dc";
    public static final String PARAMS_TUID = "tuid";
    public static final String PARAMS_OAID = "oaid";
    /**
     * v carries the numeric version code and vn the version name, both read through GCAppTools.
     */
    public static final String PARAMS_VERSION = "v";
    public static final String PARAMS_VERSION_NAME = "vn";
    public static final String PARAMS_SOURCE = "source";
    public static final String PARAMS_TK = "tk";
    public static final String PARAMS_DTU = "dtu";
    public static final String PARAMS_APP_NAME = "app_name";
    public static final String PARAMS_PLATFORM = "platform";
    /**
     * shell_v and shell_vn carry the GCenterSDK version code and name, which are separate from the
     * app's own v and vn.
     */
    public static final String PARAMS_SHELL_VERSION = "shell_v";
    public static final String PARAMS_SHELL_VERSION_NAME = "shell_vn";
    public static final String PARAMS_TOKEN = "token";
    public static final String PARAMS_APP_ID = "app_id";
    public static final String PARAMS_MARKET = "market";
    public static final String PARAMS_MARKET_TOKEN = "access_token";
    public static final String PARAMS_MARKET_UID = "market_open_id";
    public static final String PARAMS_MARKET_PLAYER_ID = "player_id";
    public static final String PARAMS_USE_TIME = "duration";
    public static final String PARAMS_USER_MODE = "user_mode";
    public static final String PARAMS_GAME_TOKEN = "g_token";
    /**
     * Sent as version, a different key from PARAMS_VERSION, which is v.
     */
    public static final String PARAMS_CONFIG_VERSION = "version";

    public static final String VALUE_SDK_TYPE = "na";
    public static final String PARAMS_NXL_DEEPLINK = "act_str";
    public static final String G_VERSION = "g_version";

    public static final String KEY_CHANNEL = "channel";
    public static final String URL_ORDER_QUERY = "/order/query";
    /**
     * Holds the same key string as PARAMS_APP_ID, so both name the same parameter on the wire.
     */
    public static final String PARAMS_PAY_APP_ID = "app_id";
    public static final String PARAMS_MARKET_EXT = "extend";
    public static final String GameActivity = "GameActivity";


    public static final String RES_PACKAGE = "com.quaveza.gcenter.sdk";

    public static final String DEFAULT_AD_BANNER_SLOT_ID = "YOUR_BANNER_SLOT_ID";
    public static final String DEFAULT_AD_VIDEO_SLOT_ID = "YOUR_VIDEO_SLOT_ID";



    // 解密用的Base64密钥
    public static final String IN_NO_SECURE_APP_B64KEY =
            "YOUR_APP_B64_KEY";

    public static final String IN_NO_SECURE_APP_DEC_GROUP = "Gappna";

    /**
     * Key names for the decryption group parameter and the payload parameter.
     */
    public static final String PARAM_DEC_GROUP = "dec_group";

    public static final String PARAM_Q_DATA = "qdata";


    /**
     * Each status carries a string code read through value(); for example, FAIL.value() returns
     * "3".
     */
    public enum OrderStatusInner {

        SUCCESS("2"),

        FAIL("3"),

        CANCEL("4");

        private String value;

        OrderStatusInner(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }
    }
}
