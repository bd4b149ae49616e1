package com.gl.rummy_middleware;

public final class R {
    private R() {}

    public static final class array {
        private array() {}

        public static int faq_answer_items = 0x7f030003;
        public static int faq_items = 0x7f030004;
    }

    public static final class attr {
        private attr() {}

        public static int actionDistance = 0x7f040012;
        public static int isDivider = 0x7f0402df;
        public static int maxRotation = 0x7f0403f0;
        public static int metaButtonBarButtonStyle = 0x7f0403f9;
        public static int metaButtonBarStyle = 0x7f0403fa;
        public static int ofColor = 0x7f040441;
        public static int onColor = 0x7f040443;
        public static int scaleDownGravity = 0x7f0404ae;
        public static int swTextColor = 0x7f040530;
        public static int text = 0x7f040556;
        public static int textColor = 0x7f040582;
        public static int textSize = 0x7f040594;
        public static int title = 0x7f0405b5;
        public static int unselectedAlpha = 0x7f0405e8;
        public static int unselectedSaturation = 0x7f0405e9;
        public static int unselectedScale = 0x7f0405ea;
    }

    public static final class bool {
        private bool() {}

        public static int abc_action_bar_embed_tabs = 0x7f050000;
        public static int abc_allow_stacked_button_bar = 0x7f050001;
        public static int abc_config_actionMenuItemAllCaps = 0x7f050002;
        public static int abc_config_closeDialogWhenTouchOutside = 0x7f050003;
        public static int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f050004;
        public static int isTablet = 0x7f050009;
    }

    public static final class color {
        private color() {}

