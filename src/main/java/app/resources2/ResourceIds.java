/*
 * Keeps a table of int resource identifiers as public static final fields, so other code can use a
 * field name instead of a bare number. Most fields get their value where they are declared. That
 * makes them compile-time constants, which javac copies into each class that reads them. Another
 * set is declared without a value and filled in by the static initializer, so those are read from
 * this class at run time and force it to initialize. The last group copies its numbers from the
 * app's generated R.drawable class.
 */
package app.resources2;

/**
 * Being final and having only a private constructor, the class can be neither subclassed nor
 * instantiated, so its static fields are the whole of its use.
 */
public final class ResourceIds {
  /**
   * Each field named resNNN holds exactly the number in its own name, so res2131230727 is
   * 2131230727. Keep the name and the value in step when editing, because the compiler does not
   * compare them.
   */
  public static final int res2131230727 = 2131230727;
  public static final int res2131230728 = 2131230728;
  public static final int res2131230729 = 2131230729;
  public static final int res2131230730 = 2131230730;
  public static final int res2131230731 = 2131230731;
  public static final int res2131230732 = 2131230732;
  public static final int res2131230733 = 2131230733;
  public static final int res2131230734 = 2131230734;
  public static final int res2131230735 = 2131230735;
  public static final int res2131230736 = 2131230736;
  public static final int res2131230737 = 2131230737;
  public static final int res2131230738 = 2131230738;
  /**
   * A run of 79 descriptively named fields starts here and climbs by one from 2131230739 to
   * 2131230817 without a gap. It carries straight on from res2131230738 above and into
   * res2131230818 below.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230739;
  public static final int abc_action_bar_item_background_material = 2131230740;
  public static final int abc_btn_borderless_material = 2131230741;
  public static final int abc_btn_check_material = 2131230742;
  public static final int abc_btn_check_material_anim = 2131230743;
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230744;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230745;
  public static final int abc_btn_colored_material = 2131230746;
  public static final int abc_btn_default_mtrl_shape = 2131230747;
  public static final int abc_btn_radio_material = 2131230748;
  public static final int abc_btn_radio_material_anim = 2131230749;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230750;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230751;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230752;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230753;
  public static final int abc_cab_background_internal_bg = 2131230754;
  public static final int abc_cab_background_top_material = 2131230755;
  public static final int abc_cab_background_top_mtrl_alpha = 2131230756;
  public static final int abc_control_background_material = 2131230757;
  public static final int abc_dialog_material_background = 2131230758;
  public static final int abc_edit_text_material = 2131230759;
  public static final int abc_ic_ab_back_material = 2131230760;
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230761;
  public static final int abc_ic_clear_material = 2131230762;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230763;
  public static final int abc_ic_go_search_api_material = 2131230764;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230765;
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230766;
  public static final int abc_ic_menu_overflow_material = 2131230767;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230768;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230769;
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230770;
  public static final int abc_ic_search_api_material = 2131230771;
  public static final int abc_ic_voice_search_api_material = 2131230772;
  public static final int abc_item_background_holo_dark = 2131230773;
  public static final int abc_item_background_holo_light = 2131230774;
  public static final int abc_list_divider_material = 2131230775;
  public static final int abc_list_divider_mtrl_alpha = 2131230776;
  public static final int abc_list_focused_holo = 2131230777;
  public static final int abc_list_longpressed_holo = 2131230778;
  public static final int abc_list_pressed_holo_dark = 2131230779;
  public static final int abc_list_pressed_holo_light = 2131230780;
  public static final int abc_list_selector_background_transition_holo_dark = 2131230781;
  public static final int abc_list_selector_background_transition_holo_light = 2131230782;
  public static final int abc_list_selector_disabled_holo_dark = 2131230783;
  public static final int abc_list_selector_disabled_holo_light = 2131230784;
  public static final int abc_list_selector_holo_dark = 2131230785;
  public static final int abc_list_selector_holo_light = 2131230786;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230787;
  public static final int abc_popup_background_mtrl_mult = 2131230788;
  public static final int abc_ratingbar_indicator_material = 2131230789;
  public static final int abc_ratingbar_material = 2131230790;
  public static final int abc_ratingbar_small_material = 2131230791;
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230792;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230793;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230794;
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230795;
  public static final int abc_scrubber_track_mtrl_alpha = 2131230796;
  public static final int abc_seekbar_thumb_material = 2131230797;
  public static final int abc_seekbar_tick_mark_material = 2131230798;
  public static final int abc_seekbar_track_material = 2131230799;
  public static final int abc_spinner_mtrl_am_alpha = 2131230800;
  public static final int abc_spinner_textfield_background_material = 2131230801;
  public static final int abc_star_black_48dp = 2131230802;
  public static final int abc_star_half_black_48dp = 2131230803;
  public static final int abc_switch_thumb_material = 2131230804;
  public static final int abc_switch_track_mtrl_alpha = 2131230805;
  public static final int abc_tab_indicator_material = 2131230806;
  public static final int abc_tab_indicator_mtrl_alpha = 2131230807;
  public static final int abc_text_cursor_material = 2131230808;
  public static final int abc_text_select_handle_left_mtrl = 2131230809;
  public static final int abc_text_select_handle_middle_mtrl = 2131230810;
  public static final int abc_text_select_handle_right_mtrl = 2131230811;
  public static final int abc_textfield_activated_mtrl_alpha = 2131230812;
  public static final int abc_textfield_default_mtrl_alpha = 2131230813;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230814;
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230815;
  public static final int abc_textfield_search_material = 2131230816;
  /**
   * abc_vector_test closes the named run at 2131230817. The next field, res2131230818, picks up
   * the very next number, so named and numbered fields share one sequence.
   */
  public static final int abc_vector_test = 2131230817;
  public static final int res2131230818 = 2131230818;
  public static final int res2131230819 = 2131230819;
  public static final int res2131230820 = 2131230820;
  public static final int res2131230821 = 2131230821;
  public static final int res2131230822 = 2131230822;
  public static final int res2131230823 = 2131230823;
  public static final int res2131230824 = 2131230824;
  public static final int res2131230825 = 2131230825;
  public static final int res2131230826 = 2131230826;
  public static final int res2131230827 = 2131230827;
  public static final int res2131230828 = 2131230828;
  public static final int res2131230829 = 2131230829;
  public static final int res2131230830 = 2131230830;
  public static final int res2131230831 = 2131230831;
  public static final int res2131230832 = 2131230832;
  public static final int res2131230833 = 2131230833;
  public static final int res2131230834 = 2131230834;
  public static final int res2131230835 = 2131230835;
  public static final int res2131230836 = 2131230836;
  /**
   * These two named fields sit inside a numbered run at 2131230837 and 2131230838, between
   * res2131230836 and res2131230839. A named field's value can be checked against its numbered
   * neighbours.
   */
  public static final int avd_hide_password = 2131230837;
  public static final int avd_show_password = 2131230838;
  /**
   * Entries run from res2131230839 to res2131230842, and then the table jumps to 2131230855. That
   * leaves twelve values, 2131230843 through 2131230854, with no field here. A lookup for any of
   * them against this class finds nothing.
   */
  public static final int res2131230839 = 2131230839;
  public static final int res2131230840 = 2131230840;
  public static final int res2131230841 = 2131230841;
  public static final int res2131230842 = 2131230842;
  /**
   * The two banner fields take 2131230855 and 2131230856, which are adjacent, so code that treats
   * them as a pair can rely on the second being the first plus one.
   */
  public static final int banner_indicator_normal = 2131230855;
  public static final int banner_indicator_selected = 2131230856;
  /**
   * bg_toast_layout1 is 2131230868. The eleven values 2131230857 to 2131230867 before it have no
   * field in this table.
   */
  public static final int bg_toast_layout1 = 2131230868;
  /**
   * A further eleven values, 2131230869 to 2131230879, are skipped before the btn_ group begins at
   * 2131230880.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230880;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230881;
  public static final int btn_checkbox_unchecked_mtrl = 2131230882;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230883;
  /**
   * btn_radio_off_mtrl is 2131230885, so 2131230884 between the checkbox group and the radio group
   * has no entry.
   */
  public static final int btn_radio_off_mtrl = 2131230885;
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230886;
  public static final int btn_radio_on_mtrl = 2131230887;
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230888;
  /**
   * The numbered run resumes at 2131230895 after six unused values, 2131230889 to 2131230894, that
   * follow btn_radio_on_to_off_mtrl_animation.
   */
  public static final int res2131230895 = 2131230895;
  public static final int res2131230896 = 2131230896;
  public static final int res2131230897 = 2131230897;
  public static final int res2131230898 = 2131230898;
  public static final int res2131230899 = 2131230899;
  public static final int res2131230900 = 2131230900;
  public static final int res2131230901 = 2131230901;
  public static final int res2131230902 = 2131230902;
  public static final int res2131230903 = 2131230903;
  public static final int res2131230904 = 2131230904;
  public static final int res2131230905 = 2131230905;
  public static final int res2131230906 = 2131230906;
  public static final int res2131230907 = 2131230907;
  public static final int res2131230908 = 2131230908;
  public static final int res2131230909 = 2131230909;
  public static final int res2131230910 = 2131230910;
  public static final int res2131230911 = 2131230911;
  public static final int res2131230912 = 2131230912;
  public static final int res2131230913 = 2131230913;
  public static final int res2131230914 = 2131230914;
  public static final int res2131230915 = 2131230915;
  public static final int res2131230916 = 2131230916;
  public static final int res2131230917 = 2131230917;
  public static final int res2131230918 = 2131230918;
  public static final int res2131230919 = 2131230919;
  /**
   * color_dba46a is used as it stands. Its value, 2131230920, comes directly after res2131230919
   * and directly before comm_titlebar_back_normal at 2131230921.
   */
  public static final int color_dba46a = 2131230920;
  public static final int comm_titlebar_back_normal = 2131230921;
  /**
   * res2131230924 follows comm_titlebar_back_normal at 2131230921, leaving 2131230922 and
   * 2131230923 out.
   */
  public static final int res2131230924 = 2131230924;
  public static final int res2131230925 = 2131230925;
  public static final int res2131230926 = 2131230926;
  public static final int res2131230927 = 2131230927;
  public static final int res2131230928 = 2131230928;
  public static final int res2131230929 = 2131230929;
  public static final int res2131230930 = 2131230930;
  public static final int cv_bg_material = 2131230931;
  public static final int res2131230932 = 2131230932;
  public static final int res2131230933 = 2131230933;
  public static final int res2131230934 = 2131230934;
  public static final int res2131230935 = 2131230935;
  /**
   * 2131230936 has no field, so the numbered run steps from res2131230935 straight to
   * res2131230937.
   */
  public static final int res2131230937 = 2131230937;
  public static final int res2131230938 = 2131230938;
  public static final int res2131230939 = 2131230939;
  public static final int res2131230940 = 2131230940;
  public static final int res2131230941 = 2131230941;
  public static final int res2131230942 = 2131230942;
  /**
   * Declared without a value, this is a blank final. Java requires it to be assigned exactly once,
   * and the static initializer does that. It is therefore not a constant variable: it cannot be a
   * switch case label, and a read from another class goes through the field and first initializes
   * ResourceIds.
   */
  public static final int res2131230943;
  public static final int res2131230944 = 2131230944;
  public static final int res2131230945 = 2131230945;
  public static final int res2131230946 = 2131230946;
  public static final int res2131230947 = 2131230947;
  public static final int res2131230948 = 2131230948;
  public static final int res2131230949 = 2131230949;
  public static final int res2131230950 = 2131230950;
  public static final int design_bottom_navigation_item_background = 2131230951;
  public static final int design_fab_background = 2131230952;
  public static final int design_ic_visibility = 2131230953;
  public static final int design_ic_visibility_off = 2131230954;
  public static final int design_password_eye = 2131230955;
  public static final int design_snackbar_background = 2131230956;
  public static final int res2131230957 = 2131230957;
  public static final int res2131230958 = 2131230958;
  /**
   * res2131230959 is blank and assigned later, while its neighbours res2131230958 and
   * res2131230960 are constants. A switch over this range can list the neighbours as case labels
   * but must test this value with an if instead.
   */
  public static final int res2131230959;
  public static final int res2131230960 = 2131230960;
  /**
   * 2131230961 and 2131230962 are skipped before divider_horizontal_info_v2 at 2131230963.
   */
  public static final int divider_horizontal_info_v2 = 2131230963;
  public static final int divider_horizontal_light_v3 = 2131230964;
  public static final int divider_horizontal_primary_alt = 2131230965;
  /**
   * divider_vertical_muted_alt jumps to 2131230970, leaving the four values 2131230966 to
   * 2131230969 without fields.
   */
  public static final int divider_vertical_muted_alt = 2131230970;
  /**
   * After a one-value gap at 2131230971, numbered entries resume at 2131230972.
   */
  public static final int res2131230972 = 2131230972;
  public static final int res2131230973 = 2131230973;
  public static final int res2131230974 = 2131230974;
  public static final int res2131230975 = 2131230975;
  public static final int res2131230976 = 2131230976;
  public static final int res2131230977 = 2131230977;
  /**
   * res2131230978 is one of the blank finals. Until the static initializer runs it reads as 0,
   * which can only be observed from code that runs during this class's own initialization.
   */
  public static final int res2131230978;
  public static final int res2131230979 = 2131230979;
  /**
   * These two camel-case names take 2131230980 and 2131230981 in sequence with the numbered
   * entries around them. Their case differs from the snake_case names elsewhere, but that has no
   * effect on their values.
   */
  public static final int drawableIndexView = 2131230980;
  public static final int drawableIndexViewBackground = 2131230981;
  public static final int res2131230982 = 2131230982;
  public static final int res2131230983 = 2131230983;
  public static final int res2131230984;
  public static final int res2131230985 = 2131230985;
  public static final int res2131230986 = 2131230986;
  /**
   * Two blank finals in a row, res2131230987 and res2131230988, are both set in the static
   * initializer. Both must stay assigned there or compilation fails.
   */
  public static final int res2131230987;
  public static final int res2131230988;
  public static final int res2131230989 = 2131230989;
  /**
   * 2131230990 is missing, so res2131230989 is followed directly by res2131230991.
   */
  public static final int res2131230991 = 2131230991;
  public static final int res2131230992 = 2131230992;
  public static final int res2131230993 = 2131230993;
  public static final int res2131230994 = 2131230994;
  public static final int res2131230995 = 2131230995;
  public static final int res2131230996 = 2131230996;
  public static final int res2131230997 = 2131230997;
  public static final int res2131230998 = 2131230998;
  public static final int res2131230999 = 2131230999;
  public static final int res2131231000 = 2131231000;
  public static final int res2131231001 = 2131231001;
  public static final int res2131231002 = 2131231002;
  public static final int res2131231003 = 2131231003;
  public static final int res2131231004 = 2131231004;
  public static final int res2131231005 = 2131231005;
  public static final int res2131231006 = 2131231006;
  public static final int res2131231007 = 2131231007;
  public static final int res2131231008 = 2131231008;
  public static final int res2131231009 = 2131231009;
  public static final int res2131231010 = 2131231010;
  public static final int res2131231011 = 2131231011;
  public static final int res2131231012 = 2131231012;
  public static final int res2131231013 = 2131231013;
  public static final int res2131231014 = 2131231014;
  public static final int res2131231015 = 2131231015;
  public static final int res2131231016 = 2131231016;
  public static final int res2131231017 = 2131231017;
  public static final int res2131231018 = 2131231018;
  public static final int res2131231019 = 2131231019;
  public static final int res2131231020 = 2131231020;
  public static final int res2131231021 = 2131231021;
  public static final int res2131231022 = 2131231022;
  public static final int res2131231023 = 2131231023;
  public static final int res2131231024 = 2131231024;
  public static final int res2131231025 = 2131231025;
  /**
   * The table jumps from res2131231025 to 2131231061, so the 35 values 2131231026 to 2131231060
   * have no field here.
   */
  public static final int res2131231061 = 2131231061;
  /**
   * res2131231062 is a blank final placed right after the gap. Its value is supplied in the static
   * initializer like the others of its kind.
   */
  public static final int res2131231062;
  public static final int res2131231063 = 2131231063;
  public static final int res2131231064 = 2131231064;
  public static final int res2131231065 = 2131231065;
  public static final int res2131231066 = 2131231066;
  public static final int res2131231067 = 2131231067;
  public static final int res2131231068 = 2131231068;
  public static final int res2131231069 = 2131231069;
  public static final int res2131231070 = 2131231070;
  public static final int res2131231071 = 2131231071;
  public static final int res2131231072 = 2131231072;
  public static final int res2131231073 = 2131231073;
  public static final int res2131231074 = 2131231074;
  public static final int res2131231075 = 2131231075;
  public static final int res2131231076;
  public static final int res2131231077 = 2131231077;
  public static final int res2131231078 = 2131231078;
  /**
   * Three consecutive blank finals, res2131231079 to res2131231081, are each assigned in the
   * static initializer. Removing any one of those assignments is a compile error, not a silent 0.
   */
  public static final int res2131231079;
  public static final int res2131231080;
  public static final int res2131231081;
  public static final int res2131231082 = 2131231082;
  public static final int res2131231083 = 2131231083;
  public static final int res2131231084 = 2131231084;
  public static final int res2131231085 = 2131231085;
  public static final int res2131231086;
  public static final int res2131231087 = 2131231087;
  public static final int res2131231088 = 2131231088;
  public static final int res2131231089 = 2131231089;
  public static final int res2131231090 = 2131231090;
  public static final int res2131231091 = 2131231091;
  public static final int res2131231092 = 2131231092;
  public static final int res2131231093 = 2131231093;
  public static final int res2131231094 = 2131231094;
  public static final int res2131231095;
  public static final int res2131231096 = 2131231096;
  /**
   * 2131231097 has no field, so res2131231096 is followed by res2131231098.
   */
  public static final int res2131231098 = 2131231098;
  public static final int res2131231099 = 2131231099;
  public static final int res2131231100 = 2131231100;
  public static final int res2131231101 = 2131231101;
  public static final int res2131231102 = 2131231102;
  public static final int res2131231103 = 2131231103;
  public static final int res2131231104 = 2131231104;
  public static final int res2131231105 = 2131231105;
  public static final int res2131231106 = 2131231106;
  public static final int res2131231107 = 2131231107;
  public static final int res2131231108 = 2131231108;
  public static final int res2131231109 = 2131231109;
  public static final int res2131231110 = 2131231110;
  public static final int res2131231111 = 2131231111;
  public static final int res2131231112 = 2131231112;
  public static final int res2131231113 = 2131231113;
  public static final int res2131231114 = 2131231114;
  public static final int res2131231115 = 2131231115;
  public static final int res2131231116 = 2131231116;
  public static final int res2131231117 = 2131231117;
  public static final int res2131231118 = 2131231118;
  public static final int res2131231119 = 2131231119;
  public static final int res2131231120 = 2131231120;
  public static final int res2131231121 = 2131231121;
  public static final int res2131231122 = 2131231122;
  public static final int res2131231123 = 2131231123;
  public static final int res2131231124 = 2131231124;
  public static final int res2131231125 = 2131231125;
  public static final int res2131231126 = 2131231126;
  public static final int res2131231127 = 2131231127;
  public static final int res2131231128 = 2131231128;
  public static final int res2131231129 = 2131231129;
  public static final int res2131231130 = 2131231130;
  public static final int res2131231131 = 2131231131;
  public static final int res2131231132 = 2131231132;
  public static final int res2131231133 = 2131231133;
  /**
   * 2131231134 is skipped between res2131231133 and res2131231135.
   */
  public static final int res2131231135 = 2131231135;
  public static final int res2131231136 = 2131231136;
  public static final int res2131231137 = 2131231137;
  public static final int res2131231138 = 2131231138;
  public static final int res2131231139 = 2131231139;
  public static final int res2131231140 = 2131231140;
  public static final int res2131231141 = 2131231141;
  public static final int res2131231142 = 2131231142;
  public static final int res2131231143 = 2131231143;
  public static final int res2131231144 = 2131231144;
  public static final int res2131231145 = 2131231145;
  public static final int res2131231146 = 2131231146;
  public static final int res2131231147 = 2131231147;
  public static final int res2131231148 = 2131231148;
  public static final int res2131231149 = 2131231149;
  public static final int res2131231150 = 2131231150;
  public static final int res2131231151 = 2131231151;
  public static final int res2131231152 = 2131231152;
  public static final int res2131231153 = 2131231153;
  public static final int res2131231154 = 2131231154;
  public static final int res2131231155 = 2131231155;
  public static final int res2131231156 = 2131231156;
  public static final int res2131231157 = 2131231157;
  public static final int res2131231158 = 2131231158;
  public static final int res2131231159 = 2131231159;
  public static final int res2131231160 = 2131231160;
  public static final int res2131231161 = 2131231161;
  public static final int res2131231162 = 2131231162;
  public static final int res2131231163 = 2131231163;
  public static final int res2131231164 = 2131231164;
  public static final int res2131231165 = 2131231165;
  public static final int res2131231166 = 2131231166;
  public static final int res2131231167 = 2131231167;
  public static final int res2131231168 = 2131231168;
  public static final int res2131231169 = 2131231169;
  public static final int res2131231170 = 2131231170;
  /**
   * 2131231171 is skipped between res2131231170 and res2131231172.
   */
  public static final int res2131231172 = 2131231172;
  public static final int res2131231173 = 2131231173;
  /**
   * res2131231174 is blank here. The value it gets in the static block matches its name, the same
   * rule the directly initialized fields follow.
   */
  public static final int res2131231174;
  public static final int res2131231175 = 2131231175;
  public static final int res2131231176 = 2131231176;
  public static final int res2131231177 = 2131231177;
  public static final int res2131231178 = 2131231178;
  public static final int res2131231179 = 2131231179;
  public static final int res2131231180 = 2131231180;
  public static final int res2131231181 = 2131231181;
  public static final int res2131231182 = 2131231182;
  public static final int res2131231183;
  public static final int res2131231184 = 2131231184;
  public static final int res2131231185 = 2131231185;
  public static final int res2131231186 = 2131231186;
  public static final int res2131231187;
  public static final int res2131231188 = 2131231188;
  public static final int res2131231189 = 2131231189;
  public static final int res2131231190 = 2131231190;
  public static final int res2131231191 = 2131231191;
  public static final int res2131231192 = 2131231192;
  public static final int res2131231193 = 2131231193;
  public static final int res2131231194;
  public static final int res2131231195 = 2131231195;
  public static final int res2131231196 = 2131231196;
  public static final int res2131231197 = 2131231197;
  public static final int res2131231198 = 2131231198;
  public static final int res2131231199 = 2131231199;
  public static final int res2131231200 = 2131231200;
  public static final int res2131231201;
  public static final int res2131231202 = 2131231202;
  public static final int res2131231203 = 2131231203;
  public static final int res2131231204 = 2131231204;
  public static final int res2131231205;
  public static final int res2131231206 = 2131231206;
  public static final int res2131231207 = 2131231207;
  /**
   * 2131231208 has no entry, so the run steps from res2131231207 to res2131231209.
   */
  public static final int res2131231209 = 2131231209;
  public static final int res2131231210;
  public static final int res2131231211 = 2131231211;
  public static final int res2131231212 = 2131231212;
  public static final int res2131231213 = 2131231213;
  public static final int res2131231214 = 2131231214;
  public static final int res2131231215 = 2131231215;
  public static final int res2131231216 = 2131231216;
  public static final int res2131231217 = 2131231217;
  public static final int res2131231218 = 2131231218;
  public static final int res2131231219 = 2131231219;
  public static final int res2131231220;
  public static final int res2131231221 = 2131231221;
  public static final int res2131231222 = 2131231222;
  public static final int res2131231223 = 2131231223;
  public static final int res2131231224 = 2131231224;
  public static final int res2131231225 = 2131231225;
  public static final int res2131231226 = 2131231226;
  public static final int res2131231227;
  public static final int res2131231228 = 2131231228;
  public static final int res2131231229 = 2131231229;
  public static final int res2131231230 = 2131231230;
  public static final int res2131231231 = 2131231231;
  public static final int res2131231232 = 2131231232;
  public static final int res2131231233 = 2131231233;
  public static final int res2131231234 = 2131231234;
  public static final int res2131231235 = 2131231235;
  public static final int res2131231236 = 2131231236;
  /**
   * res2131231237 and res2131231238 are a consecutive pair of blank finals. Code comparing against
   * them must use if tests, not case labels.
   */
  public static final int res2131231237;
  public static final int res2131231238;
  public static final int res2131231239 = 2131231239;
  public static final int res2131231240 = 2131231240;
  public static final int res2131231241 = 2131231241;
  public static final int res2131231242 = 2131231242;
  public static final int res2131231243 = 2131231243;
  public static final int res2131231244 = 2131231244;
  /**
   * 2131231245 is skipped before res2131231246.
   */
  public static final int res2131231246 = 2131231246;
  public static final int res2131231247 = 2131231247;
  public static final int res2131231248 = 2131231248;
  public static final int res2131231249 = 2131231249;
  public static final int res2131231250 = 2131231250;
  public static final int res2131231251 = 2131231251;
  public static final int res2131231252 = 2131231252;
  public static final int res2131231253 = 2131231253;
  public static final int res2131231254 = 2131231254;
  public static final int res2131231255 = 2131231255;
  public static final int res2131231256 = 2131231256;
  public static final int res2131231257 = 2131231257;
  public static final int res2131231258 = 2131231258;
  public static final int res2131231259 = 2131231259;
  public static final int res2131231260 = 2131231260;
  public static final int res2131231261 = 2131231261;
  public static final int res2131231262 = 2131231262;
  public static final int res2131231263 = 2131231263;
  public static final int res2131231264 = 2131231264;
  public static final int res2131231265 = 2131231265;
  public static final int res2131231266 = 2131231266;
  public static final int res2131231267 = 2131231267;
  public static final int res2131231268 = 2131231268;
  public static final int res2131231269 = 2131231269;
  public static final int res2131231270 = 2131231270;
  public static final int res2131231271 = 2131231271;
  public static final int res2131231272 = 2131231272;
  public static final int res2131231273 = 2131231273;
  public static final int res2131231274 = 2131231274;
  public static final int res2131231275 = 2131231275;
  public static final int res2131231276 = 2131231276;
  public static final int res2131231277 = 2131231277;
  public static final int res2131231278 = 2131231278;
  public static final int res2131231279 = 2131231279;
  public static final int res2131231280 = 2131231280;
  public static final int res2131231281 = 2131231281;
  /**
   * 2131231282 has no field between res2131231281 and res2131231283.
   */
  public static final int res2131231283 = 2131231283;
  public static final int res2131231284 = 2131231284;
  public static final int res2131231285 = 2131231285;
  public static final int res2131231286 = 2131231286;
  public static final int res2131231287 = 2131231287;
  public static final int res2131231288 = 2131231288;
  public static final int res2131231289 = 2131231289;
  public static final int res2131231290 = 2131231290;
  public static final int res2131231291 = 2131231291;
  public static final int res2131231292 = 2131231292;
  public static final int res2131231293 = 2131231293;
  public static final int res2131231294 = 2131231294;
  public static final int res2131231295 = 2131231295;
  public static final int res2131231296 = 2131231296;
  public static final int res2131231297 = 2131231297;
  public static final int res2131231298 = 2131231298;
  public static final int res2131231299 = 2131231299;
  public static final int res2131231300 = 2131231300;
  public static final int res2131231301 = 2131231301;
  public static final int res2131231302 = 2131231302;
  public static final int res2131231303 = 2131231303;
  public static final int res2131231304 = 2131231304;
  public static final int res2131231305 = 2131231305;
  public static final int res2131231306 = 2131231306;
  public static final int res2131231307 = 2131231307;
  public static final int res2131231308 = 2131231308;
  public static final int res2131231309 = 2131231309;
  public static final int res2131231310 = 2131231310;
  public static final int res2131231311 = 2131231311;
  public static final int res2131231312 = 2131231312;
  public static final int res2131231313 = 2131231313;
  public static final int res2131231314 = 2131231314;
  public static final int res2131231315 = 2131231315;
  public static final int res2131231316 = 2131231316;
  public static final int res2131231317 = 2131231317;
  public static final int res2131231318 = 2131231318;
  /**
   * 2131231319 has no field between res2131231318 and res2131231320.
   */
  public static final int res2131231320 = 2131231320;
  public static final int res2131231321 = 2131231321;
  public static final int res2131231322 = 2131231322;
  public static final int res2131231323 = 2131231323;
  public static final int res2131231324 = 2131231324;
  public static final int res2131231325 = 2131231325;
  public static final int res2131231326 = 2131231326;
  public static final int res2131231327 = 2131231327;
  public static final int res2131231328 = 2131231328;
  public static final int res2131231329;
  public static final int res2131231330 = 2131231330;
  public static final int res2131231331 = 2131231331;
  public static final int res2131231332 = 2131231332;
  public static final int res2131231333 = 2131231333;
  public static final int res2131231334 = 2131231334;
  public static final int res2131231335 = 2131231335;
  public static final int res2131231336 = 2131231336;
  public static final int res2131231337 = 2131231337;
  public static final int res2131231338 = 2131231338;
  public static final int res2131231339 = 2131231339;
  public static final int res2131231340 = 2131231340;
  public static final int res2131231341 = 2131231341;
  public static final int res2131231342 = 2131231342;
  public static final int res2131231343 = 2131231343;
  public static final int res2131231344 = 2131231344;
  public static final int res2131231345;
  public static final int res2131231346 = 2131231346;
  public static final int res2131231347 = 2131231347;
  public static final int res2131231348 = 2131231348;
  public static final int res2131231349;
  public static final int res2131231350 = 2131231350;
  public static final int res2131231351 = 2131231351;
  public static final int res2131231352 = 2131231352;
  public static final int res2131231353 = 2131231353;
  public static final int res2131231354 = 2131231354;
  public static final int res2131231355 = 2131231355;
  /**
   * 2131231356 is skipped before res2131231357.
   */
  public static final int res2131231357 = 2131231357;
  public static final int res2131231358 = 2131231358;
  public static final int res2131231359 = 2131231359;
  public static final int res2131231360 = 2131231360;
  public static final int res2131231361 = 2131231361;
  public static final int res2131231362 = 2131231362;
  public static final int res2131231363 = 2131231363;
  public static final int res2131231364 = 2131231364;
  public static final int res2131231365 = 2131231365;
  public static final int res2131231366 = 2131231366;
  public static final int res2131231367 = 2131231367;
  public static final int res2131231368 = 2131231368;
  public static final int res2131231369;
  public static final int res2131231370 = 2131231370;
  public static final int res2131231371 = 2131231371;
  public static final int res2131231372 = 2131231372;
  public static final int res2131231373 = 2131231373;
  public static final int res2131231374 = 2131231374;
  public static final int res2131231375 = 2131231375;
  public static final int res2131231376 = 2131231376;
  public static final int res2131231377 = 2131231377;
  public static final int res2131231378 = 2131231378;
  public static final int res2131231379 = 2131231379;
  public static final int res2131231380 = 2131231380;
  public static final int res2131231381 = 2131231381;
  public static final int res2131231382 = 2131231382;
  public static final int res2131231383 = 2131231383;
  public static final int res2131231384 = 2131231384;
  public static final int res2131231385 = 2131231385;
  public static final int res2131231386 = 2131231386;
  public static final int res2131231387 = 2131231387;
  public static final int res2131231388;
  public static final int res2131231389 = 2131231389;
  public static final int res2131231390 = 2131231390;
  public static final int res2131231391;
  /**
   * 2131231392 is skipped. The preceding blank final res2131231391 sits right before the gap.
   */
  public static final int res2131231393 = 2131231393;
  public static final int res2131231394 = 2131231394;
  public static final int res2131231395 = 2131231395;
  public static final int res2131231396 = 2131231396;
  public static final int res2131231397 = 2131231397;
  public static final int res2131231398 = 2131231398;
  public static final int res2131231399 = 2131231399;
  public static final int res2131231400 = 2131231400;
  public static final int res2131231401 = 2131231401;
  public static final int res2131231402 = 2131231402;
  public static final int res2131231403 = 2131231403;
  public static final int res2131231404 = 2131231404;
  public static final int res2131231405 = 2131231405;
  public static final int res2131231406 = 2131231406;
  public static final int res2131231407 = 2131231407;
  public static final int res2131231408 = 2131231408;
  public static final int res2131231409 = 2131231409;
  public static final int res2131231410 = 2131231410;
  public static final int res2131231411 = 2131231411;
  public static final int res2131231412;
  public static final int res2131231413 = 2131231413;
  public static final int res2131231414 = 2131231414;
  public static final int res2131231415;
  public static final int res2131231416 = 2131231416;
  public static final int res2131231417 = 2131231417;
  public static final int res2131231418 = 2131231418;
  public static final int res2131231419 = 2131231419;
  public static final int res2131231420 = 2131231420;
  public static final int res2131231421 = 2131231421;
  public static final int res2131231422 = 2131231422;
  public static final int res2131231423 = 2131231423;
  public static final int res2131231424 = 2131231424;
  public static final int res2131231425 = 2131231425;
  public static final int res2131231426 = 2131231426;
  public static final int res2131231427 = 2131231427;
  public static final int res2131231428 = 2131231428;
  /**
   * 2131231429 has no entry between res2131231428 and res2131231430.
   */
  public static final int res2131231430 = 2131231430;
  public static final int res2131231431 = 2131231431;
  public static final int res2131231432 = 2131231432;
  public static final int res2131231433;
  public static final int res2131231434 = 2131231434;
  public static final int res2131231435 = 2131231435;
  public static final int res2131231436 = 2131231436;
  public static final int res2131231437 = 2131231437;
  public static final int res2131231438 = 2131231438;
  public static final int res2131231439 = 2131231439;
  public static final int res2131231440 = 2131231440;
  public static final int res2131231441 = 2131231441;
  public static final int res2131231442 = 2131231442;
  public static final int res2131231443 = 2131231443;
  public static final int res2131231444 = 2131231444;
  public static final int res2131231445 = 2131231445;
  public static final int res2131231446 = 2131231446;
  public static final int res2131231447 = 2131231447;
  public static final int res2131231448 = 2131231448;
  public static final int res2131231449 = 2131231449;
  public static final int res2131231450 = 2131231450;
  public static final int res2131231451 = 2131231451;
  public static final int res2131231452 = 2131231452;
  public static final int res2131231453 = 2131231453;
  public static final int res2131231454 = 2131231454;
  public static final int res2131231455 = 2131231455;
  public static final int res2131231456 = 2131231456;
  public static final int res2131231457 = 2131231457;
  public static final int res2131231458 = 2131231458;
  public static final int res2131231459 = 2131231459;
  public static final int res2131231460 = 2131231460;
  public static final int res2131231461 = 2131231461;
  public static final int res2131231462 = 2131231462;
  public static final int res2131231463 = 2131231463;
  public static final int res2131231464 = 2131231464;
  public static final int res2131231465;
  public static final int res2131231466 = 2131231466;
  public static final int res2131231467 = 2131231467;
  public static final int res2131231468 = 2131231468;
  public static final int res2131231469 = 2131231469;
  public static final int res2131231470 = 2131231470;
  public static final int res2131231471 = 2131231471;
  public static final int res2131231472;
  public static final int res2131231473 = 2131231473;
  public static final int res2131231474 = 2131231474;
  public static final int res2131231475 = 2131231475;
  public static final int res2131231476 = 2131231476;
  public static final int res2131231477 = 2131231477;
  public static final int res2131231478 = 2131231478;
  public static final int res2131231479 = 2131231479;
  public static final int res2131231480 = 2131231480;
  public static final int res2131231481 = 2131231481;
  public static final int res2131231482 = 2131231482;
  public static final int res2131231483 = 2131231483;
  public static final int res2131231484 = 2131231484;
  public static final int res2131231485 = 2131231485;
  public static final int res2131231486 = 2131231486;
  public static final int res2131231487 = 2131231487;
  public static final int res2131231488;
  public static final int res2131231489 = 2131231489;
  public static final int res2131231490 = 2131231490;
  public static final int res2131231491 = 2131231491;
  public static final int res2131231492 = 2131231492;
  public static final int res2131231493 = 2131231493;
  public static final int res2131231494 = 2131231494;
  public static final int res2131231495 = 2131231495;
  public static final int res2131231496 = 2131231496;
  public static final int res2131231497 = 2131231497;
  public static final int res2131231498 = 2131231498;
  public static final int res2131231499 = 2131231499;
  /**
   * 2131231500 is skipped before res2131231501.
   */
  public static final int res2131231501 = 2131231501;
  public static final int res2131231502 = 2131231502;
  public static final int res2131231503 = 2131231503;
  public static final int res2131231504 = 2131231504;
  public static final int res2131231505 = 2131231505;
  public static final int res2131231506 = 2131231506;
  public static final int res2131231507 = 2131231507;
  public static final int res2131231508 = 2131231508;
  public static final int res2131231509 = 2131231509;
  public static final int res2131231510 = 2131231510;
  public static final int res2131231511 = 2131231511;
  public static final int res2131231512 = 2131231512;
  public static final int res2131231513 = 2131231513;
  public static final int res2131231514 = 2131231514;
  public static final int res2131231515 = 2131231515;
  public static final int res2131231516 = 2131231516;
  public static final int res2131231517 = 2131231517;
  public static final int res2131231518 = 2131231518;
  public static final int res2131231519 = 2131231519;
  public static final int res2131231520 = 2131231520;
  public static final int res2131231521 = 2131231521;
  public static final int res2131231522 = 2131231522;
  public static final int res2131231523 = 2131231523;
  public static final int res2131231524 = 2131231524;
  public static final int res2131231525 = 2131231525;
  public static final int res2131231526 = 2131231526;
  public static final int res2131231527 = 2131231527;
  public static final int res2131231528 = 2131231528;
  public static final int res2131231529 = 2131231529;
  public static final int res2131231530 = 2131231530;
  public static final int res2131231531 = 2131231531;
  public static final int res2131231532 = 2131231532;
  public static final int res2131231533 = 2131231533;
  public static final int res2131231534 = 2131231534;
  public static final int res2131231535 = 2131231535;
  public static final int res2131231536 = 2131231536;
  public static final int res2131231537 = 2131231537;
  public static final int res2131231538 = 2131231538;
  public static final int res2131231539 = 2131231539;
  public static final int res2131231540 = 2131231540;
  public static final int res2131231541;
  public static final int res2131231542 = 2131231542;
  public static final int res2131231543 = 2131231543;
  public static final int res2131231544 = 2131231544;
  public static final int res2131231545 = 2131231545;
  public static final int res2131231546;
  public static final int res2131231547 = 2131231547;
  public static final int res2131231548 = 2131231548;
  public static final int res2131231549 = 2131231549;
  public static final int res2131231550 = 2131231550;
  public static final int res2131231551 = 2131231551;
  public static final int res2131231552 = 2131231552;
  public static final int res2131231553 = 2131231553;
  public static final int res2131231554 = 2131231554;
  public static final int res2131231555 = 2131231555;
  /**
   * res2131231556 and res2131231557 are consecutive blank finals whose numbers come from the
   * static initializer.
   */
  public static final int res2131231556;
  public static final int res2131231557;
  public static final int res2131231558 = 2131231558;
  public static final int res2131231559 = 2131231559;
  public static final int res2131231560 = 2131231560;
  public static final int res2131231561;
  public static final int res2131231562 = 2131231562;
  public static final int res2131231563 = 2131231563;
  public static final int res2131231564 = 2131231564;
  public static final int res2131231565 = 2131231565;
  public static final int res2131231566 = 2131231566;
  public static final int res2131231567 = 2131231567;
  public static final int res2131231568 = 2131231568;
  public static final int res2131231569 = 2131231569;
  public static final int res2131231570 = 2131231570;
  public static final int res2131231571 = 2131231571;
  public static final int res2131231572 = 2131231572;
  public static final int res2131231573 = 2131231573;
  public static final int res2131231574 = 2131231574;
  public static final int res2131231575 = 2131231575;
  public static final int res2131231576 = 2131231576;
  public static final int res2131231577 = 2131231577;
  public static final int res2131231578 = 2131231578;
  public static final int res2131231579 = 2131231579;
  public static final int res2131231580 = 2131231580;
  public static final int res2131231581 = 2131231581;
  public static final int res2131231582 = 2131231582;
  public static final int res2131231583 = 2131231583;
  public static final int res2131231584 = 2131231584;
  public static final int res2131231585 = 2131231585;
  public static final int res2131231586 = 2131231586;
  public static final int res2131231587 = 2131231587;
  public static final int res2131231588;
  public static final int res2131231589 = 2131231589;
  public static final int res2131231590 = 2131231590;
  public static final int res2131231591 = 2131231591;
  public static final int res2131231592 = 2131231592;
  public static final int res2131231593 = 2131231593;
  public static final int res2131231594 = 2131231594;
  public static final int res2131231595 = 2131231595;
  public static final int res2131231596 = 2131231596;
  public static final int res2131231597 = 2131231597;
  public static final int res2131231598 = 2131231598;
  public static final int res2131231599 = 2131231599;
  public static final int res2131231600 = 2131231600;
  public static final int res2131231601 = 2131231601;
  public static final int res2131231602 = 2131231602;
  public static final int res2131231603 = 2131231603;
  public static final int res2131231604 = 2131231604;
  public static final int res2131231605 = 2131231605;
  public static final int res2131231606 = 2131231606;
  /**
   * 2131231607 has no field before res2131231608.
   */
  public static final int res2131231608 = 2131231608;
  public static final int res2131231609 = 2131231609;
  public static final int res2131231610;
  public static final int res2131231611 = 2131231611;
  public static final int res2131231612 = 2131231612;
  public static final int res2131231613 = 2131231613;
  public static final int res2131231614 = 2131231614;
  public static final int res2131231615;
  public static final int res2131231616 = 2131231616;
  public static final int res2131231617 = 2131231617;
  public static final int res2131231618 = 2131231618;
  public static final int res2131231619 = 2131231619;
  public static final int res2131231620 = 2131231620;
  public static final int res2131231621 = 2131231621;
  public static final int res2131231622 = 2131231622;
  public static final int res2131231623 = 2131231623;
  public static final int res2131231624 = 2131231624;
  public static final int res2131231625 = 2131231625;
  public static final int res2131231626 = 2131231626;
  public static final int res2131231627 = 2131231627;
  public static final int res2131231628 = 2131231628;
  public static final int res2131231629 = 2131231629;
  public static final int res2131231630;
  public static final int res2131231631 = 2131231631;
  public static final int res2131231632 = 2131231632;
  public static final int res2131231633 = 2131231633;
  public static final int res2131231634 = 2131231634;
  public static final int res2131231635 = 2131231635;
  public static final int res2131231636 = 2131231636;
  public static final int res2131231637 = 2131231637;
  public static final int res2131231638 = 2131231638;
  public static final int res2131231639 = 2131231639;
  public static final int res2131231640 = 2131231640;
  public static final int res2131231641 = 2131231641;
  public static final int res2131231642 = 2131231642;
  public static final int res2131231643 = 2131231643;
  /**
   * 2131231644 is skipped before res2131231645.
   */
  public static final int res2131231645 = 2131231645;
  public static final int res2131231646 = 2131231646;
  public static final int res2131231647 = 2131231647;
  public static final int res2131231648 = 2131231648;
  public static final int res2131231649 = 2131231649;
  public static final int res2131231650 = 2131231650;
  public static final int res2131231651 = 2131231651;
  public static final int res2131231652 = 2131231652;
  public static final int res2131231653 = 2131231653;
  public static final int res2131231654 = 2131231654;
  public static final int res2131231655 = 2131231655;
  public static final int res2131231656 = 2131231656;
  public static final int res2131231657 = 2131231657;
  public static final int res2131231658 = 2131231658;
  public static final int res2131231659 = 2131231659;
  public static final int res2131231660 = 2131231660;
  public static final int res2131231661 = 2131231661;
  public static final int res2131231662 = 2131231662;
  public static final int res2131231663 = 2131231663;
  public static final int res2131231664 = 2131231664;
  public static final int res2131231665 = 2131231665;
  public static final int res2131231666 = 2131231666;
  public static final int res2131231667 = 2131231667;
  public static final int res2131231668 = 2131231668;
  public static final int res2131231669 = 2131231669;
  public static final int res2131231670 = 2131231670;
  public static final int res2131231671 = 2131231671;
  public static final int res2131231672 = 2131231672;
  public static final int res2131231673 = 2131231673;
  public static final int res2131231674 = 2131231674;
  public static final int res2131231675 = 2131231675;
  public static final int res2131231676 = 2131231676;
  public static final int res2131231677 = 2131231677;
  public static final int res2131231678 = 2131231678;
  public static final int res2131231679 = 2131231679;
  public static final int res2131231680 = 2131231680;
  /**
   * 2131231681 is skipped before res2131231682.
   */
  public static final int res2131231682 = 2131231682;
  public static final int res2131231683 = 2131231683;
  public static final int res2131231684 = 2131231684;
  public static final int res2131231685 = 2131231685;
  public static final int res2131231686 = 2131231686;
  public static final int res2131231687 = 2131231687;
  public static final int res2131231688 = 2131231688;
  public static final int res2131231689 = 2131231689;
  public static final int res2131231690 = 2131231690;
  public static final int res2131231691 = 2131231691;
  public static final int res2131231692 = 2131231692;
  public static final int res2131231693 = 2131231693;
  public static final int res2131231694 = 2131231694;
  public static final int res2131231695;
  public static final int res2131231696 = 2131231696;
  public static final int res2131231697 = 2131231697;
  public static final int res2131231698;
  public static final int res2131231699 = 2131231699;
  public static final int res2131231700 = 2131231700;
  public static final int res2131231701 = 2131231701;
  public static final int res2131231702 = 2131231702;
  public static final int res2131231703 = 2131231703;
  public static final int res2131231704 = 2131231704;
  /**
   * res2131231705 and res2131231706 are another blank-final pair. Because they are not constants,
   * a change to their assigned values takes effect for callers without recompiling those callers.
   */
  public static final int res2131231705;
  public static final int res2131231706;
  public static final int res2131231707 = 2131231707;
  public static final int res2131231708 = 2131231708;
  public static final int res2131231709 = 2131231709;
  public static final int res2131231710 = 2131231710;
  public static final int res2131231711 = 2131231711;
  public static final int res2131231712 = 2131231712;
  /**
   * res2131231713 and res2131231714 are blank finals too, assigned in the static initializer.
   */
  public static final int res2131231713;
  public static final int res2131231714;
  public static final int res2131231715 = 2131231715;
  public static final int res2131231716 = 2131231716;
  public static final int res2131231717;
  /**
   * 2131231718 has no entry, just after the blank final res2131231717.
   */
  public static final int res2131231719 = 2131231719;
  public static final int res2131231720 = 2131231720;
  public static final int res2131231721 = 2131231721;
  public static final int res2131231722 = 2131231722;
  public static final int res2131231723 = 2131231723;
  public static final int res2131231724 = 2131231724;
  public static final int res2131231725 = 2131231725;
  public static final int res2131231726 = 2131231726;
  public static final int res2131231727 = 2131231727;
  public static final int res2131231728 = 2131231728;
  public static final int res2131231729 = 2131231729;
  public static final int res2131231730;
  public static final int res2131231731 = 2131231731;
  public static final int res2131231732 = 2131231732;
  public static final int res2131231733 = 2131231733;
  public static final int res2131231734 = 2131231734;
  public static final int res2131231735 = 2131231735;
  public static final int res2131231736 = 2131231736;
  public static final int res2131231737 = 2131231737;
  public static final int res2131231738 = 2131231738;
  public static final int res2131231739 = 2131231739;
  public static final int res2131231740 = 2131231740;
  public static final int res2131231741 = 2131231741;
  public static final int res2131231742;
  public static final int res2131231743 = 2131231743;
  public static final int res2131231744 = 2131231744;
  public static final int res2131231745 = 2131231745;
  public static final int res2131231746;
  public static final int res2131231747 = 2131231747;
  public static final int res2131231748 = 2131231748;
  public static final int res2131231749 = 2131231749;
  public static final int res2131231750 = 2131231750;
  public static final int res2131231751 = 2131231751;
  public static final int res2131231752 = 2131231752;
  public static final int res2131231753 = 2131231753;
  public static final int res2131231754 = 2131231754;
  /**
   * 2131231755 is skipped before res2131231756.
   */
  public static final int res2131231756 = 2131231756;
  public static final int res2131231757 = 2131231757;
  public static final int res2131231758 = 2131231758;
  public static final int res2131231759 = 2131231759;
  public static final int res2131231760 = 2131231760;
  public static final int res2131231761 = 2131231761;
  public static final int res2131231762 = 2131231762;
  public static final int res2131231763 = 2131231763;
  public static final int res2131231764;
  public static final int res2131231765 = 2131231765;
  public static final int res2131231766 = 2131231766;
  public static final int res2131231767 = 2131231767;
  public static final int res2131231768 = 2131231768;
  public static final int res2131231769 = 2131231769;
  public static final int res2131231770 = 2131231770;
  public static final int res2131231771 = 2131231771;
  public static final int res2131231772 = 2131231772;
  public static final int res2131231773 = 2131231773;
  public static final int res2131231774 = 2131231774;
  public static final int res2131231775 = 2131231775;
  public static final int res2131231776 = 2131231776;
  public static final int res2131231777 = 2131231777;
  public static final int res2131231778;
  public static final int res2131231779 = 2131231779;
  public static final int res2131231780 = 2131231780;
  public static final int res2131231781 = 2131231781;
  public static final int res2131231782 = 2131231782;
  public static final int res2131231783 = 2131231783;
  public static final int res2131231784 = 2131231784;
  public static final int res2131231785;
  public static final int res2131231786 = 2131231786;
  public static final int res2131231787 = 2131231787;
  public static final int res2131231788 = 2131231788;
  public static final int res2131231789 = 2131231789;
  public static final int res2131231790 = 2131231790;
  public static final int res2131231791 = 2131231791;
  /**
   * 2131231792 is skipped before res2131231793.
   */
  public static final int res2131231793 = 2131231793;
  public static final int res2131231794 = 2131231794;
  public static final int res2131231795 = 2131231795;
  public static final int res2131231796 = 2131231796;
  public static final int res2131231797 = 2131231797;
  public static final int res2131231798 = 2131231798;
  public static final int res2131231799 = 2131231799;
  public static final int res2131231800 = 2131231800;
  public static final int res2131231801;
  public static final int res2131231802 = 2131231802;
  public static final int res2131231803 = 2131231803;
  public static final int res2131231804 = 2131231804;
  public static final int res2131231805 = 2131231805;
  public static final int res2131231806 = 2131231806;
  public static final int res2131231807 = 2131231807;
  public static final int res2131231808 = 2131231808;
  public static final int res2131231809 = 2131231809;
  public static final int res2131231810 = 2131231810;
  public static final int res2131231811 = 2131231811;
  public static final int res2131231812 = 2131231812;
  public static final int res2131231813 = 2131231813;
  public static final int res2131231814 = 2131231814;
  public static final int res2131231815 = 2131231815;
  public static final int res2131231816 = 2131231816;
  public static final int res2131231817 = 2131231817;
  public static final int res2131231818 = 2131231818;
  public static final int res2131231819 = 2131231819;
  public static final int res2131231820 = 2131231820;
  public static final int res2131231821 = 2131231821;
  public static final int res2131231822 = 2131231822;
  public static final int res2131231823 = 2131231823;
  public static final int res2131231824 = 2131231824;
  public static final int res2131231825 = 2131231825;
  public static final int res2131231826 = 2131231826;
  public static final int res2131231827 = 2131231827;
  /**
   * 2131231828 has no field between res2131231827 and res2131231829.
   */
  public static final int res2131231829 = 2131231829;
  public static final int res2131231830 = 2131231830;
  public static final int res2131231831 = 2131231831;
  public static final int res2131231832;
  public static final int res2131231833 = 2131231833;
  public static final int res2131231834 = 2131231834;
  public static final int res2131231835 = 2131231835;
  public static final int res2131231836 = 2131231836;
  public static final int res2131231837;
  public static final int res2131231838 = 2131231838;
  public static final int res2131231839 = 2131231839;
  public static final int res2131231840 = 2131231840;
  public static final int res2131231841 = 2131231841;
  public static final int res2131231842 = 2131231842;
  public static final int res2131231843 = 2131231843;
  public static final int res2131231844 = 2131231844;
  public static final int res2131231845 = 2131231845;
  public static final int res2131231846 = 2131231846;
  public static final int res2131231847 = 2131231847;
  public static final int res2131231848 = 2131231848;
  public static final int res2131231849;
  public static final int res2131231850 = 2131231850;
  public static final int res2131231851 = 2131231851;
  public static final int res2131231852 = 2131231852;
  public static final int res2131231853 = 2131231853;
  public static final int res2131231854;
  public static final int res2131231855 = 2131231855;
  public static final int res2131231856 = 2131231856;
  public static final int res2131231857;
  public static final int res2131231858;
  public static final int res2131231859 = 2131231859;
  public static final int res2131231860 = 2131231860;
  public static final int res2131231861 = 2131231861;
  public static final int res2131231862 = 2131231862;
  public static final int res2131231863 = 2131231863;
  /**
   * 2131231864 has no field between res2131231863 and res2131231865.
   */
  public static final int res2131231865 = 2131231865;
  public static final int res2131231866 = 2131231866;
  public static final int res2131231867 = 2131231867;
  public static final int res2131231868 = 2131231868;
  public static final int res2131231869 = 2131231869;
  public static final int res2131231870 = 2131231870;
  public static final int res2131231871;
  public static final int res2131231872 = 2131231872;
  public static final int res2131231873 = 2131231873;
  public static final int res2131231874 = 2131231874;
  public static final int res2131231875 = 2131231875;
  public static final int res2131231876 = 2131231876;
  public static final int res2131231877 = 2131231877;
  public static final int res2131231878 = 2131231878;
  public static final int res2131231879 = 2131231879;
  public static final int res2131231880 = 2131231880;
  public static final int res2131231881 = 2131231881;
  public static final int res2131231882 = 2131231882;
  public static final int res2131231883;
  public static final int res2131231884 = 2131231884;
  public static final int res2131231885 = 2131231885;
  public static final int res2131231886 = 2131231886;
  public static final int res2131231887 = 2131231887;
  public static final int res2131231888 = 2131231888;
  public static final int res2131231889 = 2131231889;
  public static final int res2131231890 = 2131231890;
  public static final int res2131231891;
  public static final int res2131231892 = 2131231892;
  public static final int res2131231893;
  public static final int res2131231894 = 2131231894;
  public static final int res2131231895 = 2131231895;
  public static final int res2131231896 = 2131231896;
  public static final int res2131231897 = 2131231897;
  public static final int res2131231898 = 2131231898;
  public static final int res2131231899 = 2131231899;
  public static final int res2131231900 = 2131231900;
  public static final int res2131231901 = 2131231901;
  public static final int res2131231902 = 2131231902;
  public static final int res2131231903 = 2131231903;
  public static final int res2131231904 = 2131231904;
  public static final int res2131231905 = 2131231905;
  public static final int res2131231906 = 2131231906;
  public static final int res2131231907 = 2131231907;
  public static final int res2131231908 = 2131231908;
  public static final int res2131231909 = 2131231909;
  public static final int res2131231910 = 2131231910;
  public static final int res2131231911 = 2131231911;
  public static final int res2131231912 = 2131231912;
  public static final int res2131231913 = 2131231913;
  public static final int res2131231914 = 2131231914;
  public static final int res2131231915 = 2131231915;
  public static final int res2131231916 = 2131231916;
  public static final int res2131231917 = 2131231917;
  public static final int res2131231918;
  public static final int res2131231919 = 2131231919;
  public static final int res2131231920 = 2131231920;
  public static final int res2131231921 = 2131231921;
  public static final int res2131231922 = 2131231922;
  public static final int res2131231923 = 2131231923;
  public static final int res2131231924 = 2131231924;
  public static final int res2131231925 = 2131231925;
  public static final int res2131231926 = 2131231926;
  public static final int res2131231927 = 2131231927;
  public static final int res2131231928 = 2131231928;
  public static final int res2131231929 = 2131231929;
  public static final int res2131231930 = 2131231930;
  public static final int res2131231931 = 2131231931;
  public static final int res2131231932 = 2131231932;
  public static final int res2131231933 = 2131231933;
  public static final int res2131231934 = 2131231934;
  /**
   * 2131231935 is skipped before res2131231936.
   */
  public static final int res2131231936 = 2131231936;
  public static final int res2131231937 = 2131231937;
  public static final int res2131231938 = 2131231938;
  public static final int res2131231939 = 2131231939;
  public static final int res2131231940 = 2131231940;
  public static final int res2131231941 = 2131231941;
  public static final int res2131231942 = 2131231942;
  public static final int res2131231943 = 2131231943;
  public static final int res2131231944 = 2131231944;
  public static final int res2131231945 = 2131231945;
  public static final int res2131231946 = 2131231946;
  public static final int res2131231947 = 2131231947;
  public static final int res2131231948 = 2131231948;
  public static final int res2131231949 = 2131231949;
  public static final int res2131231950 = 2131231950;
  public static final int res2131231951 = 2131231951;
  public static final int res2131231952 = 2131231952;
  public static final int res2131231953 = 2131231953;
  public static final int res2131231954 = 2131231954;
  public static final int res2131231955 = 2131231955;
  public static final int res2131231956 = 2131231956;
  public static final int res2131231957 = 2131231957;
  public static final int res2131231958;
  public static final int res2131231959 = 2131231959;
  public static final int res2131231960;
  public static final int res2131231961 = 2131231961;
  public static final int res2131231962 = 2131231962;
  public static final int res2131231963 = 2131231963;
  public static final int res2131231964 = 2131231964;
  public static final int res2131231965;
  public static final int res2131231966 = 2131231966;
  public static final int res2131231967 = 2131231967;
  public static final int res2131231968 = 2131231968;
  public static final int res2131231969 = 2131231969;
  public static final int res2131231970 = 2131231970;
  public static final int res2131231971 = 2131231971;
  /**
   * Three consecutive blank finals, res2131231973 to res2131231975, with a fourth and fifth,
   * res2131231979 and res2131231980, just below. All five get their values in the static
   * initializer.
   */
  public static final int res2131231973;
  public static final int res2131231974;
  public static final int res2131231975;
  public static final int res2131231976 = 2131231976;
  public static final int res2131231977 = 2131231977;
  public static final int res2131231978 = 2131231978;
  public static final int res2131231979;
  public static final int res2131231980;
  public static final int res2131231981 = 2131231981;
  public static final int res2131231982 = 2131231982;
  public static final int res2131231983 = 2131231983;
  public static final int res2131231984 = 2131231984;
  public static final int res2131231985 = 2131231985;
  public static final int res2131231986 = 2131231986;
  public static final int res2131231987 = 2131231987;
  public static final int res2131231988 = 2131231988;
  public static final int res2131231989 = 2131231989;
  public static final int res2131231990 = 2131231990;
  public static final int res2131231991;
  public static final int res2131231992 = 2131231992;
  public static final int res2131231993 = 2131231993;
  public static final int res2131231994 = 2131231994;
  public static final int res2131231995 = 2131231995;
  public static final int res2131231996 = 2131231996;
  public static final int res2131231997 = 2131231997;
  public static final int res2131231998 = 2131231998;
  public static final int res2131231999 = 2131231999;
  public static final int res2131232000 = 2131232000;
  public static final int res2131232001 = 2131232001;
  public static final int res2131232002 = 2131232002;
  public static final int res2131232003;
  public static final int res2131232004 = 2131232004;
  public static final int res2131232005 = 2131232005;
  public static final int res2131232006 = 2131232006;
  public static final int res2131232007 = 2131232007;
  public static final int res2131232008 = 2131232008;
  /**
   * 2131232009 is skipped before res2131232010.
   */
  public static final int res2131232010 = 2131232010;
  public static final int res2131232011 = 2131232011;
  public static final int res2131232012 = 2131232012;
  public static final int res2131232013 = 2131232013;
  public static final int res2131232014 = 2131232014;
  /**
   * res2131232015 and res2131232016 are blank and filled in by the static initializer.
   */
  public static final int res2131232015;
  public static final int res2131232016;
  public static final int res2131232017 = 2131232017;
  public static final int res2131232018 = 2131232018;
  public static final int res2131232019 = 2131232019;
  public static final int res2131232020 = 2131232020;
  public static final int res2131232021 = 2131232021;
  public static final int res2131232022 = 2131232022;
  public static final int res2131232023 = 2131232023;
  public static final int res2131232024;
  public static final int res2131232025 = 2131232025;
  public static final int res2131232026;
  public static final int res2131232027 = 2131232027;
  public static final int res2131232028;
  public static final int res2131232029 = 2131232029;
  public static final int res2131232030 = 2131232030;
  public static final int res2131232031 = 2131232031;
  public static final int res2131232032 = 2131232032;
  public static final int res2131232033 = 2131232033;
  public static final int res2131232034;
  public static final int res2131232035 = 2131232035;
  public static final int res2131232036;
  public static final int res2131232037 = 2131232037;
  public static final int res2131232038 = 2131232038;
  public static final int res2131232039 = 2131232039;
  public static final int res2131232040;
  public static final int res2131232041 = 2131232041;
  public static final int res2131232042 = 2131232042;
  public static final int res2131232043 = 2131232043;
  public static final int res2131232044;
  public static final int res2131232045 = 2131232045;
  /**
   * 2131232046 has no entry between res2131232045 and res2131232047.
   */
  public static final int res2131232047 = 2131232047;
  public static final int res2131232048 = 2131232048;
  public static final int res2131232049;
  public static final int res2131232050 = 2131232050;
  public static final int res2131232051 = 2131232051;
  public static final int res2131232052 = 2131232052;
  public static final int res2131232053 = 2131232053;
  public static final int res2131232054 = 2131232054;
  public static final int res2131232055 = 2131232055;
  public static final int res2131232056 = 2131232056;
  public static final int res2131232057 = 2131232057;
  public static final int res2131232058 = 2131232058;
  public static final int res2131232059 = 2131232059;
  public static final int res2131232060 = 2131232060;
  public static final int res2131232061 = 2131232061;
  public static final int res2131232062 = 2131232062;
  public static final int res2131232063 = 2131232063;
  public static final int res2131232064 = 2131232064;
  public static final int res2131232065 = 2131232065;
  public static final int res2131232066 = 2131232066;
  public static final int res2131232067 = 2131232067;
  public static final int res2131232068 = 2131232068;
  public static final int res2131232069 = 2131232069;
  public static final int res2131232070 = 2131232070;
  public static final int res2131232071 = 2131232071;
  public static final int res2131232072 = 2131232072;
  public static final int res2131232073 = 2131232073;
  public static final int res2131232074 = 2131232074;
  public static final int res2131232075 = 2131232075;
  public static final int res2131232076 = 2131232076;
  public static final int res2131232077 = 2131232077;
  public static final int res2131232078 = 2131232078;
  public static final int res2131232079 = 2131232079;
  public static final int res2131232080;
  public static final int res2131232081 = 2131232081;
  public static final int res2131232082 = 2131232082;
  /**
   * 2131232083 is skipped before res2131232084.
   */
  public static final int res2131232084 = 2131232084;
  public static final int res2131232085 = 2131232085;
  public static final int res2131232086 = 2131232086;
  public static final int res2131232087 = 2131232087;
  public static final int res2131232088 = 2131232088;
  public static final int res2131232089 = 2131232089;
  public static final int res2131232090 = 2131232090;
  public static final int res2131232091 = 2131232091;
  public static final int res2131232092 = 2131232092;
  public static final int res2131232093 = 2131232093;
  public static final int res2131232094 = 2131232094;
  public static final int res2131232095 = 2131232095;
  public static final int res2131232096 = 2131232096;
  public static final int res2131232097 = 2131232097;
  public static final int res2131232098 = 2131232098;
  public static final int res2131232099 = 2131232099;
  public static final int res2131232100 = 2131232100;
  public static final int res2131232101 = 2131232101;
  public static final int res2131232102 = 2131232102;
  public static final int res2131232103 = 2131232103;
  public static final int res2131232104 = 2131232104;
  public static final int res2131232105 = 2131232105;
  public static final int res2131232106 = 2131232106;
  public static final int res2131232107 = 2131232107;
  public static final int res2131232108 = 2131232108;
  public static final int res2131232109 = 2131232109;
  public static final int res2131232110 = 2131232110;
  public static final int res2131232111 = 2131232111;
  public static final int res2131232112 = 2131232112;
  public static final int res2131232113 = 2131232113;
  public static final int res2131232114 = 2131232114;
  public static final int res2131232115 = 2131232115;
  public static final int res2131232116 = 2131232116;
  public static final int res2131232117 = 2131232117;
  public static final int res2131232118 = 2131232118;
  public static final int res2131232119 = 2131232119;
  public static final int res2131232120 = 2131232120;
  public static final int res2131232121 = 2131232121;
  public static final int res2131232122 = 2131232122;
  public static final int res2131232123 = 2131232123;
  public static final int res2131232124 = 2131232124;
  public static final int res2131232125 = 2131232125;
  public static final int res2131232126 = 2131232126;
  public static final int res2131232127 = 2131232127;
  public static final int res2131232128 = 2131232128;
  public static final int res2131232129 = 2131232129;
  public static final int res2131232130 = 2131232130;
  public static final int res2131232131 = 2131232131;
  public static final int res2131232132 = 2131232132;
  public static final int res2131232133 = 2131232133;
  public static final int res2131232134 = 2131232134;
  public static final int res2131232135 = 2131232135;
  public static final int res2131232136 = 2131232136;
  public static final int res2131232137 = 2131232137;
  public static final int res2131232138 = 2131232138;
  public static final int res2131232139 = 2131232139;
  public static final int res2131232140;
  public static final int res2131232141 = 2131232141;
  public static final int res2131232142 = 2131232142;
  public static final int res2131232143 = 2131232143;
  public static final int res2131232144 = 2131232144;
  public static final int res2131232145 = 2131232145;
  public static final int res2131232146 = 2131232146;
  public static final int res2131232147 = 2131232147;
  public static final int res2131232148 = 2131232148;
  public static final int res2131232149 = 2131232149;
  public static final int res2131232150 = 2131232150;
  public static final int res2131232151 = 2131232151;
  public static final int res2131232152;
  public static final int res2131232153 = 2131232153;
  public static final int res2131232154 = 2131232154;
  public static final int res2131232155 = 2131232155;
  public static final int res2131232156 = 2131232156;
  public static final int res2131232157 = 2131232157;
  public static final int res2131232158 = 2131232158;
  public static final int res2131232159 = 2131232159;
  public static final int res2131232160 = 2131232160;
  public static final int res2131232161;
  public static final int res2131232162 = 2131232162;
  public static final int res2131232163 = 2131232163;
  public static final int res2131232164 = 2131232164;
  public static final int res2131232165 = 2131232165;
  public static final int res2131232166 = 2131232166;
  public static final int res2131232167 = 2131232167;
  public static final int res2131232168 = 2131232168;
  public static final int res2131232169 = 2131232169;
  public static final int res2131232170 = 2131232170;
  public static final int res2131232171 = 2131232171;
  public static final int res2131232172 = 2131232172;
  public static final int res2131232173 = 2131232173;
  public static final int res2131232174 = 2131232174;
  public static final int res2131232175 = 2131232175;
  public static final int res2131232176 = 2131232176;
  public static final int res2131232177 = 2131232177;
  public static final int res2131232178;
  public static final int res2131232179 = 2131232179;
  public static final int res2131232180 = 2131232180;
  public static final int res2131232181 = 2131232181;
  public static final int res2131232182 = 2131232182;
  public static final int res2131232183 = 2131232183;
  public static final int res2131232184 = 2131232184;
  public static final int res2131232185 = 2131232185;
  public static final int res2131232186 = 2131232186;
  public static final int res2131232187 = 2131232187;
  public static final int res2131232188 = 2131232188;
  public static final int res2131232189 = 2131232189;
  public static final int res2131232190 = 2131232190;
  public static final int res2131232191 = 2131232191;
  /**
   * 2131232192 has no field, and the entry right after the gap, res2131232193, is a blank final.
   */
  public static final int res2131232193;
  public static final int res2131232194 = 2131232194;
  public static final int res2131232195 = 2131232195;
  public static final int res2131232196;
  public static final int res2131232197 = 2131232197;
  public static final int res2131232198;
  public static final int res2131232199 = 2131232199;
  public static final int res2131232200 = 2131232200;
  public static final int res2131232201 = 2131232201;
  public static final int res2131232202;
  public static final int res2131232203 = 2131232203;
  public static final int res2131232204 = 2131232204;
  public static final int res2131232205 = 2131232205;
  public static final int res2131232206 = 2131232206;
  public static final int res2131232207 = 2131232207;
  public static final int res2131232208 = 2131232208;
  public static final int res2131232209 = 2131232209;
  public static final int res2131232210 = 2131232210;
  public static final int res2131232211 = 2131232211;
  public static final int res2131232212;
  public static final int res2131232213;
  public static final int res2131232214 = 2131232214;
  public static final int res2131232215 = 2131232215;
  public static final int res2131232216 = 2131232216;
  public static final int res2131232217 = 2131232217;
  public static final int res2131232218;
  public static final int res2131232219 = 2131232219;
  public static final int res2131232220 = 2131232220;
  public static final int res2131232221 = 2131232221;
  public static final int res2131232222 = 2131232222;
  public static final int res2131232223 = 2131232223;
  public static final int res2131232224 = 2131232224;
  public static final int res2131232225 = 2131232225;
  public static final int res2131232226 = 2131232226;
  public static final int res2131232227 = 2131232227;
  public static final int res2131232228 = 2131232228;
  /**
   * 2131232229 is skipped before res2131232230.
   */
  public static final int res2131232230 = 2131232230;
  public static final int res2131232231 = 2131232231;
  public static final int res2131232232;
  public static final int res2131232233 = 2131232233;
  public static final int res2131232234 = 2131232234;
  public static final int res2131232235 = 2131232235;
  public static final int res2131232236 = 2131232236;
  public static final int res2131232237 = 2131232237;
  public static final int res2131232238 = 2131232238;
  public static final int res2131232239 = 2131232239;
  public static final int res2131232240 = 2131232240;
  public static final int res2131232241 = 2131232241;
  public static final int res2131232242 = 2131232242;
  public static final int res2131232243 = 2131232243;
  public static final int res2131232244 = 2131232244;
  public static final int res2131232245;
  public static final int res2131232246 = 2131232246;
  public static final int res2131232247 = 2131232247;
  public static final int res2131232248 = 2131232248;
  public static final int res2131232249 = 2131232249;
  public static final int res2131232250 = 2131232250;
  public static final int res2131232251 = 2131232251;
  public static final int res2131232252 = 2131232252;
  public static final int res2131232253 = 2131232253;
  public static final int res2131232254 = 2131232254;
  public static final int res2131232255 = 2131232255;
  public static final int res2131232256 = 2131232256;
  public static final int res2131232257 = 2131232257;
  public static final int res2131232258 = 2131232258;
  public static final int res2131232259 = 2131232259;
  public static final int res2131232260 = 2131232260;
  public static final int res2131232261;
  public static final int res2131232262 = 2131232262;
  public static final int res2131232263 = 2131232263;
  public static final int res2131232264 = 2131232264;
  public static final int res2131232265 = 2131232265;
  /**
   * 2131232266 has no entry before res2131232267.
   */
  public static final int res2131232267 = 2131232267;
  public static final int res2131232268;
  public static final int res2131232269 = 2131232269;
  public static final int res2131232270 = 2131232270;
  public static final int res2131232271 = 2131232271;
  public static final int res2131232272 = 2131232272;
  public static final int res2131232273 = 2131232273;
  public static final int res2131232274 = 2131232274;
  public static final int res2131232275 = 2131232275;
  public static final int res2131232276 = 2131232276;
  public static final int res2131232277 = 2131232277;
  public static final int res2131232278 = 2131232278;
  public static final int res2131232279 = 2131232279;
  public static final int res2131232280 = 2131232280;
  public static final int res2131232281 = 2131232281;
  public static final int res2131232282 = 2131232282;
  public static final int res2131232283 = 2131232283;
  public static final int res2131232284 = 2131232284;
  public static final int res2131232285 = 2131232285;
  public static final int res2131232286 = 2131232286;
  public static final int res2131232287 = 2131232287;
  public static final int res2131232288 = 2131232288;
  public static final int res2131232289 = 2131232289;
  public static final int res2131232290 = 2131232290;
  public static final int res2131232291 = 2131232291;
  public static final int res2131232292 = 2131232292;
  public static final int res2131232293 = 2131232293;
  public static final int res2131232294 = 2131232294;
  public static final int res2131232295 = 2131232295;
  public static final int res2131232296 = 2131232296;
  public static final int res2131232297 = 2131232297;
  public static final int res2131232298 = 2131232298;
  public static final int res2131232299 = 2131232299;
  /**
   * 2131232300 is skipped before res2131232301.
   */
  public static final int res2131232301 = 2131232301;
  public static final int res2131232302 = 2131232302;
  public static final int res2131232303 = 2131232303;
  public static final int res2131232304 = 2131232304;
  public static final int res2131232305 = 2131232305;
  public static final int res2131232306 = 2131232306;
  public static final int res2131232307 = 2131232307;
  public static final int res2131232308 = 2131232308;
  public static final int res2131232309 = 2131232309;
  public static final int res2131232310 = 2131232310;
  public static final int res2131232311 = 2131232311;
  public static final int res2131232312 = 2131232312;
  public static final int res2131232313 = 2131232313;
  public static final int res2131232314 = 2131232314;
  public static final int res2131232315 = 2131232315;
  public static final int res2131232316 = 2131232316;
  public static final int res2131232317 = 2131232317;
  public static final int res2131232318 = 2131232318;
  public static final int res2131232319 = 2131232319;
  public static final int res2131232320 = 2131232320;
  public static final int res2131232321 = 2131232321;
  public static final int res2131232322 = 2131232322;
  public static final int res2131232323 = 2131232323;
  public static final int res2131232324 = 2131232324;
  public static final int res2131232325 = 2131232325;
  public static final int res2131232326 = 2131232326;
  public static final int res2131232327 = 2131232327;
  public static final int res2131232328 = 2131232328;
  public static final int res2131232329 = 2131232329;
  public static final int res2131232330 = 2131232330;
  public static final int res2131232331 = 2131232331;
  public static final int res2131232332 = 2131232332;
  public static final int res2131232333 = 2131232333;
  public static final int res2131232334 = 2131232334;
  public static final int res2131232335 = 2131232335;
  /**
   * 2131232336 is skipped before res2131232337.
   */
  public static final int res2131232337 = 2131232337;
  public static final int res2131232338 = 2131232338;
  public static final int res2131232339 = 2131232339;
  public static final int res2131232340 = 2131232340;
  public static final int res2131232341 = 2131232341;
  public static final int res2131232342 = 2131232342;
  public static final int res2131232343 = 2131232343;
  public static final int res2131232344 = 2131232344;
  public static final int res2131232345 = 2131232345;
  public static final int res2131232346 = 2131232346;
  public static final int res2131232347 = 2131232347;
  public static final int res2131232348 = 2131232348;
  public static final int res2131232349 = 2131232349;
  public static final int res2131232350 = 2131232350;
  public static final int res2131232351 = 2131232351;
  public static final int res2131232352 = 2131232352;
  public static final int res2131232353 = 2131232353;
  public static final int res2131232354 = 2131232354;
  public static final int res2131232355 = 2131232355;
  public static final int res2131232356 = 2131232356;
  public static final int res2131232357 = 2131232357;
  public static final int res2131232358 = 2131232358;
  public static final int res2131232359 = 2131232359;
  public static final int res2131232360 = 2131232360;
  public static final int res2131232361 = 2131232361;
  public static final int res2131232362 = 2131232362;
  public static final int res2131232363 = 2131232363;
  public static final int res2131232364 = 2131232364;
  public static final int res2131232365 = 2131232365;
  public static final int res2131232366 = 2131232366;
  public static final int res2131232367 = 2131232367;
  public static final int res2131232368 = 2131232368;
  public static final int res2131232369 = 2131232369;
  public static final int res2131232370 = 2131232370;
  public static final int res2131232371 = 2131232371;
  public static final int res2131232372 = 2131232372;
  /**
   * 2131232373 is skipped before res2131232374.
   */
  public static final int res2131232374 = 2131232374;
  public static final int res2131232375 = 2131232375;
  public static final int res2131232376 = 2131232376;
  public static final int res2131232377 = 2131232377;
  public static final int res2131232378;
  public static final int res2131232379 = 2131232379;
  public static final int res2131232380 = 2131232380;
  public static final int res2131232381 = 2131232381;
  public static final int res2131232382 = 2131232382;
  public static final int res2131232383 = 2131232383;
  public static final int res2131232384 = 2131232384;
  public static final int res2131232385 = 2131232385;
  public static final int res2131232386 = 2131232386;
  public static final int res2131232387 = 2131232387;
  public static final int res2131232388 = 2131232388;
  public static final int res2131232389 = 2131232389;
  public static final int res2131232390 = 2131232390;
  public static final int res2131232391 = 2131232391;
  public static final int res2131232392 = 2131232392;
  public static final int res2131232393 = 2131232393;
  public static final int res2131232394 = 2131232394;
  public static final int res2131232395 = 2131232395;
  public static final int res2131232396 = 2131232396;
  public static final int res2131232397 = 2131232397;
  public static final int res2131232398 = 2131232398;
  public static final int res2131232399;
  public static final int res2131232400 = 2131232400;
  public static final int res2131232401 = 2131232401;
  public static final int res2131232402 = 2131232402;
  public static final int res2131232403 = 2131232403;
  public static final int res2131232404 = 2131232404;
  public static final int res2131232405 = 2131232405;
  public static final int res2131232406 = 2131232406;
  public static final int res2131232407 = 2131232407;
  public static final int res2131232408 = 2131232408;
  public static final int res2131232409 = 2131232409;
  /**
   * 2131232410 has no field before res2131232411.
   */
  public static final int res2131232411 = 2131232411;
  public static final int res2131232412 = 2131232412;
  public static final int res2131232413 = 2131232413;
  /**
   * res2131232414 and res2131232415 are consecutive blank finals, and res2131232418 below is
   * another.
   */
  public static final int res2131232414;
  public static final int res2131232415;
  public static final int res2131232416 = 2131232416;
  public static final int res2131232417 = 2131232417;
  public static final int res2131232418;
  public static final int res2131232419 = 2131232419;
  public static final int res2131232420 = 2131232420;
  public static final int res2131232421 = 2131232421;
  public static final int res2131232422 = 2131232422;
  public static final int res2131232423 = 2131232423;

