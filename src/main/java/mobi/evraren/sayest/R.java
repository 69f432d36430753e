package mobi.evraren.sayest;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int buttonColor = 2130903173;

    public static int cornerRadius = 2130903393;

    public static int max = 2130903824;

    public static int numberProgressBarStyle = 2130903925;

    public static int progress = 2130903999;

    public static int progress_reached_bar_height = 2130904003;

    public static int progress_reached_color = 2130904004;

    public static int progress_text_color = 2130904005;

    public static int progress_text_offset = 2130904006;

    public static int progress_text_size = 2130904007;

    public static int progress_text_visibility = 2130904008;

    public static int progress_unreached_bar_height = 2130904009;

    public static int progress_unreached_color = 2130904010;

    public static int riv_border_color = 2130904034;

    public static int riv_border_width = 2130904035;

    public static int riv_corner_radius = 2130904036;

    public static int riv_mutate_background = 2130904037;

    public static int riv_oval = 2130904038;

    public static int riv_tile_mode = 2130904039;

    public static int riv_tile_mode_x = 2130904040;

    public static int riv_tile_mode_y = 2130904041;

    public static int shadowColor = 2130904066;

    public static int shadowEnabled = 2130904067;

    public static int shadowHeight = 2130904068;

    private attr() {
    }
  }

  public static final class color {
    public static int background_color = 2131034146;

    public static int bg_statusbar_light_compat = 2131034151;

    public static int black = 2131034152;

    public static int blue = 2131034153;

    public static int common_text = 2131034178;

    public static int dark_blue = 2131034179;

    public static int disabledPrimary = 2131034224;

    public static int failureRed = 2131034227;

    public static int fbutton_color_alizarin = 2131034228;

    public static int fbutton_color_amethyst = 2131034229;

    public static int fbutton_color_asbestos = 2131034230;

    public static int fbutton_color_belize_hole = 2131034231;

    public static int fbutton_color_carrot = 2131034232;

    public static int fbutton_color_clouds = 2131034233;

    public static int fbutton_color_concrete = 2131034234;

    public static int fbutton_color_emerald = 2131034235;

    public static int fbutton_color_green_sea = 2131034236;

    public static int fbutton_color_midnight_blue = 2131034237;

    public static int fbutton_color_nephritis = 2131034238;

    public static int fbutton_color_orange = 2131034239;

    public static int fbutton_color_peter_river = 2131034240;

    public static int fbutton_color_pomegranate = 2131034241;

    public static int fbutton_color_pumpkin = 2131034242;

    public static int fbutton_color_silver = 2131034243;

    public static int fbutton_color_sun_flower = 2131034244;

    public static int fbutton_color_turquoise = 2131034245;

    public static int fbutton_color_wet_asphalt = 2131034246;

    public static int fbutton_color_wisteria = 2131034247;

    public static int fbutton_default_color = 2131034248;

    public static int fbutton_default_shadow_color = 2131034249;

    public static int grayPrimary = 2131034252;

    public static int grayPrimaryLight = 2131034253;

    public static int green = 2131034254;

    public static int green_counter = 2131034255;

    public static int ic_launcher_background = 2131034258;

    public static int light_orange = 2131034259;

    public static int pink = 2131034736;

    public static int primary = 2131034739;

    public static int radio_button_selected_color = 2131034748;

    public static int radio_button_selected_color_track = 2131034749;

    public static int radio_button_unselected_color = 2131034750;

    public static int red = 2131034752;

    public static int red_counter = 2131034753;

    public static int sb__snack_bkgnd = 2131034756;

    public static int splash_text = 2131034761;

    public static int successGreen = 2131034762;

    public static int transparentGrayPrimaryLight = 2131034775;

    public static int utLight = 2131034776;

    public static int utPrimary = 2131034777;

    public static int utPrimaryDark = 2131034778;

    public static int white = 2131034779;

    private color() {
    }
  }

  public static final class dimen {
    public static int common_element_margin = 2131099741;

    public static int common_element_margin_double = 2131099742;

    public static int common_element_margin_half = 2131099743;

    public static int common_text = 2131099744;

    public static int fbutton_default_conner_radius = 2131099815;

    public static int fbutton_default_padding_bottom = 2131099816;

    public static int fbutton_default_padding_left = 2131099817;

    public static int fbutton_default_padding_right = 2131099818;

    public static int fbutton_default_padding_top = 2131099819;

    public static int fbutton_default_shadow_height = 2131099820;

    public static int fbutton_min_height = 2131099821;

    public static int fbutton_min_width = 2131099822;

    public static int fbutton_mini_min_height = 2131099823;

    public static int horizontal_margin = 2131099832;

    public static int list_view_margin = 2131099836;

    public static int list_view_separator = 2131099837;

    public static int logo_splash_alto = 2131099838;

    public static int logo_splash_ancho = 2131099839;

    public static int menu_padding_spinner = 2131100066;

    public static int pairs_play_counter_text = 2131100277;

    public static int pairs_play_help_button = 2131100278;

    public static int pairs_play_help_button_margin = 2131100279;

    public static int pairs_play_min_margin = 2131100280;

    public static int pairs_play_separator_dimen = 2131100281;

    public static int pairs_play_text_info = 2131100282;

    public static int pairs_type_img_height = 2131100283;

    public static int pairs_type_img_width = 2131100284;

    public static int progres_bar_reached_progress = 2131100292;

    public static int progres_bar_unreached_progress = 2131100293;

    public static int radio_button_conner_radius = 2131100294;

    public static int radio_button_min_height = 2131100295;

    public static int radio_button_min_width = 2131100296;

    public static int rounded_image_border = 2131100297;

    public static int row_pairs_play_img_dimen = 2131100298;

    public static int size_1 = 2131100299;

    public static int size_16 = 2131100300;

    public static int size_24 = 2131100301;

    public static int size_32 = 2131100302;

    public static int size_4 = 2131100303;

    public static int size_40 = 2131100304;

    public static int size_48 = 2131100305;

    public static int size_64 = 2131100306;

    public static int size_8 = 2131100307;

    public static int splash_margin_top = 2131100309;

    public static int text_16 = 2131100334;

    public static int text_24 = 2131100335;

    public static int text_32 = 2131100336;

    public static int text_48 = 2131100337;

    public static int vertical_margin_bottom = 2131100346;

    public static int vertical_margin_top = 2131100347;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int bg_button = 2131165281;

    public static int bg_button_confined = 2131165282;

    public static int bg_button_disabled = 2131165283;

    public static int bg_card = 2131165284;

    public static int black_line = 2131165286;

    public static int bordered_square = 2131165287;

    public static int btn_achievements = 2131165288;

    public static int btn_bell_off = 2131165289;

    public static int btn_bell_on = 2131165290;

    public static int btn_home = 2131165295;

    public static int btn_leaderboard = 2131165296;

    public static int btn_left = 2131165297;

    public static int btn_mail = 2131165298;

    public static int btn_right = 2131165303;

    public static int btn_texto = 2131165304;

    public static int btn_up = 2131165305;

    public static int button_text_color = 2131165306;

    public static int checkbox_select = 2131165308;

    public static int circle = 2131165309;

    public static int circle_red = 2131165310;

    public static int close_challenge = 2131165311;

    public static int custom_progress_bar_circle = 2131165333;

    public static int empty_tall_divider = 2131165339;

    public static int gradient_spinner = 2131165591;

    public static int ic_achievements = 2131165592;

    public static int ic_achievements_pressed = 2131165593;

    public static int ic_arrow_back = 2131165594;

    public static int ic_bell_off = 2131165597;

    public static int ic_bell_off_pressed = 2131165598;

    public static int ic_bell_on = 2131165599;

    public static int ic_bell_on_pressed = 2131165600;

    public static int ic_bg_full = 2131165601;

    public static int ic_bg_small_bottom = 2131165602;

    public static int ic_check = 2131165603;

    public static int ic_fit_screen = 2131165606;

    public static int ic_help = 2131165607;

    public static int ic_home = 2131165608;

    public static int ic_home_filled = 2131165609;

    public static int ic_home_pressed = 2131165610;

    public static int ic_launcher = 2131165612;

    public static int ic_launcher_adaptive_back = 2131165613;

    public static int ic_launcher_adaptive_fore = 2131165614;

    public static int ic_launcher_ut = 2131165615;

    public static int ic_leaderboard = 2131165616;

    public static int ic_leaderboard_pressed = 2131165617;

    public static int ic_left = 2131165618;

    public static int ic_left_pressed = 2131165619;

    public static int ic_listen = 2131165620;

    public static int ic_mail = 2131165624;

    public static int ic_mail_pressed = 2131165625;

    public static int ic_mic = 2131165626;

    public static int ic_micro = 2131165627;

    public static int ic_notification_icon = 2131165632;

    public static int ic_play = 2131165633;

    public static int ic_play_arrow = 2131165634;

    public static int ic_points = 2131165635;

    public static int ic_record = 2131165636;

    public static int ic_record_voice_over = 2131165637;

    public static int ic_right = 2131165638;

    public static int ic_right_pressed = 2131165639;

    public static int ic_rounds = 2131165640;

    public static int ic_sadly = 2131165641;

    public static int ic_smiley = 2131165642;

    public static int ic_stat_ttt = 2131165643;

    public static int ic_stop = 2131165644;

    public static int ic_up = 2131165645;

    public static int ic_up_pressed = 2131165646;

    public static int ic_ut_logo = 2131165647;

    public static int ic_ut_squares_bottom = 2131165648;

    public static int ic_ut_squares_bottom_slanted = 2131165649;

    public static int ic_ut_squares_top = 2131165650;

    public static int ic_ut_squares_top_inverted = 2131165651;

    public static int ic_warning = 2131165652;

    public static int icon_live = 2131165654;

    public static int img_brush = 2131165655;

    public static int img_paintbucket = 2131165656;

    public static int pu_bomb_white = 2131165711;

    public static int pu_clock = 2131165712;

    public static int radio_checked_bottom = 2131165713;

    public static int radio_checked_default = 2131165714;

    public static int radio_checked_left = 2131165715;

    public static int radio_checked_middle = 2131165716;

    public static int radio_checked_right = 2131165717;

    public static int radio_checked_top = 2131165718;

    public static int radio_unchecked_bottom = 2131165719;

    public static int radio_unchecked_default = 2131165720;

    public static int radio_unchecked_left = 2131165721;

    public static int radio_unchecked_middle = 2131165722;

    public static int radio_unchecked_middle_vertical = 2131165723;

    public static int radio_unchecked_right = 2131165724;

    public static int radio_unchecked_top = 2131165725;

    public static int sb__tablet_bkgnd = 2131165726;

    public static int splash_inset = 2131165727;

    public static int splash_logo = 2131165728;

    public static int ut_logo_full = 2131165733;

    private drawable() {
    }
  }

  public static final class font {
    public static int lora_bold = 2131230720;

    public static int lora_italic = 2131230721;

    public static int lora_medium = 2131230722;

    public static int lora_regular = 2131230723;

    public static int lora_semibold = 2131230724;

    public static int rubik_black = 2131230725;

    public static int rubik_bold = 2131230726;

    public static int rubik_extrabold = 2131230727;

    public static int rubik_italic = 2131230728;

    public static int rubik_light = 2131230729;

    public static int rubik_lightitalic = 2131230730;

    public static int rubik_medium = 2131230731;

    public static int rubik_regular = 2131230732;

    public static int rubik_semibold = 2131230733;

    private font() {
    }
  }

  public static final class id {
    public static int action_consonantsMainFragment_to_gamePageHolderFragment = 2131296384;

    public static int action_consonantsMainFragment_to_gameSelectionListFragment = 2131296385;

    public static int action_consonantsMainFragment_to_youtubeFragment = 2131296386;

    public static int action_gameFragment_to_gamePageHolderFragment = 2131296390;

    public static int action_gameFragment_to_youtubeFragment = 2131296391;

    public static int action_gameSelectionListFragment_to_gameFragment = 2131296392;

    public static int action_introductionFragment_to_createAccountFragment = 2131296394;

    public static int action_languageSelectionFragment_to_introductionFragment = 2131296395;

    public static int action_mainFragment_to_consonantsMainFragment = 2131296396;

    public static int action_mainFragment_to_vowelsMainFragment = 2131296397;

    public static int action_vowelsMainFragment_to_gamePageHolderFragment = 2131296404;

    public static int action_vowelsMainFragment_to_gameSelectionListFragment = 2131296405;

    public static int action_vowelsMainFragment_to_youtubeFragment = 2131296406;

    public static int add_spoken_language_button = 2131296410;

    public static int bottom_image = 2131296438;

    public static int button_bonus_materials = 2131296444;

    public static int button_consonants = 2131296445;

    public static int button_continue = 2131296446;

    public static int button_debug = 2131296447;

    public static int button_discrimination = 2131296448;

    public static int button_en = 2131296449;

    public static int button_exposure = 2131296450;

    public static int button_first_choice = 2131296451;

    public static int button_fullscreen = 2131296452;

    public static int button_introductory_videos = 2131296453;

    public static int button_introductory_videos_container = 2131296454;

    public static int button_isolated_vowels = 2131296455;

    public static int button_isolated_vowels_container = 2131296456;

    public static int button_login = 2131296457;

    public static int button_minimal_pairs = 2131296458;

    public static int button_minimal_pairs_container = 2131296459;

    public static int button_mixed_mode = 2131296460;

    public static int button_next = 2131296461;

    public static int button_next_video = 2131296462;

    public static int button_play = 2131296463;

    public static int button_play_first = 2131296464;

    public static int button_play_second = 2131296465;

    public static int button_practice = 2131296466;

    public static int button_pronunciation = 2131296467;

    public static int button_record_first = 2131296468;

    public static int button_record_first_play = 2131296469;

    public static int button_record_second = 2131296470;

    public static int button_record_second_play = 2131296471;

    public static int button_ru = 2131296472;

    public static int button_second_choice = 2131296473;

    public static int button_theory = 2131296474;

    public static int button_vowels = 2131296475;

    public static int checkbox_consent = 2131296489;

    public static int checkbox_learning_mode_classes = 2131296490;

    public static int checkbox_learning_mode_independent = 2131296491;

    public static int checkbox_learning_mode_online = 2131296492;

    public static int checkbox_learning_mode_other = 2131296493;

    public static int clamp = 2131296503;

    public static int consonantsMainFragment = 2131296513;

    public static int country_picker = 2131296525;

    public static int country_picker_holder = 2131296526;

    public static int country_picker_wrapper = 2131296527;

    public static int createAccountFragment = 2131296528;

    public static int description_text = 2131296543;

    public static int discrimination_button_container = 2131296557;

    public static int edit_text_email = 2131296577;

    public static int email_field = 2131296579;

    public static int exposure_button_container = 2131296588;

    public static int first_choice_container = 2131296596;

    public static int first_inner_container = 2131296597;

    public static int first_pronuciation_text = 2131296598;

    public static int fragment_container = 2131296604;

    public static int gameFragment = 2131296608;

    public static int gamePageHolderFragment = 2131296609;

    public static int gameSelectionListFragment = 2131296610;

    public static int guide_end = 2131296620;

    public static int guide_start = 2131296621;

    public static int image_lower = 2131296641;

    public static int input_layout_email = 2131296647;

    public static int introductionFragment = 2131296650;

    public static int introduction_text_header = 2131296651;

    public static int introduction_text_small = 2131296652;

    public static int invisible = 2131296653;

    public static int label_age_selection = 2131296659;

    public static int label_country_selection = 2131296660;

    public static int label_email = 2131296661;

    public static int label_gender_selection = 2131296662;

    public static int label_learning_mode_selection = 2131296663;

    public static int label_mother_tongue = 2131296664;

    public static int label_other_languages = 2131296665;

    public static int label_years_learning_selection = 2131296666;

    public static int languageSelectionFragment = 2131296668;

    public static int letter_text = 2131296673;

    public static int linearLayout = 2131296678;

    public static int mainFragment = 2131296687;

    public static int menu_about = 2131296727;

    public static int menu_home = 2131296729;

    public static int menu_logout = 2131296730;

    public static int mirror = 2131296735;

    public static int mixed_button_container = 2131296736;

    public static int nav_graph = 2131296769;

    public static int nav_graph_main = 2131296770;

    public static int navigationHostFragment = 2131296772;

    public static int nestedScrollView = 2131296780;

    public static int nestedScrollView2 = 2131296781;

    public static int numberpicker_learning_years_picker = 2131296793;

    public static int other_language_selection_container = 2131296797;

    public static int other_languages_parent_container = 2131296798;

    public static int pager = 2131296803;

    public static int play_pronunciation_container = 2131296817;

    public static int progress_bar = 2131296826;

    public static int progress_frame = 2131296830;

    public static int progress_indicator = 2131296833;

    public static int progress_indicator_center_text = 2131296834;

    public static int progress_text = 2131296835;

    public static int pronunciation_button_container = 2131296837;

    public static int radio_gender_female = 2131296839;

    public static int radio_gender_male = 2131296840;

    public static int radio_gender_other = 2131296841;

    public static int radio_group_user_profile = 2131296842;

    public static int record_first_container = 2131296844;

    public static int record_second_container = 2131296845;

    public static int recycler_view = 2131296848;

    public static int repeat = 2131296849;

    public static int sayestProgress = 2131296865;

    public static int scroll_view = 2131296872;

    public static int second_choice_container = 2131296884;

    public static int second_inner_container = 2131296885;

    public static int second_pronuciation_text = 2131296886;

    public static int snackButton = 2131296904;

    public static int snackContainer = 2131296905;

    public static int snackMessage = 2131296906;

    public static int spinner_age_field = 2131296915;

    public static int spinner_age_selection = 2131296916;

    public static int spinner_empty = 2131296917;

    public static int spinner_item_languages = 2131296918;

    public static int spinner_language_level_selection = 2131296919;

    public static int spinner_language_level_selection_field = 2131296920;

    public static int spinner_language_selection = 2131296921;

    public static int spinner_language_selection_field = 2131296922;

    public static int spinner_mother_tongue = 2131296923;

    public static int spinner_mother_tongue_field = 2131296924;

    public static int terms_scrollable = 2131296963;

    public static int text_choose_answer = 2131296980;

    public static int text_description = 2131296981;

    public static int text_discrimination_percentage = 2131296982;

    public static int text_exposure_percentage = 2131296983;

    public static int text_input_email = 2131296984;

    public static int text_isolated_vowels_percentage = 2131296988;

    public static int text_minimal_pairs_percentage = 2131296989;

    public static int text_mixed_percentage = 2131296990;

    public static int text_pronunciation_percentage = 2131296991;

    public static int text_theory_percentage = 2131296992;

    public static int text_title = 2131296993;

    public static int text_videos_percentage = 2131296994;

    public static int theory_button_container = 2131297001;

    public static int toolbar = 2131297007;

    public static int toolbar_title = 2131297008;

    public static int user_profile_button_continue = 2131297026;

    public static int ut_logo = 2131297027;

    public static int visible = 2131297036;

    public static int vowelsMainFragment = 2131297038;

    public static int youtubeFragment = 2131297049;

    public static int youtube_player_view = 2131297052;

    private id() {
    }
  }

  public static final class integer {
    public static int pairs_play_gridView_columns = 2131361839;

    public static int pairs_type_gridView_columns = 2131361840;

    private integer() {
    }
  }

  public static final class layout {
    public static int activity_base_fragment = 2131492892;

    public static int activity_main = 2131492893;

    public static int activity_onboarding = 2131492894;

    public static int activity_splash = 2131492895;

    public static int dropdown_menu_popup_item = 2131492916;

    public static int fragment_consonants_main = 2131492920;

    public static int fragment_discrimination_game_page = 2131492921;

    public static int fragment_game = 2131492922;

    public static int fragment_game_exposure_page = 2131492923;

    public static int fragment_game_finished_page = 2131492924;

    public static int fragment_game_holder = 2131492925;

    public static int fragment_game_selection = 2131492926;

    public static int fragment_game_started_page = 2131492927;

    public static int fragment_introduction = 2131492928;

    public static int fragment_language_selection = 2131492929;

    public static int fragment_login = 2131492930;

    public static int fragment_main = 2131492931;

    public static int fragment_pronunciation_game_page = 2131492932;

    public static int fragment_user_profile = 2131492933;

    public static int fragment_vowels_main = 2131492934;

    public static int fragment_youtube = 2131492935;

    public static int other_language_selection_item = 2131493011;

    public static int spinner_item_languages = 2131493031;

    public static int text_row_item = 2131493044;

    private layout() {
    }
  }

  public static final class menu {
    public static int debug_toolbar = 2131558400;

    public static int main_toolbar = 2131558401;

    public static int top_app_bar = 2131558402;

    private menu() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher = 2131623936;

    public static int ic_launcher_adaptive_back = 2131623937;

    public static int ic_launcher_adaptive_fore = 2131623938;

    private mipmap() {
    }
  }

  public static final class navigation {
    public static int nav_graph_main = 2131689472;

    public static int nav_graph_onboarding = 2131689473;

    private navigation() {
    }
  }

  public static final class raw {
    public static int beep = 2131820546;

    public static int end_play_ok = 2131820586;

    public static int end_play_wrong = 2131820587;

    public static int languages = 2131820590;

    public static int right_answer = 2131820591;

    public static int vowel_et_ee = 2131820592;

    public static int wrong_answer = 2131820593;

    private raw() {
    }
  }

  public static final class string {
    public static int about = 2131886107;

    public static int about_details = 2131886108;

    public static int about_title = 2131886109;

    public static int add_spoken_language_button_text = 2131886110;

    public static int app_name = 2131886112;

    public static int asr_warning_text = 2131886114;

    public static int body_delete_account_dialog = 2131886122;

    public static int checkbox_learning_mode_classes = 2131886129;

    public static int checkbox_learning_mode_independent = 2131886130;

    public static int checkbox_learning_mode_online = 2131886131;

    public static int checkbox_learning_mode_other = 2131886132;

    public static int com_crashlytics_android_build_id = 2131886138;

    public static int coming_soon = 2131886139;

    public static int consent_body_introduction = 2131886159;

    public static int consent_checkbox = 2131886160;

    public static int consent_title_introduction = 2131886161;

    public static int country_spinner_hint = 2131886163;

    public static int default_web_client_id = 2131886165;

    public static int delete_account_error = 2131886166;

    public static int delete_account_no = 2131886167;

    public static int delete_account_yes = 2131886168;

    public static int description_account_fields_not_filled = 2131886171;

    public static int description_error_play_sound = 2131886172;

    public static int description_error_record_yourself = 2131886173;

    public static int description_language_level_not_filled = 2131886174;

    public static int description_select_language_first = 2131886175;

    public static int discrimination_choose_answer = 2131886177;

    public static int discrimination_correct = 2131886178;

    public static int discrimination_incorrect = 2131886179;

    public static int discrimination_play_sound = 2131886180;

    public static int editText_mother_tongue = 2131886182;

    public static int editText_other_languages = 2131886183;

    public static int email_input_incorrect = 2131886184;

    public static int error_generic = 2131886185;

    public static int error_no_network = 2131886187;

    public static int exposure_play_recording = 2131886190;

    public static int exposure_record_yourself = 2131886191;

    public static int game_close = 2131886202;

    public static int game_continue = 2131886203;

    public static int game_discrimination_description = 2131886204;

    public static int game_discrimination_title = 2131886205;

    public static int game_exposure_description = 2131886206;

    public static int game_exposure_title = 2131886207;

    public static int game_generic_description = 2131886208;

    public static int game_next = 2131886209;

    public static int game_over_well_done = 2131886210;

    public static int game_over_with_score = 2131886211;

    public static int game_play_again_no = 2131886212;

    public static int game_play_again_title = 2131886213;

    public static int game_play_again_yes = 2131886214;

    public static int game_pronuciation_title = 2131886215;

    public static int game_pronunciation_description = 2131886216;

    public static int game_record = 2131886217;

    public static int gcm_defaultSenderId = 2131886218;

    public static int gender_female = 2131886219;

    public static int gender_male = 2131886220;

    public static int gender_other = 2131886221;

    public static int google_api_key = 2131886222;

    public static int google_app_id = 2131886223;

    public static int google_crash_reporting_api_key = 2131886224;

    public static int google_storage_bucket = 2131886225;

    public static int home = 2131886228;

    public static int incorrect_pronunciation = 2131886231;

    public static int introduction_body = 2131886236;

    public static int introduction_terms_and_conditions = 2131886237;

    public static int label_age_selection = 2131886239;

    public static int label_country_selection = 2131886240;

    public static int label_gender_selection = 2131886241;

    public static int label_learning_mode_selection = 2131886242;

    public static int label_mother_tongue = 2131886243;

    public static int label_other_language_temp = 2131886244;

    public static int label_other_languages = 2131886245;

    public static int label_user_email = 2131886246;

    public static int label_years_learning_selection = 2131886247;

    public static int language_spinner_hint = 2131886248;

    public static int level_spinner_hint = 2131886249;

    public static int listen = 2131886250;

    public static int next_video_button_text = 2131886339;

    public static int notification_channel_name = 2131886345;

    public static int permissions_not_granted_body = 2131886354;

    public static int permissions_not_granted_title = 2131886355;

    public static int permissions_okay = 2131886356;

    public static int play = 2131886357;

    public static int play_again_description = 2131886358;

    public static int previous_exercise_unfinished_body = 2131886362;

    public static int previous_exercise_unfinished_title = 2131886363;

    public static int project_id = 2131886365;

    public static int pronunciation_correct = 2131886366;

    public static int pronunciation_no_more_attempts = 2131886367;

    public static int pronunciation_please_repeat = 2131886368;

    public static int pronunciation_record_yourself = 2131886369;

    public static int pronunciation_speak_now = 2131886370;

    public static int record = 2131886371;

    public static int text_consonants_description = 2131886383;

    public static int text_consonants_title = 2131886384;

    public static int text_menu_isolated_vowels = 2131886386;

    public static int text_required = 2131886387;

    public static int text_start_description = 2131886388;

    public static int text_vowels = 2131886389;

    public static int text_vowels_description = 2131886390;

    public static int title_continue = 2131886391;

    public static int title_debug = 2131886392;

    public static int title_delete_account_dialog = 2131886393;

    public static int title_discrimination = 2131886395;

    public static int title_discrimination_page = 2131886396;

    public static int title_email = 2131886397;

    public static int title_en = 2131886399;

    public static int title_error = 2131886400;

    public static int title_exercise = 2131886401;

    public static int title_exposure = 2131886402;

    public static int title_exposure_page = 2131886403;

    public static int title_game_finished_page = 2131886404;

    public static int title_game_started = 2131886405;

    public static int title_game_started_page = 2131886406;

    public static int title_home = 2131886407;

    public static int title_introduction = 2131886408;

    public static int title_introduction_screen = 2131886409;

    public static int title_introductory_videos = 2131886410;

    public static int title_isolated_consonants = 2131886411;

    public static int title_isolated_vowels = 2131886412;

    public static int title_learning = 2131886413;

    public static int title_login = 2131886414;

    public static int title_logout = 2131886415;

    public static int title_minimal_pairs = 2131886416;

    public static int title_minimal_pairs_triplets = 2131886417;

    public static int title_mixed_mode = 2131886418;

    public static int title_next_video = 2131886419;

    public static int title_open_bonus_materials = 2131886420;

    public static int title_open_consonants = 2131886421;

    public static int title_open_vowels = 2131886422;

    public static int title_password = 2131886423;

    public static int title_practice = 2131886424;

    public static int title_pronunciation = 2131886425;

    public static int title_pronunciation_page = 2131886426;

    public static int title_ru = 2131886427;

    public static int title_terms = 2131886428;

    public static int title_theory = 2131886429;

    public static int title_user_creation = 2131886430;

    public static int user_profile_button_back = 2131886431;

    public static int user_profile_button_continue = 2131886432;

    public static int vowel_selection_button = 2131886435;

    public static int youtube_video_progress_check = 2131886437;

    private string() {
    }
  }

  public static final class style {
    public static int AppTheme = 2131951624;

    public static int AppTheme_Base = 2131951625;

    public static int AppTheme_Splash = 2131951626;

    public static int AppTheme_White = 2131951627;

    public static int Button = 2131951901;

    public static int DefaultActivityTheme = 2131951905;

    public static int DisabledButton = 2131951907;

    public static int DiscriminationButton = 2131951908;

    public static int Header_Button = 2131951910;

    public static int Image_Button = 2131951911;

    public static int MediumButton = 2131951945;

    public static int MenuButton = 2131951946;

    public static int MiniButton = 2131951947;

    public static int MyThemeOverlay_Toolbar = 2131951948;

    public static int NumberProgressBar_Default = 2131951949;

    public static int OutlinedBox_UserCreation = 2131951950;

    public static int OutlinedBox_UserCreation_Dropdown = 2131951951;

    public static int PairsPlayInfo = 2131951952;

    public static int ProgressBar = 2131951998;

    public static int ProgressBar_Horizontal = 2131951999;

    public static int RadioButton = 2131952001;

    public static int SnackBar = 2131952051;

    public static int SnackBar_Button = 2131952052;

    public static int SnackBar_Container = 2131952053;

    public static int SnackBar_Message = 2131952054;

    public static int SnackBar_SnackBar = 2131952055;

    public static int SplashStyle = 2131952056;

    public static int Text = 2131952068;

    public static int TextView = 2131952181;

    public static int TextViewBold = 2131952182;

    public static int TextViewCounter = 2131952183;

    public static int TextView_Splash = 2131952184;

    public static int Text_Button = 2131952069;

    public static int Text_Heading = 2131952070;

    public static int Text_P16 = 2131952071;

    public static int Text_P16_Alt = 2131952072;

    public static int Text_Radio = 2131952073;

    public static int Theme_Toolbar = 2131952290;

    public static int Toolbar = 2131952389;

    public static int Widget_MyTheme_Toolbar = 2131952744;

    public static int spinner_style = 2131952747;

    private style() {
    }
  }

  public static final class styleable {
    public static int[] FButton = {
        2130903173, 2130903393, 2130904066, 2130904067, 2130904068
    };

    public static int FButton_buttonColor = 0;

    public static int FButton_cornerRadius = 1;

    public static int FButton_shadowColor = 2;

    public static int FButton_shadowEnabled = 3;

    public static int FButton_shadowHeight = 4;

    public static int[] NumberProgressBar = {
        2130903824, 2130903999, 2130904003, 2130904004, 2130904005, 2130904006, 2130904007, 2130904008, 2130904009, 2130904010
    };

    public static int NumberProgressBar_max = 0;

    public static int NumberProgressBar_progress = 1;

    public static int NumberProgressBar_progress_reached_bar_height = 2;

    public static int NumberProgressBar_progress_reached_color = 3;

    public static int NumberProgressBar_progress_text_color = 4;

    public static int NumberProgressBar_progress_text_offset = 5;

    public static int NumberProgressBar_progress_text_size = 6;

    public static int NumberProgressBar_progress_text_visibility = 7;

    public static int NumberProgressBar_progress_unreached_bar_height = 8;

    public static int NumberProgressBar_progress_unreached_color = 9;

    public static int[] RoundedImageView = {
        16843037, 2130904034, 2130904035, 2130904036, 2130904037, 2130904038, 2130904039, 2130904040, 2130904041
    };

    public static int RoundedImageView_android_scaleType = 0;

    public static int RoundedImageView_riv_border_color = 1;

    public static int RoundedImageView_riv_border_width = 2;

    public static int RoundedImageView_riv_corner_radius = 3;

    public static int RoundedImageView_riv_mutate_background = 4;

    public static int RoundedImageView_riv_oval = 5;

    public static int RoundedImageView_riv_tile_mode = 6;

    public static int RoundedImageView_riv_tile_mode_x = 7;

    public static int RoundedImageView_riv_tile_mode_y = 8;

    public static int[] Themes = {
        2130903925
    };

    public static int Themes_numberProgressBarStyle = 0;

    private styleable() {
    }
  }

  public static final class xml {
    public static int file_provider_media_paths = 2132082688;

    public static int full_backup_content = 2132082689;

    private xml() {
    }
  }
}
