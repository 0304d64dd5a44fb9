/*
 * Maps names to integer drawable resource IDs, held as public static final int fields, so other
 * code can pass a named ID to the platform's resource lookups. Most fields carry a literal value.
 * Java copies such constant variables into every class that reads them when that class is
 * compiled. The block at the end takes each value from the app's R.drawable class instead. Names
 * in the drawable_ series do not predict their values: some name runs skip a suffix while the
 * numbers stay adjacent, and some adjacent names jump over values that no field here holds. The
 * class keeps no state, has no methods, and its only constructor is private.
 */
package app.resource;

/**
 * Final, and every member is static, so callers read DrawableIds.name directly and nothing can
 * extend the table by subclassing. Because each literal entry is a compile-time constant, changing
 * a number here reaches only classes compiled afterwards. A caller built earlier keeps the old
 * number until it is rebuilt. The literal entries can also serve as switch case labels for the
 * same reason.
 */
public final class DrawableIds {
  /**
   * drawable_a0 through drawable_ab fill 2131230727 to 2131230738, twelve consecutive values. The
   * abc_ entries carry straight on from 2131230739, so no value is left out between the two
   * groups.
   */
  public static final int drawable_a0 = 2131230727;

  public static final int drawable_a1 = 2131230728;

  public static final int drawable_a2 = 2131230729;

  public static final int drawable_a3 = 2131230730;

  public static final int drawable_a4 = 2131230731;

  public static final int drawable_a5 = 2131230732;

  public static final int drawable_a6 = 2131230733;

  public static final int drawable_a7 = 2131230734;

  public static final int drawable_a8 = 2131230735;

  public static final int drawable_a9 = 2131230736;

  public static final int drawable_aa = 2131230737;

  public static final int drawable_ab = 2131230738;

  /**
   * The abc_ entries run from 2131230739 to abc_vector_test at 2131230817. Since 2131230817 minus
   * 2131230739 is 78, the 79 names in this group take every value in that span, with none skipped
   * and none shared.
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

  public static final int abc_vector_test = 2131230817;

  /**
   * drawable_ac picks up at 2131230818, one past abc_vector_test, and the run reaches drawable_av
   * at 2131230836: 19 names for 19 values. The names go from drawable_ar to drawable_at while the
   * values 2131230833 and 2131230834 stay adjacent, so a name's letters cannot be used to work out
   * its number.
   */
  public static final int drawable_ac = 2131230818;

  public static final int drawable_ad = 2131230819;

  public static final int drawable_ae = 2131230820;

  public static final int drawable_af = 2131230821;

  public static final int drawable_ag = 2131230822;

  public static final int drawable_ah = 2131230823;

  public static final int drawable_ai = 2131230824;

  public static final int drawable_aj = 2131230825;

  public static final int drawable_ak = 2131230826;

  public static final int drawable_al = 2131230827;

  public static final int drawable_am = 2131230828;

  public static final int drawable_an = 2131230829;

  public static final int drawable_ao = 2131230830;

  public static final int drawable_ap = 2131230831;

  public static final int drawable_aq = 2131230832;

  public static final int drawable_ar = 2131230833;

  public static final int drawable_at = 2131230834;

  public static final int drawable_au = 2131230835;

  public static final int drawable_av = 2131230836;

  /**
   * avd_hide_password and avd_show_password sit between drawable_av and drawable_aw, at 2131230837
   * and 2131230838. This keeps the numbering unbroken from drawable_ac up to drawable_az at
   * 2131230842.
   */
  public static final int avd_hide_password = 2131230837;

  public static final int avd_show_password = 2131230838;

  public static final int drawable_aw = 2131230839;

  public static final int drawable_ax = 2131230840;

  public static final int drawable_ay = 2131230841;

  public static final int drawable_az = 2131230842;

  /**
   * banner_indicator_normal jumps from drawable_az at 2131230842 to 2131230855. The twelve values
   * 2131230843 to 2131230854 belong to no field in this table, so none of those numbers can be
   * reached through a name here.
   */
  public static final int banner_indicator_normal = 2131230855;

  public static final int banner_indicator_selected = 2131230856;

  /**
   * bg_toast_layout1 at 2131230868 follows banner_indicator_selected at 2131230856. That leaves
   * the eleven values 2131230857 to 2131230867 with no field in this table.
   */
  public static final int bg_toast_layout1 = 2131230868;

  /**
   * The four btn_checkbox entries take 2131230880 to 2131230883 in a row. Before them come eleven
   * values, 2131230869 to 2131230879, that no field here holds.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230880;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230881;

  public static final int btn_checkbox_unchecked_mtrl = 2131230882;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230883;

  /**
   * btn_radio_off_mtrl starts at 2131230885, so 2131230884, between the checkbox and radio groups,
   * is held by no field here. The four radio entries then run to 2131230888.
   */
  public static final int btn_radio_off_mtrl = 2131230885;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131230886;

  public static final int btn_radio_on_mtrl = 2131230887;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131230888;

  /**
   * drawable_c0 to drawable_co cover 2131230895 to 2131230919: ten digit suffixes plus fifteen
   * letter suffixes, a through o, give 25 names for 25 values. The six values 2131230889 to
   * 2131230894 before this run have no field here.
   */
  public static final int drawable_c0 = 2131230895;

  public static final int drawable_c1 = 2131230896;

  public static final int drawable_c2 = 2131230897;

  public static final int drawable_c3 = 2131230898;

  public static final int drawable_c4 = 2131230899;

  public static final int drawable_c5 = 2131230900;

  public static final int drawable_c6 = 2131230901;

  public static final int drawable_c7 = 2131230902;

  public static final int drawable_c8 = 2131230903;

  public static final int drawable_c9 = 2131230904;

  public static final int drawable_ca = 2131230905;

  public static final int drawable_cb = 2131230906;

  public static final int drawable_cc = 2131230907;

  public static final int drawable_cd = 2131230908;

  public static final int drawable_ce = 2131230909;

  public static final int drawable_cf = 2131230910;

  public static final int drawable_cg = 2131230911;

  public static final int drawable_ch = 2131230912;

  public static final int drawable_ci = 2131230913;

  public static final int drawable_cj = 2131230914;

  public static final int drawable_ck = 2131230915;

  public static final int drawable_cl = 2131230916;

  public static final int drawable_cm = 2131230917;

  public static final int drawable_cn = 2131230918;

  public static final int drawable_co = 2131230919;

  /**
   * color_dba46a, comm_titlebar_back_normal and the two common_corner entries continue one by one
   * from 2131230920 to 2131230923. They sit between drawable_co and drawable_cp with no gap on
   * either side.
   */
  public static final int color_dba46a = 2131230920;

  public static final int comm_titlebar_back_normal = 2131230921;

  public static final int common_corner_blue_3 = 2131230922;

  public static final int common_corner_red_3 = 2131230923;

  /**
   * drawable_cp to drawable_cv take 2131230924 to 2131230930. cv_bg_material then slots in at
   * 2131230931 before drawable_cw resumes at 2131230932, so descriptive names and lettered names
   * share one numbering run.
   */
  public static final int drawable_cp = 2131230924;

  public static final int drawable_cq = 2131230925;

  public static final int drawable_cr = 2131230926;

  public static final int drawable_cs = 2131230927;

  public static final int drawable_ct = 2131230928;

  public static final int drawable_cu = 2131230929;

  public static final int drawable_cv = 2131230930;

  public static final int cv_bg_material = 2131230931;

  public static final int drawable_cw = 2131230932;

  public static final int drawable_cx = 2131230933;

  public static final int drawable_cy = 2131230934;

  public static final int drawable_cz = 2131230935;

  /**
   * drawable_cz ends at 2131230935 and drawable_d0 starts at 2131230937, so 2131230936 has no
   * field in this table. This is one of many single-value gaps in front of a digit-suffixed run.
   */
  public static final int drawable_d0 = 2131230937;

  public static final int drawable_d1 = 2131230938;

  public static final int drawable_d2 = 2131230939;

  public static final int drawable_d3 = 2131230940;

  public static final int drawable_d4 = 2131230941;

  public static final int drawable_d5 = 2131230942;

  public static final int drawable_d6 = 2131230943;

  public static final int drawable_d7 = 2131230944;

  public static final int drawable_d8 = 2131230945;

  public static final int drawable_d9 = 2131230946;

  /**
   * drawable_db follows drawable_d9 with the adjacent values 2131230946 and 2131230947. The names
   * pass from d9 to db with no da entry, but the numbers do not skip.
   */
  public static final int drawable_db = 2131230947;

  public static final int drawable_dc = 2131230948;

  public static final int drawable_dd = 2131230949;

  public static final int drawable_de = 2131230950;

  /**
   * The six design_ entries fill 2131230951 to 2131230956, directly after drawable_de at
   * 2131230950. drawable_df resumes at 2131230957.
   */
  public static final int design_bottom_navigation_item_background = 2131230951;

  public static final int design_fab_background = 2131230952;

  public static final int design_ic_visibility = 2131230953;

  public static final int design_ic_visibility_off = 2131230954;

  public static final int design_password_eye = 2131230955;

  public static final int design_snackbar_background = 2131230956;

  public static final int drawable_df = 2131230957;

  public static final int drawable_dg = 2131230958;

  public static final int drawable_dh = 2131230959;

  public static final int drawable_di = 2131230960;

  /**
   * After drawable_di at 2131230960, the values 2131230961 and 2131230962 have no field here. The
   * three divider_horizontal entries then take 2131230963 to 2131230965.
   */
  public static final int divider_horizontal_info_v2 = 2131230963;

  public static final int divider_horizontal_light_v3 = 2131230964;

  public static final int divider_horizontal_primary_alt = 2131230965;

  /**
   * divider_vertical_muted_alt at 2131230970 leaves the four values 2131230966 to 2131230969 with
   * no field in this table.
   */
  public static final int divider_vertical_muted_alt = 2131230970;

  /**
   * drawable_dj begins at 2131230972, past 2131230971, which no field holds. The run ends at
   * drawable_dr at 2131230979: eight names, with no do among them, on eight adjacent values.
   */
  public static final int drawable_dj = 2131230972;

  public static final int drawable_dk = 2131230973;

  public static final int drawable_dl = 2131230974;

  public static final int drawable_dm = 2131230975;

  public static final int drawable_dn = 2131230976;

  public static final int drawable_dp = 2131230977;

  public static final int drawable_dq = 2131230978;

  public static final int drawable_dr = 2131230979;

  /**
   * drawableIndexView and drawableIndexViewBackground break the drawable_ naming pattern but keep
   * the numbering. They sit at 2131230980 and 2131230981, between drawable_dr and drawable_ds.
   */
  public static final int drawableIndexView = 2131230980;

  public static final int drawableIndexViewBackground = 2131230981;

  public static final int drawable_ds = 2131230982;

  public static final int drawable_dt = 2131230983;

  public static final int drawable_du = 2131230984;

  public static final int drawable_dv = 2131230985;

  public static final int drawable_dw = 2131230986;

  public static final int drawable_dx = 2131230987;

  public static final int drawable_dy = 2131230988;

  public static final int drawable_dz = 2131230989;

  /**
   * drawable_e0 at 2131230991 comes after drawable_dz at 2131230989, so 2131230990 has no field
   * here. e0 to e9 then fill 2131230991 to 2131231000, and ea continues at 2131231001.
   */
  public static final int drawable_e0 = 2131230991;

  public static final int drawable_e1 = 2131230992;

  public static final int drawable_e2 = 2131230993;

  public static final int drawable_e3 = 2131230994;

  public static final int drawable_e4 = 2131230995;

  public static final int drawable_e5 = 2131230996;

  public static final int drawable_e6 = 2131230997;

  public static final int drawable_e7 = 2131230998;

  public static final int drawable_e8 = 2131230999;

  public static final int drawable_e9 = 2131231000;

  public static final int drawable_ea = 2131231001;

  public static final int drawable_eb = 2131231002;

  public static final int drawable_ec = 2131231003;

  public static final int drawable_ed = 2131231004;

  public static final int drawable_ee = 2131231005;

  public static final int drawable_ef = 2131231006;

  public static final int drawable_eg = 2131231007;

  public static final int drawable_eh = 2131231008;

  public static final int drawable_ei = 2131231009;

  public static final int drawable_ej = 2131231010;

  public static final int drawable_ek = 2131231011;

  public static final int drawable_el = 2131231012;

  public static final int drawable_em = 2131231013;

  public static final int drawable_en = 2131231014;

  public static final int drawable_eo = 2131231015;

  public static final int drawable_ep = 2131231016;

  /**
   * drawable_er follows drawable_ep, taking 2131231017 right after 2131231016. The name skips a
   * letter but the value does not, and drawable_ez closes the run at 2131231025.
   */
  public static final int drawable_er = 2131231017;

  public static final int drawable_es = 2131231018;

  public static final int drawable_et = 2131231019;

  public static final int drawable_eu = 2131231020;

  public static final int drawable_ev = 2131231021;

  public static final int drawable_ew = 2131231022;

  public static final int drawable_ex = 2131231023;

  public static final int drawable_ey = 2131231024;

  public static final int drawable_ez = 2131231025;

  /**
   * drawable_f0 starts at 2131231027, one past 2131231026, which no field holds. f0 to f9 occupy
   * 2131231027 to 2131231036.
   */
  public static final int drawable_f0 = 2131231027;

  public static final int drawable_f1 = 2131231028;

  public static final int drawable_f2 = 2131231029;

  public static final int drawable_f3 = 2131231030;

  public static final int drawable_f4 = 2131231031;

  public static final int drawable_f5 = 2131231032;

  public static final int drawable_f6 = 2131231033;

  public static final int drawable_f7 = 2131231034;

  public static final int drawable_f8 = 2131231035;

  public static final int drawable_f9 = 2131231036;

  public static final int drawable_fa = 2131231037;

  public static final int drawable_fb = 2131231038;

  public static final int drawable_fc = 2131231039;

  public static final int drawable_fd = 2131231040;

  public static final int drawable_fe = 2131231041;

  public static final int drawable_ff = 2131231042;

  public static final int drawable_fg = 2131231043;

  /**
   * drawable_fi takes 2131231044, right after drawable_fg at 2131231043. The letters h, m, w and x
   * do not appear in this series. Even so, the 22 names from fa at 2131231037 to fz at 2131231058
   * use 22 adjacent values.
   */
  public static final int drawable_fi = 2131231044;

  public static final int drawable_fj = 2131231045;

  public static final int drawable_fk = 2131231046;

  public static final int drawable_fl = 2131231047;

  public static final int drawable_fn = 2131231048;

  public static final int drawable_fo = 2131231049;

  public static final int drawable_fp = 2131231050;

  public static final int drawable_fq = 2131231051;

  public static final int drawable_fr = 2131231052;

  public static final int drawable_fs = 2131231053;

  public static final int drawable_ft = 2131231054;

  public static final int drawable_fu = 2131231055;

  public static final int drawable_fv = 2131231056;

  public static final int drawable_fy = 2131231057;

  public static final int drawable_fz = 2131231058;

  /**
   * The g series opens at 2131231061, after the two values 2131231059 and 2131231060 that no field
   * holds. Its names take a letter or digit, then a digit or letter. drawable_g00 to drawable_g0z
   * fill 36 adjacent values, 2131231061 to 2131231096.
   */
  public static final int drawable_g00 = 2131231061;

  public static final int drawable_g01 = 2131231062;

  public static final int drawable_g02 = 2131231063;

  public static final int drawable_g03 = 2131231064;

  public static final int drawable_g04 = 2131231065;

  public static final int drawable_g05 = 2131231066;

  public static final int drawable_g06 = 2131231067;

  public static final int drawable_g07 = 2131231068;

  public static final int drawable_g08 = 2131231069;

  public static final int drawable_g09 = 2131231070;

  public static final int drawable_g0a = 2131231071;

  public static final int drawable_g0b = 2131231072;

  public static final int drawable_g0c = 2131231073;

  public static final int drawable_g0d = 2131231074;

  public static final int drawable_g0e = 2131231075;

  public static final int drawable_g0f = 2131231076;

  public static final int drawable_g0g = 2131231077;

  public static final int drawable_g0h = 2131231078;

  public static final int drawable_g0i = 2131231079;

  public static final int drawable_g0j = 2131231080;

  public static final int drawable_g0k = 2131231081;

  public static final int drawable_g0l = 2131231082;

  public static final int drawable_g0m = 2131231083;

  public static final int drawable_g0n = 2131231084;

  public static final int drawable_g0o = 2131231085;

  public static final int drawable_g0p = 2131231086;

  public static final int drawable_g0q = 2131231087;

  public static final int drawable_g0r = 2131231088;

  public static final int drawable_g0s = 2131231089;

  public static final int drawable_g0t = 2131231090;

  public static final int drawable_g0u = 2131231091;

  public static final int drawable_g0v = 2131231092;

  public static final int drawable_g0w = 2131231093;

  public static final int drawable_g0x = 2131231094;

  public static final int drawable_g0y = 2131231095;

  public static final int drawable_g0z = 2131231096;

  /**
   * drawable_g10 at 2131231098 skips 2131231097, which no field here holds. The same single-value
   * gap sits between most g blocks, for example g1z at 2131231133 and g20 at 2131231135. It is not
   * universal: gaz to gb0, gcz to gd0, gdz to ge0 and gsz to gt0 are adjacent.
   */
  public static final int drawable_g10 = 2131231098;

  public static final int drawable_g11 = 2131231099;

  public static final int drawable_g12 = 2131231100;

  public static final int drawable_g13 = 2131231101;

  public static final int drawable_g14 = 2131231102;

  public static final int drawable_g15 = 2131231103;

  public static final int drawable_g16 = 2131231104;

  public static final int drawable_g17 = 2131231105;

  public static final int drawable_g18 = 2131231106;

  public static final int drawable_g19 = 2131231107;

  public static final int drawable_g1a = 2131231108;

  public static final int drawable_g1b = 2131231109;

  public static final int drawable_g1c = 2131231110;

  public static final int drawable_g1d = 2131231111;

  public static final int drawable_g1e = 2131231112;

  public static final int drawable_g1f = 2131231113;

  public static final int drawable_g1g = 2131231114;

  public static final int drawable_g1h = 2131231115;

  public static final int drawable_g1i = 2131231116;

  public static final int drawable_g1j = 2131231117;