        public static int Orange = 0x7f060002;
        public static int add_game_game_type_selected_text_color = 0x7f060023;
        public static int add_game_game_type_selected_text_color_gameroom = 0x7f060024;
        public static int add_game_game_type_unselected_text_color = 0x7f060025;
        public static int add_game_game_type_unselected_text_color_gameroom = 0x7f060026;
        public static int add_game_selected_choice_text_color = 0x7f060027;
        public static int add_game_unselected_choice_text_color = 0x7f060028;
        public static int app_blue = 0x7f06002d;
        public static int app_blue_light = 0x7f06002e;
        public static int app_color = 0x7f06002f;
        public static int app_red = 0x7f060030;
        public static int app_red_2 = 0x7f060031;
        public static int app_theme_color = 0x7f060032;
        public static int app_theme_color_alpha = 0x7f060033;
        public static int app_theme_color_lightest = 0x7f060034;
        public static int app_theme_color_second = 0x7f060035;
        public static int app_violet = 0x7f060036;
        public static int app_violet_trans = 0x7f060037;
        public static int app_yello = 0x7f060038;
        public static int app_yellow = 0x7f060039;
        public static int app_yellow_blurred = 0x7f06003a;
        public static int bg_gray = 0x7f060045;
        public static int black = 0x7f060046;
        public static int black_gray = 0x7f060047;
        public static int black_trans70 = 0x7f06004c;
        public static int black_trans90 = 0x7f060050;
        public static int black_trans_status = 0x7f060051;
        public static int blue_1 = 0x7f060053;
        public static int blue_2 = 0x7f060054;
        public static int blue_2_tranpsparent = 0x7f060055;
        public static int border_kyc = 0x7f060057;
        public static int bottom_bar_text_selected_color = 0x7f060058;
        public static int bottom_bar_text_unselected_color = 0x7f060059;
        public static int btn_free_game_lobby_join_btn_text_color = 0x7f060066;
        public static int btn_gold_game_bg = 0x7f060067;
        public static int cash_amount_selected_color = 0x7f060071;
        public static int cash_amount_unselected_color = 0x7f060072;
        public static int cash_free_switch_off_text_color = 0x7f060073;
        public static int cash_free_switch_on_text_color = 0x7f060074;
        public static int chat_bubble_agent = 0x7f060077;
        public static int chat_bubble_stroke = 0x7f060078;
        public static int chat_bubble_visitor = 0x7f060079;
        public static int colorAccent = 0x7f06007a;
        public static int color_f2f2f2 = 0x7f060084;
        public static int color_one = 0x7f060086;
        public static int dark_green = 0x7f0600a8;
        public static int dark_green_alpha = 0x7f0600a9;
        public static int dark_grey = 0x7f0600aa;
        public static int details_text_color = 0x7f0600d2;
        public static int dialog_subtext = 0x7f0600d4;
        public static int disable_green_btn = 0x7f0600d9;
        public static int disable_stroke_green = 0x7f0600da;
        public static int earned_text_color = 0x7f0600db;
        public static int et_hint = 0x7f0600e1;
        public static int filter_item_selected_text_color = 0x7f0600e5;
        public static int game_room_menu_header_bg_color = 0x7f0600ed;
        public static int game_room_menu_list_devider_color = 0x7f0600ee;
        public static int game_type_selected_text_color = 0x7f0600f4;
        public static int game_type_unselected_private_text_color = 0x7f0600f5;
        public static int game_type_unselected_text_color = 0x7f0600f6;
        public static int gender_text_selected_color = 0x7f0600f7;
        public static int gender_text_unselected_color = 0x7f0600f8;
        public static int gold_table_closing_color = 0x7f0600f9;
        public static int gold_table_disable_color = 0x7f0600fa;
        public static int gold_table_opening_color = 0x7f0600fb;
        public static int green = 0x7f0600fe;
        public static int green_alpha = 0x7f060100;
        public static int green_alpha_light = 0x7f060101;
        public static int green_fade = 0x7f060103;
        public static int grey = 0x7f060105;
        public static int grey_dark = 0x7f060106;
        public static int grey_lobby = 0x7f060108;
        public static int header_bg_color = 0x7f06010a;
        public static int header_blue = 0x7f06010b;
        public static int header_yellow = 0x7f06010d;
        public static int hint_color_et = 0x7f060112;
        public static int ic_launcher_background = 0x7f060116;
        public static int ic_launcher_icon_background = 0x7f060117;
        public static int item_light_grey = 0x7f06011f;
        public static int leaderboard_second_row_tab_selected_text_color = 0x7f060120;
        public static int leaderboard_second_row_tab_unselected_text_color = 0x7f060121;
        public static int leaderboard_subtab_selected_text_color = 0x7f060122;
        public static int leaderboard_subtab_unselected_text_color = 0x7f060123;
        public static int leaderboard_top_rank_name_color = 0x7f060124;
        public static int light_blue = 0x7f060127;
        public static int light_grey = 0x7f06012a;
        public static int listViewDividerColor = 0x7f06012d;
        public static int lobby_addcash_background_color = 0x7f06012e;
        public static int lobby_item_divider_color = 0x7f060131;
        public static int lobby_top_bar_sel_title_color = 0x7f060139;
        public static int lobby_top_bar_unsel_title_color = 0x7f06013a;
        public static int lobby_top_title_color = 0x7f06013b;
        public static int login_btn_color = 0x7f06013c;
        public static int login_btn_enabled_color = 0x7f06013d;
        public static int login_edittext_color = 0x7f06013e;
        public static int meldScoreGreenColor = 0x7f060378;
        public static int my_account_grey = 0x7f0603ba;
        public static int notification_screen_divider = 0x7f0603bf;
        public static int orange_fade = 0x7f0603c1;
        public static int orange_label = 0x7f0603c2;
        public static int orange_light = 0x7f0603c3;
        public static int orange_light_new = 0x7f0603c4;
        public static int pan_dialog_text_tile = 0x7f0603c9;
        public static int pending_txt = 0x7f0603ca;
        public static int popup_filter_divider = 0x7f0603cf;
        public static int popup_filter_selected_text_color = 0x7f0603d0;
        public static int popup_filter_title_text_color = 0x7f0603d1;
        public static int popup_filter_unselected_text_color = 0x7f0603d2;
        public static int promocode_apply_color_code = 0x7f0603e2;
        public static int promocode_disable_color_code = 0x7f0603e3;
        public static int purple_100 = 0x7f0603e4;
        public static int purple_200 = 0x7f0603e5;
        public static int purple_500 = 0x7f0603e6;
        public static int purple_700 = 0x7f0603e7;
        public static int purple_bg_color = 0x7f0603e8;
        public static int red = 0x7f0603ea;
        public static int red_alpha = 0x7f0603eb;
        public static int red_alpha_light = 0x7f0603ec;
        public static int red_fade = 0x7f0603ee;
        public static int red_header = 0x7f0603ef;
        public static int red_indicator_for_tourney = 0x7f0603f1;
        public static int referral_text_color = 0x7f0603f9;
        public static int rejected_txt = 0x7f0603fb;
        public static int resend_otp_color_disable_withdraw = 0x7f0603fe;
        public static int resend_otp_color_enable_withdraw = 0x7f0603ff;
        public static int rummy_app_table_highlight_color = 0x7f060407;
        public static int rummy_app_theme_color = 0x7f060408;
        public static int rummy_app_theme_color_second = 0x7f060409;
        public static int rummy_color_four = 0x7f06040a;
        public static int rummy_color_one = 0x7f06040b;
        public static int rummy_color_three = 0x7f06040c;
        public static int rummy_color_two = 0x7f06040d;
        public static int rummy_gradient_center = 0x7f06040e;
        public static int rummy_gradient_one = 0x7f06040f;
        public static int rummy_gradient_two = 0x7f060410;
        public static int rummy_lobby_bg_color = 0x7f060411;
        public static int scoreTitle = 0x7f060413;
        public static int selected_header_color = 0x7f060418;
        public static int shimmer_effect_color = 0x7f06041a;
        public static int side_bar_item_selected_color = 0x7f06041b;
        public static int side_bar_item_unselected_color = 0x7f06041c;
        public static int side_menu_wallet_color = 0x7f06041d;
        public static int sound_off_text = 0x7f060422;
        public static int sound_on_text = 0x7f060423;
        public static int status_bar_color = 0x7f060427;
        public static int support_et_black = 0x7f060429;
        public static int teal_200 = 0x7f060432;
        public static int teal_700 = 0x7f060433;
        public static int theme_black_1 = 0x7f060437;
        public static int theme_black_2 = 0x7f060438;
        public static int toggle_green = 0x7f06043f;
        public static int tournament_detail_tabs_label_color = 0x7f060446;
        public static int tourney_cancelled_text = 0x7f06044c;
        public static int tourney_details_item_row_color = 0x7f06044d;
        public static int tourney_details_item_row_color_light = 0x7f06044e;
        public static int tourney_item_completed_text_color = 0x7f06044f;
        public static int tourney_item_deregistered_color = 0x7f060450;
        public static int tourney_item_running_text_color = 0x7f060451;
        public static int trans_nudge_arrow_color = 0x7f060453;
        public static int transparent = 0x7f060455;
        public static int transparent_black = 0x7f060456;
        public static int unselected_header_color = 0x7f060459;
        public static int update_user_name_des_text_color = 0x7f06045c;
        public static int view_codes_color = 0x7f06045f;
        public static int view_red = 0x7f060461;
        public static int white = 0x7f060462;
        public static int white_alpha = 0x7f060463;
        public static int withdraw_grey_alpha = 0x7f060466;
        public static int withdraw_red = 0x7f060467;
        public static int withdraw_red_alpha = 0x7f060468;
        public static int withdraw_red_latest = 0x7f060469;
        public static int withdraw_red_track = 0x7f06046a;
        public static int yellow = 0x7f06046c;
        public static int yellow_alpha = 0x7f06046d;
        public static int yellow_indicator = 0x7f06046f;
    }

}
