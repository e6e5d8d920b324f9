/*
 * Holds a fixed table of named int constants, ViewIds.Id, that other code reads by name (for
 * example ViewIds.Id.toolbar) and compares with int ids it receives. The names are sorted by
 * character code, and the values follow that order exactly one apart. So each value is the first
 * one, 2131296256, plus the entry's position. There are no methods, no state and no required call
 * order, only these literals.
 */
package com.zentevo.miku;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one. An instance would
 * carry no fields, because everything lives in the static nested Id class, which can be read
 * without any outer instance.
 */
public final class ViewIds {

    /**
     * Every field is static final int with a literal initializer, which makes it a compile-time
     * constant. javac copies the number into each class that reads it instead of loading it from
     * here, and such constants may be used as switch case labels. So editing a value here leaves
     * already-compiled callers holding the old number until they are recompiled as well.
     */
    public static final class Id {

        /**
         * The sequence starts here and rises by exactly one per line down to wrap_content at
         * 2131296619. That gives 364 entries with no repeated value. Position follows from
         * subtraction: btn_account is 2131296302, which is 46 more than ALT, so it is the
         * forty-seventh entry.
         */
        public static final int ALT = 2131296256;
        public static final int CTRL = 2131296257;
        public static final int FUNCTION = 2131296258;
        public static final int META = 2131296259;
        public static final int SHIFT = 2131296260;
        public static final int SYM = 2131296261;
        /**
         * Lowercase names come after the six uppercase ones because ordering is by character code,
         * and every capital letter precedes every small letter. By the same rule, action0 sits
         * before action_account, since the digit 0 has a lower code than the underscore.
         */
        public static final int action0 = 2131296262;
        public static final int action_account = 2131296263;
        public static final int action_bar = 2131296264;
        public static final int action_bar_activity_content = 2131296265;
        public static final int action_bar_container = 2131296266;
        public static final int action_bar_root = 2131296267;
        public static final int action_bar_spinner = 2131296268;
        public static final int action_bar_subtitle = 2131296269;
        public static final int action_bar_title = 2131296270;
        public static final int action_container = 2131296271;
        public static final int action_context_bar = 2131296272;
        public static final int action_divider = 2131296273;
        public static final int action_image = 2131296274;
        public static final int action_menu_divider = 2131296275;
        public static final int action_menu_presenter = 2131296276;
        public static final int action_mode_bar = 2131296277;
        public static final int action_mode_bar_stub = 2131296278;
        public static final int action_mode_close_button = 2131296279;
        public static final int action_progress = 2131296280;
        public static final int action_retouch = 2131296281;
        public static final int action_text = 2131296282;
        public static final int actions = 2131296283;
        public static final int activity_chooser_view_content = 2131296284;
        /**
         * Values are tied to position, so inserting a new name here in sorted order would push
         * every later value up by one. For example, add would become 2131296286, the number
         * adjust_height holds now. Any class compiled against the earlier table would still inline
         * the old numbers and match the wrong entry, so such an insertion needs every user
         * rebuilt.
         */
        public static final int add = 2131296285;
        public static final int adjust_height = 2131296286;
        public static final int adjust_width = 2131296287;
        public static final int alertTitle = 2131296288;
        public static final int all = 2131296289;
        public static final int always = 2131296290;
        /**
         * appBar sorts after always because at the second character p follows l; the capital B
         * later in the name plays no part in that comparison.
         */
        public static final int appBar = 2131296291;
        public static final int async = 2131296292;
        public static final int auto = 2131296293;
        public static final int automatic = 2131296294;
        public static final int bar = 2131296295;
        public static final int basic = 2131296296;
        public static final int beginning = 2131296297;
        public static final int bg = 2131296298;
        public static final int blocking = 2131296299;
        public static final int bottom = 2131296300;
        public static final int box_count = 2131296301;
        /**
         * The twenty btn_ entries span 2131296302 through 2131296321. They are adjacent only
         * because their names share a prefix and sort together; the table does not group anything.
         */
        public static final int btn_account = 2131296302;
        public static final int btn_add_reference_photo = 2131296303;
        public static final int btn_back = 2131296304;
        public static final int btn_change_more = 2131296305;
        public static final int btn_delete = 2131296306;
        public static final int btn_delete_ref_photo = 2131296307;
        public static final int btn_download = 2131296308;
        public static final int btn_fb = 2131296309;
        public static final int btn_in_progress = 2131296310;
        public static final int btn_instagram = 2131296311;
        public static final int btn_login = 2131296312;
        public static final int btn_results = 2131296313;
        public static final int btn_retouch = 2131296314;
        public static final int btn_save = 2131296315;
        public static final int btn_send = 2131296316;
        public static final int btn_share = 2131296317;
        public static final int btn_submit_feedback = 2131296318;
        public static final int btn_take_photo = 2131296319;
        public static final int btn_toolbar_back = 2131296320;
        public static final int btn_try_out = 2131296321;
        public static final int button = 2131296322;
        public static final int buttonPanel = 2131296323;
        public static final int cancel_action = 2131296324;
        public static final int cancel_button = 2131296325;
        public static final int center = 2131296326;
        public static final int center_horizontal = 2131296327;
        public static final int center_vertical = 2131296328;
        public static final int chains = 2131296329;
        public static final int check = 2131296330;
        public static final int checkbox = 2131296331;
        public static final int chronometer = 2131296332;
        public static final int cl_container = 2131296333;
        public static final int cl_input = 2131296334;
        public static final int cl_rating_container = 2131296335;
        public static final int clip_horizontal = 2131296336;
        public static final int clip_vertical = 2131296337;
        public static final int collapseActionView = 2131296338;
        /**
         * The ten com_facebook_ entries occupy 2131296339 through 2131296348. As with every run
         * here, their numbers come only from where the names fall in sorted order.
         */
        public static final int com_facebook_body_frame = 2131296339;
        public static final int com_facebook_button_xout = 2131296340;
        public static final int com_facebook_device_auth_instructions = 2131296341;
        public static final int com_facebook_fragment_container = 2131296342;
        public static final int com_facebook_login_activity_progress_bar = 2131296343;
        public static final int com_facebook_smart_instructions_0 = 2131296344;
        public static final int com_facebook_smart_instructions_or = 2131296345;
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131296346;
        public static final int com_facebook_tooltip_bubble_view_text_body = 2131296347;
        public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131296348;
        public static final int confirmation_code = 2131296349;
        public static final int container = 2131296350;
        public static final int contentPanel = 2131296351;
        public static final int coordinator = 2131296352;
        public static final int current_scene = 2131296353;
        public static final int custom = 2131296354;
        public static final int customPanel = 2131296355;
        public static final int cv_job_result = 2131296356;
        public static final int cv_pick_reference_photo = 2131296357;
        public static final int cv_ref_photo = 2131296358;
        public static final int cv_reference_photo = 2131296359;
        public static final int cv_send = 2131296360;
        public static final int dark = 2131296361;
        public static final int decor_content_parent = 2131296362;
        public static final int default_activity_button = 2131296363;
        public static final int design_bottom_sheet = 2131296364;
        public static final int design_menu_item_action_area = 2131296365;
        public static final int design_menu_item_action_area_stub = 2131296366;
        public static final int design_menu_item_text = 2131296367;
        public static final int design_navigation_view = 2131296368;
        public static final int disableHome = 2131296369;
        /**
         * display_always and always are separate constants, 2131296370 and 2131296290, so an id
         * set under one will not equal the other. The same holds for never_display and never,
         * 2131296463 and 2131296462, even though those two happen to be adjacent.
         */
        public static final int display_always = 2131296370;
        public static final int div = 2131296371;
        public static final int div_bottom = 2131296372;
        public static final int div_faq = 2131296373;
        public static final int div_get_jobs = 2131296374;
        public static final int div_how_it_works = 2131296375;
        public static final int div_policy = 2131296376;
        public static final int div_support = 2131296377;
        public static final int div_top = 2131296378;
        public static final int edit_query = 2131296379;
        public static final int end = 2131296380;
        public static final int end_padder = 2131296381;
        public static final int enterAlways = 2131296382;
        public static final int enterAlwaysCollapsed = 2131296383;
        /**
         * The five et_ entries run from 2131296384 to 2131296388.
         */
        public static final int et_comment = 2131296384;
        public static final int et_email = 2131296385;
        public static final int et_input = 2131296386;
        public static final int et_message = 2131296387;
        public static final int et_referral_code = 2131296388;
        public static final int exitUntilCollapsed = 2131296389;
        public static final int expand_activities_button = 2131296390;
        public static final int expandable_layout = 2131296391;
        public static final int expanded_menu = 2131296392;
        /**
         * fade_in precedes fade_in_out because a name that is a prefix of another sorts first.
         * fade_in_out precedes fade_out because at the sixth character i sorts before o. The three
         * values are therefore 2131296393, 2131296394 and 2131296395.
         */
        public static final int fade_in = 2131296393;
        public static final int fade_in_out = 2131296394;
        public static final int fade_out = 2131296395;
        public static final int fill = 2131296396;
        public static final int fill_horizontal = 2131296397;
        public static final int fill_vertical = 2131296398;
        public static final int fixed = 2131296399;
        public static final int fl = 2131296400;
        public static final int fl_container = 2131296401;
        public static final int fl_fragment_container = 2131296402;
        public static final int fl_ref_photo = 2131296403;
        public static final int fl_title = 2131296404;
        public static final int fl_toggle_container = 2131296405;
        public static final int forever = 2131296406;
        public static final int ftc_container = 2131296407;
        public static final int ghost_view = 2131296408;
        public static final int group_layouttransition_backup = 2131296409;
        public static final int home = 2131296410;
        public static final int homeAsUp = 2131296411;
        public static final int icon = 2131296412;
        public static final int icon_group = 2131296413;
        public static final int icon_only = 2131296414;
        public static final int ifRoom = 2131296415;
        public static final int image = 2131296416;
        public static final int imageView = 2131296417;
        public static final int imageView2 = 2131296418;
        public static final int image_picker_grid_view = 2131296419;
        /**
         * Trailing digits are simply part of the name. img2 is 2131296421 because it is the next
         * name after img, not because of its digit, and imageView2 likewise sits one past
         * imageView at 2131296418.
         */
        public static final int img = 2131296420;
        public static final int img2 = 2131296421;
        public static final int info = 2131296422;
        public static final int inline = 2131296423;
        public static final int italic = 2131296424;
        public static final int item_done = 2131296425;
        public static final int item_logout = 2131296426;
        public static final int item_touch_helper_previous_elevation = 2131296427;
        /**
         * The ten names from iv through iv_tutorial_result cover 2131296428 to 2131296437.
         */
        public static final int iv = 2131296428;
        public static final int iv_job = 2131296429;
        public static final int iv_logo = 2131296430;
        public static final int iv_picture = 2131296431;
        public static final int iv_ref_photo = 2131296432;
        public static final int iv_reference_photo = 2131296433;
        public static final int iv_result = 2131296434;
        public static final int iv_revision = 2131296435;
        public static final int iv_toggle = 2131296436;
        public static final int iv_tutorial_result = 2131296437;
        public static final int large = 2131296438;
        public static final int largeLabel = 2131296439;
        public static final int left = 2131296440;
        public static final int light = 2131296441;
        public static final int line1 = 2131296442;
        public static final int line3 = 2131296443;
        public static final int listMode = 2131296444;
        public static final int list_item = 2131296445;
        /**
         * The six ll_ entries cover 2131296446 to 2131296451.
         */
        public static final int ll_bottom_menu = 2131296446;
        public static final int ll_bottom_sheet = 2131296447;
        public static final int ll_content = 2131296448;
        public static final int ll_expandable = 2131296449;
        public static final int ll_revision_actions = 2131296450;
        public static final int ll_root = 2131296451;
        public static final int masked = 2131296452;
        public static final int media_actions = 2131296453;
        public static final int message = 2131296454;
        public static final int messenger_send_button = 2131296455;
        public static final int middle = 2131296456;
        public static final int mini = 2131296457;
        public static final int mode_in = 2131296458;
        public static final int mode_out = 2131296459;
        public static final int multiply = 2131296460;
        public static final int navigation_header_container = 2131296461;
        public static final int never = 2131296462;
        public static final int never_display = 2131296463;
        public static final int none = 2131296464;
        public static final int normal = 2131296465;
        public static final int notification_background = 2131296466;
        public static final int notification_main_column = 2131296467;
        public static final int notification_main_column_container = 2131296468;
        public static final int open_graph = 2131296469;
        public static final int overlay_layout_params_backup = 2131296470;
        public static final int overlay_view = 2131296471;
        public static final int packed = 2131296472;
        public static final int page = 2131296473;
        public static final int pager = 2131296474;
        public static final int pager_revisions = 2131296475;
        public static final int parallax = 2131296476;
        public static final int parent = 2131296477;
        /**
         * parentMatrix and parent_matrix are two constants, 2131296478 and 2131296480. parentPanel
         * sits between them because the capital P sorts before the underscore. Code that stores an
         * id under one spelling and checks it against the other will never see a match.
         */
        public static final int parentMatrix = 2131296478;
        public static final int parentPanel = 2131296479;
        public static final int parent_matrix = 2131296480;
        /**
         * The four photo_grid_ entries hold 2131296481 to 2131296484.
         */
        public static final int photo_grid_check_image_view = 2131296481;
        public static final int photo_grid_image_view = 2131296482;
        public static final int photo_grid_item_view = 2131296483;
        public static final int photo_grid_label_text_view = 2131296484;
        public static final int pin = 2131296485;
        /**
         * progress comes before progress_bar because it is a prefix of that name. The six progress
         * names span 2131296486 to 2131296491.
         */
        public static final int progress = 2131296486;
        public static final int progress_bar = 2131296487;
        public static final int progress_circular = 2131296488;
        public static final int progress_completion = 2131296489;
        public static final int progress_horizontal = 2131296490;
        public static final int progress_spinner = 2131296491;
        public static final int radio = 2131296492;
        public static final int rating_bar = 2131296493;
        public static final int recycler = 2131296494;
        public static final int right = 2131296495;
        public static final int right_icon = 2131296496;
        public static final int right_side = 2131296497;
        public static final int runningTransitions = 2131296498;
        public static final int rv_chat = 2131296499;
        public static final int rv_revisions = 2131296500;
        public static final int save_image_matrix = 2131296501;
        public static final int save_non_transition_alpha = 2131296502;
        public static final int save_scale_type = 2131296503;
        /**
         * scene_layoutid_cache, 2131296504, and transition_scene_layoutid_cache, 2131296573, are
         * distinct values despite their shared ending, so neither can stand in for the other.
         */
        public static final int scene_layoutid_cache = 2131296504;
        public static final int screen = 2131296505;
        public static final int scroll = 2131296506;
        public static final int scrollIndicatorDown = 2131296507;
        public static final int scrollIndicatorUp = 2131296508;
        public static final int scrollView = 2131296509;
        public static final int scrollable = 2131296510;
        /**
         * The ten search_ names span 2131296511 to 2131296520.
         */
        public static final int search_badge = 2131296511;
        public static final int search_bar = 2131296512;
        public static final int search_button = 2131296513;
        public static final int search_close_btn = 2131296514;
        public static final int search_edit_frame = 2131296515;
        public static final int search_go_btn = 2131296516;
        public static final int search_mag_icon = 2131296517;
        public static final int search_plate = 2131296518;
        public static final int search_src_text = 2131296519;
        public static final int search_voice_btn = 2131296520;
        public static final int select_dialog_listview = 2131296521;
        public static final int sequential = 2131296522;
        public static final int shortcut = 2131296523;
        public static final int showCustom = 2131296524;
        public static final int showHome = 2131296525;
        public static final int showTitle = 2131296526;
        public static final int small = 2131296527;
        public static final int smallLabel = 2131296528;
        public static final int snackbar_action = 2131296529;
        public static final int snackbar_text = 2131296530;
        public static final int snap = 2131296531;
        public static final int spacer = 2131296532;
        public static final int split_action_bar = 2131296533;
        public static final int spread = 2131296534;
        public static final int spread_inside = 2131296535;
        public static final int src_atop = 2131296536;
        public static final int src_in = 2131296537;
        public static final int src_over = 2131296538;
        public static final int standard = 2131296539;
        public static final int start = 2131296540;
        public static final int status_bar_latest_event_content = 2131296541;
        public static final int submenuarrow = 2131296542;
        public static final int submit_area = 2131296543;
        public static final int sv = 2131296544;
        public static final int swiperefresh = 2131296545;
        public static final int tabMode = 2131296546;
        public static final int tab_layout = 2131296547;
        public static final int text = 2131296548;
        public static final int text2 = 2131296549;
        public static final int textSpacerNoButtons = 2131296550;
        public static final int textSpacerNoTitle = 2131296551;
        public static final int text_input_password_toggle = 2131296552;
        public static final int textinput_counter = 2131296553;
        public static final int textinput_error = 2131296554;
        /**
         * til_email and til_message are adjacent at 2131296555 and 2131296556, between
         * textinput_error and time in sorted order.
         */
        public static final int til_email = 2131296555;
        public static final int til_message = 2131296556;
        public static final int time = 2131296557;
        public static final int title = 2131296558;
        public static final int titleDividerNoCustom = 2131296559;
        public static final int title_template = 2131296560;
        public static final int together = 2131296561;
        /**
         * toolbar, at 2131296562, is 306 past ALT and so is the 307th entry.
         */
        public static final int toolbar = 2131296562;
        public static final int top = 2131296563;
        public static final int topPanel = 2131296564;
        public static final int touch_outside = 2131296565;
        /**
         * The camel-case transition names sort ahead of the underscore forms, again by character
         * code, so each pair gets different numbers. transitionPosition is 2131296568 while
         * transition_position is 2131296572, and transitionTransform is 2131296569 while
         * transition_transform is 2131296574.
         */
        public static final int transitionAlpha = 2131296566;
        public static final int transitionName = 2131296567;
        public static final int transitionPosition = 2131296568;
        public static final int transitionTransform = 2131296569;
        public static final int transition_current_scene = 2131296570;
        public static final int transition_layout_save = 2131296571;
        public static final int transition_position = 2131296572;
        public static final int transition_scene_layoutid_cache = 2131296573;
        public static final int transition_transform = 2131296574;
        /**
         * The thirty-four tv_ entries, tv_account to tv_venue_name, take 2131296575 through
         * 2131296608.
         */
        public static final int tv_account = 2131296575;
        public static final int tv_approve_and_save = 2131296576;
        public static final int tv_balance = 2131296577;
        public static final int tv_balance_hint = 2131296578;
        public static final int tv_description = 2131296579;
        public static final int tv_empty = 2131296580;
        public static final int tv_faq = 2131296581;
        public static final int tv_free = 2131296582;
        public static final int tv_get_free_coins = 2131296583;
        public static final int tv_get_jobs = 2131296584;
        public static final int tv_heading = 2131296585;
        public static final int tv_hint = 2131296586;
        public static final int tv_hint1 = 2131296587;
        public static final int tv_hint2 = 2131296588;
        public static final int tv_how_it_works = 2131296589;
        public static final int tv_invite_friends = 2131296590;
        public static final int tv_logout = 2131296591;
        public static final int tv_make_more_changes = 2131296592;
        public static final int tv_message = 2131296593;
        public static final int tv_option_name = 2131296594;
        public static final int tv_policy = 2131296595;
        public static final int tv_price = 2131296596;
        public static final int tv_price_per_photo = 2131296597;
        public static final int tv_privacy_policy = 2131296598;
        public static final int tv_progress = 2131296599;
        public static final int tv_rating_title = 2131296600;
        public static final int tv_ready_in = 2131296601;
        public static final int tv_reply = 2131296602;
        public static final int tv_retouch = 2131296603;
        public static final int tv_retouch_price = 2131296604;
        public static final int tv_revision_number = 2131296605;
        public static final int tv_support = 2131296606;
        public static final int tv_title = 2131296607;
        public static final int tv_venue_name = 2131296608;
        /**
         * The table has no gaps, so any value from it lies between 2131296256 and 2131296619
         * inclusive. Subtracting 2131296256 gives its zero-based position; for example, uniform at
         * 2131296609 is position 353.
         */
        public static final int uniform = 2131296609;
        public static final int unknown = 2131296610;
        public static final int up = 2131296611;
        public static final int useLogo = 2131296612;
        public static final int view_offset_helper = 2131296613;
        public static final int visible = 2131296614;
        public static final int webview = 2131296615;
        public static final int wide = 2131296616;
        public static final int withText = 2131296617;
        public static final int wrap = 2131296618;
        /**
         * wrap_content closes the table at 2131296619, position 363. A name that sorts after it
         * could take 2131296620 and leave every existing value unchanged. If the sorted, one-apart
         * layout is kept, that is the only kind of addition that changes no number already inlined
         * elsewhere.
         */
        public static final int wrap_content = 2131296619;
    }
}