  public static final int drawable_g1k = 2131231118;

  public static final int drawable_g1l = 2131231119;

  public static final int drawable_g1m = 2131231120;

  public static final int drawable_g1n = 2131231121;

  public static final int drawable_g1o = 2131231122;

  public static final int drawable_g1p = 2131231123;

  public static final int drawable_g1q = 2131231124;

  public static final int drawable_g1r = 2131231125;

  public static final int drawable_g1s = 2131231126;

  public static final int drawable_g1t = 2131231127;

  public static final int drawable_g1u = 2131231128;

  public static final int drawable_g1v = 2131231129;

  public static final int drawable_g1w = 2131231130;

  public static final int drawable_g1x = 2131231131;

  public static final int drawable_g1y = 2131231132;

  public static final int drawable_g1z = 2131231133;

  /**
   * drawable_g20 to drawable_g2z span 2131231135 to 2131231170: 36 names for 36 values. Neither
   * 2131231134, before the block, nor 2131231171, after it, has a field in this table.
   */
  public static final int drawable_g20 = 2131231135;

  public static final int drawable_g21 = 2131231136;

  public static final int drawable_g22 = 2131231137;

  public static final int drawable_g23 = 2131231138;

  public static final int drawable_g24 = 2131231139;

  public static final int drawable_g25 = 2131231140;

  public static final int drawable_g26 = 2131231141;

  public static final int drawable_g27 = 2131231142;

  public static final int drawable_g28 = 2131231143;

  public static final int drawable_g29 = 2131231144;

  public static final int drawable_g2a = 2131231145;

  public static final int drawable_g2b = 2131231146;

  public static final int drawable_g2c = 2131231147;

  public static final int drawable_g2d = 2131231148;

  public static final int drawable_g2e = 2131231149;

  public static final int drawable_g2f = 2131231150;

  public static final int drawable_g2g = 2131231151;

  public static final int drawable_g2h = 2131231152;

  public static final int drawable_g2i = 2131231153;

  public static final int drawable_g2j = 2131231154;

  public static final int drawable_g2k = 2131231155;

  public static final int drawable_g2l = 2131231156;

  public static final int drawable_g2m = 2131231157;

  public static final int drawable_g2n = 2131231158;

  public static final int drawable_g2o = 2131231159;

  public static final int drawable_g2p = 2131231160;

  public static final int drawable_g2q = 2131231161;

  public static final int drawable_g2r = 2131231162;

  public static final int drawable_g2s = 2131231163;

  public static final int drawable_g2t = 2131231164;

  public static final int drawable_g2u = 2131231165;

  public static final int drawable_g2v = 2131231166;

  public static final int drawable_g2w = 2131231167;

  public static final int drawable_g2x = 2131231168;

  public static final int drawable_g2y = 2131231169;

  public static final int drawable_g2z = 2131231170;

  /**
   * drawable_g30 opens at 2131231172, after 2131231171, which no field holds. The block ends at
   * drawable_g3z with 2131231207, which is 2131231172 + 35.
   */
  public static final int drawable_g30 = 2131231172;

  public static final int drawable_g31 = 2131231173;

  public static final int drawable_g32 = 2131231174;

  public static final int drawable_g33 = 2131231175;

  public static final int drawable_g34 = 2131231176;

  public static final int drawable_g35 = 2131231177;

  public static final int drawable_g36 = 2131231178;

  public static final int drawable_g37 = 2131231179;

  public static final int drawable_g38 = 2131231180;

  public static final int drawable_g39 = 2131231181;

  public static final int drawable_g3a = 2131231182;

  public static final int drawable_g3b = 2131231183;

  public static final int drawable_g3c = 2131231184;

  public static final int drawable_g3d = 2131231185;

  public static final int drawable_g3e = 2131231186;

  public static final int drawable_g3f = 2131231187;

  public static final int drawable_g3g = 2131231188;

  public static final int drawable_g3h = 2131231189;

  public static final int drawable_g3i = 2131231190;

  public static final int drawable_g3j = 2131231191;

  public static final int drawable_g3k = 2131231192;

  public static final int drawable_g3l = 2131231193;

  public static final int drawable_g3m = 2131231194;

  public static final int drawable_g3n = 2131231195;

  public static final int drawable_g3o = 2131231196;

  public static final int drawable_g3p = 2131231197;

  public static final int drawable_g3q = 2131231198;

  public static final int drawable_g3r = 2131231199;

  public static final int drawable_g3s = 2131231200;

  public static final int drawable_g3t = 2131231201;

  public static final int drawable_g3u = 2131231202;

  public static final int drawable_g3v = 2131231203;

  public static final int drawable_g3w = 2131231204;

  public static final int drawable_g3x = 2131231205;

  public static final int drawable_g3y = 2131231206;

  public static final int drawable_g3z = 2131231207;

  /**
   * drawable_g40 to drawable_g4z cover 2131231209 to 2131231244, again 36 adjacent values. The gap
   * value 2131231208 sits in front of them.
   */
  public static final int drawable_g40 = 2131231209;

  public static final int drawable_g41 = 2131231210;

  public static final int drawable_g42 = 2131231211;

  public static final int drawable_g43 = 2131231212;

  public static final int drawable_g44 = 2131231213;

  public static final int drawable_g45 = 2131231214;

  public static final int drawable_g46 = 2131231215;

  public static final int drawable_g47 = 2131231216;

  public static final int drawable_g48 = 2131231217;

  public static final int drawable_g49 = 2131231218;

  public static final int drawable_g4a = 2131231219;

  public static final int drawable_g4b = 2131231220;

  public static final int drawable_g4c = 2131231221;

  public static final int drawable_g4d = 2131231222;

  public static final int drawable_g4e = 2131231223;

  public static final int drawable_g4f = 2131231224;

  public static final int drawable_g4g = 2131231225;

  public static final int drawable_g4h = 2131231226;

  public static final int drawable_g4i = 2131231227;

  public static final int drawable_g4j = 2131231228;

  public static final int drawable_g4k = 2131231229;

  public static final int drawable_g4l = 2131231230;

  public static final int drawable_g4m = 2131231231;

  public static final int drawable_g4n = 2131231232;

  public static final int drawable_g4o = 2131231233;

  public static final int drawable_g4p = 2131231234;

  public static final int drawable_g4q = 2131231235;

  public static final int drawable_g4r = 2131231236;

  public static final int drawable_g4s = 2131231237;

  public static final int drawable_g4t = 2131231238;

  public static final int drawable_g4u = 2131231239;

  public static final int drawable_g4v = 2131231240;

  public static final int drawable_g4w = 2131231241;

  public static final int drawable_g4x = 2131231242;

  public static final int drawable_g4y = 2131231243;

  public static final int drawable_g4z = 2131231244;

  /**
   * drawable_g50 starts at 2131231246. Several names from this block (g54, g59, g5e, g5k, g5l,
   * g5p, g5w) also appear without the drawable_ prefix in the block at the end of the class. Those
   * read R.drawable instead of these literals.
   */
  public static final int drawable_g50 = 2131231246;

  public static final int drawable_g51 = 2131231247;

  public static final int drawable_g52 = 2131231248;

  public static final int drawable_g53 = 2131231249;

  /**
   * drawable_g54 holds the literal 2131231250. The separate field g54 further down is set from
   * R.drawable.g54, and nothing in this class makes the two equal, so switching between the names
   * can yield different numbers.
   */
  public static final int drawable_g54 = 2131231250;

  public static final int drawable_g55 = 2131231251;

  public static final int drawable_g56 = 2131231252;

  public static final int drawable_g57 = 2131231253;

  public static final int drawable_g58 = 2131231254;

  public static final int drawable_g59 = 2131231255;

  public static final int drawable_g5a = 2131231256;

  public static final int drawable_g5b = 2131231257;

  public static final int drawable_g5c = 2131231258;

  public static final int drawable_g5d = 2131231259;

  public static final int drawable_g5e = 2131231260;

  public static final int drawable_g5f = 2131231261;

  public static final int drawable_g5g = 2131231262;

  public static final int drawable_g5h = 2131231263;

  public static final int drawable_g5i = 2131231264;

  public static final int drawable_g5j = 2131231265;

  public static final int drawable_g5k = 2131231266;

  public static final int drawable_g5l = 2131231267;

  public static final int drawable_g5m = 2131231268;

  public static final int drawable_g5n = 2131231269;

  public static final int drawable_g5o = 2131231270;

  public static final int drawable_g5p = 2131231271;

  public static final int drawable_g5q = 2131231272;

  public static final int drawable_g5r = 2131231273;

  public static final int drawable_g5s = 2131231274;

  public static final int drawable_g5t = 2131231275;

  public static final int drawable_g5u = 2131231276;

  public static final int drawable_g5v = 2131231277;

  public static final int drawable_g5w = 2131231278;

  public static final int drawable_g5x = 2131231279;

  public static final int drawable_g5y = 2131231280;

  public static final int drawable_g5z = 2131231281;

  /**
   * drawable_g60 at 2131231283 follows drawable_g5z at 2131231281, leaving 2131231282 to no field
   * here. This block runs to g6z at 2131231318.
   */
  public static final int drawable_g60 = 2131231283;

  public static final int drawable_g61 = 2131231284;

  public static final int drawable_g62 = 2131231285;

  public static final int drawable_g63 = 2131231286;

  public static final int drawable_g64 = 2131231287;

  public static final int drawable_g65 = 2131231288;

  public static final int drawable_g66 = 2131231289;

  public static final int drawable_g67 = 2131231290;

  public static final int drawable_g68 = 2131231291;

  public static final int drawable_g69 = 2131231292;

  public static final int drawable_g6a = 2131231293;

  public static final int drawable_g6b = 2131231294;

  public static final int drawable_g6c = 2131231295;

  public static final int drawable_g6d = 2131231296;

  public static final int drawable_g6e = 2131231297;

  public static final int drawable_g6f = 2131231298;

  public static final int drawable_g6g = 2131231299;

  public static final int drawable_g6h = 2131231300;

  public static final int drawable_g6i = 2131231301;

  public static final int drawable_g6j = 2131231302;

  public static final int drawable_g6k = 2131231303;

  public static final int drawable_g6l = 2131231304;

  public static final int drawable_g6m = 2131231305;

  public static final int drawable_g6n = 2131231306;

  public static final int drawable_g6o = 2131231307;

  public static final int drawable_g6p = 2131231308;

  public static final int drawable_g6q = 2131231309;

  public static final int drawable_g6r = 2131231310;

  public static final int drawable_g6s = 2131231311;

  public static final int drawable_g6t = 2131231312;

  public static final int drawable_g6u = 2131231313;

  public static final int drawable_g6v = 2131231314;

  public static final int drawable_g6w = 2131231315;

  public static final int drawable_g6x = 2131231316;

  public static final int drawable_g6y = 2131231317;

  public static final int drawable_g6z = 2131231318;

  /**
   * drawable_g70 to drawable_g7z hold 2131231320 to 2131231355. The usual single gap value,
   * 2131231319, comes in front.
   */
  public static final int drawable_g70 = 2131231320;

  public static final int drawable_g71 = 2131231321;

  public static final int drawable_g72 = 2131231322;

  public static final int drawable_g73 = 2131231323;

  public static final int drawable_g74 = 2131231324;

  public static final int drawable_g75 = 2131231325;

  public static final int drawable_g76 = 2131231326;

  public static final int drawable_g77 = 2131231327;

  public static final int drawable_g78 = 2131231328;

  public static final int drawable_g79 = 2131231329;

  public static final int drawable_g7a = 2131231330;

  public static final int drawable_g7b = 2131231331;

  public static final int drawable_g7c = 2131231332;

  public static final int drawable_g7d = 2131231333;

  public static final int drawable_g7e = 2131231334;

  public static final int drawable_g7f = 2131231335;

  public static final int drawable_g7g = 2131231336;

  public static final int drawable_g7h = 2131231337;

  public static final int drawable_g7i = 2131231338;

  public static final int drawable_g7j = 2131231339;

  public static final int drawable_g7k = 2131231340;

  public static final int drawable_g7l = 2131231341;

  public static final int drawable_g7m = 2131231342;

  public static final int drawable_g7n = 2131231343;

  public static final int drawable_g7o = 2131231344;

  public static final int drawable_g7p = 2131231345;

  public static final int drawable_g7q = 2131231346;

  public static final int drawable_g7r = 2131231347;

  public static final int drawable_g7s = 2131231348;

  public static final int drawable_g7t = 2131231349;

  public static final int drawable_g7u = 2131231350;

  public static final int drawable_g7v = 2131231351;

  public static final int drawable_g7w = 2131231352;

  public static final int drawable_g7x = 2131231353;

  public static final int drawable_g7y = 2131231354;

  public static final int drawable_g7z = 2131231355;

  /**
   * drawable_g80 opens at 2131231357. The 19 names from g80 to g8i take 2131231357 to 2131231375
   * in order.
   */
  public static final int drawable_g80 = 2131231357;

  public static final int drawable_g81 = 2131231358;

  public static final int drawable_g82 = 2131231359;

  public static final int drawable_g83 = 2131231360;

  public static final int drawable_g84 = 2131231361;

  public static final int drawable_g85 = 2131231362;

  public static final int drawable_g86 = 2131231363;

  public static final int drawable_g87 = 2131231364;

  public static final int drawable_g88 = 2131231365;

  public static final int drawable_g89 = 2131231366;

  public static final int drawable_g8a = 2131231367;

  public static final int drawable_g8b = 2131231368;

  public static final int drawable_g8c = 2131231369;

  public static final int drawable_g8d = 2131231370;

  public static final int drawable_g8e = 2131231371;

  public static final int drawable_g8f = 2131231372;

  public static final int drawable_g8g = 2131231373;

  public static final int drawable_g8h = 2131231374;

  public static final int drawable_g8i = 2131231375;

  /**
   * drawable_g8k takes 2131231376, directly after g8i at 2131231375. The block has no g8j name and
   * no value gap either, so it holds 35 entries rather than 36 and ends at g8z with 2131231391.
   */
  public static final int drawable_g8k = 2131231376;

  public static final int drawable_g8l = 2131231377;

  public static final int drawable_g8m = 2131231378;

  public static final int drawable_g8n = 2131231379;

  public static final int drawable_g8o = 2131231380;

  public static final int drawable_g8p = 2131231381;

  public static final int drawable_g8q = 2131231382;

  public static final int drawable_g8r = 2131231383;

  public static final int drawable_g8s = 2131231384;

  public static final int drawable_g8t = 2131231385;

  public static final int drawable_g8u = 2131231386;

  public static final int drawable_g8v = 2131231387;

  public static final int drawable_g8w = 2131231388;

  public static final int drawable_g8x = 2131231389;

  public static final int drawable_g8y = 2131231390;

  public static final int drawable_g8z = 2131231391;

  /**
   * drawable_g90 starts at 2131231393, after 2131231392, which no field holds. g90 to g9z cover
   * 2131231393 to 2131231428.
   */
  public static final int drawable_g90 = 2131231393;

  public static final int drawable_g91 = 2131231394;

  public static final int drawable_g92 = 2131231395;

  public static final int drawable_g93 = 2131231396;

  public static final int drawable_g94 = 2131231397;

  public static final int drawable_g95 = 2131231398;

  public static final int drawable_g96 = 2131231399;

  public static final int drawable_g97 = 2131231400;

  /**
   * drawable_g98 is the literal 2131231401. The field g98 near the end of the class reads
   * R.drawable.g98 on its own, and g9o there likewise stands apart from drawable_g9o at
   * 2131231417.
   */
  public static final int drawable_g98 = 2131231401;

  public static final int drawable_g99 = 2131231402;

  public static final int drawable_g9a = 2131231403;

  public static final int drawable_g9b = 2131231404;

  public static final int drawable_g9c = 2131231405;

  public static final int drawable_g9d = 2131231406;

  public static final int drawable_g9e = 2131231407;

  public static final int drawable_g9f = 2131231408;

  public static final int drawable_g9g = 2131231409;

  public static final int drawable_g9h = 2131231410;

  public static final int drawable_g9i = 2131231411;

  public static final int drawable_g9j = 2131231412;

  public static final int drawable_g9k = 2131231413;

  public static final int drawable_g9l = 2131231414;

  public static final int drawable_g9m = 2131231415;

  public static final int drawable_g9n = 2131231416;

  public static final int drawable_g9o = 2131231417;

  public static final int drawable_g9p = 2131231418;

  public static final int drawable_g9q = 2131231419;

  public static final int drawable_g9r = 2131231420;

  public static final int drawable_g9s = 2131231421;

  public static final int drawable_g9t = 2131231422;

  public static final int drawable_g9u = 2131231423;

  public static final int drawable_g9v = 2131231424;

  public static final int drawable_g9w = 2131231425;

  public static final int drawable_g9x = 2131231426;

  public static final int drawable_g9y = 2131231427;

  public static final int drawable_g9z = 2131231428;

  /**
   * drawable_ga0 sits at 2131231430, after the gap value 2131231429. The ga block fills 36
   * adjacent values, up to gaz at 2131231465.
   */
  public static final int drawable_ga0 = 2131231430;

  public static final int drawable_ga1 = 2131231431;

  public static final int drawable_ga2 = 2131231432;

  public static final int drawable_ga3 = 2131231433;

  public static final int drawable_ga4 = 2131231434;

  public static final int drawable_ga5 = 2131231435;

  public static final int drawable_ga6 = 2131231436;

  public static final int drawable_ga7 = 2131231437;

  public static final int drawable_ga8 = 2131231438;

  public static final int drawable_ga9 = 2131231439;

  public static final int drawable_gaa = 2131231440;

  public static final int drawable_gab = 2131231441;

  public static final int drawable_gac = 2131231442;

  public static final int drawable_gad = 2131231443;

  public static final int drawable_gae = 2131231444;

  public static final int drawable_gaf = 2131231445;

  public static final int drawable_gag = 2131231446;

  public static final int drawable_gah = 2131231447;

  public static final int drawable_gai = 2131231448;

  public static final int drawable_gaj = 2131231449;

  public static final int drawable_gak = 2131231450;

  public static final int drawable_gal = 2131231451;

  public static final int drawable_gam = 2131231452;

  public static final int drawable_gan = 2131231453;

  public static final int drawable_gao = 2131231454;

  public static final int drawable_gap = 2131231455;

