/*
 * Holds a table of named int constants in the nested Ids class of a final holder class. It
 * computes nothing, keeps no mutable state and calls no other code. Each field is a public static
 * final int set from a literal, so it is a compile-time constant that the Java compiler copies
 * into every class that reads it instead of loading it at run time. Changing a number here
 * therefore reaches a caller only once that caller is recompiled. Declaration order carries no
 * meaning: every value is written out explicitly, and the lines are not sorted by value.
 */
package app.resources;

/**
 * Final, so it cannot be subclassed. It declares no constructor, so the compiler supplies a public
 * no-argument one, but an instance holds nothing because its only member, Ids, is static.
 */
public final class Resources2 {
	/**
	 * Static nested class, so fields are read as Resources2.Ids.name with no Resources2 instance.
	 * Values here run from 2131689472 (action_bar_activity_content) to 2131689805 (totalProgress),
	 * all positive and inside the int range.
	 */
	public static final class Ids{
		/**
		 * These three take the consecutive values 2131689713 to 2131689715. The run continues
		 * downward through topBar (712), continueButton (711), noButton (710), yesButton (709),
		 * textView (708) and titleView (707), declared far below.
		 */
		public static final int aboutTitle = 2131689713;
		public static final int backButton = 2131689714;
		public static final int progresInfoView = 2131689715;
		/**
		 * Values are not in declaration order here. action0 (2131689780) is declared before
		 * action_image (778) and action_text (779), and actions (792) comes before
		 * status_bar_latest_event_content (782), so line position says nothing about which value
		 * is larger.
		 */
		public static final int action_container = 2131689777;
public static final int action0 = 2131689780;
public static final int action_image = 2131689778;
public static final int action_text = 2131689779;
public static final int cancel_action = 2131689781;
public static final int actions = 2131689792;
public static final int status_bar_latest_event_content = 2131689782;
/**
 * ALT through SYM hold six consecutive values, 2131689568 to 2131689573, and always continues the
 * run at 574. Any caller that tests membership by numeric range relies on this adjacency, which
 * nothing in the class enforces.
 */
public static final int ALT =  2131689568;
public static final int CTRL =  2131689569;
public static final int FUNCTION =  2131689570;
public static final int META =  2131689571;
public static final int SHIFT =  2131689572;
public static final int SYM =  2131689573;
public static final int always =  2131689574;
/**
 * beginning, end and middle are 2131689560, 561 and 562, so end lies numerically between the other
 * two even though its name suggests the last position.
 */
public static final int beginning =  2131689560;
public static final int center =  2131689699;
public static final int chronometer =  2131689789;
public static final int collapseActionView =  2131689575;
public static final int contact =  2131689557;
public static final int container_all =  2131689697;
public static final int container_current =  2131689698;
/**
 * date (2131689579) starts a run that html (580), plain (581), rfc822 (582) and url (583, declared
 * much further down) continue one by one.
 */
public static final int date =  2131689579;
public static final int email =  2131689558;
public static final int end =  2131689561;
public static final int forever =  2131689546;
public static final int homeAsUp =  2131689528;
public static final int html =  2131689580;
public static final int icon_group =  2131689793;

/**
 * ifRoom (2131689576) falls between collapseActionView (575) and never (577) in value; blank lines
 * and surrounding unrelated fields have no effect on a constant.
 */
public static final int ifRoom =  2131689576;

public static final int info =  2131689790;
public static final int instant_message =  2131689559;
public static final int italic =  2131689547;
public static final int line1 =  2131689507;
public static final int line3 =  2131689508;
public static final int listMode =  2131689524;
public static final int middle =  2131689562;
public static final int multiply =  2131689534;
public static final int never =  2131689577;
public static final int plain =  2131689581;
public static final int progress_horizontal =  2131689510;
public static final int rfc822 =  2131689582;
public static final int screen =  2131689535;
public static final int time =  2131689788;
public static final int withText =  2131689578;
public static final int expanded_controller_layout =  2131689672;
public static final int loadingView =  2131689737;
		/**
		 * lockedView (2131689748) is one below puzzlesView (749) and two below movesView (750),
		 * which are declared in reverse value order further down.
		 */
		public static final int lockedView = 2131689748;
		public static final int action_divider = 2131689784;
		public static final int optionAbout = 2131689739;
		/**
		 * adjust_height (563) through terrain (567) form a run of five values, while none (521)
		 * and normal (525) are interleaved in the declarations but belong to a different numeric
		 * range.
		 */
		public static final int adjust_height = 2131689563;
		public static final int adjust_width = 2131689564;
		public static final int hybrid = 2131689565;
		public static final int none = 2131689521;
		public static final int normal = 2131689525;
		public static final int satellite = 2131689566;
		public static final int terrain = 2131689567;
		public static final int movesView = 2131689750;
		public static final int puzzlesView = 2131689749;
		public static final int statsList = 2131689745;
		public static final int statsTitle = 2131689744;
		public static final int nameView = 2131689747;
		public static final int imageView = 2131689743;
		public static final int optionHowTo = 2131689738;
		public static final int title2View = 2131689741;
		public static final int soundStatus = 2131689735;
		public static final int recyclerView = 2131689729;
		public static final int logoView = 2131689730;
		public static final int title1View = 2131689740;
		public static final int optionReset = 2131689736;
		public static final int howToTitle = 2131689728;
		public static final int menuPlay = 2131689731;
		public static final int menuOptions = 2131689733;
		public static final int menuStatistics = 2131689732;
		/**
		 * The eight fields from advertView to numberingView cover exactly 2131689720 to 2131689727
		 * in scrambled order, for example prevUnsolvedButton is 722 while nextUnsolvedButton is
		 * 726.
		 */
		public static final int advertView = 2131689727;
		public static final int nextButton = 2131689725;
		public static final int prevUnsolvedButton = 2131689722;
		public static final int nextUnsolvedButton = 2131689726;
		public static final int refreshView = 2131689720;
		public static final int board_game = 2131689721;
		public static final int prevButton = 2131689723;
		public static final int numberingView = 2131689724;
		public static final int progressView = 2131689716;
		public static final int auto = 2131689593;
		public static final int best_view = 2131689718;
		public static final int blocking = 2131689545;
		public static final int bottom = 2131689594;
		public static final int dark = 2131689542;
		public static final int holo_dark = 2131689596;
		public static final int holo_light = 2131689597;
		public static final int icon_only = 2131689590;
		public static final int light = 2131689543;
		public static final int moves_view = 2131689717;
		public static final int slide = 2131689541;
		public static final int standard = 2131689591;
		public static final int top = 2131689595;
		public static final int wide = 2131689592;
		/**
		 * action_bar_activity_content, action_bar_spinner, action_menu_divider and
		 * action_menu_presenter are 2131689472 to 475, far below action_bar (656) and
		 * action_bar_container (655) declared alongside them.
		 */
		public static final int action_bar = 2131689656;
		public static final int action_bar_activity_content = 2131689472;
		public static final int action_bar_container = 2131689655;
		public static final int action_bar_root = 2131689651;
		public static final int action_bar_spinner = 2131689473;
		public static final int action_bar_subtitle = 2131689623;
		public static final int action_bar_title = 2131689622;
		public static final int action_context_bar = 2131689657;
		public static final int action_menu_divider = 2131689474;
		public static final int action_menu_presenter = 2131689475;
		public static final int action_mode_bar = 2131689653;
		/**
		 * action_mode_bar_stub (2131689652) is one lower than action_mode_bar (653) although it is
		 * declared after it.
		 */
		public static final int action_mode_bar_stub = 2131689652;
		public static final int action_mode_close_button = 2131689624;
		public static final int activity_chooser_view_content = 2131689625;
		public static final int alertTitle = 2131689644;
		public static final int async = 2131689544;
		public static final int blurred_background_image_view =  2131689674;
		public static final int buttonPanel = 2131689631;
		public static final int checkbox = 2131689647;
		public static final int icon_view = 2131689700;
		public static final int title_view = 2131689701;
		public static final int progressBar = 2131689703;
		public static final int subtitle_view = 2131689702;
		public static final int tab_host = 2131689704;
		public static final int decor_content_parent = 2131689654;
		public static final int default_activity_button = 2131689628;
		public static final int edit_query = 2131689658;
		public static final int expand_activities_button = 2131689626;
		public static final int expanded_menu = 2131689646;
		public static final int home = 2131689505;
		public static final int icon = 2131689630;
		public static final int image = 2131689627;
		public static final int list_item = 2131689629;
		public static final int parentPanel = 2131689633;
		public static final int progress_circular = 2131689509;
		public static final int radio = 2131689649;
		/**
		 * The search_ fields span 2131689659 to 2131689669 without a gap, and edit_query (658)
		 * sits just below that span.
		 */
		public static final int search_badge = 2131689660;
		public static final int search_bar = 2131689659;
		public static final int search_button = 2131689661;
		public static final int search_close_btn = 2131689666;
		public static final int search_edit_frame = 2131689662;
		public static final int search_go_btn = 2131689668;
		public static final int search_mag_icon = 2131689663;
		public static final int search_plate = 2131689664;
		public static final int search_src_text = 2131689665;
		public static final int search_voice_btn = 2131689669;
		public static final int shortcut = 2131689648;
		public static final int spacer = 2131689632;
		public static final int submenuarrow = 2131689650;
		public static final int submit_area = 2131689667;
		/**
		 * listMode (524), normal (525), tabMode (526), disableHome (527), homeAsUp (528),
		 * showCustom (529), showHome (530), showTitle (531) and useLogo (532) are consecutive
		 * although declared in several places.
		 */
		public static final int tabMode = 2131689526;
		public static final int uniform = 2131689539;
		public static final int useLogo = 2131689532;
		public static final int disableHome = 2131689527;
		/**
		 * src_atop, src_in and src_over are 2131689536 to 538; with add (533), multiply (534) and
		 * screen (535) they form the run 533 to 538.
		 */
		public static final int src_atop = 2131689536;
		public static final int src_in = 2131689537;
		public static final int src_over = 2131689538;
		public static final int showCustom = 2131689529;
		public static final int showHome = 2131689530;
		public static final int showTitle = 2131689531;
		public static final int wrap_content = 2131689540;
		public static final int surface_view = 2131689522;
		public static final int textView = 2131689708;
		// Cast
		public static final int cast_button_type_closed_caption = 2131689476;
		public static final int cast_button_type_custom = 2131689477;
		public static final int cast_button_type_empty = 2131689478;
		public static final int cast_button_type_forward_30_seconds = 2131689479;
		public static final int cast_button_type_mute_toggle = 2131689480;
		public static final int cast_button_type_play_pause_toggle = 2131689481;
		public static final int cast_button_type_rewind_30_seconds = 2131689482;
		public static final int cast_button_type_skip_next = 2131689483;
		public static final int cast_button_type_skip_previous = 2131689484;
		public static final int cast_featurehighlight_help_text_body_view = 2131689485;
		public static final int cast_featurehighlight_help_text_header_view = 2131689486;
		public static final int cast_featurehighlight_view = 2131689487;
		public static final int cast_notification_id = 2131689488;
		public static final int crash_reporting_present = 2131689489;
		
