package mobi.evraren.mvvm;

public final class R {
  private R() {
  }

  public static final class anim {
    public static int fragment_fast_out_extra_slow_in = 0x7f01001d;

    private anim() {
    }
  }

  public static final class attr {
    public static int alpha = 0x7f030033;

    public static int font = 0x7f030214;

    public static int fontProviderAuthority = 0x7f030216;

    public static int fontProviderCerts = 0x7f030217;

    public static int fontProviderFetchStrategy = 0x7f030218;

    public static int fontProviderFetchTimeout = 0x7f030219;

    public static int fontProviderPackage = 0x7f03021a;

    public static int fontProviderQuery = 0x7f03021b;

    public static int fontStyle = 0x7f03021e;

    public static int fontVariationSettings = 0x7f03021f;

    public static int fontWeight = 0x7f030220;

    public static int ttcIndex = 0x7f0304ff;

    private attr() {
    }
  }

  public static final class color {
    public static int notification_action_color_filter = 0x7f05026d;

    public static int notification_icon_bg_color = 0x7f05026e;

    public static int ripple_material_light = 0x7f050283;

    public static int secondary_text_default_material_light = 0x7f050286;

    private color() {
    }
  }

  public static final class dimen {
    public static int compat_button_inset_horizontal_material = 0x7f060061;

    public static int compat_button_inset_vertical_material = 0x7f060062;

    public static int compat_button_padding_horizontal_material = 0x7f060063;

    public static int compat_button_padding_vertical_material = 0x7f060064;

    public static int compat_control_corner_material = 0x7f060065;

    public static int compat_notification_large_icon_max_height = 0x7f060066;

    public static int compat_notification_large_icon_max_width = 0x7f060067;

    public static int notification_action_icon_size = 0x7f060266;

    public static int notification_action_text_size = 0x7f060267;

    public static int notification_big_circle_margin = 0x7f060268;

    public static int notification_content_margin_start = 0x7f060269;

    public static int notification_large_icon_height = 0x7f06026a;

    public static int notification_large_icon_width = 0x7f06026b;

    public static int notification_main_column_padding_top = 0x7f06026c;

    public static int notification_media_narrow_margin = 0x7f06026d;

    public static int notification_right_icon_size = 0x7f06026e;

    public static int notification_right_side_padding_top = 0x7f06026f;

    public static int notification_small_icon_background_padding = 0x7f060270;

    public static int notification_small_icon_size_as_large = 0x7f060271;

    public static int notification_subtext_size = 0x7f060272;

    public static int notification_top_pad = 0x7f060273;

    public static int notification_top_pad_large_text = 0x7f060274;

    private dimen() {
    }
  }

  public static final class drawable {
    public static int notification_action_background = 0x7f070202;

    public static int notification_bg = 0x7f070203;

    public static int notification_bg_low = 0x7f070204;

    public static int notification_bg_low_normal = 0x7f070205;

    public static int notification_bg_low_pressed = 0x7f070206;

    public static int notification_bg_normal = 0x7f070207;

    public static int notification_bg_normal_pressed = 0x7f070208;

    public static int notification_icon_background = 0x7f070209;

    public static int notification_template_icon_bg = 0x7f07020a;

    public static int notification_template_icon_low_bg = 0x7f07020b;

    public static int notification_tile_bg = 0x7f07020c;

    public static int notify_panel_notification_icon_bg = 0x7f07020d;

    private drawable() {
    }
  }

  public static final class id {
    public static int accessibility_action_clickable_span = 0x7f090054;

    public static int accessibility_custom_action_0 = 0x7f090055;

    public static int accessibility_custom_action_1 = 0x7f090056;

    public static int accessibility_custom_action_10 = 0x7f090057;

    public static int accessibility_custom_action_11 = 0x7f090058;

    public static int accessibility_custom_action_12 = 0x7f090059;

    public static int accessibility_custom_action_13 = 0x7f09005a;

    public static int accessibility_custom_action_14 = 0x7f09005b;

    public static int accessibility_custom_action_15 = 0x7f09005c;

    public static int accessibility_custom_action_16 = 0x7f09005d;

    public static int accessibility_custom_action_17 = 0x7f09005e;

    public static int accessibility_custom_action_18 = 0x7f09005f;

    public static int accessibility_custom_action_19 = 0x7f090060;

    public static int accessibility_custom_action_2 = 0x7f090061;