  /**
   * The ic_ fields from here onward are constants that continue the sequence from res2131232423,
   * starting at 2131232424. A field with the same name in the trailing R.drawable section would be
   * a duplicate-field compile error.
   */
  public static final int ic_arrow_down_24dp = 2131232424;

  public static final int ic_arrow_drop_down_white_24dp = 2131232425;

  public static final int ic_camera = 2131232426;

  public static final int ic_check_white_18dp = 2131232427;

  public static final int ic_check_white_48dp = 2131232428;

  public static final int ic_clear_white_48dp = 2131232429;

  public static final int ic_clock_black_24dp = 2131232430;

  public static final int ic_cross = 2131232431;

  public static final int ic_empty_dracula = 2131232432;

  public static final int ic_empty_zhihu = 2131232433;

  public static final int ic_error_outline_white_48dp = 2131232434;

  public static final int ic_flash_auto = 2131232435;

  public static final int ic_flash_off = 2131232436;

  public static final int ic_flash_on = 2131232437;

  public static final int ic_gif = 2131232438;

  public static final int ic_info_outline_white_48dp = 2131232439;

  public static final int ic_keyboard_black_24dp = 2131232440;

  /**
   * ic_mtrl_checked_circle is 2131232444, so 2131232441 to 2131232443 after ic_keyboard_black_24dp
   * have no fields.
   */
  public static final int ic_mtrl_checked_circle = 2131232444;