  public static final int drawable_gaq = 2131231456;

  public static final int drawable_gar = 2131231457;

  public static final int drawable_gas = 2131231458;

  public static final int drawable_gat = 2131231459;

  public static final int drawable_gau = 2131231460;

  public static final int drawable_gav = 2131231461;

  public static final int drawable_gaw = 2131231462;

  public static final int drawable_gax = 2131231463;

  public static final int drawable_gay = 2131231464;

  public static final int drawable_gaz = 2131231465;

  /**
   * drawable_gb0 at 2131231466 directly follows drawable_gaz at 2131231465. There is no gap value
   * here, unlike before ga0, so a block boundary does not by itself imply a gap.
   */
  public static final int drawable_gb0 = 2131231466;

  public static final int drawable_gb1 = 2131231467;

  public static final int drawable_gb2 = 2131231468;

  public static final int drawable_gb3 = 2131231469;

  public static final int drawable_gb4 = 2131231470;

  public static final int drawable_gb5 = 2131231471;

  public static final int drawable_gb6 = 2131231472;

  public static final int drawable_gb7 = 2131231473;

  public static final int drawable_gb8 = 2131231474;

  public static final int drawable_gb9 = 2131231475;

  public static final int drawable_gba = 2131231476;

  public static final int drawable_gbb = 2131231477;

  public static final int drawable_gbc = 2131231478;

  public static final int drawable_gbd = 2131231479;

  public static final int drawable_gbe = 2131231480;

  public static final int drawable_gbf = 2131231481;

  public static final int drawable_gbg = 2131231482;

  public static final int drawable_gbh = 2131231483;

  public static final int drawable_gbi = 2131231484;

  public static final int drawable_gbj = 2131231485;

  public static final int drawable_gbk = 2131231486;

  public static final int drawable_gbl = 2131231487;

  public static final int drawable_gbm = 2131231488;

  public static final int drawable_gbn = 2131231489;

  /**
   * drawable_gbp follows drawable_gbn, with 2131231489 and 2131231490 adjacent. The gb block has
   * no gbo or gbz names and stops at gby with 2131231499, 34 entries in all.
   */
  public static final int drawable_gbp = 2131231490;

  public static final int drawable_gbq = 2131231491;

  public static final int drawable_gbr = 2131231492;

  public static final int drawable_gbs = 2131231493;

  public static final int drawable_gbt = 2131231494;

  public static final int drawable_gbu = 2131231495;

  public static final int drawable_gbv = 2131231496;

  public static final int drawable_gbw = 2131231497;

  public static final int drawable_gbx = 2131231498;

  public static final int drawable_gby = 2131231499;

  /**
   * drawable_gc0 at 2131231501 leaves 2131231500, after gby, to no field. The gc block then has
   * all 36 names, from 2131231501 to gcz at 2131231536.
   */
  public static final int drawable_gc0 = 2131231501;

  /**
   * drawable_gc1 is a literal, as are gc2, gc7, gcf, gci, gcn and gcx in this block. The same
   * suffixes without the drawable_ prefix are separate fields at the end of the class that read
   * R.drawable.
   */
  public static final int drawable_gc1 = 2131231502;

  public static final int drawable_gc2 = 2131231503;

  public static final int drawable_gc3 = 2131231504;

  public static final int drawable_gc4 = 2131231505;

  public static final int drawable_gc5 = 2131231506;

  public static final int drawable_gc6 = 2131231507;

  public static final int drawable_gc7 = 2131231508;

  public static final int drawable_gc8 = 2131231509;

  public static final int drawable_gc9 = 2131231510;

  public static final int drawable_gca = 2131231511;

  public static final int drawable_gcb = 2131231512;

  public static final int drawable_gcc = 2131231513;

  public static final int drawable_gcd = 2131231514;

  public static final int drawable_gce = 2131231515;

  public static final int drawable_gcf = 2131231516;

  public static final int drawable_gcg = 2131231517;

  public static final int drawable_gch = 2131231518;

  public static final int drawable_gci = 2131231519;

  public static final int drawable_gcj = 2131231520;

  public static final int drawable_gck = 2131231521;

  public static final int drawable_gcl = 2131231522;

  public static final int drawable_gcm = 2131231523;

  public static final int drawable_gcn = 2131231524;

  public static final int drawable_gco = 2131231525;

  public static final int drawable_gcp = 2131231526;

  public static final int drawable_gcq = 2131231527;

  public static final int drawable_gcr = 2131231528;

  public static final int drawable_gcs = 2131231529;

  public static final int drawable_gct = 2131231530;

  public static final int drawable_gcu = 2131231531;

  public static final int drawable_gcv = 2131231532;

  public static final int drawable_gcw = 2131231533;

  public static final int drawable_gcx = 2131231534;

  public static final int drawable_gcy = 2131231535;

  public static final int drawable_gcz = 2131231536;

  /**
   * drawable_gd0 at 2131231537 is adjacent to gcz at 2131231536, another block boundary without a
   * gap value.
   */
  public static final int drawable_gd0 = 2131231537;

  public static final int drawable_gd1 = 2131231538;

  public static final int drawable_gd2 = 2131231539;

  public static final int drawable_gd3 = 2131231540;

  public static final int drawable_gd4 = 2131231541;

  public static final int drawable_gd5 = 2131231542;

  public static final int drawable_gd6 = 2131231543;

  public static final int drawable_gd7 = 2131231544;

  public static final int drawable_gd8 = 2131231545;

  public static final int drawable_gd9 = 2131231546;

  /**
   * drawable_gdb follows drawable_gd9 at 2131231546 with 2131231547. There is no gda name, so gd0
   * to gdz hold 35 entries, ending at 2131231571.
   */
  public static final int drawable_gdb = 2131231547;

  public static final int drawable_gdc = 2131231548;

  public static final int drawable_gdd = 2131231549;

  public static final int drawable_gde = 2131231550;

  public static final int drawable_gdf = 2131231551;

  public static final int drawable_gdg = 2131231552;

  public static final int drawable_gdh = 2131231553;

  public static final int drawable_gdi = 2131231554;

  public static final int drawable_gdj = 2131231555;

  public static final int drawable_gdk = 2131231556;

  public static final int drawable_gdl = 2131231557;

  public static final int drawable_gdm = 2131231558;

  public static final int drawable_gdn = 2131231559;

  public static final int drawable_gdo = 2131231560;

  public static final int drawable_gdp = 2131231561;

  public static final int drawable_gdq = 2131231562;

  public static final int drawable_gdr = 2131231563;

  public static final int drawable_gds = 2131231564;

  public static final int drawable_gdt = 2131231565;

  public static final int drawable_gdu = 2131231566;

  public static final int drawable_gdv = 2131231567;

  public static final int drawable_gdw = 2131231568;

  public static final int drawable_gdx = 2131231569;

  public static final int drawable_gdy = 2131231570;

  public static final int drawable_gdz = 2131231571;

  /**
   * drawable_ge0 at 2131231572 again follows the previous block's last value directly. The gb, gd
   * and ge blocks all start with no gap value in front.
   */
  public static final int drawable_ge0 = 2131231572;

  public static final int drawable_ge1 = 2131231573;

  public static final int drawable_ge2 = 2131231574;

  public static final int drawable_ge3 = 2131231575;

  public static final int drawable_ge4 = 2131231576;

  public static final int drawable_ge5 = 2131231577;

  public static final int drawable_ge6 = 2131231578;

  public static final int drawable_ge7 = 2131231579;

  public static final int drawable_ge8 = 2131231580;

  public static final int drawable_ge9 = 2131231581;

  public static final int drawable_gea = 2131231582;

  public static final int drawable_geb = 2131231583;

  public static final int drawable_gec = 2131231584;

  public static final int drawable_ged = 2131231585;

  public static final int drawable_gee = 2131231586;

  public static final int drawable_gef = 2131231587;

  public static final int drawable_geg = 2131231588;

  public static final int drawable_geh = 2131231589;

  public static final int drawable_gei = 2131231590;

  public static final int drawable_gej = 2131231591;

  public static final int drawable_gek = 2131231592;

  public static final int drawable_gel = 2131231593;

  public static final int drawable_gem = 2131231594;

  public static final int drawable_gen = 2131231595;

  public static final int drawable_geo = 2131231596;

  public static final int drawable_gep = 2131231597;

  public static final int drawable_geq = 2131231598;

  public static final int drawable_ger = 2131231599;

  public static final int drawable_ges = 2131231600;

  /**
   * drawable_geu takes 2131231601, right after ges at 2131231600. The block has no get name, so it
   * ends at gez with 2131231606 after 35 entries.
   */
  public static final int drawable_geu = 2131231601;

  public static final int drawable_gev = 2131231602;

  public static final int drawable_gew = 2131231603;

  public static final int drawable_gex = 2131231604;

  public static final int drawable_gey = 2131231605;

  public static final int drawable_gez = 2131231606;

  /**
   * drawable_gf0 at 2131231608 resumes the gap pattern: 2131231607, after gez, is held by no field
   * here. gf0 to gfz then fill 36 values, up to 2131231643.
   */
  public static final int drawable_gf0 = 2131231608;

  public static final int drawable_gf1 = 2131231609;

  public static final int drawable_gf2 = 2131231610;

  public static final int drawable_gf3 = 2131231611;

  public static final int drawable_gf4 = 2131231612;

  public static final int drawable_gf5 = 2131231613;

  public static final int drawable_gf6 = 2131231614;

  public static final int drawable_gf7 = 2131231615;

  public static final int drawable_gf8 = 2131231616;

  public static final int drawable_gf9 = 2131231617;

  public static final int drawable_gfa = 2131231618;

  public static final int drawable_gfb = 2131231619;

  public static final int drawable_gfc = 2131231620;

  public static final int drawable_gfd = 2131231621;

  public static final int drawable_gfe = 2131231622;

  public static final int drawable_gff = 2131231623;

  public static final int drawable_gfg = 2131231624;

  public static final int drawable_gfh = 2131231625;

  public static final int drawable_gfi = 2131231626;

  public static final int drawable_gfj = 2131231627;

  public static final int drawable_gfk = 2131231628;

  public static final int drawable_gfl = 2131231629;

  public static final int drawable_gfm = 2131231630;

  public static final int drawable_gfn = 2131231631;

  public static final int drawable_gfo = 2131231632;

  public static final int drawable_gfp = 2131231633;

  public static final int drawable_gfq = 2131231634;

  public static final int drawable_gfr = 2131231635;

  public static final int drawable_gfs = 2131231636;

  public static final int drawable_gft = 2131231637;

  public static final int drawable_gfu = 2131231638;

  public static final int drawable_gfv = 2131231639;

  public static final int drawable_gfw = 2131231640;

  public static final int drawable_gfx = 2131231641;

  public static final int drawable_gfy = 2131231642;

  public static final int drawable_gfz = 2131231643;

  /**
   * drawable_gg0 to drawable_ggz hold 2131231645 to 2131231680, 36 adjacent values. 2131231644,
   * before them, belongs to no field.
   */
  public static final int drawable_gg0 = 2131231645;

  public static final int drawable_gg1 = 2131231646;

  public static final int drawable_gg2 = 2131231647;

  public static final int drawable_gg3 = 2131231648;

  public static final int drawable_gg4 = 2131231649;

  public static final int drawable_gg5 = 2131231650;

  public static final int drawable_gg6 = 2131231651;

  public static final int drawable_gg7 = 2131231652;

  public static final int drawable_gg8 = 2131231653;

  public static final int drawable_gg9 = 2131231654;

  public static final int drawable_gga = 2131231655;

  public static final int drawable_ggb = 2131231656;

  public static final int drawable_ggc = 2131231657;

  public static final int drawable_ggd = 2131231658;

  public static final int drawable_gge = 2131231659;

  public static final int drawable_ggf = 2131231660;

  public static final int drawable_ggg = 2131231661;

  public static final int drawable_ggh = 2131231662;

  public static final int drawable_ggi = 2131231663;

  public static final int drawable_ggj = 2131231664;

  public static final int drawable_ggk = 2131231665;

  public static final int drawable_ggl = 2131231666;

  public static final int drawable_ggm = 2131231667;

  public static final int drawable_ggn = 2131231668;

  public static final int drawable_ggo = 2131231669;

  public static final int drawable_ggp = 2131231670;

  public static final int drawable_ggq = 2131231671;

  public static final int drawable_ggr = 2131231672;

  public static final int drawable_ggs = 2131231673;

  public static final int drawable_ggt = 2131231674;

  public static final int drawable_ggu = 2131231675;

  public static final int drawable_ggv = 2131231676;

  public static final int drawable_ggw = 2131231677;

  public static final int drawable_ggx = 2131231678;

  public static final int drawable_ggy = 2131231679;

  public static final int drawable_ggz = 2131231680;

  /**
   * drawable_gh0 to drawable_ghz span 2131231682 to 2131231717, a full 36-name block. 2131231681,
   * before it, has no field here.
   */
  public static final int drawable_gh0 = 2131231682;

  public static final int drawable_gh1 = 2131231683;

  public static final int drawable_gh2 = 2131231684;

  public static final int drawable_gh3 = 2131231685;

  public static final int drawable_gh4 = 2131231686;

  public static final int drawable_gh5 = 2131231687;

  public static final int drawable_gh6 = 2131231688;

  public static final int drawable_gh7 = 2131231689;

  public static final int drawable_gh8 = 2131231690;

  public static final int drawable_gh9 = 2131231691;

  public static final int drawable_gha = 2131231692;

  public static final int drawable_ghb = 2131231693;

  public static final int drawable_ghc = 2131231694;

  public static final int drawable_ghd = 2131231695;

  public static final int drawable_ghe = 2131231696;

  public static final int drawable_ghf = 2131231697;

  public static final int drawable_ghg = 2131231698;

  public static final int drawable_ghh = 2131231699;

  public static final int drawable_ghi = 2131231700;

  public static final int drawable_ghj = 2131231701;

  public static final int drawable_ghk = 2131231702;

  public static final int drawable_ghl = 2131231703;

  public static final int drawable_ghm = 2131231704;

  public static final int drawable_ghn = 2131231705;

  public static final int drawable_gho = 2131231706;

  public static final int drawable_ghp = 2131231707;

  public static final int drawable_ghq = 2131231708;

  public static final int drawable_ghr = 2131231709;

  public static final int drawable_ghs = 2131231710;

  public static final int drawable_ght = 2131231711;

  public static final int drawable_ghu = 2131231712;

  public static final int drawable_ghv = 2131231713;

  public static final int drawable_ghw = 2131231714;

  public static final int drawable_ghx = 2131231715;

  public static final int drawable_ghy = 2131231716;

  public static final int drawable_ghz = 2131231717;

  /**
   * drawable_gi0 starts at 2131231719, after 2131231718, which no field holds. The gi block runs
   * without a break to giz at 2131231754.
   */
  public static final int drawable_gi0 = 2131231719;

  public static final int drawable_gi1 = 2131231720;

  public static final int drawable_gi2 = 2131231721;

  public static final int drawable_gi3 = 2131231722;

  public static final int drawable_gi4 = 2131231723;

  public static final int drawable_gi5 = 2131231724;

  public static final int drawable_gi6 = 2131231725;

  public static final int drawable_gi7 = 2131231726;

  public static final int drawable_gi8 = 2131231727;

  public static final int drawable_gi9 = 2131231728;

  public static final int drawable_gia = 2131231729;

  public static final int drawable_gib = 2131231730;

  public static final int drawable_gic = 2131231731;

  public static final int drawable_gid = 2131231732;

  public static final int drawable_gie = 2131231733;

  public static final int drawable_gif = 2131231734;

  public static final int drawable_gig = 2131231735;

  public static final int drawable_gih = 2131231736;

  public static final int drawable_gii = 2131231737;

  public static final int drawable_gij = 2131231738;

  public static final int drawable_gik = 2131231739;

  public static final int drawable_gil = 2131231740;

  public static final int drawable_gim = 2131231741;

  public static final int drawable_gin = 2131231742;

  public static final int drawable_gio = 2131231743;

  public static final int drawable_gip = 2131231744;

  public static final int drawable_giq = 2131231745;

  public static final int drawable_gir = 2131231746;

  public static final int drawable_gis = 2131231747;

  public static final int drawable_git = 2131231748;

  public static final int drawable_giu = 2131231749;

  public static final int drawable_giv = 2131231750;

  public static final int drawable_giw = 2131231751;

  public static final int drawable_gix = 2131231752;

  public static final int drawable_giy = 2131231753;

  public static final int drawable_giz = 2131231754;

  /**
   * drawable_gj0 to drawable_gjz cover 2131231756 to 2131231791. 2131231755, between giz and gj0,
   * belongs to no field in this table.
   */
  public static final int drawable_gj0 = 2131231756;

  public static final int drawable_gj1 = 2131231757;

  public static final int drawable_gj2 = 2131231758;

  public static final int drawable_gj3 = 2131231759;

  public static final int drawable_gj4 = 2131231760;

  public static final int drawable_gj5 = 2131231761;

  public static final int drawable_gj6 = 2131231762;

  public static final int drawable_gj7 = 2131231763;

  public static final int drawable_gj8 = 2131231764;

  public static final int drawable_gj9 = 2131231765;

  public static final int drawable_gja = 2131231766;

  public static final int drawable_gjb = 2131231767;

  public static final int drawable_gjc = 2131231768;

  public static final int drawable_gjd = 2131231769;

  public static final int drawable_gje = 2131231770;

  public static final int drawable_gjf = 2131231771;

  public static final int drawable_gjg = 2131231772;

  public static final int drawable_gjh = 2131231773;

  public static final int drawable_gji = 2131231774;

  public static final int drawable_gjj = 2131231775;

  public static final int drawable_gjk = 2131231776;

  public static final int drawable_gjl = 2131231777;

  public static final int drawable_gjm = 2131231778;

  public static final int drawable_gjn = 2131231779;

  public static final int drawable_gjo = 2131231780;

  public static final int drawable_gjp = 2131231781;

  public static final int drawable_gjq = 2131231782;

  public static final int drawable_gjr = 2131231783;

  public static final int drawable_gjs = 2131231784;

  public static final int drawable_gjt = 2131231785;

  public static final int drawable_gju = 2131231786;

  public static final int drawable_gjv = 2131231787;

  public static final int drawable_gjw = 2131231788;

  public static final int drawable_gjx = 2131231789;

