package com.quaveza.gcenter.location;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int font = 2130903189;
        public static final int fontProviderAuthority = 2130903191;
        public static final int fontProviderCerts = 2130903192;
        public static final int fontProviderFetchStrategy = 2130903193;
        public static final int fontProviderFetchTimeout = 2130903194;
        public static final int fontProviderPackage = 2130903195;
        public static final int fontProviderQuery = 2130903196;
        public static final int fontStyle = 2130903197;
        public static final int fontWeight = 2130903198;
    }

    public static final class bool {
        private bool() {
        }

        public static final int abc_action_bar_embed_tabs = 2130968576;
    }

    public static final class color {
        private color() {
        }

        public static final int color_image_load_error = 2131034158;
        public static final int color_image_loading = 2131034159;
        public static final int dialog_desc_color = 2131034172;
        public static final int gray = 2131034234;
        public static final int gray_63 = 2131034236;
        public static final int gray_999999 = 2131034237;
        public static final int gray_9b = 2131034238;
        public static final int gray_a1 = 2131034239;
        public static final int gray_a3a3a3 = 2131034240;
        public static final int gray_a9 = 2131034241;
        public static final int gray_b1 = 2131034242;
        public static final int gray_d2 = 2131034243;
        public static final int gray_d5 = 2131034244;
        public static final int gray_dadada = 2131034245;
        public static final int gray_f2 = 2131034246;
        public static final int gray_f7 = 2131034247;
        public static final int gray_fa = 2131034248;
        public static final int gray_stroke = 2131034249;
        public static final int green_main_35AF5D = 2131034250;
        public static final int green_main_35AF5D_30 = 2131034251;
        public static final int notification_action_color_filter = 2131034292;
        public static final int notification_icon_bg_color = 2131034293;
        public static final int ripple_material_light = 2131034326;
        public static final int secondary_text_default_material_light = 2131034328;
        public static final int textGray = 2131034338;
        public static final int textNormal = 2131034339;
        public static final int trans = 2131034344;
        public static final int white = 2131034345;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int bg_6d63a0a = 2131165275;
        public static final int bg_94faad4 = 2131165276;
        public static final int corner_white_bg = 2131165278;
        public static final int dialog_confirm_result_bt_normal = 2131165289;
        public static final int dialog_confirm_result_bt_selected = 2131165290;
        public static final int dialog_confirm_result_btn_left_normal = 2131165291;
        public static final int dialog_confirm_result_btn_left_selected = 2131165292;
        public static final int dialog_confirm_result_btn_normal = 2131165293;
        public static final int dialog_confirm_result_btn_right_normal = 2131165294;
        public static final int dialog_confirm_result_btn_right_selected = 2131165295;
        public static final int dialog_confirm_result_btn_selected = 2131165296;
        public static final int net_notice_bg = 2131165448;
        public static final int notification_action_background = 2131165449;
        public static final int notification_bg = 2131165450;
        public static final int notification_bg_low = 2131165451;
        public static final int notification_bg_low_normal = 2131165452;
        public static final int notification_bg_low_pressed = 2131165453;
        public static final int notification_bg_normal = 2131165454;
        public static final int notification_bg_normal_pressed = 2131165455;
        public static final int notification_icon_background = 2131165456;
        public static final int notification_template_icon_bg = 2131165457;
        public static final int notification_template_icon_low_bg = 2131165458;
        public static final int notification_tile_bg = 2131165459;
        public static final int notify_panel_notification_icon_bg = 2131165460;
        public static final int selector_confirm_result = 2131165489;
        public static final int selector_confirm_result_left = 2131165490;
        public static final int selector_confirm_result_one = 2131165491;
        public static final int selector_confirm_result_right = 2131165492;
        public static final int selector_confirm_white = 2131165493;
    }

    public static final class id {
        private id() {
        }

        public static final int action_container = 2131230734;
        public static final int action_divider = 2131230736;
        public static final int action_image = 2131230737;
        public static final int action_text = 2131230743;
        public static final int actions = 2131230744;
        public static final int async = 2131230760;
        public static final int blocking = 2131230765;
        public static final int chronometer = 2131230841;
        public static final int dcr_img_close = 2131230860;
        public static final int dcr_img_title = 2131230861;
        public static final int dcr_lin_content = 2131230862;
        public static final int dcr_text_desc = 2131230863;
        public static final int dcr_text_title = 2131230864;
        public static final int dcr_view_btn_top_diving = 2131230865;
        public static final int dialognn_img_bg = 2131230875;
        public static final int dialognn_text_content = 2131230876;
        public static final int du_btn_cancel = 2131230886;
        public static final int du_btn_confirm = 2131230887;
        public static final int du_view_btn_diving = 2131230888;
        public static final int forever = 2131230934;
        public static final int fragment_base_tip = 2131230935;
        public static final int icon = 2131230989;
        public static final int icon_group = 2131230990;
        public static final int info = 2131231005;
        public static final int italic = 2131231006;
        public static final int line1 = 2131231042;
        public static final int line3 = 2131231043;
        public static final int normal = 2131231083;
        public static final int notification_background = 2131231084;
        public static final int notification_main_column = 2131231085;
        public static final int notification_main_column_container = 2131231086;
        public static final int right_icon = 2131231130;
        public static final int right_side = 2131231131;
        public static final int text = 2131231188;
        public static final int text2 = 2131231189;
        public static final int time = 2131231197;
        public static final int title = 2131231198;
    }

    public static final class integer {
        private integer() {
        }

        public static final int status_bar_notification_info_maxnum = 2131296265;
    }

    public static final class layout {
        private layout() {
        }

        public static final int dialog_confirm_result = 2131361842;
        public static final int dialog_net_notice = 2131361844;
        public static final int fragment_base = 2131361846;
        public static final int notification_action = 2131361926;
        public static final int notification_action_tombstone = 2131361927;
        public static final int notification_template_custom_big = 2131361934;
        public static final int notification_template_icon_group = 2131361935;
        public static final int notification_template_part_chronometer = 2131361939;
        public static final int notification_template_part_time = 2131361940;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int icon_close_notify_open = 2131427341;
        public static final int icon_success_green_big = 2131427345;
        public static final int img_loading = 2131427347;
        public static final int img_loading_default = 2131427348;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131558433;
        public static final int status_bar_notification_info_overflow = 2131558715;
    }

    public static final class style {
        private style() {
        }

        public static final int AlphaDialog = 2131623938;
        public static final int Animation_Translucent_Style = 2131623943;
        public static final int TextAppearance_Compat_Notification = 2131624192;
        public static final int TextAppearance_Compat_Notification_Info = 2131624193;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131624195;
        public static final int TextAppearance_Compat_Notification_Time = 2131624198;
        public static final int TextAppearance_Compat_Notification_Title = 2131624200;
        public static final int TransDialog = 2131624246;
        public static final int Translucent = 2131624247;
        public static final int Widget_Compat_NotificationActionContainer = 2131624320;
        public static final int Widget_Compat_NotificationActionText = 2131624321;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int compat_button_inset_horizontal_material = 2131099730;
        public static final int compat_button_inset_vertical_material = 2131099731;
        public static final int compat_button_padding_horizontal_material = 2131099732;
        public static final int compat_button_padding_vertical_material = 2131099733;
        public static final int compat_control_corner_material = 2131099734;
        public static final int notification_action_icon_size = 2131099813;
        public static final int notification_action_text_size = 2131099814;
        public static final int notification_big_circle_margin = 2131099815;
        public static final int notification_content_margin_start = 2131099816;
        public static final int notification_large_icon_height = 2131099817;
        public static final int notification_large_icon_width = 2131099818;
        public static final int notification_main_column_padding_top = 2131099819;
        public static final int notification_media_narrow_margin = 2131099820;
        public static final int notification_right_icon_size = 2131099821;
        public static final int notification_right_side_padding_top = 2131099822;
        public static final int notification_small_icon_background_padding = 2131099823;
        public static final int notification_small_icon_size_as_large = 2131099824;
        public static final int notification_subtext_size = 2131099825;
        public static final int notification_top_pad = 2131099826;
        public static final int notification_top_pad_large_text = 2131099827;
        public static final int text_15dp = 2131099842;
        public static final int text_big_20dp = 2131099843;
        public static final int text_big_24dp = 2131099844;
        public static final int text_big_30dp = 2131099845;
        public static final int text_l_16dp = 2131099846;
        public static final int text_m_12dp = 2131099848;
        public static final int text_normal_18dp = 2131099851;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] FontFamily = {
                2130903191,
                2130903192,
                2130903193,
                2130903194,
                2130903195,
                2130903196
        };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = {
                16844082,
                16844083,
                16844095,
                2130903189,
                2130903197,
                2130903198
        };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
    }
}