  public static final int ic_mtrl_chip_checked_black = 2131232445;

  public static final int ic_mtrl_chip_checked_circle = 2131232446;

  public static final int ic_mtrl_chip_close_circle = 2131232447;

  public static final int ic_photo = 2131232448;

  public static final int ic_photo_camera_white_24dp = 2131232449;

  public static final int ic_play_circle_outline_white_48dp = 2131232450;

  public static final int ic_preview_radio_off = 2131232451;

  public static final int ic_preview_radio_on = 2131232452;

  public static final int ic_softkeybord2 = 2131232453;

  public static final int ic_warning_outline_white = 2131232454;

  public static final int ic_warning_white_48dp = 2131232455;

  public static final int icon_arrow_down = 2131232456;

  public static final int icon_arrow_up = 2131232457;

  public static final int icon_delete_normal = 2131232458;

  public static final int icon_guanzhu_2 = 2131232459;

  public static final int icon_shxia_1 = 2131232460;

  public static final int icon_shxia_2 = 2131232461;

  public static final int icon_shxia_3 = 2131232462;

  /**
   * Numbered entries return at 2131232463, directly after icon_shxia_3 at 2131232462.
   */
  public static final int res2131232463 = 2131232463;

  public static final int res2131232464 = 2131232464;

  public static final int res2131232465 = 2131232465;