		/**
		 * Because each field is a constant expression, callers can use it as a switch case label;
		 * two fields with the same value could not both label cases in one switch. classic (615)
		 * is followed numerically by google_wallet_classic (616).
		 */
		public static final int classic = 2131689615;
		public static final int demote_common_words = 2131689584;
		public static final int demote_rfc822_hostnames = 2131689585;
		public static final int fragment_container = 2131689671;
		public static final int index_entity_types = 2131689586;
		public static final int item_touch_helper_previous_elevation = 2131689506;
		public static final int match_global_nicknames = 2131689587;
		public static final int omnibox_title_section = 2131689588;
		public static final int omnibox_url_section = 2131689589;
		public static final int text1 = 2131689555;
		public static final int url = 2131689583;
		/**
		 * The mr_chooser_ fields take 2131689751 to 755, but in value order they are title, list,
		 * route_icon, route_name, route_desc, not the order written here.
		 */
		public static final int mr_chooser_title = 2131689751;
		public static final int mr_chooser_list = 2131689752;
		public static final int mr_chooser_route_desc = 2131689755;
		public static final int mr_chooser_route_name = 2131689754;
		public static final int mr_chooser_route_icon = 2131689753;
		public static final int mr_art = 2131689763;
		public static final int mr_close = 2131689760;
		public static final int mr_control_divider = 2131689766;
		public static final int mr_control_playback_ctrl = 2131689772;
		public static final int mr_control_subtitle = 2131689775;
		public static final int mr_control_title = 2131689774;
		public static final int mr_control_title_container = 2131689773;
		public static final int mr_custom_control = 2131689761;
		public static final int mr_default_control = 2131689762;
		public static final int mr_dialog_area = 2131689757;
		public static final int mr_expandable_area = 2131689756;
		public static final int mr_group_expand_collapse = 2131689776;
		public static final int mr_media_main_control = 2131689764;
		public static final int mr_name = 2131689759;
		public static final int mr_playback_control = 2131689765;
		public static final int mr_title_bar = 2131689758;
		public static final int mr_volume_control = 2131689767;
		public static final int mr_volume_group_list = 2131689768;
		public static final int mr_volume_item_icon = 2131689770;
		public static final int mr_volume_slider = 2131689771;
		/**
		 * advertViewStats (2131689746) sits directly above statsList (745) and statsTitle (744) in
		 * value, with nameView (747) next.
		 */
		public static final int advertViewStats = 2131689746;
		public static final int title_template = 2131689643;
		public static final int topPanel = 2131689642;
		public static final int volume_item_container = 2131689769;
		public static final int titleView = 2131689707;
		public static final int ad_container = 2131689678;
		public static final int ad_image_view = 2131689681;
		public static final int ad_in_progress_label = 2131689680;
		public static final int ad_label = 2131689679;
		public static final int add = 2131689533;
		public static final int android_pay = 2131689621;
		public static final int android_pay_dark = 2131689612;
		public static final int android_pay_light = 2131689613;
		public static final int android_pay_light_with_border = 2131689614;
		public static final int audio_list_view = 2131689706;
		public static final int background_image_view = 2131689673;
		public static final int background_place_holder_image_view = 2131689677;
		public static final int book_now = 2131689605;
		public static final int button = 2131689696;
		/**
		 * button_2 is 2131689693, not 692, because button_play_pause_toggle takes 692 between
		 * button_1 (691) and button_2. Code that reaches the n-th button as button_0 + n would
		 * land on the toggle for n = 2.
		 */
		public static final int button_0 = 2131689690;
		public static final int button_1 = 2131689691;
		public static final int button_2 = 2131689693;
		public static final int button_3 = 2131689694;
		public static final int button_play_pause_toggle = 2131689692;
		public static final int buyButton = 2131689602;
		public static final int buy_now = 2131689606;
		public static final int buy_with = 2131689607;
		public static final int buy_with_google = 2131689608;
		public static final int contentPanel = 2131689634;
		public static final int continueButton = 2131689711;
		public static final int controllers = 2131689676;
		public static final int custom = 2131689641;
		public static final int customPanel = 2131689640;
		public static final int donate_with = 2131689609;
		public static final int donate_with_google = 2131689610;
		public static final int end_padder = 2131689795;
		public static final int end_text = 2131689686;
		public static final int exo_artwork = 2131689490;
		public static final int exo_content_frame = 2131689491;
		public static final int exo_controller_placeholder = 2131689492;
		public static final int exo_duration = 2131689493;
		public static final int exo_ffwd = 2131689494;
		public static final int exo_next = 2131689495;
		public static final int exo_overlay = 2131689496;
		public static final int exo_pause = 2131689497;
		public static final int exo_play = 2131689498;
		public static final int exo_position = 2131689499;
		public static final int exo_prev = 2131689500;
		public static final int exo_progress = 2131689501;
		public static final int exo_rew = 2131689502;
		public static final int exo_shutter = 2131689503;
		public static final int exo_subtitles = 2131689504;
		/**
		 * fill (517), fit (518), fixed_height (519) and fixed_width (520) lead straight into none
		 * (521), declared far above.
		 */
		public static final int fill = 2131689517;
		public static final int fit = 2131689518;
		public static final int fixed_height = 2131689519;
		public static final int fixed_width = 2131689520;
		public static final int gateView = 2131689742;
		public static final int google_wallet_classic = 2131689616;
		public static final int google_wallet_grayscale = 2131689617;
		public static final int google_wallet_monochrome = 2131689618;
		public static final int grayscale = 2131689619;
		/**
		 * icon_uri (2131689548) through large_icon_uri (554) are consecutive, and text1 (555),
		 * thing_proto (556), contact (557), email (558) and instant_message (559) extend the run.
		 */
		public static final int icon_uri = 2131689548;
		public static final int intent_action = 2131689549;
		public static final int intent_activity = 2131689550;
		public static final int intent_data = 2131689551;
		public static final int intent_data_id = 2131689552;
		public static final int intent_extra_data = 2131689553;
		public static final int large_icon_uri = 2131689554;
		public static final int live_stream_indicator = 2131689687;
		public static final int live_stream_seek_bar = 2131689689;
		/**
		 * loading_indicator (682), status_text (683), seek_bar_controls (684), start_text (685),
		 * end_text (686), live_stream_indicator (687), seek_bar (688) and live_stream_seek_bar
		 * (689) form one run spread across these declarations.
		 */
		public static final int loading_indicator = 2131689682;
		public static final int logo_only = 2131689611;
		public static final int match_parent = 2131689604;
		public static final int media_actions = 2131689783;
		public static final int message = 2131689804;
		public static final int monochrome = 2131689620;
		public static final int noButton = 2131689710;
		public static final int notification_background = 2131689791;
		public static final int notification_main_column = 2131689786;
		public static final int notification_main_column_container = 2131689785;
		public static final int optionSound = 2131689734;
		/**
		 * The place_autocomplete_ fields are declared alphabetically but valued otherwise:
		 * search_button is 796, search_input 797, clear_button 798, separator 799, powered_by 800,
		 * progress 801, and the two prediction texts 802 and 803.
		 */
		public static final int place_autocomplete_clear_button = 2131689798;
		public static final int place_autocomplete_powered_by_google = 2131689800;
		public static final int place_autocomplete_prediction_primary_text = 2131689802;
		public static final int place_autocomplete_prediction_secondary_text = 2131689803;
		public static final int place_autocomplete_progress = 2131689801;
		public static final int place_autocomplete_search_button = 2131689796;
		public static final int place_autocomplete_search_input = 2131689797;
		public static final int place_autocomplete_separator = 2131689799;
		public static final int production = 2131689598;
		public static final int right_icon = 2131689794;
		public static final int right_side = 2131689787;
		public static final int sandbox = 2131689599;
		/**
		 * scrollIndicatorUp (635), scrollView (636), textSpacerNoTitle (637), textSpacerNoButtons
		 * (638) and scrollIndicatorDown (639) are consecutive, so Down and Up are four apart, not
		 * adjacent.
		 */
		public static final int scrollIndicatorDown = 2131689639;
		public static final int scrollIndicatorUp = 2131689635;
		public static final int scrollView = 2131689636;
		public static final int seek_bar = 2131689688;
		public static final int seek_bar_controls = 2131689684;
		public static final int select_dialog_listview = 2131689670;
		public static final int selectionDetails = 2131689603;
		public static final int solvedMarkView = 2131689719;
		public static final int split_action_bar = 2131689511;
		public static final int start_text = 2131689685;
		public static final int status_text = 2131689683;
		public static final int strict_sandbox = 2131689600;
		public static final int tag_transition_group = 2131689512;
		public static final int test = 2131689601;
		/**
		 * text (513), text2 (514), title (515) and up (516) are consecutive and follow line1 (507)
		 * and line3 (508) with other fields between.
		 */
		public static final int text = 2131689513;
		public static final int text2 = 2131689514;
		public static final int textSpacerNoButtons = 2131689638;
		public static final int textSpacerNoTitle = 2131689637;
		public static final int textTitle = 2131689695;
		public static final int text_list_view = 2131689705;
		public static final int texture_view = 2131689523;
		public static final int thing_proto = 2131689556;
		public static final int title = 2131689515;
		public static final int titleDividerNoCustom = 2131689645;
		public static final int toolbar = 2131689675;
		public static final int topBar = 2131689712;
		/**
		 * totalProgress is the largest value here, leaving 15793842 below Integer.MAX_VALUE
		 * (2147483647); adding more than that to any field wraps the int to a negative number.
		 */
		public static final int totalProgress = 2131689805;
		public static final int up = 2131689516;
		/**
		 * yesButton (2131689709) is one below noButton (710) and two below continueButton (711),
		 * so these three dialog fields are adjacent in value though declared far apart.
		 */
		public static final int yesButton = 2131689709;
	}

}
