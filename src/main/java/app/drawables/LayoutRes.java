/*
 * Republishes layout resource ids from the app's R.layout class as constants in a holder that
 * cannot be instantiated, for code in app.drawables. Each field copies one R.layout entry when the
 * class initializes, and the class holds no other state and runs no logic. Views come from passing
 * a value to LayoutInflater.inflate or setContentView, and the result depends only on the R entry.
 * Fields fall into groups by name prefix (activity_, fragment_, item_) plus a run of short
 * g-names, all mirrored unchanged.
 */
package app.drawables;

/**
 * Ids of the app's own layouts under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class LayoutRes {

    /**
     * The private constructor is the only one, so the class exists only for its static fields.
     */
    private LayoutRes() {
    }

    /**
     * Each field is just the R value. If a layout is renamed or removed, its R entry changes or
     * disappears and the matching line here stops compiling until the Java name is changed to
     * match.
     */
    public static final int ac_group_chat_remove_admin_layout = com.valnetra.sports.R.layout.ac_group_chat_remove_admin_layout;
    public static final int activity_active_center = com.valnetra.sports.R.layout.activity_active_center;
    public static final int activity_ad_gyros_easter_egg = com.valnetra.sports.R.layout.activity_ad_gyros_easter_egg;
    public static final int activity_aigc_generator_note = com.valnetra.sports.R.layout.activity_aigc_generator_note;
    public static final int activity_av_live_end_page = com.valnetra.sports.R.layout.activity_av_live_end_page;
    public static final int activity_communal_manage = com.valnetra.sports.R.layout.activity_communal_manage;
    public static final int activity_edit_description = com.valnetra.sports.R.layout.activity_edit_description;
    public static final int activity_empty_player = com.valnetra.sports.R.layout.activity_empty_player;
    public static final int activity_events_web = com.valnetra.sports.R.layout.activity_events_web;
    public static final int activity_half_land_popup = com.valnetra.sports.R.layout.activity_half_land_popup;
    public static final int activity_login_register = com.valnetra.sports.R.layout.activity_login_register;
    public static final int activity_message_list = com.valnetra.sports.R.layout.activity_message_list;
    public static final int activity_message_tab_search_more = com.valnetra.sports.R.layout.activity_message_tab_search_more;
    public static final int activity_modify_password = com.valnetra.sports.R.layout.activity_modify_password;
    public static final int activity_music_page = com.valnetra.sports.R.layout.activity_music_page;
    public static final int activity_my_message = com.valnetra.sports.R.layout.activity_my_message;
    public static final int activity_my_sub = com.valnetra.sports.R.layout.activity_my_sub;
    public static final int activity_qrcode_result_v2 = com.valnetra.sports.R.layout.activity_qrcode_result_v2;
    public static final int activity_schedule_all = com.valnetra.sports.R.layout.activity_schedule_all;
    public static final int activity_security_center = com.valnetra.sports.R.layout.activity_security_center;
    public static final int activity_set_password = com.valnetra.sports.R.layout.activity_set_password;
    public static final int activity_shop_category_vision = com.valnetra.sports.R.layout.activity_shop_category_vision;
    public static final int activity_short_video_feed = com.valnetra.sports.R.layout.activity_short_video_feed;
    public static final int activity_splash_dynamic = com.valnetra.sports.R.layout.activity_splash_dynamic;
    public static final int activity_template_detail = com.valnetra.sports.R.layout.activity_template_detail;
    public static final int activity_third_bind_phone = com.valnetra.sports.R.layout.activity_third_bind_phone;
    public static final int activity_trans_portrait_ad = com.valnetra.sports.R.layout.activity_trans_portrait_ad;
    public static final int activity_upload_scheduler_test = com.valnetra.sports.R.layout.activity_upload_scheduler_test;
    public static final int activity_wallet = com.valnetra.sports.R.layout.activity_wallet;
    /**
     * activityRecovery and activitySkinManager keep the camelCase spelling of their R entries. The
     * order of fields has no effect on any value.
     */
    public static final int activityRecovery = com.valnetra.sports.R.layout.activityRecovery;
    public static final int activitySkinManager = com.valnetra.sports.R.layout.activitySkinManager;
    public static final int alpha_enter_room = com.valnetra.sports.R.layout.alpha_enter_room;
    public static final int fragment_account = com.valnetra.sports.R.layout.fragment_account;
    public static final int fragment_attention = com.valnetra.sports.R.layout.fragment_attention;
    public static final int fragment_attention_list = com.valnetra.sports.R.layout.fragment_attention_list;
    /**
     * fragment_wallet_tab and fragment_wallet_tab_exchange are separate layouts with separate ids,
     * so one cannot stand in for the other when inflating.
     */
    public static final int fragment_wallet_tab = com.valnetra.sports.R.layout.fragment_wallet_tab;
    public static final int fragment_wallet_tab_exchange = com.valnetra.sports.R.layout.fragment_wallet_tab_exchange;
    public static final int fragmentRecharge = com.valnetra.sports.R.layout.fragmentRecharge;
    public static final int fragmentReport = com.valnetra.sports.R.layout.fragmentReport;
    /**
     * The fields from g80 to gtw are mirrored under the short names their R entries use. Their
     * values come from R like every other field here.
     */
    public static final int g80 = com.valnetra.sports.R.layout.g80;
    public static final int g8b = com.valnetra.sports.R.layout.g8b;
    public static final int g8f = com.valnetra.sports.R.layout.g8f;
    public static final int g8j = com.valnetra.sports.R.layout.g8j;
    public static final int g8s = com.valnetra.sports.R.layout.g8s;
    public static final int ga4 = com.valnetra.sports.R.layout.ga4;
    public static final int ga9 = com.valnetra.sports.R.layout.ga9;
    public static final int gd5 = com.valnetra.sports.R.layout.gd5;
    public static final int gdm = com.valnetra.sports.R.layout.gdm;
    public static final int gdw = com.valnetra.sports.R.layout.gdw;
    public static final int gdx = com.valnetra.sports.R.layout.gdx;
    public static final int gg0 = com.valnetra.sports.R.layout.gg0;
    public static final int gg5 = com.valnetra.sports.R.layout.gg5;
    public static final int ggm = com.valnetra.sports.R.layout.ggm;
    public static final int gm9 = com.valnetra.sports.R.layout.gm9;
    public static final int go0 = com.valnetra.sports.R.layout.go0;
    public static final int gob = com.valnetra.sports.R.layout.gob;
    public static final int goc = com.valnetra.sports.R.layout.goc;
    public static final int goj = com.valnetra.sports.R.layout.goj;
    public static final int gok = com.valnetra.sports.R.layout.gok;
    public static final int gor = com.valnetra.sports.R.layout.gor;
    public static final int gos = com.valnetra.sports.R.layout.gos;
    public static final int gtb = com.valnetra.sports.R.layout.gtb;
    public static final int gts = com.valnetra.sports.R.layout.gts;
    public static final int gtw = com.valnetra.sports.R.layout.gtw;
    /**
     * Ids are plain ints, so the compiler cannot stop a layout id such as item_area_code from
     * being passed where a string or colour id is expected. Such a mix-up shows only at run time.
     */
    public static final int item_area_code = com.valnetra.sports.R.layout.item_area_code;
    public static final int item_area_no = com.valnetra.sports.R.layout.item_area_no;
    public static final int item_attention_expert = com.valnetra.sports.R.layout.item_attention_expert;
    public static final int item_attention_list = com.valnetra.sports.R.layout.item_attention_list;
    public static final int item_attention_none = com.valnetra.sports.R.layout.item_attention_none;
    public static final int item_index = com.valnetra.sports.R.layout.item_index;
    public static final int item_member_gallery = com.valnetra.sports.R.layout.item_member_gallery;
    public static final int item_member_level_item = com.valnetra.sports.R.layout.item_member_level_item;
    public static final int item_member_level_title = com.valnetra.sports.R.layout.item_member_level_title;
    public static final int item_my_anchor_attention = com.valnetra.sports.R.layout.item_my_anchor_attention;
    public static final int item_my_anchor_hor = com.valnetra.sports.R.layout.item_my_anchor_hor;
    public static final int item_prize_history = com.valnetra.sports.R.layout.item_prize_history;
    public static final int item_recharge_list = com.valnetra.sports.R.layout.item_recharge_list;
    public static final int item_recharge_qz_list = com.valnetra.sports.R.layout.item_recharge_qz_list;
    public static final int item_system_message = com.valnetra.sports.R.layout.item_system_message;
    public static final int item_user_icon = com.valnetra.sports.R.layout.item_user_icon;
    public static final int item_user_message = com.valnetra.sports.R.layout.item_user_message;
    public static final int item_visitor_record = com.valnetra.sports.R.layout.item_visitor_record;
    /**
     * The five item_wallet_* fields hold five separate layout ids. A shared prefix does not link
     * them, and each is inflated on its own.
     */
    public static final int item_wallet_account_list = com.valnetra.sports.R.layout.item_wallet_account_list;
    public static final int item_wallet_desc = com.valnetra.sports.R.layout.item_wallet_desc;
    public static final int item_wallet_money_exchange_tab = com.valnetra.sports.R.layout.item_wallet_money_exchange_tab;
    public static final int item_wallet_money_tab = com.valnetra.sports.R.layout.item_wallet_money_tab;
    public static final int item_wallet_tab = com.valnetra.sports.R.layout.item_wallet_tab;
    public static final int item_wd_account = com.valnetra.sports.R.layout.item_wd_account;
    public static final int item_wd_record = com.valnetra.sports.R.layout.item_wd_record;
    /**
     * itemDoneTask, itemDoneTaskHistory and itemMemberBenefit keep the camelCase names of their R
     * entries, unlike the underscored item_ fields above.
     */
    public static final int itemDoneTask = com.valnetra.sports.R.layout.itemDoneTask;
    public static final int itemDoneTaskHistory = com.valnetra.sports.R.layout.itemDoneTaskHistory;
    public static final int itemMemberBenefit = com.valnetra.sports.R.layout.itemMemberBenefit;
    /**
     * pop_search_area_no is the only pop_ entry. Like the rest, it is read from R when the class
     * initializes, or inlined if R's field is a constant.
     */
    public static final int pop_search_area_no = com.valnetra.sports.R.layout.pop_search_area_no;
}