  public static final int res2131232466 = 2131232466;

  public static final int res2131232467 = 2131232467;

  public static final int res2131232468 = 2131232468;

  public static final int res2131232469 = 2131232469;

  /**
   * res2131232470 is a blank final amid constants, and res2131232473 a few entries later is
   * another.
   */
  public static final int res2131232470;

  public static final int res2131232471 = 2131232471;

  public static final int res2131232472 = 2131232472;

  public static final int res2131232473;

  public static final int res2131232474 = 2131232474;

  /**
   * The two isb_indicator fields take 2131232475 and 2131232476 and are directly followed by two
   * blank finals.
   */
  public static final int isb_indicator_rounded_corners = 2131232475;

  public static final int isb_indicator_square_corners = 2131232476;

  /**
   * res2131232477 and res2131232478 are blank finals. As with the rest, their numbers come from
   * the static initializer rather than from the declaration.
   */
  public static final int res2131232477;

  public static final int res2131232478;

  public static final int res2131232479 = 2131232479;

  public static final int res2131232480 = 2131232480;

  public static final int res2131232481 = 2131232481;

  public static final int res2131232482 = 2131232482;

  /**
   * 2131232483 is skipped before res2131232484.
   */
  public static final int res2131232484 = 2131232484;

  public static final int res2131232485 = 2131232485;

