/*
 * Holds a fixed table of named int identifiers as public static final fields in a class that
 * cannot be instantiated. Most fields are compile-time constants with inline values, and the rest
 * are blank finals that the static initializer at the end sets once. Values rise with the
 * alphabetical order of the names, with gaps where this table has no entry. Callers only read the
 * fields, and nothing in the class changes them after initialization.
 */
package app.res;

/**
 * Has no instance state or methods, so the fields are the whole contract, and keeping each value
 * unique here is what keeps lookups by value unambiguous.
 */
public final class DrawableIds {
	
	/**
	 * The private constructor stops any instance from being created, and the class being final
	 * stops subclassing, so only static access is possible.
	 */
	private DrawableIds() {}
	
	/**
	 * Inline values like this one are compile-time constants, so classes that read them copy the
	 * number into their own compiled code; changing a value here only reaches callers that are
	 * recompiled.
	 */
	public final static int abc_ab_share_pack_mtrl_alpha = 2131230739;
	public final static int abc_action_bar_item_background_material = 2131230740;
	public final static int abc_btn_borderless_material = 2131230741;
	public final static int abc_btn_check_material = 2131230742;
	public final static int abc_btn_check_material_anim = 2131230743;
	/**
	 * Paired frame names take consecutive values here, 2131230744 for _000 and 2131230745 for
	 * _015, because each entry follows the previous one in sort order.
	 */
	public final static int abc_btn_check_to_on_mtrl_000 = 2131230744;
	public final static int abc_btn_check_to_on_mtrl_015 = 2131230745;
	public final static int abc_btn_colored_material = 2131230746;
	public final static int abc_btn_default_mtrl_shape = 2131230747;
	public final static int abc_btn_radio_material = 2131230748;
	public final static int abc_btn_radio_material_anim = 2131230749;
	public final static int abc_btn_radio_to_on_mtrl_000 = 2131230750;
	public final static int abc_btn_radio_to_on_mtrl_015 = 2131230751;
	public final static int abc_btn_switch_to_on_mtrl_00001 = 2131230752;
	public final static int abc_btn_switch_to_on_mtrl_00012 = 2131230753;
	public final static int abc_cab_background_internal_bg = 2131230754;
	public final static int abc_cab_background_top_material = 2131230755;
	public final static int abc_cab_background_top_mtrl_alpha = 2131230756;
	public final static int abc_control_background_material = 2131230757;
	public final static int abc_dialog_material_background = 2131230758;
	public final static int abc_edit_text_material = 2131230759;
	public final static int abc_ic_ab_back_material = 2131230760;
	public final static int abc_ic_arrow_drop_right_black_24dp = 2131230761;
	public final static int abc_ic_clear_material = 2131230762;
	public final static int abc_ic_commit_search_api_mtrl_alpha = 2131230763;
	public final static int abc_ic_go_search_api_material = 2131230764;
	public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131230765;
	public final static int abc_ic_menu_cut_mtrl_alpha = 2131230766;
	public final static int abc_ic_menu_overflow_material = 2131230767;
	public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131230768;
	public final static int abc_ic_menu_selectall_mtrl_alpha = 2131230769;
	public final static int abc_ic_menu_share_mtrl_alpha = 2131230770;
	public final static int abc_ic_search_api_material = 2131230771;
	public final static int abc_ic_voice_search_api_material = 2131230772;
	public final static int abc_item_background_holo_dark = 2131230773;
	public final static int abc_item_background_holo_light = 2131230774;
	public final static int abc_list_divider_material = 2131230775;
	public final static int abc_list_divider_mtrl_alpha = 2131230776;
	public final static int abc_list_focused_holo = 2131230777;
	public final static int abc_list_longpressed_holo = 2131230778;
	public final static int abc_list_pressed_holo_dark = 2131230779;
	public final static int abc_list_pressed_holo_light = 2131230780;
	public final static int abc_list_selector_background_transition_holo_dark = 2131230781;
	public final static int abc_list_selector_background_transition_holo_light = 2131230782;
	public final static int abc_list_selector_disabled_holo_dark = 2131230783;
	public final static int abc_list_selector_disabled_holo_light = 2131230784;
	public final static int abc_list_selector_holo_dark = 2131230785;
	public final static int abc_list_selector_holo_light = 2131230786;
	public final static int abc_menu_hardkey_panel_mtrl_mult = 2131230787;
	public final static int abc_popup_background_mtrl_mult = 2131230788;
	public final static int abc_ratingbar_indicator_material = 2131230789;
	public final static int abc_ratingbar_material = 2131230790;
	public final static int abc_ratingbar_small_material = 2131230791;
	public final static int abc_scrubber_control_off_mtrl_alpha = 2131230792;
	public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230793;
	public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230794;
	public final static int abc_scrubber_primary_mtrl_alpha = 2131230795;
	public final static int abc_scrubber_track_mtrl_alpha = 2131230796;
	public final static int abc_seekbar_thumb_material = 2131230797;
	public final static int abc_seekbar_tick_mark_material = 2131230798;
	public final static int abc_seekbar_track_material = 2131230799;
	public final static int abc_spinner_mtrl_am_alpha = 2131230800;
	public final static int abc_spinner_textfield_background_material = 2131230801;
	/**
	 * Values 2131230802 and 2131230803 are skipped between the previous entry at 2131230801 and
	 * this one at 2131230804, so consecutive names do not always mean consecutive numbers.
	 */
	public final static int abc_switch_thumb_material = 2131230804;
	public final static int abc_switch_track_mtrl_alpha = 2131230805;
	public final static int abc_tab_indicator_material = 2131230806;
	public final static int abc_tab_indicator_mtrl_alpha = 2131230807;
	public final static int abc_text_cursor_material = 2131230808;
	/**
	 * The jump from 2131230808 to 2131230812 leaves three unused values, so a new field placed
	 * here must not reuse a value without checking the whole table.
	 */
	public final static int abc_textfield_activated_mtrl_alpha = 2131230812;
	public final static int abc_textfield_default_mtrl_alpha = 2131230813;
	public final static int abc_textfield_search_activated_mtrl_alpha = 2131230814;
	public final static int abc_textfield_search_default_mtrl_alpha = 2131230815;
	public final static int abc_textfield_search_material = 2131230816;
	public final static int abc_vector_test = 2131230817;
	/**
	 * The step from 2131230817 to 2131230837 is one of several larger gaps; ascending order still
	 * holds across it.
	 */
	public final static int avd_hide_password = 2131230837;
	public final static int avd_show_password = 2131230838;
	public final static int btn_checkbox_checked_mtrl = 2131230880;
	public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230881;
	public final static int btn_checkbox_unchecked_mtrl = 2131230882;
	public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230883;
	public final static int btn_radio_off_mtrl = 2131230885;
	public final static int btn_radio_off_to_on_mtrl_animation = 2131230886;
	public final static int btn_radio_on_mtrl = 2131230887;
	public final static int btn_radio_on_to_off_mtrl_animation = 2131230888;
	public final static int design_bottom_navigation_item_background = 2131230951;
	public final static int design_fab_background = 2131230952;
	public final static int design_ic_visibility = 2131230953;
	public final static int design_ic_visibility_off = 2131230954;
	public final static int design_password_eye = 2131230955;
	public final static int design_snackbar_background = 2131230956;
	/**
	 * The next jump runs from 2131230956 to 2131232425, and the seven blank finals below fall
	 * inside this range.
	 */
	public final static int ic_arrow_drop_down_white_24dp = 2131232425;
	/**
	 * This and the other fields without an initializer are blank finals, so the compiler requires
	 * exactly one assignment, which the static block below provides; they cannot be used as switch
	 * case labels or annotation values.
	 */
	public final static int ic_camera;
	public final static int ic_check_white_18dp;
	public final static int ic_cross = 2131232431;
	public final static int ic_empty_dracula = 2131232432;
	public final static int ic_empty_zhihu = 2131232433;
	/**
	 * The three flash fields get 2131232435, 2131232436 and 2131232437 from the static block,
	 * between ic_empty_zhihu at 2131232433 and ic_gif at 2131232438, so the ascending order holds
	 * across both ways of assigning.
	 */
	public final static int ic_flash_auto;
	public final static int ic_flash_off;
	public final static int ic_flash_on;
	/**
	 * ic_gif at 2131232438 follows ic_flash_on's 2131232437 directly, even though that value is
	 * set in the static block rather than on its own line.
	 */
	public final static int ic_gif = 2131232438;
	public final static int ic_mtrl_checked_circle = 2131232444;
	public final static int ic_mtrl_chip_checked_black = 2131232445;
	public final static int ic_mtrl_chip_checked_circle = 2131232446;
	public final static int ic_mtrl_chip_close_circle = 2131232447;
	public final static int ic_photo = 2131232448;
	public final static int ic_photo_camera_white_24dp = 2131232449;
	public final static int ic_play_circle_outline_white_48dp = 2131232450;
	/**
	 * These two are set to 2131232451 and 2131232452 in the static block, directly after
	 * ic_play_circle_outline_white_48dp at 2131232450.
	 */
	public final static int ic_preview_radio_off;
	public final static int ic_preview_radio_on;
	public final static int material_ic_calendar_black_24dp = 2131232605;
	public final static int material_ic_clear_black_24dp = 2131232606;
	public final static int material_ic_edit_black_24dp = 2131232607;
	public final static int material_ic_keyboard_arrow_left_black_24dp = 2131232608;
	/**
	 * Values 2131232609 and 2131232610 are skipped between the left and right arrow entries,
	 * another gap with no field.
	 */
	public final static int material_ic_keyboard_arrow_right_black_24dp = 2131232611;
	public final static int material_ic_menu_arrow_down_black_24dp = 2131232612;
	public final static int material_ic_menu_arrow_up_black_24dp = 2131232613;
	public final static int mtrl_dialog_background = 2131232633;
	public final static int mtrl_dropdown_arrow = 2131232634;
	public final static int mtrl_ic_arrow_drop_down = 2131232635;
	public final static int mtrl_ic_arrow_drop_up = 2131232636;
	public final static int mtrl_ic_cancel = 2131232637;
	public final static int mtrl_ic_error = 2131232638;
	public final static int mtrl_popupmenu_background = 2131232639;
	public final static int mtrl_popupmenu_background_dark = 2131232640;
	public final static int mtrl_tabs_default_indicator = 2131232641;
	public final static int navigation_empty_icon = 2131232659;
	public final static int notification_action_background = 2131232671;
	public final static int notification_bg = 2131232672;
	public final static int notification_bg_low = 2131232673;
	public final static int notification_bg_low_normal = 2131232674;
	public final static int notification_bg_low_pressed = 2131232675;
	public final static int notification_bg_normal = 2131232676;
	public final static int notification_bg_normal_pressed = 2131232677;
	public final static int notification_icon_background = 2131232678;
	public final static int notification_template_icon_bg = 2131232679;
	public final static int notification_template_icon_low_bg = 2131232680;
	public final static int notification_tile_bg = 2131232681;
	public final static int notify_panel_notification_icon_bg = 2131232682;
	/**
	 * The jump from 2131232682 to 2131233326 is the widest in the table; nothing between them is
	 * declared here.
	 */
	public final static int test_custom_background = 2131233326;
	public final static int tooltip_frame_dark = 2131233339;
	public final static int tooltip_frame_light = 2131233340;
	public final static int ucrop_ic_angle = 2131233364;
	public final static int ucrop_ic_crop = 2131233365;
	public final static int ucrop_ic_cross = 2131233366;
	public final static int ucrop_ic_done = 2131233367;
	public final static int ucrop_ic_next = 2131233368;
	public final static int ucrop_ic_reset = 2131233369;
	public final static int ucrop_ic_rotate = 2131233370;
	public final static int ucrop_ic_scale = 2131233371;
	public final static int ucrop_shadow_upside = 2131233372;
	public final static int ucrop_vector_ic_crop = 2131233373;
	public final static int ucrop_vector_loader = 2131233374;
	/**
	 * This is the highest value in the table, 2131233375, and it closes the run that starts at
	 * 2131233364.
	 */
	public final static int ucrop_vector_loader_animated = 2131233375;

	// Assigned here rather than inline so they are not compile-time constants
	static {
		// Runs once when the class is initialized, which happens on the first read of any of these
		// fields from another class, so callers always see the assigned value and never the
		// default zero.
		ic_camera = 2131232426;
		ic_check_white_18dp = 2131232427;
		ic_flash_auto = 2131232435;
		ic_flash_off = 2131232436;
		ic_flash_on = 2131232437;
		// These values continue the sequence after 2131232450, so they sit in order with the
		// inline constants around them.
		ic_preview_radio_off = 2131232451;
		// Removing any assignment in this block, or adding a second one, stops the class from
		// compiling, because each blank final must be set exactly once.
		ic_preview_radio_on = 2131232452;
	}

}
