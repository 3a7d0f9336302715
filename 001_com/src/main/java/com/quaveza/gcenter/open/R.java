package com.quaveza.gcenter.open;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int gc_orientation = 2130903201;
        public static final int strokeBackground = 2130903364;
        public static final int strokeHeight = 2130903365;
        public static final int strokeLength = 2130903366;
        public static final int strokePadding = 2130903367;
        public static final int strokeWidth = 2130903368;

        private attr() {
        }
    }

    public static final class style {
        public static final int GCFloatDialog = 2131624105;
        public static final int GCLoginDialog = 2131624106;
        public static final int GCSdkBaseActivityAnimation = 2131624107;
        public static final int GCSdkBaseAlphaDialog = 2131624108;
        public static final int GCSdkBaseDeepLinkTheme = 2131624109;
        public static final int GCSdkBaseFullScreenTheme = 2131624110;
        public static final int GCSdkBaseNoneAnimation = 2131624111;
        public static final int GCSdkBaseSplashTheme = 2131624112;
        public static final int SparkLiteUpgradeDialog = 2131624143;

        private style() {
        }
    }

    public static final class string {
        public static final int gc_app_name = 2131558448;
        public static final int gc_float_str_cancel = 2131558449;
        public static final int gc_float_str_cd_key_format = 2131558450;
        public static final int gc_float_str_cd_key_tips = 2131558451;
        public static final int gc_float_str_center_account = 2131558452;
        public static final int gc_float_str_center_account_coin = 2131558453;
        public static final int gc_float_str_center_change_pwd = 2131558454;
        public static final int gc_float_str_center_coupon = 2131558455;
        public static final int gc_float_str_center_gift = 2131558456;
        public static final int gc_float_str_center_logout = 2131558457;
        public static final int gc_float_str_center_logout_warn = 2131558458;
        public static final int gc_float_str_center_notice = 2131558459;
        public static final int gc_float_str_center_phone = 2131558460;
        public static final int gc_float_str_center_pwd = 2131558461;
        public static final int gc_float_str_center_rebind_phone = 2131558462;
        public static final int gc_float_str_center_title = 2131558463;
        public static final int gc_float_str_center_with_draw = 2131558464;
        public static final int gc_float_str_close_msg = 2131558465;
        public static final int gc_float_str_close_tips = 2131558466;
        public static final int gc_float_str_copy = 2131558467;
        public static final int gc_float_str_coupon_tips = 2131558468;
        public static final int gc_float_str_get_gift = 2131558469;
        public static final int gc_float_str_gift_record = 2131558470;
        public static final int gc_float_str_i_know = 2131558471;
        public static final int gc_float_str_identify = 2131558472;
        public static final int gc_float_str_little_tips = 2131558473;
        public static final int gc_float_str_name_identify = 2131558474;
        public static final int gc_float_str_no_coupon = 2131558475;
        public static final int gc_float_str_no_gift = 2131558476;
        public static final int gc_float_str_no_notice = 2131558477;
        public static final int gc_float_str_ok = 2131558478;
        public static final int gc_float_str_teen = 2131558479;
        public static final int gc_float_str_teen_tools = 2131558480;
        public static final int gc_float_str_teen_tools_open = 2131558481;
        public static final int gc_login_account_error = 2131558482;
        public static final int gc_login_account_phone_error = 2131558483;
        public static final int gc_login_btn_text = 2131558484;
        public static final int gc_login_change_pwd_not_same = 2131558485;
        public static final int gc_login_change_pwd_success = 2131558486;
        public static final int gc_login_fast_register_fail = 2131558487;
        public static final int gc_login_find_pwd_fail = 2131558488;
        public static final int gc_login_get_v_code = 2131558489;
        public static final int gc_login_img_vcode_error = 2131558490;
        public static final int gc_login_network_error = 2131558491;
        public static final int gc_login_phone_error = 2131558492;
        public static final int gc_login_protocol_check = 2131558493;
        public static final int gc_login_pwd_error = 2131558494;
        public static final int gc_login_str_account_input = 2131558495;
        public static final int gc_login_str_account_login = 2131558496;
        public static final int gc_login_str_bind = 2131558497;
        public static final int gc_login_str_cancel_under_line = 2131558498;
        public static final int gc_login_str_fast_login = 2131558499;
        public static final int gc_login_str_find_pwd = 2131558500;
        public static final int gc_login_str_history = 2131558501;
        public static final int gc_login_str_i_agree = 2131558502;
        public static final int gc_login_str_login_account = 2131558503;
        public static final int gc_login_str_login_wx = 2131558504;
        public static final int gc_login_str_new_pwd = 2131558505;
        public static final int gc_login_str_old_pwd = 2131558506;
        public static final int gc_login_str_phone_code_login = 2131558507;
        public static final int gc_login_str_phone_input = 2131558508;
        public static final int gc_login_str_pwd_input = 2131558509;
        public static final int gc_login_str_re_new_pwd = 2131558510;
        public static final int gc_login_str_register_login = 2131558511;
        public static final int gc_login_str_reset = 2131558512;
        public static final int gc_login_str_set = 2131558513;
        public static final int gc_login_str_toast_bind_phone = 2131558514;
        public static final int gc_login_str_un_bind = 2131558515;
        public static final int gc_login_str_v_code_input = 2131558516;
        public static final int gc_login_str_ver = 2131558517;
        public static final int gc_login_str_wx_login = 2131558518;
        public static final int gc_login_user_protocol = 2131558519;
        public static final int gc_login_user_protocol_2 = 2131558520;
        public static final int gc_login_vcode_error = 2131558521;
        public static final int gc_login_vcode_fetch_error = 2131558522;
        public static final int gc_login_wx_exception = 2131558523;
        public static final int gc_login_wx_fail = 2131558524;
        public static final int gc_login_wx_fail_not_install = 2131558525;
        public static final int gc_login_wx_fail_retry = 2131558526;
        public static final int gc_login_wx_success = 2131558527;
        public static final int gc_net_error_retry = 2131558528;
        public static final int gc_net_error_text = 2131558529;
        public static final int gc_sdk_base_splash_tips = 2131558530;
        public static final int gc_sdk_base_str_agree = 2131558531;
        public static final int gc_sdk_base_str_confirm = 2131558532;
        public static final int gc_sdk_base_str_disagree = 2131558533;
        public static final int gc_sdk_base_str_disagree_2 = 2131558534;
        public static final int gc_sdk_base_str_go_teen = 2131558535;
        public static final int gc_sdk_base_str_i_know = 2131558536;
        public static final int gc_sdk_base_str_loading = 2131558537;
        public static final int gc_sdk_base_str_privacy = 2131558538;
        public static final int gc_sdk_base_str_privacy_desc1 = 2131558539;
        public static final int gc_sdk_base_str_privacy_desc2 = 2131558540;
        public static final int gc_sdk_base_str_skip = 2131558541;
        public static final int gc_sdk_base_str_teen_protect = 2131558542;
        public static final int gc_sdk_base_str_user_label_title = 2131558543;
        public static final int gc_sdk_base_str_watch_privacy = 2131558544;
        public static final int gc_sdk_str_center_logout = 2131558545;
        public static final int gc_sdk_str_identify_card = 2131558546;
        public static final int gc_sdk_str_identify_name = 2131558547;
        public static final int gc_str_cancel = 2131558548;
        public static final int gc_str_continue_play = 2131558549;
        public static final int gc_str_continue_play_desc = 2131558550;
        public static final int gc_str_guest_login_notice = 2131558551;
        public static final int gc_str_i_know = 2131558552;
        public static final int gc_str_keep_guest = 2131558553;
        public static final int gc_str_leave_game = 2131558554;
        public static final int gc_str_little_tips = 2131558555;
        public static final int gc_str_login = 2131558556;
        public static final int gc_str_man = 2131558557;
        public static final int gc_str_ok = 2131558558;
        public static final int gc_str_teen_description = 2131558559;
        public static final int gc_str_tips_creator = 2131558560;
        public static final int gc_str_tips_net_connect = 2131558561;
        public static final int gc_str_token_failure = 2131558562;
        public static final int plat_qtt_str_click_retry = 2131558685;
        public static final int plat_qtt_str_withdraw_amount = 2131558686;
        public static final int plat_qtt_str_withdraw_bind = 2131558687;
        public static final int plat_qtt_str_withdraw_btn = 2131558688;
        public static final int plat_qtt_str_withdraw_change_bind = 2131558689;
        public static final int plat_qtt_str_withdraw_def = 2131558690;
        public static final int plat_qtt_str_withdraw_notify = 2131558691;
        public static final int plat_qtt_str_withdraw_sub_title = 2131558692;
        public static final int plat_qtt_str_withdraw_title = 2131558693;
        public static final int plat_qtt_str_withdraw_unbind = 2131558694;
        public static final int plat_qtt_str_withdraw_unit = 2131558695;
        public static final int plat_qtt_str_withdraw_way = 2131558696;
        public static final int plat_qtt_str_withdraw_wx = 2131558697;
        public static final int plat_qtt_str_withdraw_zfb = 2131558698;
        public static final int upgrade_has_pkg_confirm = 2131558717;
        public static final int upgrade_has_pkg_delay = 2131558718;
        public static final int upgrade_move_download_background = 2131558719;
        public static final int upgrade_no_pkg_confirm = 2131558720;
        public static final int upgrade_no_pkg_delay = 2131558721;
        public static final int upgrade_pkg_info_format = 2131558722;

        private string() {
        }
    }

    public static final class color {
        public static final int gc_colorAccent = 2131034181;
        public static final int gc_colorPrimary = 2131034182;
        public static final int gc_colorPrimaryDark = 2131034183;
        public static final int gc_color_bg_gray = 2131034184;
        public static final int gc_color_black = 2131034185;
        public static final int gc_color_button_normal = 2131034186;
        public static final int gc_color_button_pressed = 2131034187;
        public static final int gc_color_light_gray = 2131034188;
        public static final int gc_color_text_gray = 2131034189;
        public static final int gc_color_white = 2131034190;
        public static final int gc_danger_color = 2131034191;
        public static final int gc_dialog_desc_color = 2131034192;
        public static final int gc_dialog_title_color = 2131034193;
        public static final int gc_disabled_color = 2131034194;
        public static final int gc_float_center_bg = 2131034195;
        public static final int gc_float_center_bg_trans = 2131034196;
        public static final int gc_float_color_bar_un_select = 2131034197;
        public static final int gc_float_color_base = 2131034198;
        public static final int gc_float_color_base_half = 2131034199;
        public static final int gc_float_color_button_normal = 2131034200;
        public static final int gc_float_color_dialog_content = 2131034201;
        public static final int gc_float_color_dialog_title = 2131034202;
        public static final int gc_float_color_gray_alpha = 2131034203;
        public static final int gc_float_color_gray_text = 2131034204;
        public static final int gc_float_color_line = 2131034205;
        public static final int gc_float_color_shadow = 2131034206;
        public static final int gc_float_color_title = 2131034207;
        public static final int gc_float_color_trans = 2131034208;
        public static final int gc_game_login_btn_left = 2131034209;
        public static final int gc_game_login_btn_left_color = 2131034210;
        public static final int gc_game_login_btn_right = 2131034211;
        public static final int gc_game_login_btn_right_color = 2131034212;
        public static final int gc_game_login_btn_right_color_half = 2131034213;
        public static final int gc_highlight_color = 2131034214;
        public static final int gc_login_color_transparent = 2131034215;
        public static final int gc_login_protocol_txt = 2131034216;
        public static final int gc_login_protocol_url = 2131034217;
        public static final int gc_q_bg_system_bar = 2131034218;
        public static final int gc_q_white_ff = 2131034219;
        public static final int gc_sdk_base_color_answer_common_stroke = 2131034220;
        public static final int gc_sdk_base_color_answer_select_bg = 2131034221;
        public static final int gc_sdk_base_color_answer_select_bg_blue = 2131034222;
        public static final int gc_sdk_base_color_answer_select_stroke = 2131034223;
        public static final int gc_sdk_base_color_answer_select_stroke_blue = 2131034224;
        public static final int gc_sdk_base_color_gray = 2131034225;
        public static final int gc_sdk_base_color_quest_select = 2131034226;
        public static final int gc_sdk_base_color_quest_select_female = 2131034227;
        public static final int gc_sdk_base_color_quest_select_mam = 2131034228;
        public static final int gc_sdk_base_color_quest_un_select = 2131034229;
        public static final int gc_sdk_base_title_color = 2131034230;
        public static final int gc_sdk_base_title_gray = 2131034231;
        public static final int gc_sdk_base_trans = 2131034232;
        public static final int gc_sdk_color_trans = 2131034233;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_b1ae2a0 = 2131165277;
        public static final int gc_bg_button_selector = 2131165298;
        public static final int gc_bg_dialog_identify = 2131165299;
        public static final int gc_bg_drawable_disable = 2131165300;
        public static final int gc_bg_drawable_edit = 2131165301;
        public static final int gc_bg_drawable_light_gray = 2131165302;
        public static final int gc_bg_drawable_lot = 2131165303;
        public static final int gc_bg_drawable_orange = 2131165304;
        public static final int gc_bg_drawable_pink = 2131165305;
        public static final int gc_bg_drawable_r_pink = 2131165306;
        public static final int gc_bg_drawable_red = 2131165307;
        public static final int gc_bg_drawable_shadow_bottom = 2131165308;
        public static final int gc_bg_drawable_tran_gray = 2131165309;
        public static final int gc_bg_drawable_white = 2131165310;
        public static final int gc_bg_drawable_yellow = 2131165311;
        public static final int gc_bg_edit_light_gray = 2131165312;
        public static final int gc_bg_stork_orange = 2131165313;
        public static final int gc_bg_stork_yellow = 2131165314;
        public static final int gc_button_normal = 2131165315;
        public static final int gc_button_pressed = 2131165316;
        public static final int gc_float_bg_close_area = 2131165318;
        public static final int gc_float_bg_container = 2131165319;
        public static final int gc_float_bg_container_land = 2131165320;
        public static final int gc_float_bg_dialog_white = 2131165321;
        public static final int gc_float_bg_line = 2131165322;
        public static final int gc_float_bg_side_bar = 2131165323;
        public static final int gc_float_bg_top_bar = 2131165324;
        public static final int gc_float_bg_v_container = 2131165325;
        public static final int gc_float_bt_bg_enable = 2131165326;
        public static final int gc_float_button_disable_gray = 2131165327;
        public static final int gc_float_button_enable_green = 2131165328;
        public static final int gc_float_button_solid_orange = 2131165329;
        public static final int gc_float_button_stork_orange = 2131165330;
        public static final int gc_float_button_stork_orange_little = 2131165331;
        public static final int gc_float_drawable_red_dot = 2131165332;
        public static final int gc_float_icon_close = 2131165333;
        public static final int gc_float_icon_close_red = 2131165334;
        public static final int gc_float_icon_close_text = 2131165335;
        public static final int gc_float_icon_coupon = 2131165336;
        public static final int gc_float_icon_coupon_white = 2131165337;
        public static final int gc_float_icon_freeze = 2131165338;
        public static final int gc_float_icon_gift = 2131165339;
        public static final int gc_float_icon_gift_default = 2131165340;
        public static final int gc_float_icon_gift_white = 2131165341;
        public static final int gc_float_icon_land_close = 2131165342;
        public static final int gc_float_icon_light = 2131165343;
        public static final int gc_float_icon_message = 2131165344;
        public static final int gc_float_icon_message_white = 2131165345;
        public static final int gc_float_icon_no_gift = 2131165346;
        public static final int gc_float_icon_no_notice = 2131165347;
        public static final int gc_float_icon_persion = 2131165348;
        public static final int gc_float_icon_persion_white = 2131165349;
        public static final int gc_float_icon_tips = 2131165350;
        public static final int gc_float_icon_trans = 2131165351;
        public static final int gc_float_icon_trans_left = 2131165352;
        public static final int gc_float_icon_trans_right = 2131165353;
        public static final int gc_float_icon_un_read = 2131165354;
        public static final int gc_float_icon_win_close = 2131165355;
        public static final int gc_float_pic_coupon = 2131165356;
        public static final int gc_float_red_dot = 2131165357;
        public static final int gc_icon_cert = 2131165358;
        public static final int gc_icon_clock = 2131165359;
        public static final int gc_icon_female = 2131165360;
        public static final int gc_icon_female_selected = 2131165361;
        public static final int gc_icon_go_back = 2131165362;
        public static final int gc_icon_identify_card = 2131165363;
        public static final int gc_icon_identify_name = 2131165364;
        public static final int gc_icon_man = 2131165365;
        public static final int gc_icon_man_selected = 2131165366;
        public static final int gc_icon_next_gray = 2131165367;
        public static final int gc_icon_next_orange = 2131165368;
        public static final int gc_icon_notice_close = 2131165369;
        public static final int gc_icon_permission_dot = 2131165370;
        public static final int gc_icon_select_blue = 2131165371;
        public static final int gc_icon_select_green = 2131165372;
        public static final int gc_icon_select_red = 2131165373;
        public static final int gc_img_splash = 2131165374;
        public static final int gc_login_account = 2131165375;
        public static final int gc_login_arrow = 2131165376;
        public static final int gc_login_back = 2131165377;
        public static final int gc_login_bg_account = 2131165378;
        public static final int gc_login_bg_dialog_white = 2131165379;
        public static final int gc_login_bg_dialog_white_2 = 2131165380;
        public static final int gc_login_bg_image_vcode_select = 2131165381;
        public static final int gc_login_bg_image_vcode_unselect = 2131165382;
        public static final int gc_login_button_hollow_orange = 2131165383;
        public static final int gc_login_button_solid_blue = 2131165384;
        public static final int gc_login_button_solid_blue_normal = 2131165385;
        public static final int gc_login_button_solid_blue_press = 2131165386;
        public static final int gc_login_button_solid_green = 2131165387;
        public static final int gc_login_button_solid_green_normal = 2131165388;
        public static final int gc_login_button_solid_green_press = 2131165389;
        public static final int gc_login_button_solid_orange = 2131165390;
        public static final int gc_login_button_solid_orange_normal = 2131165391;
        public static final int gc_login_button_solid_orange_press = 2131165392;
        public static final int gc_login_checked = 2131165393;
        public static final int gc_login_close = 2131165394;
        public static final int gc_login_edit = 2131165395;
        public static final int gc_login_icon_img_err = 2131165396;
        public static final int gc_login_item_account_bg = 2131165397;
        public static final int gc_login_phone = 2131165398;
        public static final int gc_login_phone_2 = 2131165399;
        public static final int gc_login_refresh = 2131165400;
        public static final int gc_login_select_check = 2131165401;
        public static final int gc_login_select_image_v_code = 2131165402;
        public static final int gc_login_unchecked = 2131165403;
        public static final int gc_login_wx = 2131165404;
        public static final int gc_login_wx_2 = 2131165405;
        public static final int gc_sdk_base_answer_text_common = 2131165406;
        public static final int gc_sdk_base_answer_text_select_blue = 2131165407;
        public static final int gc_sdk_base_answer_text_select_pink = 2131165408;
        public static final int gc_sdk_base_bg_btn_gray = 2131165409;
        public static final int gc_sdk_base_bg_lite_gray = 2131165410;
        public static final int gc_sdk_base_img_user_label_bg = 2131165411;
        public static final int gc_sdk_base_no_internet = 2131165412;
        public static final int gc_sdk_base_pic_loading = 2131165413;
        public static final int gc_sdk_base_pic_teen_protect = 2131165414;
        public static final int gc_sdk_base_progress_bg = 2131165415;
        public static final int gc_sdk_base_progress_con = 2131165416;
        public static final int gc_sdk_base_progress_con_100 = 2131165417;
        public static final int gc_sdk_base_splash_close = 2131165418;
        public static final int plat_qtt_bg_button_confirm = 2131165461;
        public static final int plat_qtt_bg_withdraw = 2131165462;
        public static final int plat_qtt_bg_withdraw_card = 2131165463;
        public static final int plat_qtt_bg_withdraw_confirm_area = 2131165464;
        public static final int plat_qtt_bg_withdraw_node = 2131165465;
        public static final int plat_qtt_bg_withdraw_selected = 2131165466;
        public static final int plat_qtt_bg_withdraw_stork = 2131165467;
        public static final int plat_qtt_icon_back = 2131165468;
        public static final int plat_qtt_icon_pay_wx = 2131165469;
        public static final int plat_qtt_icon_pay_zfb = 2131165470;
        public static final int plat_qtt_icon_right = 2131165471;
        public static final int plat_qtt_icon_selected = 2131165472;
        public static final int plat_qtt_icon_wallet = 2131165473;
        public static final int spark_lite_dialog_upgrade_bg = 2131165495;
        public static final int spark_lite_fake_ic_launcher = 2131165496;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static final int account_login_title_bg = 2131427328;
        public static final int app_launcher_icon = 2131427329;
        public static final int gc_app_icon_default = 2131427333;
        public static final int gc_close_gray = 2131427334;
        public static final int gc_dialog_lot_header = 2131427335;
        public static final int gc_sdk_icon_login_close = 2131427336;
        public static final int gc_sdk_icon_round_close = 2131427337;
        public static final int spark_lite_icon_upgrade_percent = 2131427373;
        public static final int spark_lite_icon_upgrade_rockets = 2131427374;

        private mipmap() {
        }
    }

    public static final class xml {
        public static final int gc_file_paths = 2131755010;
        public static final int network_security_config = 2131755012;

        private xml() {
        }
    }

    public static final class id {
        public static final int ad_container = 2131230746;
        public static final int ad_splash_close = 2131230747;
        public static final int ad_splash_progress = 2131230748;
        public static final int ad_splash_text = 2131230749;
        public static final int ad_splash_view = 2131230750;
        public static final int anchor = 2131230757;
        public static final int answer_icon = 2131230758;
        public static final int answer_title = 2131230759;
        public static final int banner_ad_container = 2131230762;
        public static final int btConfirm = 2131230768;
        public static final int bt_cancel = 2131230771;
        public static final int bt_com_left = 2131230772;
        public static final int bt_com_right = 2131230773;
        public static final int bt_disagree = 2131230775;
        public static final int bt_draw = 2131230776;
        public static final int bt_feed = 2131230779;
        public static final int bt_left = 2131230783;
        public static final int bt_login = 2131230785;
        public static final int bt_login_page = 2131230786;
        public static final int bt_logout = 2131230787;
        public static final int bt_ok = 2131230791;
        public static final int bt_pay = 2131230792;
        public static final int bt_right = 2131230797;
        public static final int bt_to_privacy = 2131230813;
        public static final int bt_video_ad = 2131230819;
        public static final int btn_1 = 2131230822;
        public static final int btn_2 = 2131230823;
        public static final int btn_agree = 2131230824;
        public static final int btn_confirm = 2131230826;
        public static final int btn_disagree = 2131230827;
        public static final int btn_know = 2131230828;
        public static final int btn_login = 2131230829;
        public static final int btn_retry = 2131230830;
        public static final int btn_upgrade = 2131230831;
        public static final int cbox_agree = 2131230835;
        public static final int container = 2131230849;
        public static final int dc_text_confirm = 2131230856;
        public static final int dc_text_desc = 2131230857;
        public static final int dc_text_setting = 2131230858;
        public static final int dc_text_title = 2131230859;
        public static final int dialog_container = 2131230873;
        public static final int dialog_content = 2131230874;
        public static final int dt_com_desc = 2131230879;
        public static final int dt_com_title = 2131230880;
        public static final int dt_text_cancel = 2131230881;
        public static final int dt_text_confirm = 2131230882;
        public static final int dt_text_desc = 2131230883;
        public static final int dt_text_setting = 2131230884;
        public static final int dt_text_title = 2131230885;
        public static final int edit_container = 2131230892;
        public static final int et_identify = 2131230900;
        public static final int et_identify_card = 2131230901;
        public static final int et_identify_name = 2131230902;
        public static final int et_name = 2131230904;
        public static final int et_new_pwd = 2131230905;
        public static final int et_new_pwd_re = 2131230906;
        public static final int et_old_pwd = 2131230907;
        public static final int et_vcode = 2131230911;
        public static final int field_et_card = 2131230916;
        public static final int field_et_name = 2131230917;
        public static final int flCardDefault = 2131230922;
        public static final int flCardWx = 2131230923;
        public static final int flCardZfb = 2131230924;
        public static final int flHeader = 2131230925;
        public static final int fl_account = 2131230926;
        public static final int fl_coin = 2131230927;
        public static final int fl_container = 2131230928;
        public static final int fl_identify = 2131230929;
        public static final int fl_phone = 2131230930;
        public static final int fl_pwd = 2131230931;
        public static final int fl_teen = 2131230932;
        public static final int fl_vc_container = 2131230933;
        public static final int fragment_container = 2131230936;
        public static final int game_loading_view_icon = 2131230944;
        public static final int game_loading_view_name = 2131230945;
        public static final int game_loading_view_text = 2131230948;
        public static final int gc_center_account = 2131230949;
        public static final int gc_center_account_coin = 2131230950;
        public static final int gc_center_bind_phone = 2131230951;
        public static final int gc_center_identity_info = 2131230952;
        public static final int gc_center_phone = 2131230953;
        public static final int gc_center_pwd = 2131230954;
        public static final int gc_center_set_pwd = 2131230955;
        public static final int gc_center_teen_protect = 2131230956;
        public static final int gc_center_with_draw = 2131230957;
        public static final int gc_dlg_bg = 2131230958;
        public static final int gc_dlg_bt_confirm = 2131230959;
        public static final int gc_dlg_bt_no = 2131230960;
        public static final int gc_dlg_bt_ok = 2131230961;
        public static final int gc_dlg_tv_desc = 2131230962;
        public static final int gc_dlg_tv_title = 2131230963;
        public static final int gc_float_alter_dg_bt_no = 2131230964;
        public static final int gc_float_alter_dg_bt_ok = 2131230965;
        public static final int gc_float_alter_dg_confirm = 2131230966;
        public static final int gc_float_alter_dg_container = 2131230967;
        public static final int gc_float_alter_dg_content = 2131230968;
        public static final int gc_float_alter_dg_title = 2131230969;
        public static final int gc_float_bar_item_dot = 2131230970;
        public static final int gc_float_bar_item_icon = 2131230971;
        public static final int gc_float_bi_close = 2131230972;
        public static final int gc_float_bt_close = 2131230973;
        public static final int gc_float_center_fragment = 2131230974;
        public static final int gc_float_coupon_list = 2131230975;
        public static final int gc_float_coupon_tip = 2131230976;
        public static final int gc_float_dot = 2131230977;
        public static final int gc_float_gift_list = 2131230978;
        public static final int gc_float_gift_record = 2131230979;
        public static final int gc_float_icon = 2131230980;
        public static final int gc_float_notice_list = 2131230981;
        public static final int gc_float_side_bar = 2131230982;
        public static final int gc_float_win_close = 2131230983;
        public static final int horizontal = 2131230988;
        public static final int img_back = 2131230995;
        public static final int img_close = 2131230998;
        public static final int img_loading = 2131231000;
        public static final int img_refresh = 2131231001;
        public static final int img_v_code = 2131231002;
        public static final int imv_notice_bg = 2131231003;
        public static final int imv_notice_close = 2131231004;
        public static final int ivBack = 2131231008;
        public static final int ivBindInfoWx = 2131231009;
        public static final int ivBindInfoZfb = 2131231010;
        public static final int ivDesc = 2131231011;
        public static final int ivSelectedWx = 2131231012;
        public static final int ivSelectedZfb = 2131231013;
        public static final int iv_back = 2131231014;
        public static final int iv_close = 2131231018;
        public static final int iv_com_close = 2131231019;
        public static final int iv_confirm = 2131231020;
        public static final int iv_edit_icon = 2131231023;
        public static final int iv_freeze = 2131231024;
        public static final int iv_gift_icon = 2131231025;
        public static final int iv_icon = 2131231026;
        public static final int line_space = 2131231044;
        public static final int list_account = 2131231048;
        public static final int llBindStateWx = 2131231053;
        public static final int llBindStateZfb = 2131231054;
        public static final int llBindWx = 2131231055;
        public static final int llBindZfb = 2131231056;
        public static final int ll_account_login = 2131231058;
        public static final int ll_sw_btn = 2131231068;
        public static final int ll_sw_icon = 2131231069;
        public static final int ll_wx_login = 2131231071;
        public static final int privacy_default = 2131231099;
        public static final int privacy_web_view = 2131231100;
        public static final int quest_answer = 2131231125;
        public static final int quest_name = 2131231126;
        public static final int rl_content = 2131231132;
        public static final int rv_login = 2131231139;
        public static final int rv_permission = 2131231140;
        public static final int rv_question_area = 2131231141;
        public static final int select_icon = 2131231162;
        public static final int teen_btn_area = 2131231186;
        public static final int teen_can_not_close_warn = 2131231187;
        public static final int text_permission = 2131231193;
        public static final int tvAmount = 2131231210;
        public static final int tvDefaultRetry = 2131231211;
        public static final int tvTitle = 2131231212;
        public static final int tv_account = 2131231213;
        public static final int tv_account_login = 2131231214;
        public static final int tv_answer = 2131231216;
        public static final int tv_auto = 2131231217;
        public static final int tv_bind_toast = 2131231219;
        public static final int tv_center_feed = 2131231220;
        public static final int tv_center_logout = 2131231221;
        public static final int tv_content = 2131231223;
        public static final int tv_coupon_desc_0 = 2131231224;
        public static final int tv_coupon_desc_1 = 2131231225;
        public static final int tv_coupon_desc_2 = 2131231226;
        public static final int tv_coupon_value = 2131231227;
        public static final int tv_desc = 2131231228;
        public static final int tv_desc_1 = 2131231229;
        public static final int tv_download_cancel = 2131231231;
        public static final int tv_failure = 2131231236;
        public static final int tv_find_pwd = 2131231237;
        public static final int tv_gift_confirm = 2131231238;
        public static final int tv_gift_desc = 2131231239;
        public static final int tv_gift_title = 2131231240;
        public static final int tv_left = 2131231241;
        public static final int tv_loading = 2131231244;
        public static final int tv_login = 2131231245;
        public static final int tv_msg = 2131231254;
        public static final int tv_newest = 2131231255;
        public static final int tv_notice_date = 2131231256;
        public static final int tv_notice_dot = 2131231257;
        public static final int tv_notice_title = 2131231258;
        public static final int tv_notice_title_2 = 2131231259;
        public static final int tv_other_login = 2131231260;
        public static final int tv_phone_number = 2131231261;
        public static final int tv_pkg = 2131231262;
        public static final int tv_protocol = 2131231263;
        public static final int tv_protocol_2 = 2131231264;
        public static final int tv_register = 2131231265;
        public static final int tv_skip = 2131231267;
        public static final int tv_title = 2131231269;
        public static final int tv_title_state = 2131231271;
        public static final int tv_toast = 2131231272;
        public static final int tv_upgrade_cancel = 2131231273;
        public static final int tv_vcode = 2131231275;
        public static final int tv_wx_login = 2131231278;
        public static final int v_divider = 2131231282;
        public static final int version = 2131231284;
        public static final int vertical = 2131231285;
        public static final int view_account_edit = 2131231286;
        public static final int view_pwd = 2131231289;
        public static final int view_pwd_edit = 2131231290;
        public static final int vw_line = 2131231292;

        private id() {
        }
    }

    public static final class animator {
        public static final int gc_anim_slide_left_in = 2130837505;
        public static final int gc_anim_slide_left_out = 2130837506;
        public static final int gc_anim_slide_right_in = 2130837507;
        public static final int gc_anim_slide_right_out = 2130837508;

        private animator() {
        }
    }

    public static final class anim {
        public static final int gc_sdk_base_close_enter = 2130771984;
        public static final int gc_sdk_base_close_exit = 2130771985;
        public static final int gc_sdk_base_open_enter = 2130771986;
        public static final int gc_sdk_base_open_exit = 2130771987;

        private anim() {
        }
    }

    public static final class layout {
        public static final int gc_dlg_common = 2131361847;
        public static final int gc_dlg_god_model = 2131361848;
        public static final int gc_dlg_lot = 2131361849;
        public static final int gc_float_alter_double_layout = 2131361850;
        public static final int gc_float_alter_signal_layout = 2131361851;
        public static final int gc_float_bar_item = 2131361852;
        public static final int gc_float_center_layout = 2131361853;
        public static final int gc_float_close_layout = 2131361854;
        public static final int gc_float_fragment_coupon_layout = 2131361855;
        public static final int gc_float_fragment_gift_layout = 2131361856;
        public static final int gc_float_fragment_notice_layout = 2131361857;
        public static final int gc_float_fragment_person_layout = 2131361858;
        public static final int gc_float_item_coupon_layout = 2131361859;
        public static final int gc_float_item_gift_layout = 2131361860;
        public static final int gc_float_item_no_info = 2131361861;
        public static final int gc_float_item_notice_layout = 2131361862;
        public static final int gc_float_layout = 2131361863;
        public static final int gc_fragment_teen_main_page = 2131361864;
        public static final int gc_fragment_teen_set_pwd = 2131361865;
        public static final int gc_item_permission_layout = 2131361866;
        public static final int gc_layout_ad_banner = 2131361867;
        public static final int gc_layout_dlg = 2131361868;
        public static final int gc_layout_logout_dialog = 2131361869;
        public static final int gc_login_child_account_pwd = 2131361871;
        public static final int gc_login_child_phone_sms = 2131361872;
        public static final int gc_login_chip_layout_account_ev = 2131361873;
        public static final int gc_login_chip_layout_btn = 2131361874;
        public static final int gc_login_chip_layout_checkbox = 2131361875;
        public static final int gc_login_chip_layout_fast_login = 2131361876;
        public static final int gc_login_chip_layout_find_pwd_txt = 2131361877;
        public static final int gc_login_chip_layout_history = 2131361878;
        public static final int gc_login_chip_layout_phone_btn = 2131361879;
        public static final int gc_login_chip_layout_phone_ev = 2131361880;
        public static final int gc_login_chip_layout_privacy_text = 2131361881;
        public static final int gc_login_chip_layout_pwd_ev = 2131361882;
        public static final int gc_login_chip_layout_switcher = 2131361883;
        public static final int gc_login_chip_layout_title_bar = 2131361884;
        public static final int gc_login_chip_layout_v_code_ev = 2131361885;
        public static final int gc_login_chip_layout_wx = 2131361886;
        public static final int gc_login_chip_layout_wx_large = 2131361887;
        public static final int gc_login_dialog_bind_phone = 2131361888;
        public static final int gc_login_dialog_change_dialog = 2131361889;
        public static final int gc_login_dialog_find_pwd_by_phone = 2131361890;
        public static final int gc_login_dialog_guest_warn = 2131361891;
        public static final int gc_login_dialog_image_vcode = 2131361892;
        public static final int gc_login_dialog_set_password = 2131361893;
        public static final int gc_login_item_history_account = 2131361894;
        public static final int gc_login_layout_dialog = 2131361895;
        public static final int gc_login_test_layout_dialog = 2131361896;
        public static final int gc_sdk_activity_layout_cert = 2131361897;
        public static final int gc_sdk_activity_layout_teen = 2131361898;
        public static final int gc_sdk_base_activity_splash = 2131361899;
        public static final int gc_sdk_base_dialog_cert = 2131361900;
        public static final int gc_sdk_base_dialog_common = 2131361901;
        public static final int gc_sdk_base_dialog_identify = 2131361902;
        public static final int gc_sdk_base_dialog_teenager_tip = 2131361903;
        public static final int gc_sdk_base_disagree_dialog = 2131361904;
        public static final int gc_sdk_base_dlg_teenager_protect = 2131361905;
        public static final int gc_sdk_base_dlg_user_label = 2131361906;
        public static final int gc_sdk_base_layout_ad_splash = 2131361907;
        public static final int gc_sdk_base_layout_question_group = 2131361908;
        public static final int gc_sdk_base_layout_question_kit_common = 2131361909;
        public static final int gc_sdk_base_layout_question_kit_sex = 2131361910;
        public static final int gc_sdk_base_loading = 2131361911;
        public static final int gc_sdk_base_notice_dialog = 2131361912;
        public static final int gc_sdk_base_privacy_dialog = 2131361913;
        public static final int gc_sdk_dialog_permission_alter = 2131361914;
        public static final int plat_qtt_activity_withdraw = 2131361941;
        public static final int spark_lite_dialog_upgrade_check = 2131361969;
        public static final int spark_lite_dialog_upgrade_download_err = 2131361970;
        public static final int spark_lite_dialog_upgrade_newest = 2131361971;

        private layout() {
        }
    }

    public static final class styleable {
        public static final int GCCodeEditText_strokeBackground = 0;
        public static final int GCCodeEditText_strokeHeight = 1;
        public static final int GCCodeEditText_strokeLength = 2;
        public static final int GCCodeEditText_strokePadding = 3;
        public static final int GCCodeEditText_strokeWidth = 4;
        public static final int GCEqualLayout_gc_orientation = 0;
        public static final int[] GCCodeEditText = new int[]{R.attr.strokeBackground, R.attr.strokeHeight, R.attr.strokeLength, R.attr.strokePadding, R.attr.strokeWidth};
        public static final int[] GCEqualLayout = new int[]{R.attr.gc_orientation};

        private styleable() {
        }
    }
}