  public static final int drawable_gjy = 2131231790;

  public static final int drawable_gjz = 2131231791;

  /**
   * drawable_gk0 starts at 2131231793, one past 2131231792, which no field holds. gk0 to gkj take
   * the next 20 values, up to 2131231812.
   */
  public static final int drawable_gk0 = 2131231793;

  public static final int drawable_gk1 = 2131231794;

  public static final int drawable_gk2 = 2131231795;

  public static final int drawable_gk3 = 2131231796;

  public static final int drawable_gk4 = 2131231797;

  public static final int drawable_gk5 = 2131231798;

  public static final int drawable_gk6 = 2131231799;

  public static final int drawable_gk7 = 2131231800;

  public static final int drawable_gk8 = 2131231801;

  public static final int drawable_gk9 = 2131231802;

  public static final int drawable_gka = 2131231803;

  public static final int drawable_gkb = 2131231804;

  public static final int drawable_gkc = 2131231805;

  public static final int drawable_gkd = 2131231806;

  public static final int drawable_gke = 2131231807;

  public static final int drawable_gkf = 2131231808;

  public static final int drawable_gkg = 2131231809;

  public static final int drawable_gkh = 2131231810;

  public static final int drawable_gki = 2131231811;

  public static final int drawable_gkj = 2131231812;

  /**
   * drawable_gkl takes 2131231813, directly after gkj. The block has no gkk name and no value gap,
   * giving 35 entries that end at gkz with 2131231827.
   */
  public static final int drawable_gkl = 2131231813;

  public static final int drawable_gkm = 2131231814;

  public static final int drawable_gkn = 2131231815;

  public static final int drawable_gko = 2131231816;

  public static final int drawable_gkp = 2131231817;

  public static final int drawable_gkq = 2131231818;

  public static final int drawable_gkr = 2131231819;

  public static final int drawable_gks = 2131231820;

  public static final int drawable_gkt = 2131231821;

  public static final int drawable_gku = 2131231822;

  public static final int drawable_gkv = 2131231823;

  public static final int drawable_gkw = 2131231824;

  public static final int drawable_gkx = 2131231825;

  public static final int drawable_gky = 2131231826;

  public static final int drawable_gkz = 2131231827;

  /**
   * drawable_gl0 starts at 2131231829, after 2131231828, which no field holds. gl0 to glf fill 16
   * values, up to 2131231844.
   */
  public static final int drawable_gl0 = 2131231829;

  public static final int drawable_gl1 = 2131231830;

  public static final int drawable_gl2 = 2131231831;

  public static final int drawable_gl3 = 2131231832;

  public static final int drawable_gl4 = 2131231833;

  public static final int drawable_gl5 = 2131231834;

  public static final int drawable_gl6 = 2131231835;

  public static final int drawable_gl7 = 2131231836;

  public static final int drawable_gl8 = 2131231837;

  public static final int drawable_gl9 = 2131231838;

  public static final int drawable_gla = 2131231839;

  public static final int drawable_glb = 2131231840;

  public static final int drawable_glc = 2131231841;

  public static final int drawable_gld = 2131231842;

  public static final int drawable_gle = 2131231843;

  public static final int drawable_glf = 2131231844;

  /**
   * drawable_glh follows glf with 2131231845. There is no glg name, so the gl block holds 35
   * entries, ending at glz with 2131231863.
   */
  public static final int drawable_glh = 2131231845;

  public static final int drawable_gli = 2131231846;

  public static final int drawable_glj = 2131231847;

  public static final int drawable_glk = 2131231848;

  public static final int drawable_gll = 2131231849;

  public static final int drawable_glm = 2131231850;

  public static final int drawable_gln = 2131231851;

  public static final int drawable_glo = 2131231852;

  public static final int drawable_glp = 2131231853;

  public static final int drawable_glq = 2131231854;

  public static final int drawable_glr = 2131231855;

  public static final int drawable_gls = 2131231856;

  public static final int drawable_glt = 2131231857;

  public static final int drawable_glu = 2131231858;

  public static final int drawable_glv = 2131231859;

  public static final int drawable_glw = 2131231860;

  public static final int drawable_glx = 2131231861;

  public static final int drawable_gly = 2131231862;

  public static final int drawable_glz = 2131231863;

  /**
   * drawable_gm0 starts at 2131231865, after 2131231864, which no field holds. gm0 to gm9 fill
   * 2131231865 to 2131231874.
   */
  public static final int drawable_gm0 = 2131231865;

  public static final int drawable_gm1 = 2131231866;

  public static final int drawable_gm2 = 2131231867;

  public static final int drawable_gm3 = 2131231868;

  public static final int drawable_gm4 = 2131231869;

  public static final int drawable_gm5 = 2131231870;

  public static final int drawable_gm6 = 2131231871;

  public static final int drawable_gm7 = 2131231872;

  public static final int drawable_gm8 = 2131231873;

  public static final int drawable_gm9 = 2131231874;

  /**
   * drawable_gmb follows gm9 with 2131231875 and no gma name between them. The values stay
   * adjacent through gml at 2131231885.
   */
  public static final int drawable_gmb = 2131231875;

  public static final int drawable_gmc = 2131231876;

  public static final int drawable_gmd = 2131231877;

  public static final int drawable_gme = 2131231878;

  public static final int drawable_gmf = 2131231879;

  public static final int drawable_gmg = 2131231880;

  public static final int drawable_gmh = 2131231881;

  public static final int drawable_gmi = 2131231882;

  public static final int drawable_gmj = 2131231883;

  public static final int drawable_gmk = 2131231884;

  public static final int drawable_gml = 2131231885;

  /**
   * drawable_gmn follows gml with 2131231886, and there is no gmm name. With two suffixes absent,
   * the gm block has 34 entries, ending at gmz with 2131231898.
   */
  public static final int drawable_gmn = 2131231886;

  public static final int drawable_gmo = 2131231887;

  public static final int drawable_gmp = 2131231888;

  public static final int drawable_gmq = 2131231889;

  public static final int drawable_gmr = 2131231890;

  public static final int drawable_gms = 2131231891;

  public static final int drawable_gmt = 2131231892;

  public static final int drawable_gmu = 2131231893;

  public static final int drawable_gmv = 2131231894;

  public static final int drawable_gmw = 2131231895;

  public static final int drawable_gmx = 2131231896;

  public static final int drawable_gmy = 2131231897;

  public static final int drawable_gmz = 2131231898;

  /**
   * drawable_gn, with no second suffix, takes 2131231899, between gmz at 2131231898 and gn0 at
   * 2131231900. It fills the place where most g blocks leave a value that no field holds.
   */
  public static final int drawable_gn = 2131231899;

  public static final int drawable_gn0 = 2131231900;

  public static final int drawable_gn1 = 2131231901;

  public static final int drawable_gn2 = 2131231902;

  public static final int drawable_gn3 = 2131231903;

  public static final int drawable_gn4 = 2131231904;

  public static final int drawable_gn5 = 2131231905;

  public static final int drawable_gn6 = 2131231906;

  public static final int drawable_gn7 = 2131231907;

  public static final int drawable_gn8 = 2131231908;

  public static final int drawable_gn9 = 2131231909;

  public static final int drawable_gna = 2131231910;

  public static final int drawable_gnb = 2131231911;

  public static final int drawable_gnc = 2131231912;

  public static final int drawable_gnd = 2131231913;

  public static final int drawable_gne = 2131231914;

  public static final int drawable_gnf = 2131231915;

  public static final int drawable_gng = 2131231916;

  public static final int drawable_gnh = 2131231917;

  /**
   * drawable_gnj follows gnh with 2131231918, and there is no gni name. The gn block holds 35
   * entries, ending at gnz with 2131231934.
   */
  public static final int drawable_gnj = 2131231918;

  public static final int drawable_gnk = 2131231919;

  public static final int drawable_gnl = 2131231920;

  public static final int drawable_gnm = 2131231921;

  public static final int drawable_gnn = 2131231922;

  public static final int drawable_gno = 2131231923;

  public static final int drawable_gnp = 2131231924;

  public static final int drawable_gnq = 2131231925;

  public static final int drawable_gnr = 2131231926;

  public static final int drawable_gns = 2131231927;

  public static final int drawable_gnt = 2131231928;

  public static final int drawable_gnu = 2131231929;

  public static final int drawable_gnv = 2131231930;

  public static final int drawable_gnw = 2131231931;

  public static final int drawable_gnx = 2131231932;

  public static final int drawable_gny = 2131231933;

  public static final int drawable_gnz = 2131231934;

  /**
   * drawable_go0 starts at 2131231936, after 2131231935, which no field holds. The go block uses
   * all 36 names, up to goz at 2131231971.
   */
  public static final int drawable_go0 = 2131231936;

  public static final int drawable_go1 = 2131231937;

  public static final int drawable_go2 = 2131231938;

  public static final int drawable_go3 = 2131231939;

  public static final int drawable_go4 = 2131231940;

  public static final int drawable_go5 = 2131231941;

  public static final int drawable_go6 = 2131231942;

  public static final int drawable_go7 = 2131231943;

  public static final int drawable_go8 = 2131231944;

  public static final int drawable_go9 = 2131231945;

  public static final int drawable_goa = 2131231946;

  public static final int drawable_gob = 2131231947;

  public static final int drawable_goc = 2131231948;

  public static final int drawable_god = 2131231949;

  public static final int drawable_goe = 2131231950;

  public static final int drawable_gof = 2131231951;

  public static final int drawable_gog = 2131231952;

  public static final int drawable_goh = 2131231953;

  public static final int drawable_goi = 2131231954;

  public static final int drawable_goj = 2131231955;

  public static final int drawable_gok = 2131231956;

  public static final int drawable_gol = 2131231957;

  public static final int drawable_gom = 2131231958;

  public static final int drawable_gon = 2131231959;

  public static final int drawable_goo = 2131231960;

  public static final int drawable_gop = 2131231961;

  public static final int drawable_goq = 2131231962;

  public static final int drawable_gor = 2131231963;

  public static final int drawable_gos = 2131231964;

  public static final int drawable_got = 2131231965;

  public static final int drawable_gou = 2131231966;

  public static final int drawable_gov = 2131231967;

  public static final int drawable_gow = 2131231968;

  public static final int drawable_gox = 2131231969;

  public static final int drawable_goy = 2131231970;

  public static final int drawable_goz = 2131231971;

  /**
   * drawable_gp0 to drawable_gpz take 2131231973 to 2131232008. The value 2131231972 before them
   * has no field.
   */
  public static final int drawable_gp0 = 2131231973;

  public static final int drawable_gp1 = 2131231974;

  public static final int drawable_gp2 = 2131231975;

  public static final int drawable_gp3 = 2131231976;

  public static final int drawable_gp4 = 2131231977;

  public static final int drawable_gp5 = 2131231978;

  public static final int drawable_gp6 = 2131231979;

  public static final int drawable_gp7 = 2131231980;

  public static final int drawable_gp8 = 2131231981;

  public static final int drawable_gp9 = 2131231982;

  public static final int drawable_gpa = 2131231983;

  public static final int drawable_gpb = 2131231984;

  public static final int drawable_gpc = 2131231985;

  public static final int drawable_gpd = 2131231986;

  public static final int drawable_gpe = 2131231987;

  public static final int drawable_gpf = 2131231988;

  public static final int drawable_gpg = 2131231989;

  public static final int drawable_gph = 2131231990;

  public static final int drawable_gpi = 2131231991;

  public static final int drawable_gpj = 2131231992;

  public static final int drawable_gpk = 2131231993;

  public static final int drawable_gpl = 2131231994;

  public static final int drawable_gpm = 2131231995;

  public static final int drawable_gpn = 2131231996;

  public static final int drawable_gpo = 2131231997;

  public static final int drawable_gpp = 2131231998;

  public static final int drawable_gpq = 2131231999;

  public static final int drawable_gpr = 2131232000;

  public static final int drawable_gps = 2131232001;

  public static final int drawable_gpt = 2131232002;

  public static final int drawable_gpu = 2131232003;

  public static final int drawable_gpv = 2131232004;

  public static final int drawable_gpw = 2131232005;

  public static final int drawable_gpx = 2131232006;

  public static final int drawable_gpy = 2131232007;

  public static final int drawable_gpz = 2131232008;

  /**
   * drawable_gq0 starts at 2131232010, after 2131232009, which no field holds. The block ends at
   * gqz with 2131232045.
   */
  public static final int drawable_gq0 = 2131232010;

  public static final int drawable_gq1 = 2131232011;

  public static final int drawable_gq2 = 2131232012;

  public static final int drawable_gq3 = 2131232013;

  public static final int drawable_gq4 = 2131232014;

  public static final int drawable_gq5 = 2131232015;

  public static final int drawable_gq6 = 2131232016;

  public static final int drawable_gq7 = 2131232017;

  public static final int drawable_gq8 = 2131232018;

  public static final int drawable_gq9 = 2131232019;

  public static final int drawable_gqa = 2131232020;

  public static final int drawable_gqb = 2131232021;

  public static final int drawable_gqc = 2131232022;

  public static final int drawable_gqd = 2131232023;

  public static final int drawable_gqe = 2131232024;

  public static final int drawable_gqf = 2131232025;

  public static final int drawable_gqg = 2131232026;

  public static final int drawable_gqh = 2131232027;

  public static final int drawable_gqi = 2131232028;

  public static final int drawable_gqj = 2131232029;

  public static final int drawable_gqk = 2131232030;

  public static final int drawable_gql = 2131232031;

  public static final int drawable_gqm = 2131232032;

  public static final int drawable_gqn = 2131232033;

  public static final int drawable_gqo = 2131232034;

  public static final int drawable_gqp = 2131232035;

  public static final int drawable_gqq = 2131232036;

  public static final int drawable_gqr = 2131232037;

  public static final int drawable_gqs = 2131232038;

  public static final int drawable_gqt = 2131232039;

  public static final int drawable_gqu = 2131232040;

  public static final int drawable_gqv = 2131232041;

  public static final int drawable_gqw = 2131232042;

  public static final int drawable_gqx = 2131232043;

  public static final int drawable_gqy = 2131232044;

  public static final int drawable_gqz = 2131232045;

  /**
   * drawable_gr0 to drawable_grz cover 2131232047 to 2131232082. 2131232046, before them, belongs
   * to no field here.
   */
  public static final int drawable_gr0 = 2131232047;

  public static final int drawable_gr1 = 2131232048;

  public static final int drawable_gr2 = 2131232049;

  public static final int drawable_gr3 = 2131232050;

  public static final int drawable_gr4 = 2131232051;

  public static final int drawable_gr5 = 2131232052;

  public static final int drawable_gr6 = 2131232053;

  public static final int drawable_gr7 = 2131232054;

  public static final int drawable_gr8 = 2131232055;

  public static final int drawable_gr9 = 2131232056;

  public static final int drawable_gra = 2131232057;

  public static final int drawable_grb = 2131232058;

  public static final int drawable_grc = 2131232059;

  public static final int drawable_grd = 2131232060;

  public static final int drawable_gre = 2131232061;

  public static final int drawable_grf = 2131232062;

  public static final int drawable_grg = 2131232063;

  public static final int drawable_grh = 2131232064;

  public static final int drawable_gri = 2131232065;

  public static final int drawable_grj = 2131232066;

  public static final int drawable_grk = 2131232067;

  public static final int drawable_grl = 2131232068;

  public static final int drawable_grm = 2131232069;

  public static final int drawable_grn = 2131232070;

  public static final int drawable_gro = 2131232071;

  public static final int drawable_grp = 2131232072;

  public static final int drawable_grq = 2131232073;

  public static final int drawable_grr = 2131232074;

  public static final int drawable_grs = 2131232075;

  public static final int drawable_grt = 2131232076;

  public static final int drawable_gru = 2131232077;

  public static final int drawable_grv = 2131232078;

  public static final int drawable_grw = 2131232079;

  public static final int drawable_grx = 2131232080;

  public static final int drawable_gry = 2131232081;

  public static final int drawable_grz = 2131232082;

  /**
   * drawable_gs0 starts at 2131232084, after 2131232083, which no field holds. The gs block ends
   * at gsz with 2131232119.
   */
  public static final int drawable_gs0 = 2131232084;

  public static final int drawable_gs1 = 2131232085;

  public static final int drawable_gs2 = 2131232086;

  public static final int drawable_gs3 = 2131232087;

  public static final int drawable_gs4 = 2131232088;

  public static final int drawable_gs5 = 2131232089;

  public static final int drawable_gs6 = 2131232090;

  public static final int drawable_gs7 = 2131232091;

  public static final int drawable_gs8 = 2131232092;

  public static final int drawable_gs9 = 2131232093;

  public static final int drawable_gsa = 2131232094;

  public static final int drawable_gsb = 2131232095;

  public static final int drawable_gsc = 2131232096;

  public static final int drawable_gsd = 2131232097;

  public static final int drawable_gse = 2131232098;

  public static final int drawable_gsf = 2131232099;

  public static final int drawable_gsg = 2131232100;

  public static final int drawable_gsh = 2131232101;

  public static final int drawable_gsi = 2131232102;

  public static final int drawable_gsj = 2131232103;

  public static final int drawable_gsk = 2131232104;

  public static final int drawable_gsl = 2131232105;

  public static final int drawable_gsm = 2131232106;

  public static final int drawable_gsn = 2131232107;

  public static final int drawable_gso = 2131232108;

  public static final int drawable_gsp = 2131232109;

  public static final int drawable_gsq = 2131232110;

  public static final int drawable_gsr = 2131232111;

  public static final int drawable_gss = 2131232112;

  public static final int drawable_gst = 2131232113;

  public static final int drawable_gsu = 2131232114;

  public static final int drawable_gsv = 2131232115;

  public static final int drawable_gsw = 2131232116;

  public static final int drawable_gsx = 2131232117;

  public static final int drawable_gsy = 2131232118;

  public static final int drawable_gsz = 2131232119;

  /**
   * drawable_gt0 at 2131232120 directly follows gsz at 2131232119, so there is no gap value at
   * this boundary. The gt block runs to gtz at 2131232155.
   */
  public static final int drawable_gt0 = 2131232120;

  public static final int drawable_gt1 = 2131232121;

  public static final int drawable_gt2 = 2131232122;

  public static final int drawable_gt3 = 2131232123;

