package com.lanmedex.arclauncher;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int circular_reveal = 0x7f010018;
        public static final int slide_down = 0x7f010031;
        public static final int slide_up = 0x7f010032;

        private anim() {
        }
    }

    public static final class array {
        public static final int gesture_options = 0x7f030000;
        public static final int gesture_values = 0x7f030001;
        public static final int reply_entries = 0x7f030002;
        public static final int reply_values = 0x7f030003;

        private array() {
        }
    }

    public static final class attr {
        public static final int appWidgetInnerRadius = 0x7f04003f;
        public static final int appWidgetPadding = 0x7f040040;
        public static final int appWidgetRadius = 0x7f040041;
        public static final int arc_title = 0x7f040044;
        public static final int arccheckedPathColor = 0x7f040045;
        public static final int archumbColor = 0x7f040046;
        public static final int arcpathColor = 0x7f040047;
        public static final int backgroundColor = 0x7f040058;
        public static final int checkedPathColor = 0x7f0400ce;
        public static final int labelText = 0x7f04029b;
        public static final int labelVisible = 0x7f04029d;
        public static final int pathColor = 0x7f0403e6;
        public static final int summaryOff = 0x7f0404a8;
        public static final int summaryOn = 0x7f0404a9;
        public static final int textColor = 0x7f0404ff;
        public static final int thumbColor = 0x7f040519;

        private attr() {
        }
    }

    public static final class bool {
        public static final int arcClock = 0x7f050002;
        public static final int arcDate = 0x7f050003;
        public static final int config_largeHeap = 0x7f050004;
        public static final int dark_mode = 0x7f050006;
        public static final int dockLabel = 0x7f050007;
        public static final int drawerSearchBar = 0x7f050008;
        public static final int infiniteSwipeUp = 0x7f050009;
        public static final int oneSwipeAppOpen = 0x7f05000b;

        private bool() {
        }
    }

    public static final class color {
        public static final int Black_Background = 0x7f060000;
        public static final int Dark_Background = 0x7f060001;
        public static final int Dark_TextColor = 0x7f060002;
        public static final int Dark_TextColorSecondary = 0x7f060003;
        public static final int Light_Background = 0x7f060004;
        public static final int Light_TextColor = 0x7f060005;
        public static final int Light_TextColorSecondary = 0x7f060006;
        public static final int Primary_background = 0x7f060007;
        public static final int Settings_Actionbar = 0x7f060008;
        public static final int Settings_tabs = 0x7f060009;
        public static final int Transparent = 0x7f06000a;
        public static final int bg = 0x7f06002c;
        public static final int bg_shade = 0x7f06002d;
        public static final int black = 0x7f06002e;
        public static final int colorAccent = 0x7f060041;
        public static final int colorBottomSheetExpanded = 0x7f060042;
        public static final int colorPrimary = 0x7f060043;
        public static final int colorPrimaryDark = 0x7f060044;
        public static final int darkmode_gray = 0x7f060050;
        public static final int icon_name = 0x7f060081;
        public static final int introButton = 0x7f060082;
        public static final int introText = 0x7f060083;
        public static final int light_blue_200 = 0x7f060084;
        public static final int light_blue_50 = 0x7f060085;
        public static final int light_blue_600 = 0x7f060086;
        public static final int light_blue_900 = 0x7f060087;
        public static final int materialBlue = 0x7f06023b;
        public static final int materialGreen = 0x7f06023c;
        public static final int materialRed = 0x7f06023d;
        public static final int myBackground = 0x7f060319;
        public static final int myBackgroundDark = 0x7f06031a;
        public static final int myPrimary = 0x7f06031b;
        public static final int mySecondary = 0x7f06031c;
        public static final int myText = 0x7f06031d;
        public static final int sameBg = 0x7f06032c;
        public static final int shade = 0x7f060331;
        public static final int textColor = 0x7f060338;
        public static final int white = 0x7f06033d;

        private color() {
        }
    }

    public static final class dimen {
        public static final int _minus65sdp = 0x7f0702f4;
        public static final int bottom_sheet_peek_height = 0x7f07034b;
        public static final int font_size_large = 0x7f07038f;
        public static final int font_size_medium = 0x7f070390;
        public static final int font_size_small = 0x7f070391;
        public static final int icon_size_big = 0x7f070399;
        public static final int icon_size_extra_small = 0x7f07039a;
        public static final int icon_size_medium = 0x7f07039b;
        public static final int icon_size_small = 0x7f07039c;
        public static final int list_item_spacing = 0x7f0703a0;
        public static final int list_item_spacing_half = 0x7f0703a1;
        public static final int padding_extra_large = 0x7f070620;
        public static final int padding_extra_small = 0x7f070621;
        public static final int padding_large = 0x7f070622;
        public static final int padding_medium = 0x7f070623;
        public static final int padding_small = 0x7f070624;
        public static final int padding_start = 0x7f070625;
        public static final int text_size_big = 0x7f070632;
        public static final int text_size_medium = 0x7f070633;
        public static final int text_size_small = 0x7f070634;
        public static final int viewpager2_page_offset = 0x7f07063d;
        public static final int viewpager2_scale_factor = 0x7f07063e;
        public static final int widget_margin = 0x7f07063f;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int app_widget_background = 0x7f080079;
        public static final int app_widget_inner_view_background = 0x7f08007a;
        public static final int arc_logo = 0x7f08007b;
        public static final int arc_switch = 0x7f08007c;
        public static final int arc_switch_thumb = 0x7f08007d;
        public static final int arc_swtich_track = 0x7f08007e;
        public static final int arrow_triangle = 0x7f08007f;
        public static final int assiance_icon = 0x7f080080;
        public static final int bg_bottomsheet = 0x7f080083;
        public static final int bg_bottomsheet2 = 0x7f080084;
        public static final int bg_hole = 0x7f080085;
        public static final int bg_round_corners = 0x7f080086;
        public static final int bg_round_dark = 0x7f080087;
        public static final int bg_round_light = 0x7f080088;
        public static final int bg_round_myprimary = 0x7f080089;
        public static final int bg_round_red = 0x7f08008a;
        public static final int bg_round_top = 0x7f08008b;
        public static final int bg_shade = 0x7f08008c;
        public static final int blur_background = 0x7f08008d;
        public static final int border = 0x7f08008e;
        public static final int bottom_sheet_transition = 0x7f08008f;
        public static final int chrom_icon = 0x7f080098;
        public static final int circle = 0x7f080099;
        public static final int circular_backgraound = 0x7f08009a;
        public static final int circular_button = 0x7f08009b;
        public static final int dock_duble_circle = 0x7f0800b4;
        public static final int drawersheet = 0x7f0800b5;
        public static final int example_appwidget_preview = 0x7f0800b6;
        public static final int google_icon = 0x7f0800b7;
        public static final int google_icon_square = 0x7f0800b8;
        public static final int horizontal_line = 0x7f0800bb;
        public static final int ic_app_info = 0x7f0800bc;
        public static final int ic_cancle_cross = 0x7f0800c5;
        public static final int ic_color_picker = 0x7f0800c8;
        public static final int ic_delete = 0x7f0800c9;
        public static final int ic_dock = 0x7f0800ca;
        public static final int ic_double_tap = 0x7f0800cb;
        public static final int ic_drawer = 0x7f0800cc;
        public static final int ic_gesture_left = 0x7f0800cd;
        public static final int ic_gesture_right = 0x7f0800ce;
        public static final int ic_home = 0x7f0800cf;
        public static final int ic_info = 0x7f0800d0;
        public static final int ic_launcher = 0x7f0800d2;
        public static final int ic_launcher_background = 0x7f0800d3;
        public static final int ic_launcher_foreground = 0x7f0800d4;
        public static final int ic_long_press = 0x7f0800d5;
        public static final int ic_menu = 0x7f0800d9;
        public static final int ic_none = 0x7f0800de;
        public static final int ic_remove = 0x7f0800df;
        public static final int ic_right = 0x7f0800e0;
        public static final int ic_save_bookmark = 0x7f0800e1;
        public static final int ic_settings = 0x7f0800e3;
        public static final int ic_swipe_down = 0x7f0800e4;
        public static final int ic_swipe_left = 0x7f0800e5;
        public static final int ic_swipe_right = 0x7f0800e6;
        public static final int ic_swipe_up = 0x7f0800e7;
        public static final int ic_uninstall = 0x7f0800e8;
        public static final int ic_wallpaper = 0x7f0800e9;
        public static final int icon = 0x7f0800ea;
        public static final int icon_google = 0x7f0800eb;
        public static final int icon_google_assistance = 0x7f0800ec;
        public static final int icon_google_lense = 0x7f0800ed;
        public static final int icon_google_search = 0x7f0800ee;
        public static final int info = 0x7f0800f0;
        public static final int info_update = 0x7f0800f1;
        public static final int lence_icon = 0x7f0800f2;
        public static final int my_wallpaper = 0x7f08012d;
        public static final int neon_arc = 0x7f08012f;
        public static final int onesideround = 0x7f08013d;
        public static final int outersearchbar = 0x7f08013e;
        public static final int outline_selection = 0x7f08013f;
        public static final int plus_dock = 0x7f080140;
        public static final int popup_bg = 0x7f080141;
        public static final int prefrence_bg = 0x7f080143;
        public static final int round_bottom = 0x7f080144;
        public static final int round_circle_my_primary = 0x7f080145;
        public static final int rounded_shape = 0x7f080146;
        public static final int searchbar = 0x7f080147;
        public static final int settings_icon = 0x7f080148;
        public static final int shadow_bottomsheet = 0x7f080149;
        public static final int shadow_circle = 0x7f08014a;
        public static final int spotlight = 0x7f08014b;
        public static final int tab_indicator = 0x7f08014c;
        public static final int thumb = 0x7f08014e;
        public static final int thumb2 = 0x7f08014f;
        public static final int tiganlefade = 0x7f080150;
        public static final int transparent_hole = 0x7f080153;
        public static final int triangle = 0x7f080154;
        public static final int uninstall_icon = 0x7f080155;
        public static final int update_and_info = 0x7f080156;
        public static final int wallpaper_icon = 0x7f080157;
        public static final int widget_icon = 0x7f080158;

        private drawable() {
        }
    }

    public static final class font {
        public static final int roboto = 0x7f090000;

        private font() {
        }
    }

    public static final class id {
        public static final int About = 0x7f0a0001;
        public static final int ArcSettings = 0x7f0a0002;
        public static final int CircularDockPager = 0x7f0a0006;
        public static final int Drawer = 0x7f0a0007;
        public static final int Gestures = 0x7f0a0009;
        public static final int IconseekArc = 0x7f0a000a;
        public static final int action_homescreen2_to_arcSettings2 = 0x7f0a0044;
        public static final int addToDockRecyclerView = 0x7f0a004f;
        public static final int app_icon = 0x7f0a005d;
        public static final int app_icon_dock = 0x7f0a005e;
        public static final int app_name = 0x7f0a005f;
        public static final int app_name_dock = 0x7f0a0060;
        public static final int arcSettings2 = 0x7f0a0062;
        public static final int arc_settings_icon_drawer = 0x7f0a0063;
        public static final int arc_summary = 0x7f0a0064;
        public static final int arc_switch = 0x7f0a0065;
        public static final int arc_title = 0x7f0a0066;
        public static final int bg = 0x7f0a0074;
        public static final int btn_addToDock = 0x7f0a0080;
        public static final int btn_appInfo = 0x7f0a0081;
        public static final int btn_cencle = 0x7f0a0082;
        public static final int btn_manageDock = 0x7f0a0083;
        public static final int btn_removeFromDock = 0x7f0a0084;
        public static final int btn_uninstall = 0x7f0a0085;
        public static final int cancleCross = 0x7f0a008b;
        public static final int cardView = 0x7f0a008c;
        public static final int cardView2 = 0x7f0a008d;
        public static final int clock = 0x7f0a009e;
        public static final int clock_date = 0x7f0a009f;
        public static final int collapsing_toolbar = 0x7f0a00a4;
        public static final int compose = 0x7f0a00a5;
        public static final int composeViewColorPopup = 0x7f0a00a6;
        public static final int composeView_drawer = 0x7f0a00a7;
        public static final int composeView_home = 0x7f0a00a8;
        public static final int composeView_recent = 0x7f0a00a9;
        public static final int composeView_settings_about = 0x7f0a00aa;
        public static final int composeView_settings_gestures = 0x7f0a00ab;
        public static final int compose_main = 0x7f0a00ac;
        public static final int constraintLayout = 0x7f0a00b1;
        public static final int constraintLayout2 = 0x7f0a00b2;
        public static final int constraintLayout3 = 0x7f0a00b3;
        public static final int dark_mode = 0x7f0a00c3;
        public static final int dateTextView = 0x7f0a00c4;
        public static final int dock = 0x7f0a00da;
        public static final int drawerGrid = 0x7f0a00e3;
        public static final int drawerGrid_layout = 0x7f0a00e4;
        public static final int drawer_bg_changer = 0x7f0a00e5;
        public static final int drawer_color = 0x7f0a00e6;
        public static final int drawer_grid_item_image = 0x7f0a00e7;
        public static final int drawer_layout = 0x7f0a00e8;
        public static final int drawer_popup_done = 0x7f0a00e9;
        public static final int drawer_root = 0x7f0a00ea;
        public static final int editDock = 0x7f0a00f1;
        public static final int font_color = 0x7f0a010c;
        public static final int frameLayout = 0x7f0a010f;
        public static final int gesture_dialog = 0x7f0a0112;
        public static final int googleIcon = 0x7f0a011a;
        public static final int google_assistance = 0x7f0a011b;
        public static final int home = 0x7f0a0127;
        public static final int home_composeView = 0x7f0a0129;
        public static final int home_root = 0x7f0a012a;
        public static final int home_searchbar = 0x7f0a012b;
        public static final int homescreen2 = 0x7f0a012c;
        public static final int homescreen_popup = 0x7f0a012d;
        public static final int imageView = 0x7f0a0139;
        public static final int imageView2 = 0x7f0a013a;
        public static final int include = 0x7f0a013c;
        public static final int include1 = 0x7f0a013d;
        public static final int include2 = 0x7f0a013e;
        public static final int include3 = 0x7f0a013f;
        public static final int include4 = 0x7f0a0140;
        public static final int include5 = 0x7f0a0141;
        public static final int include6 = 0x7f0a0142;
        public static final int include7 = 0x7f0a0143;
        public static final int includeDrawer = 0x7f0a0144;
        public static final int infiniteViewPager = 0x7f0a0147;
        public static final int infinite_swipe_up_label = 0x7f0a0148;
        public static final int infinite_swipe_up_toggle = 0x7f0a0149;
        public static final int infinite_swipe_up_toggle_layout = 0x7f0a014a;
        public static final int item = 0x7f0a0151;
        public static final int labelSeekbar = 0x7f0a0155;
        public static final int lence_icon = 0x7f0a015b;
        public static final int linearLayout = 0x7f0a0160;
        public static final int linearLayout1 = 0x7f0a0161;
        public static final int linearLayout2 = 0x7f0a0162;
        public static final int linearLayout3 = 0x7f0a0163;
        public static final int linearLayout4 = 0x7f0a0164;
        public static final int linearLayout5 = 0x7f0a0165;
        public static final int linearLayout6 = 0x7f0a0166;
        public static final int linearLayout7 = 0x7f0a0167;
        public static final int linearLayout8 = 0x7f0a0168;
        public static final int loading_state_progress_bar = 0x7f0a016b;
        public static final int loading_state_retry_button = 0x7f0a016c;
        public static final int main_nav = 0x7f0a0171;
        public static final int nestedScrollView = 0x7f0a01b7;
        public static final int numpickhorizotal = 0x7f0a01c4;
        public static final int numpickvertical = 0x7f0a01c5;
        public static final int one_swipe_app_open_label = 0x7f0a01c9;
        public static final int one_swipe_app_open_toggle = 0x7f0a01ca;
        public static final int one_swipe_app_open_toggle_layout = 0x7f0a01cb;
        public static final int option1 = 0x7f0a01da;
        public static final int option2 = 0x7f0a01db;
        public static final int pagerCardView = 0x7f0a01e0;
        public static final int pagerTextView = 0x7f0a01e1;
        public static final int progressBar = 0x7f0a01f4;
        public static final int projection = 0x7f0a01f7;
        public static final int radioButton = 0x7f0a01f9;
        public static final int radioButton2 = 0x7f0a01fa;
        public static final int radioButton3 = 0x7f0a01fb;
        public static final int radioButton4 = 0x7f0a01fc;
        public static final int radioButton5 = 0x7f0a01fd;
        public static final int radioButton6 = 0x7f0a01fe;
        public static final int radioButton7 = 0x7f0a01ff;
        public static final int radioButton8 = 0x7f0a0200;
        public static final int radio_options = 0x7f0a0201;
        public static final int recent_apps_label = 0x7f0a0203;
        public static final int recent_apps_toggle = 0x7f0a0204;
        public static final int recent_apps_toggle_layout = 0x7f0a0205;
        public static final int recyclerDock = 0x7f0a0207;
        public static final int recyclerViewApps = 0x7f0a0208;
        public static final int recyclerViewSearch = 0x7f0a0209;
        public static final int relative = 0x7f0a020b;
        public static final int rootlayout = 0x7f0a0214;
        public static final int rw_recentApps = 0x7f0a0218;
        public static final int rw_settingsAppGrid = 0x7f0a0219;
        public static final int saving = 0x7f0a021c;
        public static final int searchView = 0x7f0a0225;
        public static final int search_bar = 0x7f0a0227;
        public static final int search_view = 0x7f0a022f;
        public static final int searchbar_toggle = 0x7f0a0231;
        public static final int searchbar_toggle_label = 0x7f0a0232;
        public static final int searchbar_toggle_layout = 0x7f0a0233;
        public static final int section_scrooball = 0x7f0a0234;
        public static final int seekArcBar = 0x7f0a0235;
        public static final int seekArcPager = 0x7f0a0236;
        public static final int select_app_bg = 0x7f0a0239;
        public static final int selected_app_icon = 0x7f0a023f;
        public static final int settings = 0x7f0a0241;
        public static final int settings_icons_compose = 0x7f0a0242;
        public static final int settings_icons_layout = 0x7f0a0243;
        public static final int sync_button_ic_label = 0x7f0a0271;
        public static final int sync_icon_and_label = 0x7f0a0272;
        public static final int sync_icon_and_label_container = 0x7f0a0273;
        public static final int tabLayout = 0x7f0a0274;
        public static final int text = 0x7f0a0283;
        public static final int textView = 0x7f0a028d;
        public static final int textView2 = 0x7f0a028e;
        public static final int toggleDarkMode = 0x7f0a029d;
        public static final int touchOverlay = 0x7f0a02a0;
        public static final int transitions_drawer = 0x7f0a02ac;
        public static final int view = 0x7f0a02b6;
        public static final int viewPager = 0x7f0a02b7;
        public static final int viewPagerMain = 0x7f0a02b8;
        public static final int viewpagerHorizontal = 0x7f0a02bf;
        public static final int wallpaper = 0x7f0a02c2;

        private id() {
        }
    }

    public static final class integer {
        public static final int DefaultVersion = 0x7f0b0000;
        public static final int drawerColor = 0x7f0b000a;
        public static final int drawerOpacity = 0x7f0b000b;
        public static final int seekProgress = 0x7f0b0049;
        public static final int span_horizontal = 0x7f0b004b;
        public static final int span_vertical = 0x7f0b004c;

        private integer() {
        }
    }

    public static final class layout {
        public static final int activity_main = 0x7f0d001c;
        public static final int activity_sample = 0x7f0d001d;
        public static final int app_popup = 0x7f0d001e;
        public static final int arc_settings = 0x7f0d001f;
        public static final int arc_settings_options = 0x7f0d0020;
        public static final int clock = 0x7f0d0023;
        public static final int custom_arc_switch_preference = 0x7f0d0024;
        public static final int custom_infinite_pager_layout = 0x7f0d0026;
        public static final int drawer_arc_switches = 0x7f0d0037;
        public static final int drawer_grid_items = 0x7f0d0038;
        public static final int drawer_page = 0x7f0d0039;
        public static final int e = 0x7f0d003a;
        public static final int fragment_home_main = 0x7f0d003c;
        public static final int fragment_homescreen = 0x7f0d003d;
        public static final int fragment_one_layout = 0x7f0d003e;
        public static final int fragment_settings_icons_layout = 0x7f0d003f;
        public static final int fragment_two_layout = 0x7f0d0040;
        public static final int home_fragment_left = 0x7f0d0041;
        public static final int home_fragment_right = 0x7f0d0042;
        public static final int home_page = 0x7f0d0043;
        public static final int homscreen = 0x7f0d0044;
        public static final int icons = 0x7f0d0045;
        public static final int item_app = 0x7f0d0049;
        public static final int item_dock_app = 0x7f0d004a;
        public static final int item_pager = 0x7f0d004b;
        public static final int loding_state = 0x7f0d004c;
        public static final int onboarding = 0x7f0d0090;
        public static final int popup_app = 0x7f0d0091;
        public static final int popup_dock = 0x7f0d0092;
        public static final int popup_drawer_color = 0x7f0d0093;
        public static final int popup_drawer_layout = 0x7f0d0094;
        public static final int popup_layout = 0x7f0d0095;
        public static final int preferences_category = 0x7f0d00a6;
        public static final int radio_buttons_popup = 0x7f0d00a7;
        public static final int recycler_item = 0x7f0d00a8;
        public static final int searchbar = 0x7f0d00aa;
        public static final int settings_about = 0x7f0d00ae;
        public static final int settings_activity = 0x7f0d00af;
        public static final int settings_drawer = 0x7f0d00b0;
        public static final int settings_gestures = 0x7f0d00b1;
        public static final int settings_home = 0x7f0d00b2;
        public static final int switch_layout = 0x7f0d00b6;

        private layout() {
        }
    }

    public static final class menu {
        public static final int app_options_menu = 0x7f0f0000;
        public static final int menu = 0x7f0f0001;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f100000;
        public static final int ic_launcher_round = 0x7f100001;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static final int main_nav = 0x7f110000;

        private navigation() {
        }
    }

    public static final class raw {
        public static final int intro1 = 0x7f130002;
        public static final int intro2 = 0x7f130003;
        public static final int intro3 = 0x7f130004;

        private raw() {
        }
    }

    public static final class string {
        public static final int ArcUpdate = 0x7f140000;
        public static final int Arc_Clock = 0x7f140001;
        public static final int Arc_Gestures = 0x7f140002;
        public static final int AutoUpdate = 0x7f140003;
        public static final int AutoUpdates = 0x7f140004;
        public static final int CurruntVersion = 0x7f140005;
        public static final int Date = 0x7f140006;
        public static final int Date_And_Time = 0x7f140007;
        public static final int Date_off = 0x7f140008;
        public static final int Date_on = 0x7f140009;
        public static final int Drawer = 0x7f14000a;
        public static final int add_widget = 0x7f140026;
        public static final int app_name = 0x7f140028;
        public static final int app_widget_description = 0x7f140029;
        public static final int appwidget_text = 0x7f14002b;
        public static final int attachment_summary_off = 0x7f14002c;
        public static final int attachment_summary_on = 0x7f14002d;
        public static final int attachment_title = 0x7f14002e;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f140042;
        public static final int drawer_color = 0x7f14005a;
        public static final int gcm_defaultSenderId = 0x7f140065;
        public static final int google_api_key = 0x7f140066;
        public static final int google_app_id = 0x7f140067;
        public static final int google_crash_reporting_api_key = 0x7f140068;
        public static final int google_storage_bucket = 0x7f140069;
        public static final int home_settings_title = 0x7f14006b;
        public static final int messages_header = 0x7f1400ce;
        public static final int project_id = 0x7f140118;
        public static final int reply_title = 0x7f14011b;
        public static final int select_wallpaper = 0x7f140120;
        public static final int select_widget = 0x7f140121;
        public static final int signature_title = 0x7f140125;
        public static final int swipe_gesture = 0x7f14012b;
        public static final int sync_header = 0x7f14012d;
        public static final int sync_title = 0x7f14012e;
        public static final int title_activity_settings = 0x7f140131;
        public static final int title_activity_settings_fragment_drawer = 0x7f140132;
        public static final int title_activity_settings_fragment_home = 0x7f140133;
        public static final int title_activity_setttings_fragment_updat_info = 0x7f140134;
        public static final int todo = 0x7f140135;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 0x7f15000b;
        public static final int ArcTablayout = 0x7f15000c;
        public static final int ArcTextAppearance = 0x7f15000d;
        public static final int ArcTheme = 0x7f15000e;
        public static final int Home_Light = 0x7f15012a;
        public static final int Home_Light_AppWidgetContainerParent = 0x7f15012b;
        public static final int IntroTheme = 0x7f15012c;
        public static final int MyTheme = 0x7f150141;
        public static final int NormalActivity_Black = 0x7f150142;
        public static final int NormalActivity_Dark = 0x7f150143;
        public static final int NormalActivity_Light = 0x7f150144;
        public static final int PreferenceScreen = 0x7f15016e;
        public static final int PreferenceScreenStyle = 0x7f15016f;
        public static final int SettingsActivity = 0x7f150185;
        public static final int Toolbar = 0x7f15031c;
        public static final int Widget_MyApplication_AppWidget_Container = 0x7f15049c;
        public static final int Widget_MyApplication_AppWidget_InnerView = 0x7f15049d;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] AppWidgetAttrs = {0x7f04003f, 0x7f040040, 0x7f040041};
        public static final int AppWidgetAttrs_appWidgetInnerRadius = 0x00000000;
        public static final int AppWidgetAttrs_appWidgetPadding = 0x00000001;
        public static final int AppWidgetAttrs_appWidgetRadius = 0x00000002;
        public static final int[] ArcSwitch = {0x7f040045, 0x7f040046, 0x7f040047, 0x7f04029b, 0x7f04029d};
        public static final int ArcSwitch_arccheckedPathColor = 0x00000000;
        public static final int ArcSwitch_archumbColor = 0x00000001;
        public static final int ArcSwitch_arcpathColor = 0x00000002;
        public static final int ArcSwitch_labelText = 0x00000003;
        public static final int ArcSwitch_labelVisible = 0x00000004;
        public static final int[] CustomArcSwitchPreference = {0x7f040044, 0x7f0400ce, 0x7f0403e6, 0x7f0404a8, 0x7f0404a9,
                0x7f040519};
        public static final int CustomArcSwitchPreference_arc_title = 0x00000000;
        public static final int CustomArcSwitchPreference_checkedPathColor = 0x00000001;
        public static final int CustomArcSwitchPreference_pathColor = 0x00000002;
        public static final int CustomArcSwitchPreference_summaryOff = 0x00000003;
        public static final int CustomArcSwitchPreference_summaryOn = 0x00000004;
        public static final int CustomArcSwitchPreference_thumbColor = 0x00000005;
        public static final int[] MyPreference = {0x7f040058, 0x7f0404ff};
        public static final int MyPreference_backgroundColor = 0x00000000;
        public static final int MyPreference_textColor = 0x00000001;

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 0x7f170000;
        public static final int clock_info = 0x7f170001;
        public static final int data_extraction_rules = 0x7f170002;
        public static final int root_preferences = 0x7f170004;
        public static final int settings_drawer = 0x7f170005;
        public static final int settings_gesture = 0x7f170006;
        public static final int settings_home = 0x7f170007;
        public static final int settings_update_info = 0x7f170008;

        private xml() {
        }
    }
}