  public static final int res2131232486 = 2131232486;

  public static final int res2131232487 = 2131232487;

  public static final int res2131232488 = 2131232488;

  public static final int res2131232489 = 2131232489;

  public static final int res2131232490 = 2131232490;

  public static final int res2131232491 = 2131232491;

  public static final int res2131232492 = 2131232492;

  public static final int res2131232493 = 2131232493;

  public static final int res2131232494 = 2131232494;

  public static final int res2131232495 = 2131232495;

  public static final int res2131232496 = 2131232496;

  public static final int res2131232497 = 2131232497;

  public static final int res2131232498 = 2131232498;

  public static final int res2131232499 = 2131232499;

  public static final int res2131232500 = 2131232500;

  public static final int res2131232501 = 2131232501;

  public static final int res2131232502 = 2131232502;

  public static final int res2131232503 = 2131232503;

  public static final int res2131232504 = 2131232504;

  public static final int res2131232505 = 2131232505;

  public static final int res2131232506 = 2131232506;

  public static final int res2131232507 = 2131232507;

  public static final int res2131232508 = 2131232508;

  public static final int res2131232509 = 2131232509;

  public static final int res2131232510 = 2131232510;

  public static final int res2131232511 = 2131232511;

  public static final int res2131232512 = 2131232512;

