package com.belneza.lockl;

public final class R {
    public static final class attr {
        public static final int adSize = 0x7f010000;
        public static final int adSizes = 0x7f010001;
        public static final int adUnitId = 0x7f010002;
        public static final int mapType = 0x7f010003;
        public static final int cameraBearing = 0x7f010004;
        public static final int cameraTargetLat = 0x7f010005;
        public static final int cameraTargetLng = 0x7f010006;
        public static final int cameraTilt = 0x7f010007;
        public static final int cameraZoom = 0x7f010008;
        public static final int uiCompass = 0x7f010009;
        public static final int uiRotateGestures = 0x7f01000a;
        public static final int uiScrollGestures = 0x7f01000b;
        public static final int uiTiltGestures = 0x7f01000c;
        public static final int uiZoomControls = 0x7f01000d;
        public static final int uiZoomGestures = 0x7f01000e;
        public static final int useViewLifecycle = 0x7f01000f;
        public static final int zOrderOnTop = 0x7f010010;
        public static final int unselectedAlpha = 0x7f010011;
        public static final int unselectedSaturation = 0x7f010012;
        public static final int unselectedScale = 0x7f010013;
        public static final int maxRotation = 0x7f010014;
        public static final int scaleDownGravity = 0x7f010015;
        public static final int actionDistance = 0x7f010016;
        public static final int text = 0x7f010017;
        public static final int textColor = 0x7f010018;
        public static final int textSize = 0x7f010019;
        public static final int barColor = 0x7f01001a;
        public static final int rimColor = 0x7f01001b;
        public static final int rimWidth = 0x7f01001c;
        public static final int spinSpeed = 0x7f01001d;
        public static final int delayMillis = 0x7f01001e;
        public static final int circleColor = 0x7f01001f;
        public static final int radius = 0x7f010020;
        public static final int barWidth = 0x7f010021;
        public static final int barLength = 0x7f010022;
        public static final int contourColor = 0x7f010023;
        public static final int contourSize = 0x7f010024;
        public static final int mode = 0x7f010025;
        public static final int viewAbove = 0x7f010026;
        public static final int viewBehind = 0x7f010027;
        public static final int behindOffset = 0x7f010028;
        public static final int behindWidth = 0x7f010029;
        public static final int behindScrollScale = 0x7f01002a;
        public static final int touchModeAbove = 0x7f01002b;
        public static final int touchModeBehind = 0x7f01002c;
        public static final int shadowDrawable = 0x7f01002d;
        public static final int shadowWidth = 0x7f01002e;
        public static final int fadeEnabled = 0x7f01002f;
        public static final int fadeDegree = 0x7f010030;
        public static final int selectorEnabled = 0x7f010031;
        public static final int selectorDrawable = 0x7f010032;
    }
    public static final class color {
        public static final int common_signin_btn_dark_text_default = 0x7f060000;
        public static final int common_signin_btn_dark_text_pressed = 0x7f060001;
        public static final int common_signin_btn_dark_text_disabled = 0x7f060002;
        public static final int common_signin_btn_dark_text_focused = 0x7f060003;
        public static final int common_signin_btn_light_text_default = 0x7f060004;
        public static final int common_signin_btn_light_text_pressed = 0x7f060005;
        public static final int common_signin_btn_light_text_disabled = 0x7f060006;
        public static final int common_signin_btn_light_text_focused = 0x7f060007;
        public static final int common_signin_btn_default_background = 0x7f060008;
        public static final int common_action_bar_splitter = 0x7f060009;
        public static final int common_signin_btn_text_dark = 0x7f06000a;
        public static final int common_signin_btn_text_light = 0x7f06000b;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f0a0000;
        public static final int activity_vertical_margin = 0x7f0a0001;
    }
    public static final class drawable {
        public static final int camera2x = 0x7f020000;
        public static final int common_signin_btn_icon_dark = 0x7f020001;
        public static final int common_signin_btn_icon_disabled_dark = 0x7f020002;
        public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020003;
        public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020004;
        public static final int common_signin_btn_icon_disabled_light = 0x7f020005;
        public static final int common_signin_btn_icon_focus_dark = 0x7f020006;
        public static final int common_signin_btn_icon_focus_light = 0x7f020007;
        public static final int common_signin_btn_icon_light = 0x7f020008;
        public static final int common_signin_btn_icon_normal_dark = 0x7f020009;
        public static final int common_signin_btn_icon_normal_light = 0x7f02000a;
        public static final int common_signin_btn_icon_pressed_dark = 0x7f02000b;
        public static final int common_signin_btn_icon_pressed_light = 0x7f02000c;
        public static final int common_signin_btn_text_dark = 0x7f02000d;
        public static final int common_signin_btn_text_disabled_dark = 0x7f02000e;
        public static final int common_signin_btn_text_disabled_focus_dark = 0x7f02000f;
        public static final int common_signin_btn_text_disabled_focus_light = 0x7f020010;
        public static final int common_signin_btn_text_disabled_light = 0x7f020011;
        public static final int common_signin_btn_text_focus_dark = 0x7f020012;
        public static final int common_signin_btn_text_focus_light = 0x7f020013;
        public static final int common_signin_btn_text_light = 0x7f020014;
        public static final int common_signin_btn_text_normal_dark = 0x7f020015;
        public static final int common_signin_btn_text_normal_light = 0x7f020016;
        public static final int common_signin_btn_text_pressed_dark = 0x7f020017;
        public static final int common_signin_btn_text_pressed_light = 0x7f020018;
        public static final int ic_launcher = 0x7f020019;
        public static final int ic_plusone_medium_off_client = 0x7f02001a;
        public static final int ic_plusone_small_off_client = 0x7f02001b;
        public static final int ic_plusone_standard_off_client = 0x7f02001c;
        public static final int ic_plusone_tall_off_client = 0x7f02001d;
        public static final int icon = 0x7f02001e;
        public static final int lock2x = 0x7f02001f;
        public static final int phone2x = 0x7f020020;
        public static final int settings = 0x7f020021;
        public static final int shadowoverlay = 0x7f020022;
        public static final int shadowoverlay_lockscreen = 0x7f020023;
        public static final int tick = 0x7f020024;
        public static final int wallpaper_15 = 0x7f020025;
        public static final int wallpaper_16 = 0x7f020026;
        public static final int wallpaper_17 = 0x7f020027;
        public static final int wallpaper_19 = 0x7f020028;
        public static final int wallpaper_20 = 0x7f020029;
        public static final int wallpaper_22 = 0x7f02002a;
        public static final int wallpaper_50 = 0x7f02002b;
        public static final int wallpaper_52 = 0x7f02002c;
        public static final int wallpaper_53 = 0x7f02002d;
        public static final int wallpaper_54 = 0x7f02002e;
    }
    public static final class id {
        public static final int none = 0x7f070000;
        public static final int normal = 0x7f070001;
        public static final int satellite = 0x7f070002;
        public static final int terrain = 0x7f070003;
        public static final int hybrid = 0x7f070004;
        public static final int auto = 0x7f070005;
        public static final int left = 0x7f070006;
        public static final int right = 0x7f070007;
        public static final int margin = 0x7f070008;
        public static final int fullscreen = 0x7f070009;
        public static final int drag_handle = 0x7f07000a;
        public static final int click_remove = 0x7f07000b;
        public static final int iv_background = 0x7f07000c;
        public static final int rl_main_parent = 0x7f07000d;
        public static final int ll_moveLayout = 0x7f07000e;
        public static final int tv_time = 0x7f07000f;
        public static final int tv_date = 0x7f070010;
        public static final int lv_main = 0x7f070011;
        public static final int iv_settings = 0x7f070012;
        public static final int iv_call = 0x7f070013;
        public static final int iv_unlock = 0x7f070014;
        public static final int iv_camera = 0x7f070015;
        public static final int ll_galleryLayout = 0x7f070016;
        public static final int gallery_pager = 0x7f070017;
        public static final int ll_button = 0x7f070018;
        public static final int bt_setWallpaper = 0x7f070019;
        public static final int plus_one_button = 0x7f07001a;
        public static final int ll_settingslockscreen_toggle = 0x7f07001b;
        public static final int fl_statusbar = 0x7f07001c;
        public static final int tb_statusbar = 0x7f07001d;
        public static final int fl_sounds = 0x7f07001e;
        public static final int tb_soundsbutton = 0x7f07001f;
        public static final int fl_settingsbutton = 0x7f070020;
        public static final int tb_settingsbutton = 0x7f070021;
        public static final int tb_notificationsbutton = 0x7f070022;
        public static final int startAppBanner = 0x7f070023;
        public static final int settings_parent = 0x7f070024;
        public static final int fl = 0x7f070025;
        public static final int tb_settings = 0x7f070026;
        public static final int fl_lockscreensettings = 0x7f070027;
        public static final int fl_wallpaper = 0x7f070028;
        public static final int fl_blacklist = 0x7f070029;
        public static final int fl_rate = 0x7f07002a;
        public static final int fl_share = 0x7f07002b;
        public static final int fr_settings = 0x7f07002c;
        public static final int tv_upgrade = 0x7f07002d;
        public static final int fr_downloadmp3converter = 0x7f07002e;
        public static final int fr_addtovroom = 0x7f07002f;
        public static final int viewPager = 0x7f070030;
        public static final int tv_back = 0x7f070031;
        public static final int fl_choose = 0x7f070032;
        public static final int ll_blacklist_parent = 0x7f070033;
        public static final int tv_blacklist_done = 0x7f070034;
        public static final int lv_blacklist = 0x7f070035;
        public static final int iv_view = 0x7f070036;
        public static final int rl_blacklist = 0x7f070037;
        public static final int iv_blacklist_icon = 0x7f070038;
        public static final int tv_blacklist_name = 0x7f070039;
        public static final int iv_blacklist_check = 0x7f07003a;
        public static final int iv_image = 0x7f07003b;
        public static final int tv_showname = 0x7f07003c;
        public static final int tv_showmessage = 0x7f07003d;
        public static final int tv_showtime = 0x7f07003e;
        public static final int action_settings = 0x7f07003f;
        public static final int group_popupmenu = 0x7f070040;
        public static final int goToSettings = 0x7f070041;
        public static final int changeWallpaper = 0x7f070042;
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f090000;
    }
    public static final class layout {
        public static final int activity_main = 0x7f030000;
        public static final int activity_settings_lockscreen_toggle = 0x7f030001;
        public static final int activity_wallpapersettings = 0x7f030002;
        public static final int activty_pager = 0x7f030003;
        public static final int layout_blacklist = 0x7f030004;
        public static final int pager = 0x7f030005;
        public static final int row_blacklist_notification = 0x7f030006;
        public static final int row_notification = 0x7f030007;
    }
    public static final class menu {
        public static final int main = 0x7f0c0000;
        public static final int popupmenu = 0x7f0c0001;
    }
    public static final class raw {
        public static final int shutter = 0x7f050000;
    }
    public static final class string {
        public static final int common_google_play_services_install_title = 0x7f080000;
        public static final int common_google_play_services_install_text_phone = 0x7f080001;
        public static final int common_google_play_services_install_text_tablet = 0x7f080002;
        public static final int common_google_play_services_install_button = 0x7f080003;
        public static final int common_google_play_services_enable_title = 0x7f080004;
        public static final int common_google_play_services_enable_text = 0x7f080005;
        public static final int common_google_play_services_enable_button = 0x7f080006;
        public static final int common_google_play_services_update_title = 0x7f080007;
        public static final int common_google_play_services_update_text = 0x7f080008;
        public static final int common_google_play_services_network_error_title = 0x7f080009;
        public static final int common_google_play_services_network_error_text = 0x7f08000a;
        public static final int common_google_play_services_invalid_account_title = 0x7f08000b;
        public static final int common_google_play_services_invalid_account_text = 0x7f08000c;
        public static final int common_google_play_services_unknown_issue = 0x7f08000d;
        public static final int common_google_play_services_unsupported_title = 0x7f08000e;
        public static final int common_google_play_services_unsupported_text = 0x7f08000f;
        public static final int common_google_play_services_unsupported_date_text = 0x7f080010;
        public static final int common_google_play_services_update_button = 0x7f080011;
        public static final int common_signin_button_text = 0x7f080012;
        public static final int common_signin_button_text_long = 0x7f080013;
        public static final int auth_client_using_bad_version_title = 0x7f080014;
        public static final int auth_client_needs_enabling_title = 0x7f080015;
        public static final int auth_client_needs_installation_title = 0x7f080016;
        public static final int auth_client_needs_update_title = 0x7f080017;
        public static final int auth_client_play_services_err_notification_msg = 0x7f080018;
        public static final int auth_client_requested_by_msg = 0x7f080019;
        public static final int location_client_powered_by_google = 0x7f08001a;
        public static final int app_name = 0x7f08001b;
        public static final int action_settings = 0x7f08001c;
        public static final int hello_world = 0x7f08001d;
        public static final int image = 0x7f08001e;
        public static final int accessibility_service_description = 0x7f08001f;
        public static final int txt_hide_status_bar = 0x7f080020;
        public static final int txt_lockscreen_sounds = 0x7f080021;
        public static final int txt_settings_button_lockscreen = 0x7f080022;
        public static final int txt_hour_format = 0x7f080023;
        public static final int txt_change_font_size = 0x7f080024;
        public static final int txt_bn_font_large = 0x7f080025;
        public static final int txt_bn_font_medium = 0x7f080026;
        public static final int txt_bn_font_small = 0x7f080027;
        public static final int txt_enable_android_l = 0x7f080028;
        public static final int txt_enable_l_lockscreen = 0x7f080029;
        public static final int txt_enable_pattern_lock = 0x7f08002a;
        public static final int txt_set_security = 0x7f08002b;
        public static final int txt_disable_pattern_lock = 0x7f08002c;
        public static final int txt_android_l_lockscreen_settings = 0x7f08002d;
        public static final int txt_choose_lockscreen_background = 0x7f08002e;
        public static final int txt_blacklist_apps_lockscreen = 0x7f08002f;
        public static final int txt_rate_us_with_love = 0x7f080030;
        public static final int txt_tell_your_friends = 0x7f080031;
        public static final int txt_android_l_notification_settings = 0x7f080032;
        public static final int txt_download_advanced_version = 0x7f080033;
        public static final int txt_download_advanced_version_features = 0x7f080034;
        public static final int txt_download_vroom = 0x7f080035;
        public static final int txt_go_back = 0x7f080036;
        public static final int txt_choose_this_one = 0x7f080037;
        public static final int txt_blacklist_anyapp_from_lockscreen = 0x7f080038;
        public static final int txt_done = 0x7f080039;
        public static final int lockscreen_access_pattern_start = 0x7f08003a;
        public static final int lockscreen_access_pattern_cleared = 0x7f08003b;
        public static final int lockscreen_access_pattern_cell_added = 0x7f08003c;
        public static final int lockscreen_access_pattern_detected = 0x7f08003d;
        public static final int lock_tip_pattern_ready = 0x7f08003e;
        public static final int lock_tip_pattern_start = 0x7f08003f;
        public static final int lock_tip_pattern_error_tooless = 0x7f080040;
        public static final int lock_tip_pattern_recored = 0x7f080041;
        public static final int lock_tip_pattern_check = 0x7f080042;
        public static final int lock_tip_pattern_error_checkerror = 0x7f080043;
        public static final int lock_tip_pattern_done = 0x7f080044;
        public static final int verify_tip_input = 0x7f080045;
        public static final int verify_tip_error = 0x7f080046;
        public static final int lock_btn_next = 0x7f080047;
        public static final int lock_btn_done = 0x7f080048;
        public static final int btn_cancel = 0x7f080049;
        public static final int btn_retry = 0x7f08004a;
        public static final int txt_phone_charginig = 0x7f08004b;
        public static final int txt_phone_battery_low = 0x7f08004c;
        public static final int txt_disable_lock = 0x7f08004d;
        public static final int txt_change_pattern = 0x7f08004e;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f0b0000;
        /** Application theme.
         */
        public static final int AppTheme = 0x7f0b0001;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] FancyCoverFlow = {
            0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014,
            0x7f010015, 0x7f010016
        };
        public static final int FancyCoverFlow_actionDistance = 5;
        public static final int FancyCoverFlow_maxRotation = 3;
        public static final int FancyCoverFlow_scaleDownGravity = 4;
        public static final int FancyCoverFlow_unselectedAlpha = 0;
        public static final int FancyCoverFlow_unselectedSaturation = 1;
        public static final int FancyCoverFlow_unselectedScale = 2;
        public static final int[] MapAttrs = {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010
        };
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
        public static final int[] ProgressWheel = {
            0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a,
            0x7f01001b, 0x7f01001c, 0x7f01001d, 0x7f01001e,
            0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022,
            0x7f010023, 0x7f010024
        };
        public static final int ProgressWheel_barColor = 3;
        public static final int ProgressWheel_barLength = 11;
        public static final int ProgressWheel_barWidth = 10;
        public static final int ProgressWheel_circleColor = 8;
        public static final int ProgressWheel_contourColor = 12;
        public static final int ProgressWheel_contourSize = 13;
        public static final int ProgressWheel_delayMillis = 7;
        public static final int ProgressWheel_radius = 9;
        public static final int ProgressWheel_rimColor = 4;
        public static final int ProgressWheel_rimWidth = 5;
        public static final int ProgressWheel_spinSpeed = 6;
        public static final int ProgressWheel_text = 0;
        public static final int ProgressWheel_textColor = 1;
        public static final int ProgressWheel_textSize = 2;
        public static final int[] SlidingMenu = {
            0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028,
            0x7f010029, 0x7f01002a, 0x7f01002b, 0x7f01002c,
            0x7f01002d, 0x7f01002e, 0x7f01002f, 0x7f010030,
            0x7f010031, 0x7f010032
        };
        public static final int SlidingMenu_behindOffset = 3;
        public static final int SlidingMenu_behindScrollScale = 5;
        public static final int SlidingMenu_behindWidth = 4;
        public static final int SlidingMenu_fadeDegree = 11;
        public static final int SlidingMenu_fadeEnabled = 10;
        public static final int SlidingMenu_mode = 0;
        public static final int SlidingMenu_selectorDrawable = 13;
        public static final int SlidingMenu_selectorEnabled = 12;
        public static final int SlidingMenu_shadowDrawable = 8;
        public static final int SlidingMenu_shadowWidth = 9;
        public static final int SlidingMenu_touchModeAbove = 6;
        public static final int SlidingMenu_touchModeBehind = 7;
        public static final int SlidingMenu_viewAbove = 1;
        public static final int SlidingMenu_viewBehind = 2;
    }
    public static final class xml {
        public static final int accessibility_service = 0x7f040000;
    }
}