  public static final int drawable_gt4 = 2131232124;

  public static final int drawable_gt5 = 2131232125;

  public static final int drawable_gt6 = 2131232126;

  public static final int drawable_gt7 = 2131232127;

  public static final int drawable_gt8 = 2131232128;

  public static final int drawable_gt9 = 2131232129;

  public static final int drawable_gta = 2131232130;

  public static final int drawable_gtb = 2131232131;

  public static final int drawable_gtc = 2131232132;

  public static final int drawable_gtd = 2131232133;

  public static final int drawable_gte = 2131232134;

  public static final int drawable_gtf = 2131232135;

  public static final int drawable_gtg = 2131232136;

  public static final int drawable_gth = 2131232137;

  public static final int drawable_gti = 2131232138;

  public static final int drawable_gtj = 2131232139;

  public static final int drawable_gtk = 2131232140;

  public static final int drawable_gtl = 2131232141;

  public static final int drawable_gtm = 2131232142;

  public static final int drawable_gtn = 2131232143;

  public static final int drawable_gto = 2131232144;

  public static final int drawable_gtp = 2131232145;

  public static final int drawable_gtq = 2131232146;

  public static final int drawable_gtr = 2131232147;

  public static final int drawable_gts = 2131232148;

  public static final int drawable_gtt = 2131232149;

  public static final int drawable_gtu = 2131232150;

  public static final int drawable_gtv = 2131232151;

  public static final int drawable_gtw = 2131232152;

  public static final int drawable_gtx = 2131232153;

  public static final int drawable_gty = 2131232154;

  public static final int drawable_gtz = 2131232155;

  /**
   * drawable_gu, with no second suffix, takes 2131232156, between gtz and gu0 at 2131232157, in
   * the same way drawable_gn sits before gn0.
   */
  public static final int drawable_gu = 2131232156;

  public static final int drawable_gu0 = 2131232157;

  public static final int drawable_gu1 = 2131232158;

  public static final int drawable_gu2 = 2131232159;

  public static final int drawable_gu3 = 2131232160;

  public static final int drawable_gu4 = 2131232161;

  public static final int drawable_gu5 = 2131232162;

  public static final int drawable_gu6 = 2131232163;

  public static final int drawable_gu7 = 2131232164;

  public static final int drawable_gu8 = 2131232165;

  public static final int drawable_gu9 = 2131232166;

  public static final int drawable_gua = 2131232167;

  public static final int drawable_gub = 2131232168;

  public static final int drawable_guc = 2131232169;

  public static final int drawable_gud = 2131232170;

  public static final int drawable_gue = 2131232171;

  public static final int drawable_guf = 2131232172;

  public static final int drawable_gug = 2131232173;

  public static final int drawable_guh = 2131232174;

  public static final int drawable_gui = 2131232175;

  public static final int drawable_guj = 2131232176;

  public static final int drawable_guk = 2131232177;

  public static final int drawable_gul = 2131232178;

  public static final int drawable_gum = 2131232179;

  /**
   * drawable_guo follows gum with 2131232180, and there is no gun name. The gu block holds 35
   * entries, ending at guz with 2131232191.
   */
  public static final int drawable_guo = 2131232180;

  public static final int drawable_gup = 2131232181;

  public static final int drawable_guq = 2131232182;

  public static final int drawable_gur = 2131232183;

  public static final int drawable_gus = 2131232184;

  public static final int drawable_gut = 2131232185;

  public static final int drawable_guu = 2131232186;

  public static final int drawable_guv = 2131232187;

  public static final int drawable_guw = 2131232188;

  public static final int drawable_gux = 2131232189;

  public static final int drawable_guy = 2131232190;

  public static final int drawable_guz = 2131232191;

  /**
   * drawable_gv0 starts at 2131232193, after 2131232192, which no field holds. gv0 to gvz fill 36
   * values, up to 2131232228.
   */
  public static final int drawable_gv0 = 2131232193;

  public static final int drawable_gv1 = 2131232194;

  public static final int drawable_gv2 = 2131232195;

  public static final int drawable_gv3 = 2131232196;

  public static final int drawable_gv4 = 2131232197;

  public static final int drawable_gv5 = 2131232198;

  public static final int drawable_gv6 = 2131232199;

  public static final int drawable_gv7 = 2131232200;

  public static final int drawable_gv8 = 2131232201;

  public static final int drawable_gv9 = 2131232202;

  public static final int drawable_gva = 2131232203;

  public static final int drawable_gvb = 2131232204;

  public static final int drawable_gvc = 2131232205;

  public static final int drawable_gvd = 2131232206;

  public static final int drawable_gve = 2131232207;

  public static final int drawable_gvf = 2131232208;

  public static final int drawable_gvg = 2131232209;

  public static final int drawable_gvh = 2131232210;

  public static final int drawable_gvi = 2131232211;

  public static final int drawable_gvj = 2131232212;

  public static final int drawable_gvk = 2131232213;

  public static final int drawable_gvl = 2131232214;

  public static final int drawable_gvm = 2131232215;

  public static final int drawable_gvn = 2131232216;

  public static final int drawable_gvo = 2131232217;

  public static final int drawable_gvp = 2131232218;

  public static final int drawable_gvq = 2131232219;

  public static final int drawable_gvr = 2131232220;

  public static final int drawable_gvs = 2131232221;

  public static final int drawable_gvt = 2131232222;

  public static final int drawable_gvu = 2131232223;

  public static final int drawable_gvv = 2131232224;

  public static final int drawable_gvw = 2131232225;

  public static final int drawable_gvx = 2131232226;

  public static final int drawable_gvy = 2131232227;

  public static final int drawable_gvz = 2131232228;

  /**
   * drawable_gw0 to drawable_gwz cover 2131232230 to 2131232265. 2131232229, before them, has no
   * field here.
   */
  public static final int drawable_gw0 = 2131232230;

  public static final int drawable_gw1 = 2131232231;

  public static final int drawable_gw2 = 2131232232;

  public static final int drawable_gw3 = 2131232233;

  public static final int drawable_gw4 = 2131232234;

  public static final int drawable_gw5 = 2131232235;

  public static final int drawable_gw6 = 2131232236;

  public static final int drawable_gw7 = 2131232237;

  public static final int drawable_gw8 = 2131232238;

  public static final int drawable_gw9 = 2131232239;

  public static final int drawable_gwa = 2131232240;

  public static final int drawable_gwb = 2131232241;

  public static final int drawable_gwc = 2131232242;

  public static final int drawable_gwd = 2131232243;

  public static final int drawable_gwe = 2131232244;

  public static final int drawable_gwf = 2131232245;

  public static final int drawable_gwg = 2131232246;

  public static final int drawable_gwh = 2131232247;

  public static final int drawable_gwi = 2131232248;

  public static final int drawable_gwj = 2131232249;

  public static final int drawable_gwk = 2131232250;

  public static final int drawable_gwl = 2131232251;

  public static final int drawable_gwm = 2131232252;

  public static final int drawable_gwn = 2131232253;

  public static final int drawable_gwo = 2131232254;

  public static final int drawable_gwp = 2131232255;

  public static final int drawable_gwq = 2131232256;

  public static final int drawable_gwr = 2131232257;

  public static final int drawable_gws = 2131232258;

  public static final int drawable_gwt = 2131232259;

  public static final int drawable_gwu = 2131232260;

  public static final int drawable_gwv = 2131232261;

  public static final int drawable_gww = 2131232262;

  public static final int drawable_gwx = 2131232263;

  public static final int drawable_gwy = 2131232264;

  public static final int drawable_gwz = 2131232265;

  /**
   * drawable_gx0 starts at 2131232267, after 2131232266, which no field holds. The gx block has
   * the fewest names of the g blocks.
   */
  public static final int drawable_gx0 = 2131232267;

  public static final int drawable_gx1 = 2131232268;

  /**
   * drawable_gx3 takes 2131232269, right after gx1 at 2131232268. The names skip gx2 while the
   * values stay adjacent.
   */
  public static final int drawable_gx3 = 2131232269;

  public static final int drawable_gx4 = 2131232270;

  public static final int drawable_gx5 = 2131232271;

  public static final int drawable_gx6 = 2131232272;

  /**
   * drawable_gx8 takes 2131232273, right after gx6 at 2131232272. There is no gx7 name and no
   * value gap.
   */
  public static final int drawable_gx8 = 2131232273;

  public static final int drawable_gx9 = 2131232274;

  public static final int drawable_gxa = 2131232275;

  public static final int drawable_gxb = 2131232276;

  public static final int drawable_gxc = 2131232277;

  public static final int drawable_gxd = 2131232278;

  public static final int drawable_gxe = 2131232279;

  public static final int drawable_gxf = 2131232280;

  public static final int drawable_gxg = 2131232281;

  public static final int drawable_gxh = 2131232282;

  /**
   * drawable_gxj follows gxh with 2131232283, and there is no gxi name. Counting 8 digit names, 8
   * from gxa to gxh and 17 from gxj to gxz gives 33 entries on the 33 values 2131232267 to
   * 2131232299.
   */
  public static final int drawable_gxj = 2131232283;

  public static final int drawable_gxk = 2131232284;

  public static final int drawable_gxl = 2131232285;

  public static final int drawable_gxm = 2131232286;

  public static final int drawable_gxn = 2131232287;

  public static final int drawable_gxo = 2131232288;

  public static final int drawable_gxp = 2131232289;

  public static final int drawable_gxq = 2131232290;

  public static final int drawable_gxr = 2131232291;

  public static final int drawable_gxs = 2131232292;

  public static final int drawable_gxt = 2131232293;

  public static final int drawable_gxu = 2131232294;

  public static final int drawable_gxv = 2131232295;

  public static final int drawable_gxw = 2131232296;

  public static final int drawable_gxx = 2131232297;

  public static final int drawable_gxy = 2131232298;

  public static final int drawable_gxz = 2131232299;

  /**
   * drawable_gy0 starts at 2131232301, after 2131232300, which no field holds. gy0 to gya fill 11
   * values, up to 2131232311.
   */
  public static final int drawable_gy0 = 2131232301;

  public static final int drawable_gy1 = 2131232302;

  public static final int drawable_gy2 = 2131232303;

  public static final int drawable_gy3 = 2131232304;

  public static final int drawable_gy4 = 2131232305;

  public static final int drawable_gy5 = 2131232306;

  public static final int drawable_gy6 = 2131232307;

  public static final int drawable_gy7 = 2131232308;

  public static final int drawable_gy8 = 2131232309;

  public static final int drawable_gy9 = 2131232310;

  public static final int drawable_gya = 2131232311;

  /**
   * drawable_gyc follows gya with 2131232312, and there is no gyb name. The gy block ends at gyz
   * with 2131232335 after 35 entries.
   */
  public static final int drawable_gyc = 2131232312;

  public static final int drawable_gyd = 2131232313;

  public static final int drawable_gye = 2131232314;

  public static final int drawable_gyf = 2131232315;

  public static final int drawable_gyg = 2131232316;

  public static final int drawable_gyh = 2131232317;

  public static final int drawable_gyi = 2131232318;

  public static final int drawable_gyj = 2131232319;

  public static final int drawable_gyk = 2131232320;

  public static final int drawable_gyl = 2131232321;

  public static final int drawable_gym = 2131232322;

  public static final int drawable_gyn = 2131232323;

  public static final int drawable_gyo = 2131232324;

  public static final int drawable_gyp = 2131232325;

  public static final int drawable_gyq = 2131232326;

  public static final int drawable_gyr = 2131232327;

  public static final int drawable_gys = 2131232328;

  public static final int drawable_gyt = 2131232329;

  public static final int drawable_gyu = 2131232330;

  public static final int drawable_gyv = 2131232331;

  public static final int drawable_gyw = 2131232332;

  public static final int drawable_gyx = 2131232333;

  public static final int drawable_gyy = 2131232334;

  public static final int drawable_gyz = 2131232335;

  /**
   * drawable_gz0 to drawable_gzz span 2131232337 to 2131232372, all 36 names. gz3, gz5, gzq, gzu
   * and gzy also exist as separate R.drawable-backed fields at the end of the class.
   */
  public static final int drawable_gz0 = 2131232337;

  public static final int drawable_gz1 = 2131232338;

  public static final int drawable_gz2 = 2131232339;

  public static final int drawable_gz3 = 2131232340;

  public static final int drawable_gz4 = 2131232341;

  public static final int drawable_gz5 = 2131232342;

  public static final int drawable_gz6 = 2131232343;

  public static final int drawable_gz7 = 2131232344;

  public static final int drawable_gz8 = 2131232345;

  public static final int drawable_gz9 = 2131232346;

  public static final int drawable_gza = 2131232347;

  public static final int drawable_gzb = 2131232348;

  public static final int drawable_gzc = 2131232349;

  public static final int drawable_gzd = 2131232350;

  public static final int drawable_gze = 2131232351;

  public static final int drawable_gzf = 2131232352;

  public static final int drawable_gzg = 2131232353;

  public static final int drawable_gzh = 2131232354;

  public static final int drawable_gzi = 2131232355;

  public static final int drawable_gzj = 2131232356;

  public static final int drawable_gzk = 2131232357;

  public static final int drawable_gzl = 2131232358;

  public static final int drawable_gzm = 2131232359;

  public static final int drawable_gzn = 2131232360;

  public static final int drawable_gzo = 2131232361;

  public static final int drawable_gzp = 2131232362;

  public static final int drawable_gzq = 2131232363;

  public static final int drawable_gzr = 2131232364;

  public static final int drawable_gzs = 2131232365;

  public static final int drawable_gzt = 2131232366;

  public static final int drawable_gzu = 2131232367;

  public static final int drawable_gzv = 2131232368;

  public static final int drawable_gzw = 2131232369;

  public static final int drawable_gzx = 2131232370;

  public static final int drawable_gzy = 2131232371;

  public static final int drawable_gzz = 2131232372;

  /**
   * drawable_h0 starts at 2131232374, after 2131232373, which no field holds. h0 to hz fill 36
   * values, up to 2131232409.
   */
  public static final int drawable_h0 = 2131232374;

  public static final int drawable_h1 = 2131232375;

  public static final int drawable_h2 = 2131232376;

  public static final int drawable_h3 = 2131232377;

  public static final int drawable_h4 = 2131232378;

  public static final int drawable_h5 = 2131232379;

  public static final int drawable_h6 = 2131232380;

  public static final int drawable_h7 = 2131232381;

  public static final int drawable_h8 = 2131232382;

  public static final int drawable_h9 = 2131232383;

  public static final int drawable_ha = 2131232384;

  public static final int drawable_hb = 2131232385;

  public static final int drawable_hc = 2131232386;

  public static final int drawable_hd = 2131232387;

  public static final int drawable_he = 2131232388;

  public static final int drawable_hf = 2131232389;

  public static final int drawable_hg = 2131232390;

  public static final int drawable_hh = 2131232391;

  public static final int drawable_hi = 2131232392;

  public static final int drawable_hj = 2131232393;

  public static final int drawable_hk = 2131232394;

  public static final int drawable_hl = 2131232395;

  public static final int drawable_hm = 2131232396;

  public static final int drawable_hn = 2131232397;

  public static final int drawable_ho = 2131232398;

  public static final int drawable_hp = 2131232399;

  public static final int drawable_hq = 2131232400;

  public static final int drawable_hr = 2131232401;

  public static final int drawable_hs = 2131232402;

  public static final int drawable_ht = 2131232403;

  public static final int drawable_hu = 2131232404;

  public static final int drawable_hv = 2131232405;

  public static final int drawable_hw = 2131232406;

  public static final int drawable_hx = 2131232407;

  public static final int drawable_hy = 2131232408;

  public static final int drawable_hz = 2131232409;

  /**
   * ic_arrow_down_24dp jumps to 2131232424, leaving the fourteen values 2131232410 to 2131232423
   * with no field here. The ic_ entries then run without a break to ic_keyboard_black_24dp at
   * 2131232440.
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
   * ic_mtrl_checked_circle starts at 2131232444, so the three values 2131232441 to 2131232443 have
   * no field in this table.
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

  /**
   * The seven icon_ entries take 2131232456 to 2131232462, directly after ic_warning_white_48dp at
   * 2131232455.
   */
  public static final int icon_arrow_down = 2131232456;

  public static final int icon_arrow_up = 2131232457;

  public static final int icon_delete_normal = 2131232458;

  public static final int icon_guanzhu_2 = 2131232459;

  public static final int icon_shxia_1 = 2131232460;

  public static final int icon_shxia_2 = 2131232461;

  public static final int icon_shxia_3 = 2131232462;

  /**
   * The two isb_ entries sit at 2131232475 and 2131232476. The twelve values 2131232463 to
   * 2131232474, after icon_shxia_3, have no field here.
   */
  public static final int isb_indicator_rounded_corners = 2131232475;

  public static final int isb_indicator_square_corners = 2131232476;

  /**
   * drawable_j0 starts at 2131232484. The seven values 2131232477 to 2131232483 belong to no
   * field. j0 to jm then take 23 adjacent values, up to 2131232506.
   */
  public static final int drawable_j0 = 2131232484;

  public static final int drawable_j1 = 2131232485;

  public static final int drawable_j2 = 2131232486;

  public static final int drawable_j3 = 2131232487;

  public static final int drawable_j4 = 2131232488;

  public static final int drawable_j5 = 2131232489;

  public static final int drawable_j6 = 2131232490;

  public static final int drawable_j7 = 2131232491;

  public static final int drawable_j8 = 2131232492;

  public static final int drawable_j9 = 2131232493;

  public static final int drawable_ja = 2131232494;

  public static final int drawable_jb = 2131232495;

  public static final int drawable_jc = 2131232496;

  public static final int drawable_jd = 2131232497;

  public static final int drawable_je = 2131232498;

  public static final int drawable_jf = 2131232499;

  public static final int drawable_jg = 2131232500;

  public static final int drawable_jh = 2131232501;

  public static final int drawable_ji = 2131232502;

  public static final int drawable_jj = 2131232503;

  public static final int drawable_jk = 2131232504;

  public static final int drawable_jl = 2131232505;

  public static final int drawable_jm = 2131232506;

  /**
   * drawable_jo follows jm with 2131232507, and there is no jn name. The j series holds 35
   * entries, ending at jz with 2131232518.
   */
  public static final int drawable_jo = 2131232507;