  public static final int res2131232513 = 2131232513;

  public static final int res2131232514 = 2131232514;

  public static final int res2131232515 = 2131232515;

  public static final int res2131232516 = 2131232516;

  public static final int res2131232517 = 2131232517;

  public static final int res2131232518 = 2131232518;

  /**
   * 2131232519 has no field before res2131232520.
   */
  public static final int res2131232520 = 2131232520;

  public static final int res2131232521 = 2131232521;

  public static final int res2131232522 = 2131232522;

  public static final int res2131232523 = 2131232523;

  public static final int res2131232524 = 2131232524;

  public static final int res2131232525 = 2131232525;

  public static final int res2131232526 = 2131232526;

  public static final int res2131232527 = 2131232527;

  public static final int res2131232528 = 2131232528;

  public static final int res2131232529 = 2131232529;

  public static final int res2131232530 = 2131232530;

  public static final int res2131232531 = 2131232531;

  public static final int res2131232532 = 2131232532;

  public static final int res2131232533 = 2131232533;

  public static final int res2131232534 = 2131232534;

  public static final int res2131232535 = 2131232535;

  public static final int res2131232536 = 2131232536;

  public static final int res2131232537 = 2131232537;

  public static final int res2131232538 = 2131232538;

  public static final int res2131232539 = 2131232539;

  public static final int res2131232540 = 2131232540;

  public static final int res2131232541 = 2131232541;

  public static final int res2131232542 = 2131232542;

  public static final int res2131232543 = 2131232543;

  public static final int res2131232544 = 2131232544;

  public static final int res2131232545 = 2131232545;

  public static final int res2131232546 = 2131232546;

  public static final int res2131232547 = 2131232547;

  public static final int res2131232548 = 2131232548;

  public static final int res2131232549 = 2131232549;

  public static final int res2131232550 = 2131232550;

  public static final int res2131232551 = 2131232551;

  public static final int res2131232552 = 2131232552;

  public static final int res2131232553 = 2131232553;

  public static final int res2131232554 = 2131232554;

  public static final int res2131232555 = 2131232555;

  /**
   * 2131232556 is skipped before res2131232557.
   */
  public static final int res2131232557 = 2131232557;

  public static final int res2131232558 = 2131232558;

  public static final int res2131232559 = 2131232559;

  public static final int res2131232560 = 2131232560;

  public static final int res2131232561 = 2131232561;

  public static final int res2131232562 = 2131232562;

  public static final int res2131232563 = 2131232563;

  public static final int res2131232564 = 2131232564;

  public static final int res2131232565 = 2131232565;

  public static final int res2131232566 = 2131232566;

  public static final int res2131232567 = 2131232567;

  public static final int res2131232568 = 2131232568;

  public static final int res2131232569 = 2131232569;

  public static final int res2131232570 = 2131232570;

  /**
   * left_icon is 2131232571 and sits alone among numbered entries, with res2131232570 before and
   * res2131232572 after.
   */
  public static final int left_icon = 2131232571;

  public static final int res2131232572 = 2131232572;

  public static final int res2131232573 = 2131232573;

  public static final int res2131232574 = 2131232574;

  public static final int res2131232575 = 2131232575;

  public static final int res2131232576 = 2131232576;

  public static final int res2131232577 = 2131232577;

  public static final int res2131232578 = 2131232578;

  public static final int res2131232579 = 2131232579;

  public static final int res2131232580 = 2131232580;

  public static final int res2131232581 = 2131232581;

  public static final int res2131232582 = 2131232582;

  public static final int res2131232583 = 2131232583;

  public static final int res2131232584 = 2131232584;

  public static final int res2131232585 = 2131232585;

  public static final int res2131232586 = 2131232586;

  public static final int res2131232587 = 2131232587;

  public static final int res2131232588 = 2131232588;

  public static final int res2131232589 = 2131232589;

  public static final int res2131232590 = 2131232590;

  public static final int res2131232591 = 2131232591;

  public static final int res2131232592 = 2131232592;

  public static final int res2131232593 = 2131232593;

  public static final int res2131232594 = 2131232594;

  public static final int res2131232595 = 2131232595;

  public static final int res2131232596 = 2131232596;

  public static final int res2131232597 = 2131232597;

  public static final int res2131232598 = 2131232598;

  public static final int res2131232599 = 2131232599;

  public static final int res2131232600 = 2131232600;

  public static final int res2131232601 = 2131232601;

  public static final int res2131232602 = 2131232602;

  public static final int res2131232603 = 2131232603;

  /**
   * The material_ fields run without a gap from 2131232604 to 2131232613, ten values in a row.
   */
  public static final int material_cursor_drawable = 2131232604;

  public static final int material_ic_calendar_black_24dp = 2131232605;

  public static final int material_ic_clear_black_24dp = 2131232606;

  public static final int material_ic_edit_black_24dp = 2131232607;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232608;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232609;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232610;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232611;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131232612;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131232613;

  public static final int res2131232614 = 2131232614;

  public static final int res2131232615 = 2131232615;

  public static final int res2131232616 = 2131232616;

  /**
   * res2131232617 is blank, as is res2131232628 further on. Both are assigned in the static
   * initializer.
   */
  public static final int res2131232617;

  public static final int res2131232618 = 2131232618;

  public static final int res2131232619 = 2131232619;

  public static final int res2131232620 = 2131232620;

  public static final int res2131232621 = 2131232621;

  public static final int res2131232622 = 2131232622;

  public static final int res2131232623 = 2131232623;

  public static final int res2131232624 = 2131232624;

  public static final int res2131232625 = 2131232625;

  public static final int res2131232626 = 2131232626;

  public static final int res2131232627 = 2131232627;

  public static final int res2131232628;

  public static final int res2131232629 = 2131232629;

  public static final int res2131232630 = 2131232630;

  public static final int res2131232631 = 2131232631;

  public static final int res2131232632 = 2131232632;

  /**
   * The mtrl_ fields run without a gap from 2131232633 to 2131232641, nine values.
   */
  public static final int mtrl_dialog_background = 2131232633;

  public static final int mtrl_dropdown_arrow = 2131232634;

  public static final int mtrl_ic_arrow_drop_down = 2131232635;

  public static final int mtrl_ic_arrow_drop_up = 2131232636;

  public static final int mtrl_ic_cancel = 2131232637;

  public static final int mtrl_ic_error = 2131232638;

  public static final int mtrl_popupmenu_background = 2131232639;

  public static final int mtrl_popupmenu_background_dark = 2131232640;

  public static final int mtrl_tabs_default_indicator = 2131232641;

  public static final int res2131232642 = 2131232642;

  public static final int res2131232643 = 2131232643;

  public static final int res2131232644 = 2131232644;

  public static final int res2131232645 = 2131232645;

  public static final int res2131232646 = 2131232646;

  public static final int res2131232647 = 2131232647;

  public static final int res2131232648 = 2131232648;

  public static final int res2131232649 = 2131232649;

  public static final int res2131232650 = 2131232650;

  public static final int res2131232651 = 2131232651;

  public static final int res2131232652 = 2131232652;

  public static final int res2131232653 = 2131232653;

  public static final int res2131232654 = 2131232654;

  public static final int res2131232655 = 2131232655;

  public static final int res2131232656 = 2131232656;

  public static final int res2131232657 = 2131232657;

  public static final int res2131232658 = 2131232658;

  /**
   * navigation_empty_icon is 2131232659, between res2131232658 and res2131232660.
   */
  public static final int navigation_empty_icon = 2131232659;

  public static final int res2131232660 = 2131232660;

  public static final int res2131232661 = 2131232661;

  public static final int res2131232662 = 2131232662;

  public static final int res2131232663 = 2131232663;

  public static final int res2131232664 = 2131232664;

  public static final int res2131232665 = 2131232665;

  public static final int res2131232666 = 2131232666;

  public static final int res2131232667 = 2131232667;

  public static final int res2131232668 = 2131232668;

  public static final int res2131232669 = 2131232669;

  public static final int res2131232670 = 2131232670;

  /**
   * The notification_ group, through notify_panel_notification_icon_bg, covers twelve adjacent
   * values, 2131232671 to 2131232682.
   */
  public static final int notification_action_background = 2131232671;

  public static final int notification_bg = 2131232672;

  public static final int notification_bg_low = 2131232673;

  public static final int notification_bg_low_normal = 2131232674;

  public static final int notification_bg_low_pressed = 2131232675;

  public static final int notification_bg_normal = 2131232676;

  public static final int notification_bg_normal_pressed = 2131232677;

  public static final int notification_icon_background = 2131232678;

  public static final int notification_template_icon_bg = 2131232679;

  public static final int notification_template_icon_low_bg = 2131232680;

  public static final int notification_tile_bg = 2131232681;

  public static final int notify_panel_notification_icon_bg = 2131232682;

  public static final int res2131232683 = 2131232683;

  public static final int res2131232684 = 2131232684;

  public static final int res2131232685 = 2131232685;

  public static final int res2131232686 = 2131232686;

  public static final int res2131232687 = 2131232687;

  public static final int res2131232688 = 2131232688;

  public static final int res2131232689 = 2131232689;

  public static final int res2131232690 = 2131232690;

  public static final int res2131232691 = 2131232691;

  public static final int res2131232692 = 2131232692;

  public static final int res2131232693 = 2131232693;

  /**
   * 2131232694 has no field, and the two values after it, res2131232695 and res2131232696, are
   * blank finals.
   */
  public static final int res2131232695;

  public static final int res2131232696;

  public static final int res2131232697 = 2131232697;

  /**
   * res2131232698 to res2131232700 are three consecutive blank finals, and res2131232702 is
   * another.
   */
  public static final int res2131232698;

  public static final int res2131232699;

  public static final int res2131232700;

  public static final int res2131232701 = 2131232701;

  public static final int res2131232702;

  public static final int res2131232703 = 2131232703;

  public static final int res2131232704 = 2131232704;

  public static final int res2131232705 = 2131232705;

  public static final int res2131232706 = 2131232706;

  /**
   * 2131232707 is skipped before res2131232708.
   */
  public static final int res2131232708 = 2131232708;

  public static final int res2131232709 = 2131232709;

  public static final int res2131232710 = 2131232710;

  public static final int res2131232711;

  public static final int res2131232712 = 2131232712;

  public static final int res2131232713 = 2131232713;

  public static final int res2131232714 = 2131232714;

  public static final int res2131232715;

  public static final int res2131232716 = 2131232716;

  public static final int res2131232717 = 2131232717;

  public static final int res2131232718 = 2131232718;

  public static final int res2131232719;

  public static final int res2131232720 = 2131232720;

  public static final int res2131232721;

  public static final int res2131232722 = 2131232722;

  public static final int res2131232723 = 2131232723;

  public static final int res2131232724 = 2131232724;

  /**
   * 2131232725 and 2131232726 have no fields before res2131232727.
   */
  public static final int res2131232727 = 2131232727;

  public static final int res2131232728 = 2131232728;

  /**
   * 2131232729 and 2131232730 have no fields before res2131232731.
   */
  public static final int res2131232731 = 2131232731;

  public static final int res2131232732 = 2131232732;

  public static final int res2131232733 = 2131232733;

  public static final int res2131232734;

  public static final int res2131232735 = 2131232735;

  public static final int res2131232736 = 2131232736;

  public static final int res2131232737 = 2131232737;

  public static final int res2131232738 = 2131232738;

  public static final int res2131232739 = 2131232739;

  public static final int res2131232740 = 2131232740;

  public static final int res2131232741 = 2131232741;

  public static final int res2131232742 = 2131232742;

  public static final int res2131232743 = 2131232743;

  public static final int res2131232744 = 2131232744;

  public static final int res2131232745 = 2131232745;

  public static final int res2131232746 = 2131232746;

  public static final int res2131232747 = 2131232747;

  public static final int res2131232748 = 2131232748;

  public static final int res2131232749 = 2131232749;

  public static final int res2131232750 = 2131232750;

  public static final int res2131232751 = 2131232751;

  public static final int res2131232752 = 2131232752;

  public static final int res2131232753 = 2131232753;

  public static final int res2131232754 = 2131232754;

  public static final int res2131232755 = 2131232755;

  public static final int res2131232756 = 2131232756;

  public static final int res2131232757 = 2131232757;

  public static final int res2131232758 = 2131232758;

  /**
   * preference_list_divider_material is 2131232759, between res2131232758 and res2131232760.
   */
  public static final int preference_list_divider_material = 2131232759;

  public static final int res2131232760 = 2131232760;

  /**
   * The ps_ group runs without a gap from 2131232761 to 2131232822, 62 adjacent values.
   */
  public static final int ps_album_bg = 2131232761;

  public static final int ps_anim_progress = 2131232762;

  public static final int ps_audio_placeholder = 2131232763;

  public static final int ps_btn_left_bottom_selector = 2131232764;

  public static final int ps_btn_left_normal = 2131232765;

  public static final int ps_btn_left_select = 2131232766;

  public static final int ps_btn_right_bottom_selector = 2131232767;

  public static final int ps_btn_right_normal = 2131232768;

  public static final int ps_btn_right_select = 2131232769;

  public static final int ps_btn_selector = 2131232770;

  public static final int ps_cancel_default_bg = 2131232771;

  public static final int ps_checkbox_selector = 2131232772;

  public static final int ps_default_num_oval_normal = 2131232773;

  public static final int ps_default_num_oval_selected = 2131232774;

  public static final int ps_default_num_selector = 2131232775;

  public static final int ps_dialog_loading_bg = 2131232776;

  public static final int ps_dialog_shadow = 2131232777;

  public static final int ps_gif_tag = 2131232778;

  public static final int ps_ic_audio = 2131232779;

  public static final int ps_ic_audio_placeholder = 2131232780;

  public static final int ps_ic_audio_play = 2131232781;

  public static final int ps_ic_audio_play_cover = 2131232782;

  public static final int ps_ic_audio_stop = 2131232783;

  public static final int ps_ic_back = 2131232784;

  public static final int ps_ic_black_back = 2131232785;

  public static final int ps_ic_camera = 2131232786;

  public static final int ps_ic_default_arrow = 2131232787;

  public static final int ps_ic_delete = 2131232788;

  public static final int ps_ic_editor = 2131232789;

  public static final int ps_ic_fast_play = 2131232790;

  public static final int ps_ic_grey_arrow = 2131232791;

  public static final int ps_ic_no_data = 2131232792;

  public static final int ps_ic_normal = 2131232793;

  public static final int ps_ic_normal_back = 2131232794;

  public static final int ps_ic_placeholder = 2131232795;

  public static final int ps_ic_preview_selected = 2131232796;

  public static final int ps_ic_progress = 2131232797;

  public static final int ps_ic_seek_bar_thumb = 2131232798;

  public static final int ps_ic_selected = 2131232799;

  public static final int ps_ic_shadow_bg = 2131232800;

  public static final int ps_ic_slow_audio = 2131232801;

  public static final int ps_ic_trans_1px = 2131232802;

  public static final int ps_ic_video = 2131232803;

  public static final int ps_ic_video_play = 2131232804;

  public static final int ps_image_placeholder = 2131232805;

  public static final int ps_item_select_bg = 2131232806;

  public static final int ps_layer_progress = 2131232807;

  public static final int ps_num_oval = 2131232808;

  public static final int ps_orange_oval = 2131232809;

  public static final int ps_original_checkbox = 2131232810;

  public static final int ps_original_wechat_normal = 2131232811;

  public static final int ps_original_wechat_selected = 2131232812;

  public static final int ps_preview_checkbox_selector = 2131232813;

  public static final int ps_preview_gallery_bg = 2131232814;

  public static final int ps_preview_gallery_frame = 2131232815;

  public static final int ps_seek_bar_thumb_normal = 2131232816;