    public static int accessibility_custom_action_20 = 0x7f090062;

    public static int accessibility_custom_action_21 = 0x7f090063;

    public static int accessibility_custom_action_22 = 0x7f090064;

    public static int accessibility_custom_action_23 = 0x7f090065;

    public static int accessibility_custom_action_24 = 0x7f090066;

    public static int accessibility_custom_action_25 = 0x7f090067;

    public static int accessibility_custom_action_26 = 0x7f090068;

    public static int accessibility_custom_action_27 = 0x7f090069;

    public static int accessibility_custom_action_28 = 0x7f09006a;

    public static int accessibility_custom_action_29 = 0x7f09006b;

    public static int accessibility_custom_action_3 = 0x7f09006c;

    public static int accessibility_custom_action_30 = 0x7f09006d;

    public static int accessibility_custom_action_31 = 0x7f09006e;

    public static int accessibility_custom_action_4 = 0x7f09006f;

    public static int accessibility_custom_action_5 = 0x7f090070;

    public static int accessibility_custom_action_6 = 0x7f090071;

    public static int accessibility_custom_action_7 = 0x7f090072;

    public static int accessibility_custom_action_8 = 0x7f090073;

    public static int accessibility_custom_action_9 = 0x7f090074;

    public static int action_container = 0x7f090083;

    public static int action_divider = 0x7f090085;

    public static int action_image = 0x7f090089;

    public static int action_text = 0x7f090093;

    public static int actions = 0x7f090097;

    public static int async = 0x7f0900aa;

    public static int blocking = 0x7f0900b4;

    public static int chronometer = 0x7f0900f4;

    public static int dialog_button = 0x7f090126;

    public static int forever = 0x7f09015b;

    public static int fragment_container_view_tag = 0x7f09015d;

    public static int icon = 0x7f090177;

    public static int icon_group = 0x7f090179;

    public static int info = 0x7f090186;

    public static int italic = 0x7f09018f;

    public static int line1 = 0x7f0901a3;

    public static int line3 = 0x7f0901a4;

    public static int normal = 0x7f090214;

    public static int notification_background = 0x7f090216;

    public static int notification_main_column = 0x7f090217;

    public static int notification_main_column_container = 0x7f090218;

    public static int right_icon = 0x7f090256;

    public static int right_side = 0x7f090257;

    public static int tag_accessibility_actions = 0x7f0902b6;

    public static int tag_accessibility_clickable_spans = 0x7f0902b7;

    public static int tag_accessibility_heading = 0x7f0902b8;

    public static int tag_accessibility_pane_title = 0x7f0902b9;

    public static int tag_screen_reader_focusable = 0x7f0902bd;

    public static int tag_transition_group = 0x7f0902bf;

    public static int tag_unhandled_key_event_manager = 0x7f0902c0;

    public static int tag_unhandled_key_listeners = 0x7f0902c1;

    public static int text = 0x7f0902c8;

    public static int text2 = 0x7f0902c9;

    public static int time = 0x7f0902ea;

    public static int title = 0x7f0902eb;

    public static int visible_removing_fragment_view_tag = 0x7f09030d;

    private id() {
    }
  }

  public static final class integer {
    public static int status_bar_notification_info_maxnum = 0x7f0a0034;

    private integer() {
    }
  }

  public static final class layout {
    public static int custom_dialog = 0x7f0c0024;

    public static int notification_action = 0x7f0c0084;

    public static int notification_action_tombstone = 0x7f0c0085;

    public static int notification_template_custom_big = 0x7f0c008c;

    public static int notification_template_icon_group = 0x7f0c008d;

    public static int notification_template_part_chronometer = 0x7f0c0091;

    public static int notification_template_part_time = 0x7f0c0092;

    private layout() {
    }
  }

  public static final class string {
    public static int status_bar_notification_info_overflow = 0x7f12012b;

    private string() {
    }
  }

  public static final class style {
    public static int TextAppearance_Compat_Notification = 0x7f1301fa;

    public static int TextAppearance_Compat_Notification_Info = 0x7f1301fb;

    public static int TextAppearance_Compat_Notification_Line2 = 0x7f1301fd;

    public static int TextAppearance_Compat_Notification_Time = 0x7f130200;

    public static int TextAppearance_Compat_Notification_Title = 0x7f130202;