  public static final int drawable_jp = 2131232508;

  public static final int drawable_jq = 2131232509;

  public static final int drawable_jr = 2131232510;

  public static final int drawable_js = 2131232511;

  public static final int drawable_jt = 2131232512;

  public static final int drawable_ju = 2131232513;

  public static final int drawable_jv = 2131232514;

  public static final int drawable_jw = 2131232515;

  public static final int drawable_jx = 2131232516;

  public static final int drawable_jy = 2131232517;

  public static final int drawable_jz = 2131232518;

  /**
   * drawable_k0 starts at 2131232520, after 2131232519, which no field holds. k0 to kz use all 36
   * names, up to 2131232555.
   */
  public static final int drawable_k0 = 2131232520;

  public static final int drawable_k1 = 2131232521;

  public static final int drawable_k2 = 2131232522;

  public static final int drawable_k3 = 2131232523;

  public static final int drawable_k4 = 2131232524;

  public static final int drawable_k5 = 2131232525;

  public static final int drawable_k6 = 2131232526;

  public static final int drawable_k7 = 2131232527;

  public static final int drawable_k8 = 2131232528;

  public static final int drawable_k9 = 2131232529;

  public static final int drawable_ka = 2131232530;

  public static final int drawable_kb = 2131232531;

  public static final int drawable_kc = 2131232532;

  public static final int drawable_kd = 2131232533;

  public static final int drawable_ke = 2131232534;

  public static final int drawable_kf = 2131232535;

  public static final int drawable_kg = 2131232536;

  public static final int drawable_kh = 2131232537;

  public static final int drawable_ki = 2131232538;

  public static final int drawable_kj = 2131232539;

  public static final int drawable_kk = 2131232540;

  public static final int drawable_kl = 2131232541;

  public static final int drawable_km = 2131232542;

  public static final int drawable_kn = 2131232543;

  public static final int drawable_ko = 2131232544;

  public static final int drawable_kp = 2131232545;

  public static final int drawable_kq = 2131232546;

  public static final int drawable_kr = 2131232547;

  public static final int drawable_ks = 2131232548;

  public static final int drawable_kt = 2131232549;

  public static final int drawable_ku = 2131232550;

  public static final int drawable_kv = 2131232551;

  public static final int drawable_kw = 2131232552;

  public static final int drawable_kx = 2131232553;

  public static final int drawable_ky = 2131232554;

  public static final int drawable_kz = 2131232555;

  /**
   * drawable_l0 starts at 2131232557, after 2131232556, which no field holds. l0 to ld take 14
   * values, up to 2131232570.
   */
  public static final int drawable_l0 = 2131232557;

  public static final int drawable_l1 = 2131232558;

  public static final int drawable_l2 = 2131232559;

  public static final int drawable_l3 = 2131232560;

  public static final int drawable_l4 = 2131232561;

  public static final int drawable_l5 = 2131232562;

  public static final int drawable_l6 = 2131232563;

  public static final int drawable_l7 = 2131232564;

  public static final int drawable_l8 = 2131232565;

  public static final int drawable_l9 = 2131232566;

  public static final int drawable_la = 2131232567;

  public static final int drawable_lb = 2131232568;

  public static final int drawable_lc = 2131232569;

  public static final int drawable_ld = 2131232570;

  /**
   * left_icon takes 2131232571, between drawable_ld and drawable_lf, with adjacent values on both
   * sides. The lettered series has no le name.
   */
  public static final int left_icon = 2131232571;

  public static final int drawable_lf = 2131232572;

  public static final int drawable_lg = 2131232573;

  public static final int drawable_lh = 2131232574;

  public static final int drawable_li = 2131232575;

  public static final int drawable_lj = 2131232576;

  public static final int drawable_lk = 2131232577;

  public static final int drawable_ll = 2131232578;

  public static final int drawable_lm = 2131232579;

  public static final int drawable_ln = 2131232580;

  public static final int drawable_lo = 2131232581;

  public static final int drawable_lp = 2131232582;

  public static final int drawable_lq = 2131232583;

  public static final int drawable_lr = 2131232584;

  public static final int drawable_ls = 2131232585;

  /**
   * drawable_lu follows ls at 2131232585 with 2131232586, and there is no lt name. The run ends at
   * lz with 2131232591.
   */
  public static final int drawable_lu = 2131232586;

  public static final int drawable_lv = 2131232587;

  public static final int drawable_lw = 2131232588;

  public static final int drawable_lx = 2131232589;

  public static final int drawable_ly = 2131232590;

  public static final int drawable_lz = 2131232591;

  /**
   * drawable_m, with no suffix, takes 2131232592, directly after lz. m0 follows at 2131232593 with
   * no value left out.
   */
  public static final int drawable_m = 2131232592;

  public static final int drawable_m0 = 2131232593;

  public static final int drawable_m1 = 2131232594;

  public static final int drawable_m2 = 2131232595;

  public static final int drawable_m3 = 2131232596;

  public static final int drawable_m4 = 2131232597;

  public static final int drawable_m5 = 2131232598;

  public static final int drawable_m6 = 2131232599;

  public static final int drawable_m7 = 2131232600;

  public static final int drawable_m8 = 2131232601;

  public static final int drawable_m9 = 2131232602;

  public static final int drawable_ma = 2131232603;

  /**
   * The ten material_ entries fill 2131232604 to 2131232613, between drawable_ma at 2131232603 and
   * drawable_mb at 2131232614.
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

  /**
   * drawable_mb to drawable_mt take the 19 values 2131232614 to 2131232632, one letter each from b
   * to t.
   */
  public static final int drawable_mb = 2131232614;

  public static final int drawable_mc = 2131232615;

  public static final int drawable_md = 2131232616;

  public static final int drawable_me = 2131232617;

  public static final int drawable_mf = 2131232618;

  public static final int drawable_mg = 2131232619;

  public static final int drawable_mh = 2131232620;

  public static final int drawable_mi = 2131232621;

  public static final int drawable_mj = 2131232622;

  public static final int drawable_mk = 2131232623;

  public static final int drawable_ml = 2131232624;

  public static final int drawable_mm = 2131232625;

  public static final int drawable_mn = 2131232626;

  public static final int drawable_mo = 2131232627;

  public static final int drawable_mp = 2131232628;

  public static final int drawable_mq = 2131232629;

  public static final int drawable_mr = 2131232630;

  public static final int drawable_ms = 2131232631;

  public static final int drawable_mt = 2131232632;

  /**
   * The nine mtrl_ entries cover 2131232633 to 2131232641, between drawable_mt and drawable_mu.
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

  public static final int drawable_mu = 2131232642;

  public static final int drawable_mv = 2131232643;

  public static final int drawable_mw = 2131232644;

  public static final int drawable_mx = 2131232645;

  public static final int drawable_my = 2131232646;

  public static final int drawable_mz = 2131232647;

  /**
   * drawable_n, with no suffix, takes 2131232648, after mz at 2131232647 and before n0 at
   * 2131232649, in the same way drawable_m sits before m0.
   */
  public static final int drawable_n = 2131232648;

  public static final int drawable_n0 = 2131232649;

  public static final int drawable_n1 = 2131232650;

  public static final int drawable_n2 = 2131232651;

  public static final int drawable_n3 = 2131232652;

  public static final int drawable_n4 = 2131232653;

  public static final int drawable_n5 = 2131232654;

  public static final int drawable_n6 = 2131232655;

  public static final int drawable_n7 = 2131232656;

  public static final int drawable_n8 = 2131232657;

  public static final int drawable_n9 = 2131232658;

  /**
   * navigation_empty_icon takes 2131232659, between drawable_n9 at 2131232658 and drawable_nb at
   * 2131232660.
   */
  public static final int navigation_empty_icon = 2131232659;

  public static final int drawable_nb = 2131232660;

  public static final int drawable_nc = 2131232661;

  /**
   * drawable_nf follows nc with 2131232662. There are no nd or ne names, and ni then follows ng
   * with no nh, yet the values from nb to no stay adjacent.
   */
  public static final int drawable_nf = 2131232662;

  public static final int drawable_ng = 2131232663;

  public static final int drawable_ni = 2131232664;

  public static final int drawable_nj = 2131232665;

  public static final int drawable_nk = 2131232666;

  public static final int drawable_nl = 2131232667;

  public static final int drawable_nm = 2131232668;

  public static final int drawable_nn = 2131232669;

  public static final int drawable_no = 2131232670;

  /**
   * The eleven notification_ entries take 2131232671 to 2131232681, and
   * notify_panel_notification_icon_bg continues at 2131232682.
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

  /**
   * drawable_np to drawable_nz fill the eleven values 2131232683 to 2131232693.
   */
  public static final int drawable_np = 2131232683;

  public static final int drawable_nq = 2131232684;

  public static final int drawable_nr = 2131232685;

  public static final int drawable_ns = 2131232686;

  public static final int drawable_nt = 2131232687;

  public static final int drawable_nu = 2131232688;

  public static final int drawable_nv = 2131232689;

  public static final int drawable_nw = 2131232690;

  public static final int drawable_nx = 2131232691;

  public static final int drawable_ny = 2131232692;

  public static final int drawable_nz = 2131232693;

  /**
   * drawable_oc jumps to 2131232707, so the thirteen values 2131232694 to 2131232706 have no field
   * here.
   */
  public static final int drawable_oc = 2131232707;

  /**
   * drawable_ov at 2131232725 leaves the seventeen values 2131232708 to 2131232724 without a
   * field. ow follows at 2131232726.
   */
  public static final int drawable_ov = 2131232725;

  public static final int drawable_ow = 2131232726;

  /**
   * drawable_oz at 2131232729 leaves 2131232727 and 2131232728, after ow, to no field in this
   * table.
   */
  public static final int drawable_oz = 2131232729;

  /**
   * drawable_p0 starts at 2131232731, after 2131232730, which no field holds. p0 to pr take 28
   * adjacent values, up to 2131232758.
   */
  public static final int drawable_p0 = 2131232731;

  public static final int drawable_p1 = 2131232732;

  public static final int drawable_p2 = 2131232733;

  public static final int drawable_p3 = 2131232734;

  public static final int drawable_p4 = 2131232735;

  public static final int drawable_p5 = 2131232736;

  public static final int drawable_p6 = 2131232737;

  public static final int drawable_p7 = 2131232738;

  public static final int drawable_p8 = 2131232739;

  public static final int drawable_p9 = 2131232740;

  public static final int drawable_pa = 2131232741;

  public static final int drawable_pb = 2131232742;

  public static final int drawable_pc = 2131232743;

  public static final int drawable_pd = 2131232744;

  public static final int drawable_pe = 2131232745;

  public static final int drawable_pf = 2131232746;

  public static final int drawable_pg = 2131232747;

  public static final int drawable_ph = 2131232748;

  public static final int drawable_pi = 2131232749;

  public static final int drawable_pj = 2131232750;

  public static final int drawable_pk = 2131232751;

  public static final int drawable_pl = 2131232752;

  public static final int drawable_pm = 2131232753;

  public static final int drawable_pn = 2131232754;

  public static final int drawable_po = 2131232755;

  public static final int drawable_pp = 2131232756;

  public static final int drawable_pq = 2131232757;

  public static final int drawable_pr = 2131232758;

  /**
   * preference_list_divider_material at 2131232759 and drawable_ps at 2131232760 sit between pr
   * and the ps_ group, with no gap.
   */
  public static final int preference_list_divider_material = 2131232759;

  public static final int drawable_ps = 2131232760;

  /**
   * The ps_ entries run from 2131232761 to ps_view_press at 2131232822. Since 2131232822 minus
   * 2131232761 is 61, the 62 names use every value in that span.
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

  /**
   * drawable_pt to drawable_pz take 2131232823 to 2131232829, directly after ps_view_press.
   */
  public static final int drawable_pt = 2131232823;

  public static final int drawable_pu = 2131232824;

  public static final int drawable_pv = 2131232825;

  public static final int drawable_pw = 2131232826;

  public static final int drawable_px = 2131232827;

  public static final int drawable_py = 2131232828;

  public static final int drawable_pz = 2131232829;

  /**
   * drawable_q0 starts at 2131232831, after 2131232830, which no field holds. q0 to qz fill all 36
   * values, up to 2131232866.
   */
  public static final int drawable_q0 = 2131232831;

  public static final int drawable_q1 = 2131232832;

  public static final int drawable_q2 = 2131232833;

  public static final int drawable_q3 = 2131232834;

  public static final int drawable_q4 = 2131232835;

  public static final int drawable_q5 = 2131232836;

  public static final int drawable_q6 = 2131232837;

  public static final int drawable_q7 = 2131232838;

  public static final int drawable_q8 = 2131232839;

  public static final int drawable_q9 = 2131232840;

  public static final int drawable_qa = 2131232841;

  public static final int drawable_qb = 2131232842;

  public static final int drawable_qc = 2131232843;

  public static final int drawable_qd = 2131232844;

  public static final int drawable_qe = 2131232845;

  public static final int drawable_qf = 2131232846;

  public static final int drawable_qg = 2131232847;

  public static final int drawable_qh = 2131232848;

  public static final int drawable_qi = 2131232849;

  public static final int drawable_qj = 2131232850;

  public static final int drawable_qk = 2131232851;

  public static final int drawable_ql = 2131232852;

  public static final int drawable_qm = 2131232853;

  public static final int drawable_qn = 2131232854;

  public static final int drawable_qo = 2131232855;

  public static final int drawable_qp = 2131232856;

  public static final int drawable_qq = 2131232857;

  public static final int drawable_qr = 2131232858;

  public static final int drawable_qs = 2131232859;

  public static final int drawable_qt = 2131232860;

  public static final int drawable_qu = 2131232861;

  public static final int drawable_qv = 2131232862;

  public static final int drawable_qw = 2131232863;

  public static final int drawable_qx = 2131232864;

  public static final int drawable_qy = 2131232865;

  public static final int drawable_qz = 2131232866;

  /**
   * drawable_r0 starts at 2131232868, after 2131232867, which no field holds. r0 to r3 take four
   * adjacent values, up to 2131232871.
   */
  public static final int drawable_r0 = 2131232868;

  public static final int drawable_r1 = 2131232869;

  public static final int drawable_r2 = 2131232870;

  public static final int drawable_r3 = 2131232871;

  /**
   * drawable_r4 jumps to 2131232899, leaving the 27 values 2131232872 to 2131232898 with no field
   * in this table.
   */
  public static final int drawable_r4 = 2131232899;

  /**
   * drawable_r5 at 2131232935 leaves the 35 values 2131232900 to 2131232934 without a field.
   */
  public static final int drawable_r5 = 2131232935;

  /**
   * drawable_r6 at 2131232971 leaves another 35 values, 2131232936 to 2131232970. r7, r8 and r9
   * then follow adjacently, up to 2131232974.
   */
  public static final int drawable_r6 = 2131232971;

  public static final int drawable_r7 = 2131232972;

  public static final int drawable_r8 = 2131232973;

  public static final int drawable_r9 = 2131232974;

  /**
   * drawable_ra at 2131233011 leaves the 36 values 2131232975 to 2131233010 without a field.
   */
  public static final int drawable_ra = 2131233011;

  /**
   * drawable_rc takes 2131233012, directly after ra, and there is no rb name. rd and re continue
   * to 2131233014.
   */
  public static final int drawable_rc = 2131233012;

  public static final int drawable_rd = 2131233013;

  public static final int drawable_re = 2131233014;

  /**
   * drawable_rf at 2131233050 leaves the 35 values 2131233015 to 2131233049 with no field. rg to
   * rj then take 2131233051 to 2131233054.
   */
  public static final int drawable_rf = 2131233050;

  public static final int drawable_rg = 2131233051;

  public static final int drawable_rh = 2131233052;

  public static final int drawable_ri = 2131233053;

  public static final int drawable_rj = 2131233054;

  /**
   * drawable_rk0 starts at 2131233056, after 2131233055, which no field holds. rk0 to rkz fill 36
   * values, up to 2131233091.
   */
  public static final int drawable_rk0 = 2131233056;

  public static final int drawable_rk1 = 2131233057;

  public static final int drawable_rk2 = 2131233058;

  public static final int drawable_rk3 = 2131233059;

  public static final int drawable_rk4 = 2131233060;

  public static final int drawable_rk5 = 2131233061;

  public static final int drawable_rk6 = 2131233062;

  public static final int drawable_rk7 = 2131233063;

  public static final int drawable_rk8 = 2131233064;

  public static final int drawable_rk9 = 2131233065;

  public static final int drawable_rka = 2131233066;

  public static final int drawable_rkb = 2131233067;

  public static final int drawable_rkc = 2131233068;

  public static final int drawable_rkd = 2131233069;

  public static final int drawable_rke = 2131233070;

  public static final int drawable_rkf = 2131233071;

  public static final int drawable_rkg = 2131233072;

  public static final int drawable_rkh = 2131233073;

  public static final int drawable_rki = 2131233074;

  public static final int drawable_rkj = 2131233075;

  public static final int drawable_rkk = 2131233076;

  public static final int drawable_rkl = 2131233077;

  public static final int drawable_rkm = 2131233078;

  public static final int drawable_rkn = 2131233079;

  public static final int drawable_rko = 2131233080;

  public static final int drawable_rkp = 2131233081;

  public static final int drawable_rkq = 2131233082;

  public static final int drawable_rkr = 2131233083;

  public static final int drawable_rks = 2131233084;

  public static final int drawable_rkt = 2131233085;

  public static final int drawable_rku = 2131233086;

  public static final int drawable_rkv = 2131233087;

  public static final int drawable_rkw = 2131233088;

  public static final int drawable_rkx = 2131233089;

  public static final int drawable_rky = 2131233090;

  public static final int drawable_rkz = 2131233091;

  /**
   * drawable_rl takes 2131233092, directly after rkz at 2131233091.
   */
  public static final int drawable_rl = 2131233092;

  /**
   * drawable_rm at 2131233125 leaves the 32 values 2131233093 to 2131233124 with no field. rn, ro
   * and rp follow, up to 2131233128.
   */
  public static final int drawable_rm = 2131233125;

  public static final int drawable_rn = 2131233126;

  public static final int drawable_ro = 2131233127;

  public static final int drawable_rp = 2131233128;

  /**
   * drawable_rp0 takes 2131233129, directly after drawable_rp at 2131233128, with no gap value
   * between the single name and its digit block.
   */
  public static final int drawable_rp0 = 2131233129;