  public static final int ps_seek_bar_thumb_pressed = 2131232817;

  public static final int ps_select_complete_bg = 2131232818;

  public static final int ps_select_complete_normal_bg = 2131232819;

  public static final int ps_transparent_space = 2131232820;

  public static final int ps_view_normal = 2131232821;

  public static final int ps_view_press = 2131232822;

  public static final int res2131232823 = 2131232823;

  public static final int res2131232824 = 2131232824;

  public static final int res2131232825 = 2131232825;

  public static final int res2131232826 = 2131232826;

  public static final int res2131232827 = 2131232827;

  public static final int res2131232828 = 2131232828;

  public static final int res2131232829 = 2131232829;

  /**
   * 2131232830 is skipped before res2131232831.
   */
  public static final int res2131232831 = 2131232831;

  public static final int res2131232832 = 2131232832;

  public static final int res2131232833 = 2131232833;

  public static final int res2131232834 = 2131232834;

  public static final int res2131232835 = 2131232835;

  public static final int res2131232836 = 2131232836;

  public static final int res2131232837;

  public static final int res2131232838 = 2131232838;

  public static final int res2131232839 = 2131232839;

  public static final int res2131232840 = 2131232840;

  public static final int res2131232841 = 2131232841;

  public static final int res2131232842 = 2131232842;

  public static final int res2131232843 = 2131232843;

  public static final int res2131232844 = 2131232844;

  public static final int res2131232845 = 2131232845;

  public static final int res2131232846 = 2131232846;

  public static final int res2131232847 = 2131232847;

  public static final int res2131232848 = 2131232848;

  public static final int res2131232849 = 2131232849;

  public static final int res2131232850 = 2131232850;

  public static final int res2131232851;

  public static final int res2131232852 = 2131232852;

  public static final int res2131232853 = 2131232853;

  public static final int res2131232854 = 2131232854;

  public static final int res2131232855 = 2131232855;

  public static final int res2131232856 = 2131232856;

  public static final int res2131232857;

  public static final int res2131232858 = 2131232858;

  public static final int res2131232859 = 2131232859;

  public static final int res2131232860 = 2131232860;

  public static final int res2131232861 = 2131232861;

  public static final int res2131232862 = 2131232862;

  public static final int res2131232863 = 2131232863;

  public static final int res2131232864 = 2131232864;

  public static final int res2131232865;

  public static final int res2131232866 = 2131232866;

  /**
   * 2131232867 has no field before res2131232868.
   */
  public static final int res2131232868 = 2131232868;

  public static final int res2131232869 = 2131232869;

  public static final int res2131232870;

  public static final int res2131232871 = 2131232871;

  /**
   * res2131232899 is a blank final that stands alone, after 27 missing values (2131232872 to
   * 2131232898) and before another 35 (2131232900 to 2131232934).
   */
  public static final int res2131232899;

  /**
   * res2131232935 is followed by a gap of 35 values, up to res2131232971.
   */
  public static final int res2131232935 = 2131232935;

  public static final int res2131232971 = 2131232971;

  public static final int res2131232972;

  public static final int res2131232973 = 2131232973;

  public static final int res2131232974 = 2131232974;

  /**
   * The jump from res2131232974 to 2131233011 leaves 36 values, 2131232975 to 2131233010, without
   * fields.
   */
  public static final int res2131233011 = 2131233011;

  public static final int res2131233012 = 2131233012;

  public static final int res2131233013 = 2131233013;

  public static final int res2131233014 = 2131233014;

  /**
   * A gap of 35 values, 2131233015 to 2131233049, precedes res2131233050.
   */
  public static final int res2131233050 = 2131233050;

  public static final int res2131233051 = 2131233051;

  public static final int res2131233052 = 2131233052;

  public static final int res2131233053 = 2131233053;

  public static final int res2131233054 = 2131233054;

  /**
   * 2131233055 is skipped before res2131233056.
   */
  public static final int res2131233056 = 2131233056;

  public static final int res2131233057 = 2131233057;

  public static final int res2131233058 = 2131233058;

  public static final int res2131233059 = 2131233059;

  public static final int res2131233060 = 2131233060;

  public static final int res2131233061 = 2131233061;

  public static final int res2131233062 = 2131233062;

  public static final int res2131233063 = 2131233063;

  public static final int res2131233064 = 2131233064;

  public static final int res2131233065 = 2131233065;

  public static final int res2131233066 = 2131233066;

  public static final int res2131233067 = 2131233067;

  public static final int res2131233068 = 2131233068;

  public static final int res2131233069 = 2131233069;

  public static final int res2131233070 = 2131233070;

  public static final int res2131233071 = 2131233071;

  public static final int res2131233072 = 2131233072;

  public static final int res2131233073 = 2131233073;

  public static final int res2131233074 = 2131233074;

  public static final int res2131233075 = 2131233075;

  public static final int res2131233076 = 2131233076;

  public static final int res2131233077 = 2131233077;

  public static final int res2131233078 = 2131233078;

  public static final int res2131233079 = 2131233079;

  public static final int res2131233080 = 2131233080;

  public static final int res2131233081 = 2131233081;

  public static final int res2131233082 = 2131233082;

  public static final int res2131233083 = 2131233083;

  public static final int res2131233084 = 2131233084;

  public static final int res2131233085 = 2131233085;

  public static final int res2131233086 = 2131233086;

  public static final int res2131233087 = 2131233087;

  public static final int res2131233088 = 2131233088;

  public static final int res2131233089;

  public static final int res2131233090 = 2131233090;

  public static final int res2131233091 = 2131233091;

  public static final int res2131233092;

  /**
   * The 32 values 2131233093 to 2131233124 have no fields, so the run resumes at res2131233125.
   */
  public static final int res2131233125 = 2131233125;

  public static final int res2131233126 = 2131233126;

  public static final int res2131233127 = 2131233127;

  public static final int res2131233128 = 2131233128;

  public static final int res2131233129 = 2131233129;

  public static final int res2131233130 = 2131233130;

  public static final int res2131233131 = 2131233131;

  public static final int res2131233132 = 2131233132;

  public static final int res2131233133 = 2131233133;

  public static final int res2131233134 = 2131233134;

  public static final int res2131233135 = 2131233135;

  public static final int res2131233136 = 2131233136;

  public static final int res2131233137 = 2131233137;

  public static final int res2131233138 = 2131233138;

  public static final int res2131233139 = 2131233139;

  public static final int res2131233140 = 2131233140;

  /**
   * 2131233141 is skipped before res2131233142.
   */
  public static final int res2131233142 = 2131233142;

  public static final int res2131233143 = 2131233143;

  public static final int res2131233144 = 2131233144;

  public static final int res2131233145 = 2131233145;

  public static final int res2131233146 = 2131233146;

  public static final int res2131233147 = 2131233147;

  public static final int res2131233148 = 2131233148;

  public static final int res2131233149 = 2131233149;

  public static final int res2131233150 = 2131233150;

  public static final int res2131233151 = 2131233151;

  public static final int res2131233152 = 2131233152;

  public static final int res2131233153 = 2131233153;

  public static final int res2131233154 = 2131233154;

  public static final int res2131233155 = 2131233155;

  /**
   * 2131233156 is skipped before res2131233157.
   */
  public static final int res2131233157 = 2131233157;

  public static final int res2131233158 = 2131233158;

  public static final int res2131233159 = 2131233159;

  /**
   * 2131233160 and 2131233161 have no fields, and 2131233164 is skipped just after.
   */
  public static final int res2131233162 = 2131233162;

  public static final int res2131233163 = 2131233163;

  public static final int res2131233165 = 2131233165;

  /**
   * The 33 values 2131233166 to 2131233198 have no fields before res2131233199.
   */
  public static final int res2131233199 = 2131233199;

  public static final int res2131233200 = 2131233200;

  public static final int res2131233201 = 2131233201;

  public static final int res2131233202 = 2131233202;

  public static final int res2131233203 = 2131233203;

  public static final int res2131233204 = 2131233204;

  public static final int res2131233205 = 2131233205;

  public static final int res2131233206 = 2131233206;

  public static final int res2131233207 = 2131233207;

  public static final int res2131233208 = 2131233208;

  public static final int res2131233209 = 2131233209;

  public static final int res2131233210 = 2131233210;

  public static final int res2131233211 = 2131233211;

  public static final int res2131233212 = 2131233212;

  public static final int res2131233213 = 2131233213;

  public static final int res2131233214 = 2131233214;

  public static final int res2131233215 = 2131233215;

  public static final int res2131233216 = 2131233216;

  public static final int res2131233217 = 2131233217;

  public static final int res2131233218 = 2131233218;

  public static final int res2131233219 = 2131233219;

  public static final int res2131233220 = 2131233220;

  /**
   * res2131233221 is a blank final, set in the static initializer.
   */
  public static final int res2131233221;

  public static final int res2131233222 = 2131233222;

  public static final int res2131233223 = 2131233223;

  public static final int res2131233224 = 2131233224;

  public static final int res2131233225 = 2131233225;

  public static final int res2131233226 = 2131233226;

  /**
   * The 29 values 2131233227 to 2131233255 are skipped before res2131233256, and four more,
   * 2131233257 to 2131233260, before res2131233261.
   */
  public static final int res2131233256 = 2131233256;

  public static final int res2131233261 = 2131233261;

  /**
   * scan_light is 2131233276, after fourteen values without fields, 2131233262 to 2131233275.
   */
  public static final int scan_light = 2131233276;

  /**
   * The named fields here are spaced out: 2131233280, 2131233282, 2131233283, 2131233288 and
   * 2131233292, with the values between them absent.
   */
  public static final int selector_emoji_and_input2 = 2131233280;

  public static final int selector_score = 2131233282;

  public static final int selector_white = 2131233283;

  public static final int shape_rounded_danger_20_v2 = 2131233288;

  public static final int shape_rounded_red_12 = 2131233292;

  /**
   * Nineteen values, 2131233293 to 2131233311, have no field before res2131233312.
   */
  public static final int res2131233312 = 2131233312;

  public static final int res2131233313 = 2131233313;

  public static final int res2131233314 = 2131233314;

  public static final int res2131233315 = 2131233315;

  public static final int res2131233316 = 2131233316;

  public static final int res2131233317 = 2131233317;

  public static final int res2131233318 = 2131233318;

  public static final int res2131233319 = 2131233319;

  public static final int res2131233320 = 2131233320;

  public static final int res2131233321 = 2131233321;

  public static final int res2131233322 = 2131233322;

  public static final int res2131233323 = 2131233323;

  public static final int res2131233324 = 2131233324;

  public static final int res2131233325 = 2131233325;

  /**
   * The two test_ fields take adjacent values 2131233326 and 2131233327.
   */
  public static final int test_custom_background = 2131233326;

  public static final int test_level_drawable = 2131233327;

  public static final int res2131233328 = 2131233328;

  public static final int res2131233329 = 2131233329;

  public static final int res2131233330 = 2131233330;

  public static final int res2131233331 = 2131233331;

  public static final int res2131233332 = 2131233332;

  public static final int res2131233333 = 2131233333;

  public static final int res2131233334 = 2131233334;

  public static final int res2131233335 = 2131233335;

  public static final int res2131233336 = 2131233336;

  public static final int res2131233337 = 2131233337;

  /**
   * toast_frame and the two tooltip_frame fields take three adjacent values, 2131233338 to
   * 2131233340.
   */
  public static final int toast_frame = 2131233338;

  public static final int tooltip_frame_dark = 2131233339;

  public static final int tooltip_frame_light = 2131233340;

  public static final int res2131233341 = 2131233341;

  public static final int res2131233342 = 2131233342;

  public static final int res2131233343 = 2131233343;

  public static final int res2131233344 = 2131233344;

  public static final int res2131233345 = 2131233345;

  public static final int res2131233346 = 2131233346;

  public static final int res2131233347 = 2131233347;

  public static final int res2131233348 = 2131233348;

  public static final int res2131233349 = 2131233349;

  public static final int res2131233350 = 2131233350;

  /**
   * 2131233351 is skipped before res2131233352.
   */
  public static final int res2131233352 = 2131233352;

  public static final int res2131233353 = 2131233353;

  public static final int res2131233354 = 2131233354;

  public static final int res2131233355 = 2131233355;

  public static final int res2131233356 = 2131233356;

  public static final int res2131233357 = 2131233357;

  public static final int res2131233358 = 2131233358;

  public static final int res2131233359 = 2131233359;

  public static final int res2131233360 = 2131233360;

  public static final int res2131233361 = 2131233361;

  /**
   * res2131233362 is blank. res2131233382 and res2131233390 further down are also blank, and these
   * are the last blank finals in the table.
   */
  public static final int res2131233362;

  public static final int res2131233363 = 2131233363;

  /**
   * The ucrop_ group covers twelve adjacent values, 2131233364 to 2131233375.
   */
  public static final int ucrop_ic_angle = 2131233364;

  public static final int ucrop_ic_crop = 2131233365;

  public static final int ucrop_ic_cross = 2131233366;

  public static final int ucrop_ic_done = 2131233367;

  public static final int ucrop_ic_next = 2131233368;

  public static final int ucrop_ic_reset = 2131233369;

  public static final int ucrop_ic_rotate = 2131233370;

  public static final int ucrop_ic_scale = 2131233371;

  public static final int ucrop_shadow_upside = 2131233372;

  public static final int ucrop_vector_ic_crop = 2131233373;

  public static final int ucrop_vector_loader = 2131233374;

  public static final int ucrop_vector_loader_animated = 2131233375;

  public static final int res2131233376 = 2131233376;

  public static final int res2131233377 = 2131233377;

  public static final int res2131233378 = 2131233378;

  public static final int res2131233379 = 2131233379;

  public static final int res2131233380 = 2131233380;

  public static final int res2131233381 = 2131233381;

  public static final int res2131233382;

  public static final int res2131233383 = 2131233383;

  public static final int res2131233384 = 2131233384;

  public static final int res2131233385 = 2131233385;

  public static final int res2131233386 = 2131233386;

  public static final int res2131233387 = 2131233387;

  public static final int res2131233388 = 2131233388;

  public static final int res2131233389 = 2131233389;

  public static final int res2131233390;

  public static final int res2131233391 = 2131233391;

  public static final int res2131233392 = 2131233392;

  public static final int res2131233393 = 2131233393;

  public static final int res2131233394 = 2131233394;

  public static final int res2131233395 = 2131233395;

  public static final int res2131233396 = 2131233396;

  public static final int res2131233397 = 2131233397;

  public static final int res2131233398 = 2131233398;

  public static final int res2131233399 = 2131233399;

  public static final int res2131233400 = 2131233400;

  public static final int res2131233401 = 2131233401;

  public static final int res2131233402 = 2131233402;

  public static final int res2131233403 = 2131233403;

  public static final int res2131233404 = 2131233404;

  public static final int res2131233405 = 2131233405;

  public static final int res2131233406 = 2131233406;

  public static final int res2131233407 = 2131233407;

  public static final int res2131233408 = 2131233408;

  public static final int res2131233409 = 2131233409;

  public static final int res2131233410 = 2131233410;

  public static final int res2131233411 = 2131233411;

  public static final int res2131233412 = 2131233412;

  public static final int res2131233413 = 2131233413;

  public static final int res2131233414 = 2131233414;

  public static final int res2131233415 = 2131233415;

  public static final int res2131233416 = 2131233416;

  public static final int res2131233417 = 2131233417;

  public static final int res2131233418 = 2131233418;

  public static final int res2131233419 = 2131233419;

  public static final int res2131233420 = 2131233420;

  public static final int res2131233421 = 2131233421;

  public static final int res2131233422 = 2131233422;

  public static final int res2131233423 = 2131233423;

  public static final int res2131233424 = 2131233424;

  public static final int res2131233425 = 2131233425;

  public static final int res2131233426 = 2131233426;

  public static final int res2131233427 = 2131233427;

  public static final int res2131233428 = 2131233428;

  public static final int res2131233429 = 2131233429;

  public static final int res2131233430 = 2131233430;

  public static final int res2131233431 = 2131233431;

  public static final int res2131233432 = 2131233432;

  /**
   * The 36 values 2131233433 to 2131233468 have no fields before res2131233469.
   */
  public static final int res2131233469 = 2131233469;

  public static final int res2131233470 = 2131233470;

  public static final int res2131233471 = 2131233471;

  public static final int res2131233472 = 2131233472;

  public static final int res2131233473 = 2131233473;

  public static final int res2131233474 = 2131233474;

  public static final int res2131233475 = 2131233475;

  public static final int res2131233476 = 2131233476;

  public static final int res2131233477 = 2131233477;

  public static final int res2131233478 = 2131233478;

  public static final int res2131233479 = 2131233479;

  public static final int res2131233480 = 2131233480;

