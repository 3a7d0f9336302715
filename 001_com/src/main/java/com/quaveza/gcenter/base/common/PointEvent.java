/*
 * Defines the string names for tracked event points. They are grouped into nested classes, one per
 * area: app start-up and lifecycle, the floating ball and its pages, login and registration, and
 * the SDK's own calls. Each group concatenates a private prefix with a suffix, so a key's final
 * text is prefix plus suffix, and the nested class name is what separates keys that share a field
 * name. The classes hold no state or logic; callers read the fields directly.
 */
package com.quaveza.gcenter.base.common;

public class PointEvent {

    public static class GAME {
        private static final String PREFIX = "game_";
    }

    public static class APP {
        /**
         * Each key here is a constant expression built from this prefix, so the compiler folds it
         * and copies the text into every class that reads it. Editing a prefix therefore only
         * takes effect in callers once they are recompiled too.
         */
        private static final String PREFIX = "app_";
        /**
         * EVENT_APP_CREATE builds on this field rather than on PREFIX, so it resolves to
         * "app_application_create", not "app_create".
         */
        public static final String App = PREFIX + "application";
        public static final String EVENT_VIEW_PAGE = PREFIX + "view_page";
        /**
         * Resolves to "app_page". FLOAT.EVENT_PAGE has the same field name but resolves to
         * "float_page"; only the enclosing class tells them apart.
         */
        public static final String EVENT_PAGE = PREFIX + "page";
        // 调用初始化sdk打点
        public static final String EVENT_APP_CREATE = App + "_create";
        // 启动点
        public static final String EVENT_FIRST_ACT_START = PREFIX + "first_atx_start";
        // 权限提示阶段打点
        public static final String EVENT_APP_PERMISSION = PREFIX + "launch_request_permissions";
        // 配置下发阶段
        public static final String EVENT_LOAD = PREFIX + "config_load";
        // 配置下发阶段升级点
        public static final String EVENT_LOAD_UPGRADE = PREFIX + "load_upgrade";
        // 主Activity相关
        public static final String EVENT_MAIN_PAGE = PREFIX + "main_page";
        // 结束启动
        public static final String EVENT_LAUNCH_END = PREFIX + "launch_end";
        // 存活时间
        public static final String EVENT_STAY = PREFIX + "alive_time";
        // 升级点
        public static final String EVENT_UPGRADE = PREFIX + "upgrade";
        // 用户单次使用时长
        public static final String EVENT_PER_USE_LONG = PREFIX + "per_use_long";
        // 问题反馈
        public static final String EVENT_QUESTION = PREFIX + "user_question";
    }

    //角标 float
    public static class FLOAT {
        /**
         * Every FLOAT key is this prefix plus a suffix. For example, EVENT_BALL is "float_ball"
         * and EVENT_WITH_DRAW is "float_with_draw".
         */
        private static final String PREFIX = "float_";
        public static final String EVENT_PAGE = PREFIX + "page";
        public static final String EVENT_BALL = PREFIX + "ball";
        public static final String EVENT_BAR = PREFIX + "bar";
        public static final String EVENT_CENTER = PREFIX + "center";
        public static final String EVENT_NOTICE_TIPS = PREFIX + "notice_tips";
        public static final String EVENT_LOGOUT = PREFIX + "logout";
        public static final String EVENT_NOTICE_LIST = PREFIX + "notice_list";
        public static final String EVENT_LOGOUT_POP = PREFIX + "logout_pop";
        public static final String EVENT_GIFT_LIST = PREFIX + "gift_list";
        public static final String EVENT_GIFT_DETAIL = PREFIX + "gift_detail";
        public static final String EVENT_GIFT_RECEIVE = PREFIX + "gift_receive";
        public static final String EVENT_GIFT_RECORD = PREFIX + "gift_record";
        public static final String EVENT_GIFT_CODE = PREFIX + "gift_code";
        public static final String EVENT_ID_VERIFY = PREFIX + "id_verify";
        public static final String EVENT_COUPON_LIST = PREFIX + "coupon_list";
        public static final String EVENT_FEED_BACK = PREFIX + "feed_back";
        public static final String EVENT_BIND_PHONE = PREFIX + "bind_phone";
        public static final String EVENT_TEEN_MODE = PREFIX + "teen_mode";
        public static final String EVENT_SET_PWD = PREFIX + "set_pwd";
        public static final String EVENT_CHANGE_PWD = PREFIX + "change_pwd";
        public static final String EVENT_UNBIND_PHONE = PREFIX + "unbind_phone";
        public static final String EVENT_WITH_DRAW = PREFIX + "with_draw";
    }

    // 登陆注册
    public static class LOGIN {
        /**
         * LOGIN keys prepend this prefix. Their suffixes often differ from the field names, so
         * trace an event by its value string, not by its field name.
         */
        private static final String PREFIX = "login_";

        /**
         * Resolves to "login_dialog". EVENT_WX_BUTTON likewise resolves to
         * "login_wechat_login_page" despite being named a button.
         */
        public static final String EVENT_LOGIN_PAGE = PREFIX + "dialog";//登录注册
        public static final String EVENT_ACCOUNT_SELECT_PAGE = PREFIX + "account_select_page";//账号选择
        public static final String EVENT_WX_BUTTON = PREFIX + "wechat_login_page";//微信登录
        public static final String EVENT_PHONE_LOGIN_PAGE = PREFIX + "phone_login_page";//手机号登录
        public static final String EVENT_PHONE_UNBIND_PAGE = PREFIX + "phone_unbinding_page";//解绑
        public static final String EVENT_PHONE_BIND_PAGE = PREFIX + "phone_binding_page";//绑定
        public static final String EVENT_FAST_REGISTER_PAGE = PREFIX + "fast_registration_page";//快速注册