  public static final int drawable_rp1 = 2131233130;

  public static final int drawable_rp2 = 2131233131;

  public static final int drawable_rp3 = 2131233132;

  public static final int drawable_rp4 = 2131233133;

  public static final int drawable_rp5 = 2131233134;

  public static final int drawable_rp6 = 2131233135;

  public static final int drawable_rp7 = 2131233136;

  public static final int drawable_rp8 = 2131233137;

  public static final int drawable_rp9 = 2131233138;

  public static final int drawable_rpa = 2131233139;

  public static final int drawable_rpb = 2131233140;

  /**
   * drawable_rpd at 2131233142 follows rpb at 2131233140. Here the rpc name is absent and
   * 2131233141 is held by no field either.
   */
  public static final int drawable_rpd = 2131233142;

  public static final int drawable_rpe = 2131233143;

  public static final int drawable_rpf = 2131233144;

  public static final int drawable_rpg = 2131233145;

  public static final int drawable_rph = 2131233146;

  public static final int drawable_rpi = 2131233147;

  public static final int drawable_rpj = 2131233148;

  public static final int drawable_rpk = 2131233149;

  public static final int drawable_rpl = 2131233150;

  public static final int drawable_rpm = 2131233151;

  public static final int drawable_rpn = 2131233152;

  public static final int drawable_rpo = 2131233153;

  public static final int drawable_rpp = 2131233154;

  public static final int drawable_rpq = 2131233155;

  /**
   * drawable_rps at 2131233157 follows rpq at 2131233155, leaving 2131233156 to no field in this
   * table.
   */
  public static final int drawable_rps = 2131233157;

  public static final int drawable_rpt = 2131233158;

  public static final int drawable_rpu = 2131233159;

  /**
   * drawable_rpx at 2131233162 follows rpu at 2131233159, so 2131233160 and 2131233161 have no
   * field here.
   */
  public static final int drawable_rpx = 2131233162;

  public static final int drawable_rpy = 2131233163;

  /**
   * drawable_rq at 2131233165 follows rpy at 2131233163, leaving 2131233164 without a field.
   */
  public static final int drawable_rq = 2131233165;

  /**
   * drawable_rr at 2131233199 leaves the 33 values 2131233166 to 2131233198 with no field. rs, rt
   * and ru follow adjacently.
   */
  public static final int drawable_rr = 2131233199;

  public static final int drawable_rs = 2131233200;

  public static final int drawable_rt = 2131233201;

  public static final int drawable_ru = 2131233202;

  /**
   * drawable_ru3 takes 2131233203, directly after drawable_ru at 2131233202.
   */
  public static final int drawable_ru3 = 2131233203;

  public static final int drawable_ru4 = 2131233204;

  public static final int drawable_ru5 = 2131233205;

  public static final int drawable_ru6 = 2131233206;

  /**
   * drawable_ru8 follows ru6 with 2131233207, and there is no ru7 name. From ru at 2131233202 to
   * ruy at 2131233222, the 21 entries sit on 21 adjacent values even though many suffixes are
   * skipped.
   */
  public static final int drawable_ru8 = 2131233207;

  public static final int drawable_ru9 = 2131233208;

  public static final int drawable_rua = 2131233209;

  public static final int drawable_rud = 2131233210;

  public static final int drawable_rue = 2131233211;

  public static final int drawable_rug = 2131233212;

  public static final int drawable_ruh = 2131233213;

  public static final int drawable_ruk = 2131233214;

  public static final int drawable_rul = 2131233215;

  public static final int drawable_rum = 2131233216;

  public static final int drawable_ruo = 2131233217;

  public static final int drawable_rup = 2131233218;

  public static final int drawable_ruq = 2131233219;

  public static final int drawable_rut = 2131233220;

  public static final int drawable_ruu = 2131233221;

  public static final int drawable_ruy = 2131233222;

  /**
   * drawable_rv to drawable_ry take 2131233223 to 2131233226, directly after ruy.
   */
  public static final int drawable_rv = 2131233223;

  public static final int drawable_rw = 2131233224;

  public static final int drawable_rx = 2131233225;

  public static final int drawable_ry = 2131233226;

  /**
   * drawable_ryv jumps to 2131233256, leaving the 29 values 2131233227 to 2131233255 without a
   * field.
   */
  public static final int drawable_ryv = 2131233256;

  /**
   * drawable_rz at 2131233261 leaves the four values 2131233257 to 2131233260 with no field here.
   */
  public static final int drawable_rz = 2131233261;

  /**
   * scan_light at 2131233276 leaves the fourteen values 2131233262 to 2131233275 with no field in
   * this table.
   */
  public static final int scan_light = 2131233276;

  /**
   * selector_emoji_and_input2 at 2131233280 leaves 2131233277 to 2131233279 without a field.
   * selector_score at 2131233282 leaves 2131233281, and selector_white follows at 2131233283.
   */
  public static final int selector_emoji_and_input2 = 2131233280;

  public static final int selector_score = 2131233282;

  public static final int selector_white = 2131233283;

  /**
   * shape_rounded_danger_20_v2 at 2131233288 follows a gap of 2131233284 to 2131233287.
   * shape_rounded_red_12 at 2131233292 follows a gap of 2131233289 to 2131233291.
   */
  public static final int shape_rounded_danger_20_v2 = 2131233288;

  public static final int shape_rounded_red_12 = 2131233292;

  /**
   * drawable_t0 at 2131233312 leaves the nineteen values 2131233293 to 2131233311 with no field
   * here.
   */
  public static final int drawable_t0 = 2131233312;

  /**
   * drawable_t2 takes 2131233313, directly after t0. The names skip t1 but the values do not, and
   * t2 to te fill 13 values, up to 2131233325.
   */
  public static final int drawable_t2 = 2131233313;

  public static final int drawable_t3 = 2131233314;

  public static final int drawable_t4 = 2131233315;

  public static final int drawable_t5 = 2131233316;

  public static final int drawable_t6 = 2131233317;

  public static final int drawable_t7 = 2131233318;

  public static final int drawable_t8 = 2131233319;

  public static final int drawable_t9 = 2131233320;

  public static final int drawable_ta = 2131233321;

  public static final int drawable_tb = 2131233322;

  public static final int drawable_tc = 2131233323;

  public static final int drawable_td = 2131233324;

  public static final int drawable_te = 2131233325;

  /**
   * test_custom_background and test_level_drawable take 2131233326 and 2131233327, between
   * drawable_te and drawable_tf.
   */
  public static final int test_custom_background = 2131233326;

  public static final int test_level_drawable = 2131233327;

  public static final int drawable_tf = 2131233328;

  public static final int drawable_tg = 2131233329;

  public static final int drawable_th = 2131233330;

  public static final int drawable_ti = 2131233331;

  public static final int drawable_tj = 2131233332;

  public static final int drawable_tk = 2131233333;

  public static final int drawable_tl = 2131233334;

  public static final int drawable_tm = 2131233335;

  public static final int drawable_tn = 2131233336;

  public static final int drawable_to = 2131233337;

  /**
   * toast_frame and the two tooltip_frame entries fill 2131233338 to 2131233340, between
   * drawable_to at 2131233337 and drawable_tq at 2131233341.
   */
  public static final int toast_frame = 2131233338;

  public static final int tooltip_frame_dark = 2131233339;

  public static final int tooltip_frame_light = 2131233340;

  /**
   * drawable_tq follows the tooltip entries with no tp name between. tq to tz take the ten values
   * 2131233341 to 2131233350.
   */
  public static final int drawable_tq = 2131233341;

  public static final int drawable_tr = 2131233342;

  public static final int drawable_ts = 2131233343;

  public static final int drawable_tt = 2131233344;

  public static final int drawable_tu = 2131233345;

  public static final int drawable_tv = 2131233346;

  public static final int drawable_tw = 2131233347;

  public static final int drawable_tx = 2131233348;

  public static final int drawable_ty = 2131233349;

  public static final int drawable_tz = 2131233350;

  /**
   * drawable_u1 starts at 2131233352, after 2131233351, which no field holds. The u series has no
   * u0 name, and u1 to ua run to 2131233361.
   */
  public static final int drawable_u1 = 2131233352;

  public static final int drawable_u2 = 2131233353;

  public static final int drawable_u3 = 2131233354;

  public static final int drawable_u4 = 2131233355;

  public static final int drawable_u5 = 2131233356;

  public static final int drawable_u6 = 2131233357;

  public static final int drawable_u7 = 2131233358;

  public static final int drawable_u8 = 2131233359;

  public static final int drawable_u9 = 2131233360;

  public static final int drawable_ua = 2131233361;

  /**
   * The twelve ucrop_ entries fill 2131233364 to 2131233375. The values 2131233362 and 2131233363,
   * after drawable_ua, have no field here.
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

  /**
   * drawable_ud to drawable_ui take 2131233376 to 2131233381, directly after the ucrop_ group.
   */
  public static final int drawable_ud = 2131233376;

  public static final int drawable_ue = 2131233377;

  public static final int drawable_uf = 2131233378;

  public static final int drawable_ug = 2131233379;

  public static final int drawable_uh = 2131233380;

  public static final int drawable_ui = 2131233381;

  /**
   * drawable_uk at 2131233383 leaves 2131233382, after ui, to no field in this table.
   */
  public static final int drawable_uk = 2131233383;

  public static final int drawable_ul = 2131233384;

  public static final int drawable_um = 2131233385;

  public static final int drawable_un = 2131233386;

  public static final int drawable_uo = 2131233387;

  /**
   * drawable_uq takes 2131233388, directly after uo at 2131233387. Here a skipped name, up, comes
   * with no value gap, unlike at uk.
   */
  public static final int drawable_uq = 2131233388;

  /**
   * drawable_ut at 2131233391 leaves 2131233389 and 2131233390, after uq, without a field.
   */
  public static final int drawable_ut = 2131233391;

  public static final int drawable_uu = 2131233392;

  /**
   * drawable_ux at 2131233395 leaves 2131233393 and 2131233394, after uu, with no field here. uy
   * follows at 2131233396.
   */
  public static final int drawable_ux = 2131233395;

  public static final int drawable_uy = 2131233396;

  /**
   * drawable_v, with no suffix, takes 2131233398. 2131233397, after uy, belongs to no field in
   * this table.
   */
  public static final int drawable_v = 2131233398;

  public static final int drawable_v0 = 2131233399;

  /**
   * drawable_v2 takes 2131233400, directly after v0 at 2131233399, with no v1 name in between.
   */
  public static final int drawable_v2 = 2131233400;

  public static final int drawable_v3 = 2131233401;

  public static final int drawable_v4 = 2131233402;

  public static final int drawable_v5 = 2131233403;

  /**
   * drawable_v7 takes 2131233404, directly after v5 at 2131233403. The names skip v6 while the
   * values stay adjacent.
   */
  public static final int drawable_v7 = 2131233404;

  public static final int drawable_v8 = 2131233405;

  public static final int drawable_v9 = 2131233406;

  /**
   * drawable_va to drawable_vz use all 26 letters on the 26 values 2131233407 to 2131233432.
   */
  public static final int drawable_va = 2131233407;

  public static final int drawable_vb = 2131233408;

  public static final int drawable_vc = 2131233409;

  public static final int drawable_vd = 2131233410;

  public static final int drawable_ve = 2131233411;

  public static final int drawable_vf = 2131233412;

  public static final int drawable_vg = 2131233413;

  public static final int drawable_vh = 2131233414;

  public static final int drawable_vi = 2131233415;

  public static final int drawable_vj = 2131233416;

  public static final int drawable_vk = 2131233417;

  public static final int drawable_vl = 2131233418;

  public static final int drawable_vm = 2131233419;

  public static final int drawable_vn = 2131233420;

  public static final int drawable_vo = 2131233421;

  public static final int drawable_vp = 2131233422;

  public static final int drawable_vq = 2131233423;

  public static final int drawable_vr = 2131233424;

  public static final int drawable_vs = 2131233425;

  public static final int drawable_vt = 2131233426;

  public static final int drawable_vu = 2131233427;

  public static final int drawable_vv = 2131233428;

  public static final int drawable_vw = 2131233429;

  public static final int drawable_vx = 2131233430;

  public static final int drawable_vy = 2131233431;

  public static final int drawable_vz = 2131233432;

  /**
   * drawable_w1 starts at 2131233435, leaving 2131233433 and 2131233434, after vz, with no field.
   * w1 to wa fill 2131233435 to 2131233444.
   */
  public static final int drawable_w1 = 2131233435;

  public static final int drawable_w2 = 2131233436;

  public static final int drawable_w3 = 2131233437;

  public static final int drawable_w4 = 2131233438;

  public static final int drawable_w5 = 2131233439;

  public static final int drawable_w6 = 2131233440;

  public static final int drawable_w7 = 2131233441;

  public static final int drawable_w8 = 2131233442;

  public static final int drawable_w9 = 2131233443;

  public static final int drawable_wa = 2131233444;

  /**
   * drawable_wd at 2131233446 leaves 2131233445, after wa, to no field in this table.
   */
  public static final int drawable_wd = 2131233446;

  public static final int drawable_we = 2131233447;

  /**
   * drawable_wg at 2131233449 leaves 2131233448, after we, without a field.
   */
  public static final int drawable_wg = 2131233449;

  public static final int drawable_wh = 2131233450;

  public static final int drawable_wi = 2131233451;

  /**
   * drawable_wk at 2131233453 leaves 2131233452, after wi, with no field here.
   */
  public static final int drawable_wk = 2131233453;

  /**
   * drawable_wl to drawable_wq take the six values 2131233454 to 2131233459. wq is also the name
   * of a separate R.drawable-backed field at the end of the class.
   */
  public static final int drawable_wl = 2131233454;

  public static final int drawable_wm = 2131233455;

  public static final int drawable_wn = 2131233456;

  public static final int drawable_wo = 2131233457;

  public static final int drawable_wp = 2131233458;

  public static final int drawable_wq = 2131233459;

  /**
   * drawable_wt at 2131233462 leaves 2131233460 and 2131233461, after wq, without a field.
   */
  public static final int drawable_wt = 2131233462;

  public static final int drawable_wu = 2131233463;

  /**
   * drawable_wy at 2131233467 leaves the three values 2131233464 to 2131233466, after wu, with no
   * field here.
   */
  public static final int drawable_wy = 2131233467;

  /**
   * drawable_x, with no suffix, takes 2131233469. 2131233468, after wy, belongs to no field in
   * this table.
   */
  public static final int drawable_x = 2131233469;

  public static final int drawable_x0 = 2131233470;

  public static final int drawable_x1 = 2131233471;

  public static final int drawable_x2 = 2131233472;

  public static final int drawable_x3 = 2131233473;

  public static final int drawable_x4 = 2131233474;

  public static final int drawable_x5 = 2131233475;

  public static final int drawable_x6 = 2131233476;

  public static final int drawable_x7 = 2131233477;

  public static final int drawable_x8 = 2131233478;

  public static final int drawable_x9 = 2131233479;

  /**
   * drawable_xa to drawable_xq take the seventeen values 2131233480 to 2131233496, directly after
   * x9.
   */
  public static final int drawable_xa = 2131233480;

  public static final int drawable_xb = 2131233481;

  public static final int drawable_xc = 2131233482;

  public static final int drawable_xd = 2131233483;

  public static final int drawable_xe = 2131233484;

  public static final int drawable_xf = 2131233485;

  public static final int drawable_xg = 2131233486;

  public static final int drawable_xh = 2131233487;

  public static final int drawable_xi = 2131233488;

  public static final int drawable_xj = 2131233489;

  public static final int drawable_xk = 2131233490;

  public static final int drawable_xl = 2131233491;

  public static final int drawable_xm = 2131233492;

  public static final int drawable_xn = 2131233493;

  public static final int drawable_xo = 2131233494;

  public static final int drawable_xp = 2131233495;

  public static final int drawable_xq = 2131233496;

  /**
   * drawable_xs takes 2131233497, directly after xq, with no xr name between. xt to xz then run to
   * 2131233504.
   */
  public static final int drawable_xs = 2131233497;

  public static final int drawable_xt = 2131233498;

  public static final int drawable_xu = 2131233499;

  public static final int drawable_xv = 2131233500;

  public static final int drawable_xw = 2131233501;

  public static final int drawable_xx = 2131233502;

  public static final int drawable_xy = 2131233503;

  public static final int drawable_xz = 2131233504;

  /**
   * drawable_y0 starts at 2131233506, after 2131233505, which no field holds. y0 to ya fill
   * 2131233506 to 2131233516.
   */
  public static final int drawable_y0 = 2131233506;

  public static final int drawable_y1 = 2131233507;

  public static final int drawable_y2 = 2131233508;

  public static final int drawable_y3 = 2131233509;

  public static final int drawable_y4 = 2131233510;

  public static final int drawable_y5 = 2131233511;

  public static final int drawable_y6 = 2131233512;

  public static final int drawable_y7 = 2131233513;

  public static final int drawable_y8 = 2131233514;

  public static final int drawable_y9 = 2131233515;

  public static final int drawable_ya = 2131233516;

  /**
   * drawable_yc takes 2131233517, directly after ya, with no yb name. yd to yy then take the 22
   * values up to 2131233539.
   */
  public static final int drawable_yc = 2131233517;

  public static final int drawable_yd = 2131233518;

  public static final int drawable_ye = 2131233519;

  public static final int drawable_yf = 2131233520;

  public static final int drawable_yg = 2131233521;

  public static final int drawable_yh = 2131233522;

  public static final int drawable_yi = 2131233523;

  public static final int drawable_yj = 2131233524;

  public static final int drawable_yk = 2131233525;

  public static final int drawable_yl = 2131233526;

  public static final int drawable_ym = 2131233527;

  public static final int drawable_yn = 2131233528;

  public static final int drawable_yo = 2131233529;

  public static final int drawable_yp = 2131233530;

  public static final int drawable_yq = 2131233531;

  public static final int drawable_yr = 2131233532;

  public static final int drawable_ys = 2131233533;

  public static final int drawable_yt = 2131233534;

  public static final int drawable_yu = 2131233535;

  public static final int drawable_yv = 2131233536;

  public static final int drawable_yw = 2131233537;

  public static final int drawable_yx = 2131233538;