  public static final int res2131233481 = 2131233481;

  public static final int res2131233482 = 2131233482;

  public static final int res2131233483 = 2131233483;

  public static final int res2131233484 = 2131233484;

  public static final int res2131233485 = 2131233485;

  public static final int res2131233486 = 2131233486;

  public static final int res2131233487 = 2131233487;

  public static final int res2131233488 = 2131233488;

  public static final int res2131233489 = 2131233489;

  public static final int res2131233490 = 2131233490;

  public static final int res2131233491 = 2131233491;

  public static final int res2131233492 = 2131233492;

  public static final int res2131233493 = 2131233493;

  public static final int res2131233494 = 2131233494;

  public static final int res2131233495 = 2131233495;

  public static final int res2131233496 = 2131233496;

  public static final int res2131233497 = 2131233497;

  public static final int res2131233498 = 2131233498;

  public static final int res2131233499 = 2131233499;

  public static final int res2131233500 = 2131233500;

  public static final int res2131233501 = 2131233501;

  public static final int res2131233502 = 2131233502;

  public static final int res2131233503 = 2131233503;

  public static final int res2131233504 = 2131233504;

  /**
   * 2131233505 is skipped before res2131233506.
   */
  public static final int res2131233506 = 2131233506;

  public static final int res2131233507 = 2131233507;

  public static final int res2131233508 = 2131233508;

  public static final int res2131233509 = 2131233509;

  public static final int res2131233510 = 2131233510;

  public static final int res2131233511 = 2131233511;

  public static final int res2131233512 = 2131233512;

  public static final int res2131233513 = 2131233513;

  public static final int res2131233514 = 2131233514;

  public static final int res2131233515 = 2131233515;

  public static final int res2131233516 = 2131233516;

  public static final int res2131233517 = 2131233517;

  public static final int res2131233518 = 2131233518;

  public static final int res2131233519 = 2131233519;

  public static final int res2131233520 = 2131233520;

  public static final int res2131233521 = 2131233521;

  public static final int res2131233522 = 2131233522;

  public static final int res2131233523 = 2131233523;

  public static final int res2131233524 = 2131233524;

  public static final int res2131233525 = 2131233525;

  public static final int res2131233526 = 2131233526;

  public static final int res2131233527 = 2131233527;

  public static final int res2131233528 = 2131233528;

  public static final int res2131233529 = 2131233529;

  public static final int res2131233530 = 2131233530;

  public static final int res2131233531 = 2131233531;

  public static final int res2131233532 = 2131233532;

  public static final int res2131233533 = 2131233533;

  public static final int res2131233534 = 2131233534;

  public static final int res2131233535 = 2131233535;

  public static final int res2131233536 = 2131233536;

  public static final int res2131233537 = 2131233537;

  public static final int res2131233538 = 2131233538;

  /**
   * This is the highest value in the table, 2131233539. A new int literal may not go above
   * 2147483647, which leaves room for 16250108 more numbers before the literal fails to compile.
   */
  public static final int res2131233539 = 2131233539;

  static {
    // The static initializer runs once, when ResourceIds is first initialized, and fills in the
    // blank finals. Reading one of the constant fields elsewhere does not trigger this, because
    // those reads are compiled to the literal value.
    res2131230943 = 2131230943;

    res2131230959 = 2131230959;

    res2131230978 = 2131230978;

    res2131230984 = 2131230984;

    res2131230987 = 2131230987;

    res2131230988 = 2131230988;

    // res2131231062 is assigned here. It was declared right after the 35-value gap that follows
    // res2131231025.
    res2131231062 = 2131231062;

    res2131231076 = 2131231076;

    res2131231079 = 2131231079;

    res2131231080 = 2131231080;

    res2131231081 = 2131231081;

    res2131231086 = 2131231086;

    res2131231095 = 2131231095;

    // The assignments follow the same ascending order as the declarations, which makes it easy to
    // match each blank field to its line here.
    res2131231174 = 2131231174;

    res2131231183 = 2131231183;

    res2131231187 = 2131231187;

    res2131231194 = 2131231194;

    res2131231201 = 2131231201;

    res2131231205 = 2131231205;

    res2131231210 = 2131231210;

    res2131231220 = 2131231220;

    res2131231227 = 2131231227;

    res2131231237 = 2131231237;

    res2131231238 = 2131231238;

    res2131231329 = 2131231329;

    res2131231345 = 2131231345;

    res2131231349 = 2131231349;

    res2131231369 = 2131231369;

    res2131231388 = 2131231388;

    res2131231391 = 2131231391;

    res2131231412 = 2131231412;

    res2131231415 = 2131231415;

    res2131231433 = 2131231433;

    res2131231465 = 2131231465;

    res2131231472 = 2131231472;

    res2131231488 = 2131231488;

    res2131231541 = 2131231541;

    res2131231546 = 2131231546;

    res2131231556 = 2131231556;

    res2131231557 = 2131231557;

    res2131231561 = 2131231561;

    res2131231588 = 2131231588;

    res2131231610 = 2131231610;

    res2131231615 = 2131231615;

    res2131231630 = 2131231630;

    res2131231695 = 2131231695;

    res2131231698 = 2131231698;

    res2131231705 = 2131231705;

    res2131231706 = 2131231706;

    res2131231713 = 2131231713;

    res2131231714 = 2131231714;

    res2131231717 = 2131231717;

    res2131231730 = 2131231730;

    res2131231742 = 2131231742;

    res2131231746 = 2131231746;

    res2131231764 = 2131231764;

    res2131231778 = 2131231778;

    res2131231785 = 2131231785;

    res2131231801 = 2131231801;

    res2131231832 = 2131231832;

    res2131231837 = 2131231837;

    res2131231849 = 2131231849;

    res2131231854 = 2131231854;

    res2131231857 = 2131231857;

    res2131231858 = 2131231858;

    res2131231871 = 2131231871;

    res2131231883 = 2131231883;

    res2131231891 = 2131231891;

    res2131231893 = 2131231893;

    res2131231918 = 2131231918;

    res2131231958 = 2131231958;

    res2131231960 = 2131231960;

    res2131231965 = 2131231965;

    // The assignments for res2131231973 through res2131231975 are consecutive, mirroring the three
    // adjacent blank declarations.
    res2131231973 = 2131231973;

    res2131231974 = 2131231974;

    res2131231975 = 2131231975;

    res2131231979 = 2131231979;

    res2131231980 = 2131231980;

    res2131231991 = 2131231991;

    res2131232003 = 2131232003;

    res2131232015 = 2131232015;

    res2131232016 = 2131232016;

    res2131232024 = 2131232024;

    res2131232026 = 2131232026;

    res2131232028 = 2131232028;

    res2131232034 = 2131232034;

    res2131232036 = 2131232036;

    res2131232040 = 2131232040;

    res2131232044 = 2131232044;

    res2131232049 = 2131232049;

    res2131232080 = 2131232080;

    res2131232140 = 2131232140;

    res2131232152 = 2131232152;

    res2131232161 = 2131232161;

    res2131232178 = 2131232178;

    res2131232193 = 2131232193;

    res2131232196 = 2131232196;

    res2131232198 = 2131232198;

    res2131232202 = 2131232202;

    res2131232212 = 2131232212;

    res2131232213 = 2131232213;

    res2131232218 = 2131232218;

    res2131232232 = 2131232232;

    res2131232245 = 2131232245;

    res2131232261 = 2131232261;

    res2131232268 = 2131232268;

    res2131232378 = 2131232378;

    res2131232399 = 2131232399;

    res2131232414 = 2131232414;

    res2131232415 = 2131232415;

    res2131232418 = 2131232418;

    // res2131232470 and res2131232473 are set here. The two isb-adjacent blanks follow in the next
    // two assignments.
    res2131232470 = 2131232470;

    res2131232473 = 2131232473;

    res2131232477 = 2131232477;

    res2131232478 = 2131232478;

    res2131232617 = 2131232617;

    res2131232628 = 2131232628;

    res2131232695 = 2131232695;

    res2131232696 = 2131232696;

    res2131232698 = 2131232698;

    res2131232699 = 2131232699;

    res2131232700 = 2131232700;

    res2131232702 = 2131232702;

    res2131232711 = 2131232711;

    res2131232715 = 2131232715;

    res2131232719 = 2131232719;

    res2131232721 = 2131232721;

    res2131232734 = 2131232734;

    res2131232837 = 2131232837;

    res2131232851 = 2131232851;

    res2131232857 = 2131232857;

    res2131232865 = 2131232865;

    res2131232870 = 2131232870;

    // The isolated blank final res2131232899 gets its value here, even though no constant
    // neighbours within 27 values on either side.
    res2131232899 = 2131232899;

    res2131232972 = 2131232972;

    res2131233089 = 2131233089;

    res2131233092 = 2131233092;

    res2131233221 = 2131233221;

    res2131233362 = 2131233362;

    res2131233382 = 2131233382;

    // The last assignment covers res2131233390. After this block, the field initializers of the
    // trailing section run, because static initializers and field initializers execute in textual
    // order.
    res2131233390 = 2131233390;
  }

  /**
   * With this private constructor the class has no instances, so every use goes through the static
   * fields.
   */
  private ResourceIds() {
  }

    // Names the code uses that this table lacks (the app's resources of those names)
    public static final int bg_anchor_avatar = com.valnetra.sports.R.drawable.bg_anchor_avatar;
    /**
     * Each field in this section copies the same-named field of the app's R.drawable class. If
     * that field is a constant variable, javac inlines its number here, and a rebuilt R with new
     * numbers needs this class recompiled. Otherwise the value is read when ResourceIds
     * initializes, after the static block above.
     */
    public static final int bg_appointed = com.valnetra.sports.R.drawable.bg_appointed;
    public static final int bg_appointment = com.valnetra.sports.R.drawable.bg_appointment;
    public static final int bg_head_first = com.valnetra.sports.R.drawable.bg_head_first;
    public static final int bg_head_second = com.valnetra.sports.R.drawable.bg_head_second;
    public static final int bg_head_third = com.valnetra.sports.R.drawable.bg_head_third;
    public static final int bg_image_loading = com.valnetra.sports.R.drawable.bg_image_loading;
    public static final int bg_live_layer = com.valnetra.sports.R.drawable.bg_live_layer;
    public static final int bg_live_off = com.valnetra.sports.R.drawable.bg_live_off;
    public static final int bg_live_on = com.valnetra.sports.R.drawable.bg_live_on;
    public static final int bg_match_finished = com.valnetra.sports.R.drawable.bg_match_finished;
    public static final int bg_match_status = com.valnetra.sports.R.drawable.bg_match_status;
    public static final int bg_match_status_live = com.valnetra.sports.R.drawable.bg_match_status_live;
    public static final int bg_option_normal = com.valnetra.sports.R.drawable.bg_option_normal;
    public static final int bg_option_selected = com.valnetra.sports.R.drawable.bg_option_selected;
    /**
     * The three bg_quality_ fields each mirror their R.drawable counterpart, so their relative
     * order here carries no numeric meaning, unlike the ascending table above.
     */
    public static final int bg_quality_bluray = com.valnetra.sports.R.drawable.bg_quality_bluray;
    public static final int bg_quality_hd = com.valnetra.sports.R.drawable.bg_quality_hd;
    public static final int bg_quality_sd = com.valnetra.sports.R.drawable.bg_quality_sd;
    /**
     * The bg_rank_ and bg_rank_type_ fields follow the same copy rule. No value in this section is
     * checked against the numbers in the table, so two fields could in principle hold the same
     * int.
     */
    public static final int bg_rank_first = com.valnetra.sports.R.drawable.bg_rank_first;
    public static final int bg_rank_second = com.valnetra.sports.R.drawable.bg_rank_second;
    public static final int bg_rank_third = com.valnetra.sports.R.drawable.bg_rank_third;
    public static final int bg_rank_type_default = com.valnetra.sports.R.drawable.bg_rank_type_default;
    public static final int bg_rank_type_first = com.valnetra.sports.R.drawable.bg_rank_type_first;
    public static final int bg_rank_type_second = com.valnetra.sports.R.drawable.bg_rank_type_second;
    public static final int bg_reserve = com.valnetra.sports.R.drawable.bg_reserve;
    public static final int bg_reserved = com.valnetra.sports.R.drawable.bg_reserved;
    public static final int bg_reserved_skin = com.valnetra.sports.R.drawable.bg_reserved_skin;
    public static final int bg_search_hot = com.valnetra.sports.R.drawable.bg_search_hot;
    public static final int bg_tab_bar = com.valnetra.sports.R.drawable.bg_tab_bar;
    public static final int dx = com.valnetra.sports.R.drawable.dx;
    public static final int empty_image = com.valnetra.sports.R.drawable.empty_image;
    /**
     * The short names g8c through gul are used as they stand. Each holds whatever the R.drawable
     * field of the same name holds.
     */
    public static final int g8c = com.valnetra.sports.R.drawable.g8c;
    public static final int g8w = com.valnetra.sports.R.drawable.g8w;
    public static final int g8z = com.valnetra.sports.R.drawable.g8z;
    public static final int gbm = com.valnetra.sports.R.drawable.gbm;
    public static final int gm6 = com.valnetra.sports.R.drawable.gm6;
    public static final int gmu = com.valnetra.sports.R.drawable.gmu;
    public static final int gp7 = com.valnetra.sports.R.drawable.gp7;
    public static final int gpi = com.valnetra.sports.R.drawable.gpi;
    public static final int gtk = com.valnetra.sports.R.drawable.gtk;
    public static final int gu4 = com.valnetra.sports.R.drawable.gu4;
    public static final int gul = com.valnetra.sports.R.drawable.gul;
    /**
     * The ic_ names in this section differ from every ic_ name in the table above, which Java
     * requires for fields in one class.
     */
    public static final int ic_apply_failed = com.valnetra.sports.R.drawable.ic_apply_failed;
    public static final int ic_apply_reviewing = com.valnetra.sports.R.drawable.ic_apply_reviewing;
    public static final int ic_apply_success = com.valnetra.sports.R.drawable.ic_apply_success;
    public static final int ic_avatar_default = com.valnetra.sports.R.drawable.ic_avatar_default;
    public static final int ic_checkbox_checked = com.valnetra.sports.R.drawable.ic_checkbox_checked;
    public static final int ic_checkbox_unchecked = com.valnetra.sports.R.drawable.ic_checkbox_unchecked;
    public static final int ic_comment = com.valnetra.sports.R.drawable.ic_comment;
    public static final int ic_comment_hot = com.valnetra.sports.R.drawable.ic_comment_hot;
    public static final int ic_diamond_normal = com.valnetra.sports.R.drawable.ic_diamond_normal;
    public static final int ic_diamond_selected = com.valnetra.sports.R.drawable.ic_diamond_selected;
    public static final int ic_exchange_disabled = com.valnetra.sports.R.drawable.ic_exchange_disabled;
    public static final int ic_exchange_enabled = com.valnetra.sports.R.drawable.ic_exchange_enabled;
    public static final int ic_failure = com.valnetra.sports.R.drawable.ic_failure;
    public static final int ic_hot = com.valnetra.sports.R.drawable.ic_hot;
    /**
     * ic_league_sport_1 and ic_league_sport_2 are copied from R.drawable and do not have to be
     * adjacent numbers, even though their names suggest a sequence.
     */
    public static final int ic_league_sport_1 = com.valnetra.sports.R.drawable.ic_league_sport_1;
    public static final int ic_league_sport_2 = com.valnetra.sports.R.drawable.ic_league_sport_2;
    public static final int ic_live_off = com.valnetra.sports.R.drawable.ic_live_off;
    public static final int ic_live_on = com.valnetra.sports.R.drawable.ic_live_on;
    public static final int ic_live_playing = com.valnetra.sports.R.drawable.ic_live_playing;
    public static final int ic_loading_success = com.valnetra.sports.R.drawable.ic_loading_success;
    public static final int ic_success = com.valnetra.sports.R.drawable.ic_success;
    public static final int ic_ticket_normal = com.valnetra.sports.R.drawable.ic_ticket_normal;
    public static final int ic_ticket_selected = com.valnetra.sports.R.drawable.ic_ticket_selected;
    public static final int ic_title_back = com.valnetra.sports.R.drawable.ic_title_back;
    public static final int iu = com.valnetra.sports.R.drawable.iu;
    /**
     * od_left_corner and od_right_corner mirror R.drawable fields of the same names.
     */
    public static final int od_left_corner = com.valnetra.sports.R.drawable.od_left_corner;
    public static final int od_right_corner = com.valnetra.sports.R.drawable.od_right_corner;
    /**
     * search_empty_image is the last field of the class. It is initialized after every entry above
     * it, since field initializers run in declaration order.
     */
    public static final int search_empty_image = com.valnetra.sports.R.drawable.search_empty_image;
}