        public static final String EVENT_PWD_LOGIN_PAGE = PREFIX + "password_login_page";//密码登录页面
        /**
         * EVENT_FAST_BUTTON resolves to "login_phone_one_login_page"; the suffix, not the field
         * name, is the event text.
         */
        public static final String EVENT_FAST_BUTTON = PREFIX + "phone_one_login_page";//极速登录
        public static final String EVENT_PWD_BIND = PREFIX + "password_binding_page";//密码绑定

        public static final String EVENT_BUTTON = PREFIX + "button";//登录注册点击
        public static final String EVENT_REGISTER_BUTTON = PREFIX + "registration_button";//注册号码登录
        public static final String EVENT_PHONE_BIND_BUTTON = PREFIX + "phone_binding_button";//绑定号码
        public static final String EVENT_GRAPHIC_VERIFY = PREFIX + "graphic_verify";//图形验证码
        /**
         * The field name is used as it stands, but its value is "login_verify_code".
         */
        public static final String EVENT_VERIIFY_CODE = PREFIX + "verify_code";// 验证码
        public static final String EVENT_PHONE_UNBIND_BUTTON = PREFIX + "phone_unbinding_button";//解绑
        public static final String EVENT_PWD_BIND_BUTTON = PREFIX + "password_binding_button";//密码绑定
        /**
         * Resolves to "login_successful".
         */
        public static final String EVENT_LOGIN_SUCCESS = PREFIX + "successful";//登录成功

        public static final String EVENT_FORGET_PWD = PREFIX + "forget_password_button";//忘记密码
    }

    // gcsdk
    public static class GCSDK {
        /**
         * SDK-call keys take this prefix. For example, EVENT_AUTH is "gcenter_auth" and
         * EVENT_ALI_AUTH is "gcenter_ali_pay_auth".
         */
        private static final String PREFIX = "gcenter_";

        public static final String EVENT_AUTH = PREFIX + "auth";
        public static final String EVENT_INIT = PREFIX + "init";
        public static final String EVENT_INIT_APP = PREFIX + "init_app";
        public static final String EVENT_SET_CALLBACK = PREFIX + "set_callback";
        public static final String EVENT_PRIVACY = PREFIX + "privacy";
        public static final String EVENT_PRIVACY2 = PREFIX + "privacy2";
        public static final String EVENT_TEEN = PREFIX + "teen_model";
        public static final String EVENT_CERT = PREFIX + "id_cert";
        public static final String EVENT_FACE_VERIFY = PREFIX + "face_verify";
        public static final String EVENT_PAY = PREFIX + "pay";
        public static final String EVENT_EXIT = PREFIX + "exit";
        public static final String EVENT_AUTH_UI = PREFIX + "auth_ui";
        public static final String EVENT_LOGIN = PREFIX + "login";
        public static final String EVENT_SUPER_LINK = PREFIX + "super_link";
        /**
         * EVENT_CALL_QTT_LOGIN resolves to "gcenter_call_qtt_login", and the next field resolves
         * to "gcenter_call_qtt_real_login"; they are distinct keys.
         */
        public static final String EVENT_CALL_QTT_LOGIN = PREFIX + "call_qtt_login";
        public static final String EVENT_CALL_QTT_REAL_LOGIN = PREFIX + "call_qtt_real_login";
        /**
         * The suffix drops part of the field name: this resolves to "gcenter_open_coin_account".
         */
        public static final String EVENT_OPEN_QTT_COIN_ACCOUNT = PREFIX + "open_coin_account";
        public static final String EVENT_OPEN_WEB_PAGE = PREFIX + "open_web_page";
        public static final String EVENT_CLOSE_APP = PREFIX + "close_app";
        public static final String EVENT_CALL_CLOSE_APP = PREFIX + "call_close_app";
        public static final String EVENT_OPEN_QR = PREFIX + "open_qr";
        public static final String EVENT_OPEN_FEED_BACK = PREFIX + "open_feed_back_page";
        public static final String EVENT_OPEN_CHANNEL_ACCOUNT = PREFIX + "open_channel_account";
        public static final String EVENT_LOGOUT = PREFIX + "logout";
        public static final String EVENT_FORCE_LOGIN = PREFIX + "force_login";
        public static final String EVENT_ALI_AUTH = PREFIX + "ali_pay_auth";

        // game点
        public static final String EVENT_GAME_REPORT = "game_report";
        /**
         * This key and EVENT_GAME_REPORT skip PREFIX entirely. They resolve to the bare strings
         * "share" and "game_report", not "gcenter_share" or "gcenter_game_report".
         */
        public static final String EVENT_GAME_SHARE = "share";

        // ad点
        public static final String EVENT_SPLASH_AD = PREFIX + "splash_ad";
        /**
         * The ad keys go back to using PREFIX. For example, this one is "gcenter_banner_ad" and
         * EVENT_LOT_BANNER_AD is "gcenter_lot_banner_ad".
         */
        public static final String EVENT_BANNER_AD = PREFIX + "banner_ad";
        public static final String EVENT_INTERACTION_AD = PREFIX + "interaction_ad";
        public static final String EVENT_VIDEO_AD = PREFIX + "video_ad";
        public static final String EVENT_LOT_BANNER_AD = PREFIX + "lot_banner_ad";
        public static final String EVENT_DIALOG_BANNER_AD = PREFIX + "dialog_banner_ad";
    }
}