  /**
   * drawable_yy at 2131233539 is the largest literal in the table. An int literal cannot exceed
   * 2147483647, so any edited value has 16250108 of headroom above this one before the code stops
   * compiling.
   */
  public static final int drawable_yy = 2131233539;

  /**
   * The private constructor, with no other constructor declared, keeps code outside the class from
   * creating instances. All access goes through the static fields.
   */
  private DrawableIds() {
  }

    // Names the code uses that this table lacks (the app's resources of those names)
    public static final int av = com.valnetra.sports.R.drawable.av;
    /**
     * These fields take their values from R.drawable rather than from literals, so they follow
     * whatever numbers that class holds. av, just above, is separate from drawable_av, whose
     * literal is 2131230836, and nothing here requires the two to agree.
     */
    public static final int bg_battle_lose = com.valnetra.sports.R.drawable.bg_battle_lose;
    public static final int bg_battle_win = com.valnetra.sports.R.drawable.bg_battle_win;
    public static final int bg_cell_normal = com.valnetra.sports.R.drawable.bg_cell_normal;
    public static final int bg_cell_shaded = com.valnetra.sports.R.drawable.bg_cell_shaded;
    /**
     * bg_cs_team, bg_dota_team, bg_kog_team and bg_lol_team each come as a top and bottom pair,
     * for eight fields in all.
     */
    public static final int bg_cs_team_bottom = com.valnetra.sports.R.drawable.bg_cs_team_bottom;
    public static final int bg_cs_team_top = com.valnetra.sports.R.drawable.bg_cs_team_top;
    public static final int bg_dota_team_bottom = com.valnetra.sports.R.drawable.bg_dota_team_bottom;
    public static final int bg_dota_team_top = com.valnetra.sports.R.drawable.bg_dota_team_top;
    /**
     * The honor-rank backgrounds cover first, second and third, plus an "other" entry for every
     * remaining place. icon_honor_rank_ further down has the same four names.
     */
    public static final int bg_honor_rank_first = com.valnetra.sports.R.drawable.bg_honor_rank_first;
    public static final int bg_honor_rank_other = com.valnetra.sports.R.drawable.bg_honor_rank_other;
    public static final int bg_honor_rank_second = com.valnetra.sports.R.drawable.bg_honor_rank_second;
    public static final int bg_honor_rank_third = com.valnetra.sports.R.drawable.bg_honor_rank_third;
    public static final int bg_item_highlight = com.valnetra.sports.R.drawable.bg_item_highlight;
    public static final int bg_item_normal = com.valnetra.sports.R.drawable.bg_item_normal;
    public static final int bg_kog_team_bottom = com.valnetra.sports.R.drawable.bg_kog_team_bottom;
    public static final int bg_kog_team_top = com.valnetra.sports.R.drawable.bg_kog_team_top;
    public static final int bg_lol_team_bottom = com.valnetra.sports.R.drawable.bg_lol_team_bottom;
    public static final int bg_lol_team_top = com.valnetra.sports.R.drawable.bg_lol_team_top;
    public static final int bg_match_result_lose = com.valnetra.sports.R.drawable.bg_match_result_lose;
    public static final int bg_match_result_win = com.valnetra.sports.R.drawable.bg_match_result_win;
    /**
     * bg_rank_ has only first, second and third, with no "other" entry, unlike the bg_honor_rank_
     * and ic_rank_ sets.
     */
    public static final int bg_rank_first = com.valnetra.sports.R.drawable.bg_rank_first;
    public static final int bg_rank_second = com.valnetra.sports.R.drawable.bg_rank_second;
    public static final int bg_rank_third = com.valnetra.sports.R.drawable.bg_rank_third;
    public static final int bg_side_ct = com.valnetra.sports.R.drawable.bg_side_ct;
    public static final int bg_side_t = com.valnetra.sports.R.drawable.bg_side_t;
    public static final int bg_team_tab = com.valnetra.sports.R.drawable.bg_team_tab;
    public static final int down_bottom_icon = com.valnetra.sports.R.drawable.down_bottom_icon;
    public static final int expand_team_icon = com.valnetra.sports.R.drawable.expand_team_icon;
    /**
     * g54 reads R.drawable.g54, while drawable_g54 above is the literal 2131231250. The two are
     * independent fields, and the same holds for every short g-prefixed name in this block.
     */
    public static final int g54 = com.valnetra.sports.R.drawable.g54;
    public static final int g59 = com.valnetra.sports.R.drawable.g59;
    public static final int g5e = com.valnetra.sports.R.drawable.g5e;
    public static final int g5k = com.valnetra.sports.R.drawable.g5k;
    public static final int g5l = com.valnetra.sports.R.drawable.g5l;
    public static final int g5p = com.valnetra.sports.R.drawable.g5p;
    public static final int g5w = com.valnetra.sports.R.drawable.g5w;
    /**
     * g98 and g9o stand apart from the literals drawable_g98 (2131231401) and drawable_g9o
     * (2131231417).
     */
    public static final int g98 = com.valnetra.sports.R.drawable.g98;
    public static final int g9o = com.valnetra.sports.R.drawable.g9o;
    /**
     * gc1, gc2, gc7, gcf, gci, gcn and gcx mirror suffixes of the drawable_gc literals, which run
     * from 2131231501 to 2131231536. Each here takes R.drawable's value instead.
     */
    public static final int gc1 = com.valnetra.sports.R.drawable.gc1;
    public static final int gc2 = com.valnetra.sports.R.drawable.gc2;
    public static final int gc7 = com.valnetra.sports.R.drawable.gc7;
    public static final int gcf = com.valnetra.sports.R.drawable.gcf;
    public static final int gci = com.valnetra.sports.R.drawable.gci;
    public static final int gcn = com.valnetra.sports.R.drawable.gcn;
    public static final int gcx = com.valnetra.sports.R.drawable.gcx;
    /**
     * gev is separate from drawable_gev, whose literal is 2131231602.
     */
    public static final int gev = com.valnetra.sports.R.drawable.gev;
    public static final int gif_goal_tip = com.valnetra.sports.R.drawable.gif_goal_tip;
    public static final int gif_goal_tip_alt = com.valnetra.sports.R.drawable.gif_goal_tip_alt;
    public static final int gif_match_push = com.valnetra.sports.R.drawable.gif_match_push;
    /**
     * gox, gpc and gpw are separate from the literals drawable_gox (2131231969), drawable_gpc
     * (2131231985) and drawable_gpw (2131232005).
     */
    public static final int gox = com.valnetra.sports.R.drawable.gox;
    public static final int gpc = com.valnetra.sports.R.drawable.gpc;
    public static final int gpw = com.valnetra.sports.R.drawable.gpw;
    /**
     * gs9 is separate from drawable_gs9, whose literal is 2131232093.
     */
    public static final int gs9 = com.valnetra.sports.R.drawable.gs9;
    /**
     * gz3, gz5, gzq, gzu and gzy mirror names in the drawable_gz block (2131232337 to 2131232372)
     * but read R.drawable.
     */
    public static final int gz3 = com.valnetra.sports.R.drawable.gz3;
    public static final int gz5 = com.valnetra.sports.R.drawable.gz5;
    public static final int gzq = com.valnetra.sports.R.drawable.gzq;
    public static final int gzu = com.valnetra.sports.R.drawable.gzu;
    public static final int gzy = com.valnetra.sports.R.drawable.gzy;
    public static final int ic_anchor_default = com.valnetra.sports.R.drawable.ic_anchor_default;
    public static final int ic_back_dark = com.valnetra.sports.R.drawable.ic_back_dark;
    public static final int ic_back_white = com.valnetra.sports.R.drawable.ic_back_white;
    public static final int ic_bomb_defuse = com.valnetra.sports.R.drawable.ic_bomb_defuse;
    public static final int ic_bomb_plant = com.valnetra.sports.R.drawable.ic_bomb_plant;
    /**
     * Three ic_bp_ entries cover ban, decider and pick.
     */
    public static final int ic_bp_ban = com.valnetra.sports.R.drawable.ic_bp_ban;
    public static final int ic_bp_decider = com.valnetra.sports.R.drawable.ic_bp_decider;
    public static final int ic_bp_pick = com.valnetra.sports.R.drawable.ic_bp_pick;
    public static final int ic_country_default = com.valnetra.sports.R.drawable.ic_country_default;
    public static final int ic_date_normal = com.valnetra.sports.R.drawable.ic_date_normal;
    public static final int ic_date_selected = com.valnetra.sports.R.drawable.ic_date_selected;
    public static final int ic_followed = com.valnetra.sports.R.drawable.ic_followed;
    /**
     * The position icons are numbered 1 through 5, with no entry for 0 or 6.
     */
    public static final int ic_lol_position_1 = com.valnetra.sports.R.drawable.ic_lol_position_1;
    public static final int ic_lol_position_2 = com.valnetra.sports.R.drawable.ic_lol_position_2;
    public static final int ic_lol_position_3 = com.valnetra.sports.R.drawable.ic_lol_position_3;
    public static final int ic_lol_position_4 = com.valnetra.sports.R.drawable.ic_lol_position_4;
    public static final int ic_lol_position_5 = com.valnetra.sports.R.drawable.ic_lol_position_5;
    /**
     * ic_odds_down and ic_odds_up form a pair, as ic_rank_down and ic_rank_up do further down.
     */
    public static final int ic_odds_down = com.valnetra.sports.R.drawable.ic_odds_down;
    public static final int ic_odds_up = com.valnetra.sports.R.drawable.ic_odds_up;
    public static final int ic_player_age = com.valnetra.sports.R.drawable.ic_player_age;
    public static final int ic_player_join = com.valnetra.sports.R.drawable.ic_player_join;
    public static final int ic_player_logo_default = com.valnetra.sports.R.drawable.ic_player_logo_default;
    public static final int ic_rank_down = com.valnetra.sports.R.drawable.ic_rank_down;
    /**
     * ic_rank_ has first, second, third and other entries, plus separate up and down entries.
     */
    public static final int ic_rank_first = com.valnetra.sports.R.drawable.ic_rank_first;
    public static final int ic_rank_other = com.valnetra.sports.R.drawable.ic_rank_other;
    public static final int ic_rank_second = com.valnetra.sports.R.drawable.ic_rank_second;
    public static final int ic_rank_third = com.valnetra.sports.R.drawable.ic_rank_third;
    public static final int ic_rank_up = com.valnetra.sports.R.drawable.ic_rank_up;
    /**
     * The three ic_sort_ entries cover ascending, default and descending.
     */
    public static final int ic_sort_asc = com.valnetra.sports.R.drawable.ic_sort_asc;
    public static final int ic_sort_default = com.valnetra.sports.R.drawable.ic_sort_default;
    public static final int ic_sort_desc = com.valnetra.sports.R.drawable.ic_sort_desc;
    public static final int ic_team_full_name = com.valnetra.sports.R.drawable.ic_team_full_name;
    public static final int ic_team_region = com.valnetra.sports.R.drawable.ic_team_region;
    public static final int ic_total_earnings = com.valnetra.sports.R.drawable.ic_total_earnings;
    public static final int ic_unfollowed = com.valnetra.sports.R.drawable.ic_unfollowed;
    /**
     * The two icon_chat_personal_arrow_ entries pair up and down.
     */
    public static final int icon_chat_personal_arrow_down = com.valnetra.sports.R.drawable.icon_chat_personal_arrow_down;
    public static final int icon_chat_personal_arrow_up = com.valnetra.sports.R.drawable.icon_chat_personal_arrow_up;
    public static final int icon_honor_rank_first = com.valnetra.sports.R.drawable.icon_honor_rank_first;
    public static final int icon_honor_rank_other = com.valnetra.sports.R.drawable.icon_honor_rank_other;
    public static final int icon_honor_rank_second = com.valnetra.sports.R.drawable.icon_honor_rank_second;
    public static final int icon_honor_rank_third = com.valnetra.sports.R.drawable.icon_honor_rank_third;
    /**
     * Each icon_match_ name in this block has an _untouch partner directly after it. The 30 fields
     * form 15 pairs across four name prefixes.
     */
    public static final int icon_match_cs_fiveround = com.valnetra.sports.R.drawable.icon_match_cs_fiveround;
    public static final int icon_match_cs_fiveround_untouch = com.valnetra.sports.R.drawable.icon_match_cs_fiveround_untouch;
    public static final int icon_match_cs_oneround = com.valnetra.sports.R.drawable.icon_match_cs_oneround;
    public static final int icon_match_cs_oneround_untouch = com.valnetra.sports.R.drawable.icon_match_cs_oneround_untouch;
    public static final int icon_match_cs_tenround = com.valnetra.sports.R.drawable.icon_match_cs_tenround;
    public static final int icon_match_cs_tenround_untouch = com.valnetra.sports.R.drawable.icon_match_cs_tenround_untouch;
    public static final int icon_match_cs_tworound = com.valnetra.sports.R.drawable.icon_match_cs_tworound;
    public static final int icon_match_cs_tworound_untouch = com.valnetra.sports.R.drawable.icon_match_cs_tworound_untouch;
    public static final int icon_match_dota_firstblood = com.valnetra.sports.R.drawable.icon_match_dota_firstblood;
    public static final int icon_match_dota_firstblood_untouch = com.valnetra.sports.R.drawable.icon_match_dota_firstblood_untouch;
    public static final int icon_match_dota_mofirsttower = com.valnetra.sports.R.drawable.icon_match_dota_mofirsttower;
    public static final int icon_match_dota_mofirsttower_untouch = com.valnetra.sports.R.drawable.icon_match_dota_mofirsttower_untouch;
    public static final int icon_match_dota_squad10 = com.valnetra.sports.R.drawable.icon_match_dota_squad10;
    public static final int icon_match_dota_squad10_untouch = com.valnetra.sports.R.drawable.icon_match_dota_squad10_untouch;
    public static final int icon_match_dota_squad5 = com.valnetra.sports.R.drawable.icon_match_dota_squad5;
    public static final int icon_match_dota_squad5_untouch = com.valnetra.sports.R.drawable.icon_match_dota_squad5_untouch;
    public static final int icon_match_kog_firstbaby = com.valnetra.sports.R.drawable.icon_match_kog_firstbaby;
    public static final int icon_match_kog_firstbaby_untouch = com.valnetra.sports.R.drawable.icon_match_kog_firstbaby_untouch;
    public static final int icon_match_kog_firstzhuzai = com.valnetra.sports.R.drawable.icon_match_kog_firstzhuzai;
    public static final int icon_match_kog_firstzhuzai_untouch = com.valnetra.sports.R.drawable.icon_match_kog_firstzhuzai_untouch;
    public static final int icon_match_lol_firstbaron = com.valnetra.sports.R.drawable.icon_match_lol_firstbaron;
    public static final int icon_match_lol_firstbaron_untouch = com.valnetra.sports.R.drawable.icon_match_lol_firstbaron_untouch;
    public static final int icon_match_lol_firstbigsnake = com.valnetra.sports.R.drawable.icon_match_lol_firstbigsnake;
    public static final int icon_match_lol_firstbigsnake_untouch = com.valnetra.sports.R.drawable.icon_match_lol_firstbigsnake_untouch;
    public static final int icon_match_lol_mofirsttower = com.valnetra.sports.R.drawable.icon_match_lol_mofirsttower;
    public static final int icon_match_lol_mofirsttower_untouch = com.valnetra.sports.R.drawable.icon_match_lol_mofirsttower_untouch;
    public static final int icon_match_lol_squad10 = com.valnetra.sports.R.drawable.icon_match_lol_squad10;
    public static final int icon_match_lol_squad10_untouch = com.valnetra.sports.R.drawable.icon_match_lol_squad10_untouch;
    public static final int icon_match_lol_squad5 = com.valnetra.sports.R.drawable.icon_match_lol_squad5;
    public static final int icon_match_lol_squad5_untouch = com.valnetra.sports.R.drawable.icon_match_lol_squad5_untouch;
    /**
     * icon_stranger_collected and icon_stranger_notcollect form a two-state pair.
     */
    public static final int icon_stranger_collected = com.valnetra.sports.R.drawable.icon_stranger_collected;
    public static final int icon_stranger_notcollect = com.valnetra.sports.R.drawable.icon_stranger_notcollect;
    /**
     * indicator_collapsed and indicator_expanded form a two-state pair, as do the tab_indicator_
     * entries at the end.
     */
    public static final int indicator_collapsed = com.valnetra.sports.R.drawable.indicator_collapsed;
    public static final int indicator_expanded = com.valnetra.sports.R.drawable.indicator_expanded;
    /**
     * The nine map_ entries include map_default next to eight named maps.
     */
    public static final int map_ancient = com.valnetra.sports.R.drawable.map_ancient;
    public static final int map_default = com.valnetra.sports.R.drawable.map_default;
    public static final int map_dust2 = com.valnetra.sports.R.drawable.map_dust2;
    public static final int map_inferno = com.valnetra.sports.R.drawable.map_inferno;
    public static final int map_mirage = com.valnetra.sports.R.drawable.map_mirage;
    public static final int map_nuke = com.valnetra.sports.R.drawable.map_nuke;
    public static final int map_overpass = com.valnetra.sports.R.drawable.map_overpass;
    public static final int map_train = com.valnetra.sports.R.drawable.map_train;
    public static final int map_vertigo = com.valnetra.sports.R.drawable.map_vertigo;
    /**
     * nb reads R.drawable.nb and is separate from drawable_nb, whose literal is 2131232660.
     */
    public static final int nb = com.valnetra.sports.R.drawable.nb;
    /**
     * subscribe_icon and subscribe_normal_icon form a two-state pair.
     */
    public static final int subscribe_icon = com.valnetra.sports.R.drawable.subscribe_icon;
    public static final int subscribe_normal_icon = com.valnetra.sports.R.drawable.subscribe_normal_icon;
    public static final int tab_indicator_selected = com.valnetra.sports.R.drawable.tab_indicator_selected;
    public static final int tab_indicator_unselected = com.valnetra.sports.R.drawable.tab_indicator_unselected;
    /**
     * wa is separate from drawable_wa, whose literal is 2131233444.
     */
    public static final int wa = com.valnetra.sports.R.drawable.wa;
    /**
     * wq is separate from drawable_wq, whose literal is 2131233459. As with the other short names
     * here, its value comes only from R.drawable.
     */
    public static final int wq = com.valnetra.sports.R.drawable.wq;
}
