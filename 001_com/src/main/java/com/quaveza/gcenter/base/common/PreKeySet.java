/*
 * Holds the string keys that name stored settings and passed values. GCFunLocationProxy uses the
 * location keys to read and write PreferenceUtil entries and reuses them as Bundle keys, so one
 * string serves as both a storage name and the name a receiver looks up. The prefixes vary
 * ("key_", "game_center_", "qc_sdk_", or none, as with "silent_login_status"), so a field name is
 * no guide to its stored text. Changing a value leaves anything already saved under the old string
 * unread.
 */
package com.quaveza.gcenter.base.common;

public class PreKeySet {
    public static final String KEY_WLX_INFO_CONSUMED = "key_wlx_info_consumed";
    public static final String SP_KEY_PRIVACY_ALLOWED = "game_center_privacy_allowed";
    /**
     * SP_KEY_CONFIG and SP_KEY_CONFIG_VERSION are two separate entries, "qc_sdk_config" and
     * "qc_sdk_config_version"; one string is not derived from the other.
     */
    public static final String SP_KEY_CONFIG = "qc_sdk_config";
    public static final String SP_KEY_CONFIG_VERSION = "qc_sdk_config_version";
    public static final String SP_KEY_USER_LABEL = "game_center_user_label";
    public static final String SP_USER_LABEL_SKIP = "game_center_user_label_skip";
    public static final String KEY_LOGIN_EDIT_PHONE = "key_qtt_login_phone";
    public static final String KEY_RECORD_DAY = "key_record_day";
    public static final String KEY_RECORD_TIME = "key_record_time";

    //模拟器 激活标志
    public static final String KEY_IS_EMULATOR = "key_is_emulator";
    //是否新打开
    public static final String KEY_IS_NEW_OPEN = "key_is_new_open";
    // 静默登录状态标记
    public static final String KEY_HAS_SILENT_LOGIN = "silent_login_status";
    public static final String KEY_AD_REWARD_CONFIG = "key_ad_reward_config";
    public static final String KEY_CERT_GUIDE_SHOW_TIME = "key_cert_guide_show_time";
    public static final String KEY_CERT_GUEST_PLAY_ALTER_SHOWED = "key_cert_guest_play_alter_showed";
    public static final String KEY_TEEN_PROTECT_SHOW_TIME = "key_teen_protect_show_time";
    //风险提示
    public static final String KEY_CHECK_RISK = "key_check_risk";
    public static final String KEY_IS_FIRST_OPEN_GAME = "key_is_first_open_game";
    public static final String KEY_IS_FIRST_REPORT_ROLE_LOADED = "key_is_first_report_role_loaded";
    public static final String KEY_IS_FIRST_REPORT_TIME = "key_is_first_report_time";
    public static final String KEY_IS_FIRST_REPORT_LOAD_FINISH = "key_is_first_report_load_finish";
    /**
     * The latitude, longitude, city and time keys are written in GCFunLocationProxy.saveLoc and
     * read back in its constructor. createExtraBundle also uses them as Bundle keys, so any bundle
     * reader depends on these exact strings.
     */
    public static final String KEY_LATITUDE = "key_latitude";
    public static final String KEY_LONGITUDE = "key_longitude";
    public static final String KEY_LOCATION_CITY = "key_location_city";
    public static final String KEY_LOCATION_TIME = "key_location_time";
    /**
     * Each payment-related key is a plain "key_pay_" string with no shared prefix constant, so
     * each can be renamed independently.
     */
    public static final String KEY_PAY_APP_ID = "key_pay_app_id";
    public static final String KEY_PAY_PRODUCT_NAME = "key_pay_product_name";
    public static final String KEY_PAY_SCENE_ID = "key_pay_scene_id";
    public static final String KEY_PAY_HIDE_WAY = "key_pay_hide_way";
    public static final String KEY_PAY_HIDE_COIN = "key_pay_hide_coin";
    public static final String KEY_PAY_USER_TYPE = "key_pay_user_type";

    //本地登录方式
    public static final String KEY_LOCAL_START_MODEL = "key_local_start_model";
    //NLX 回流参数
    public static final String KEY_NLX_DEEP_LINK = "nlx_deep_link";
}