    public static int Widget_Compat_NotificationActionContainer = 0x7f13034f;

    public static int Widget_Compat_NotificationActionText = 0x7f130350;

    private style() {
    }
  }

  public static final class styleable {
    public static int[] ColorStateListItem;

    public static int ColorStateListItem_alpha = 0x00000003;

    public static int ColorStateListItem_android_alpha = 0x00000001;

    public static int ColorStateListItem_android_color = 0x00000000;

    public static int ColorStateListItem_android_lStar = 0x00000002;

    public static int ColorStateListItem_lStar = 0x00000004;

    public static int[] FontFamily;

    public static int[] FontFamilyFont;

    public static int FontFamilyFont_android_font = 0x00000000;

    public static int FontFamilyFont_android_fontStyle = 0x00000002;

    public static int FontFamilyFont_android_fontVariationSettings = 0x00000004;

    public static int FontFamilyFont_android_fontWeight = 0x00000001;

    public static int FontFamilyFont_android_ttcIndex = 0x00000003;

    public static int FontFamilyFont_font = 0x00000005;

    public static int FontFamilyFont_fontStyle = 0x00000006;

    public static int FontFamilyFont_fontVariationSettings = 0x00000007;

    public static int FontFamilyFont_fontWeight = 0x00000008;

    public static int FontFamilyFont_ttcIndex = 0x00000009;

    public static int FontFamily_fontProviderAuthority = 0x00000000;

    public static int FontFamily_fontProviderCerts = 0x00000001;

    public static int FontFamily_fontProviderFetchStrategy = 0x00000002;

    public static int FontFamily_fontProviderFetchTimeout = 0x00000003;

    public static int FontFamily_fontProviderPackage = 0x00000004;

    public static int FontFamily_fontProviderQuery = 0x00000005;

    public static int FontFamily_fontProviderSystemFontFamily = 0x00000006;

    public static int[] Fragment;

    public static int[] FragmentContainerView;

    public static int FragmentContainerView_android_name = 0x00000000;

    public static int FragmentContainerView_android_tag = 0x00000001;

    public static int Fragment_android_id = 0x00000001;

    public static int Fragment_android_name = 0x00000000;

    public static int Fragment_android_tag = 0x00000002;

    public static int[] GradientColor;

    public static int[] GradientColorItem;

    public static int GradientColorItem_android_color = 0x00000000;

    public static int GradientColorItem_android_offset = 0x00000001;

    public static int GradientColor_android_centerColor = 0x00000007;

    public static int GradientColor_android_centerX = 0x00000003;

    public static int GradientColor_android_centerY = 0x00000004;

    public static int GradientColor_android_endColor = 0x00000001;

    public static int GradientColor_android_endX = 0x0000000a;

    public static int GradientColor_android_endY = 0x0000000b;

    public static int GradientColor_android_gradientRadius = 0x00000005;

    public static int GradientColor_android_startColor = 0x00000000;

    public static int GradientColor_android_startX = 0x00000008;

    public static int GradientColor_android_startY = 0x00000009;

    public static int GradientColor_android_tileMode = 0x00000006;

    public static int GradientColor_android_type = 0x00000002;

    static {
      ColorStateListItem = new int[] {
          0x010101a5, 0x0101031f, 0x01010647, 0x7f030033, 0x7f030284
      };
      FontFamily = new int[] {
          0x7f030216,
          0x7f030217,
          0x7f030218,
          0x7f030219,
          0x7f03021a,
          0x7f03021b,
          0x7f03021c
      };
      FontFamilyFont = new int[] {
          0x01010532,
          0x01010533,
          0x0101053f,
          0x0101056f,
          0x01010570,
          0x7f030214,
          0x7f03021e,
          0x7f03021f,
          0x7f030220,
          0x7f0304ff
      };
      Fragment = new int[] {
          0x01010003, 0x010100d0, 0x010100d1
      };
      FragmentContainerView = new int[] {
          0x01010003, 0x010100d1
      };
      GradientColor = new int[] {
          0x0101019d,
          0x0101019e,
          0x010101a1,
          0x010101a2,
          0x010101a3,
          0x010101a4,
          0x01010201,
          0x0101020b,
          0x01010510,
          0x01010511,
          0x01010512,
          0x01010513
      };
      GradientColorItem = new int[] {
          0x010101a5,
          0x01010514
      };
    }

    private styleable() {
    }
  }
}
