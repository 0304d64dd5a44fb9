/*
 * Gives the layout resources the code inflates a constant each, copying the R layout field of the
 * same name. A constant goes to Activity.setContentView, LayoutInflater.inflate or a similar call,
 * which builds a new view tree from the layout on every call. The ids name layouts, not views:
 * finding a child in the result still needs its view id, and findViewById returns null for an id
 * that the inflated layout does not contain.
 */
package app.resources2;

/**
 * Ids of the app's own layouts under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class LayoutIds {

    /**
     * Private so the class, which has only static constants, is never instantiated.
     */
    private LayoutIds() {
    }

    /**
     * Constants with short names such as a5 and ab are kept exactly as their R entries are
     * spelled; renaming one here alone stops the build.
     */
    public static final int a5 = com.valnetra.sports.R.layout.a5;
    public static final int ab = com.valnetra.sports.R.layout.ab;
    public static final int activity_capa_light_post_note = com.valnetra.sports.R.layout.activity_capa_light_post_note;
    public static final int activity_collection_manage = com.valnetra.sports.R.layout.activity_collection_manage;
    public static final int activity_edit_board = com.valnetra.sports.R.layout.activity_edit_board;
    public static final int activity_live_preview = com.valnetra.sports.R.layout.activity_live_preview;
    public static final int activity_live_search = com.valnetra.sports.R.layout.activity_live_search;
    public static final int activity_search = com.valnetra.sports.R.layout.activity_search;
    public static final int activity_virtual_image_filter = com.valnetra.sports.R.layout.activity_virtual_image_filter;
    public static final int capture_layout = com.valnetra.sports.R.layout.capture_layout;
    /**
     * dialog_anchor and dialog_anchor_register are two separate layouts with separate ids, each
     * inflated on its own.
     */
    public static final int dialog_anchor = com.valnetra.sports.R.layout.dialog_anchor;
    public static final int dialog_anchor_register = com.valnetra.sports.R.layout.dialog_anchor_register;
    public static final int dj = com.valnetra.sports.R.layout.dj;
    public static final int dr = com.valnetra.sports.R.layout.dr;
    public static final int dw = com.valnetra.sports.R.layout.dw;
    public static final int ez = com.valnetra.sports.R.layout.ez;
    /**
     * LayoutInflater.inflate(id, parent, false) takes layout parameters from the parent without
     * adding the view and returns the new view; passing true adds it to the parent at once and
     * returns the parent instead.
     */
    public static final int fragment_anchor_rank = com.valnetra.sports.R.layout.fragment_anchor_rank;
    public static final int fragment_live_lucky_pkg = com.valnetra.sports.R.layout.fragment_live_lucky_pkg;
    public static final int fragment_live_match_detail = com.valnetra.sports.R.layout.fragment_live_match_detail;
    public static final int fragment_my_reservation = com.valnetra.sports.R.layout.fragment_my_reservation;
    public static final int header_anchor_info = com.valnetra.sports.R.layout.header_anchor_info;
    public static final int hf = com.valnetra.sports.R.layout.hf;
    public static final int item_advertising = com.valnetra.sports.R.layout.item_advertising;
    public static final int item_anchor_banner = com.valnetra.sports.R.layout.item_anchor_banner;
    public static final int item_anchor_base_rank = com.valnetra.sports.R.layout.item_anchor_base_rank;
    public static final int item_anchor_hot = com.valnetra.sports.R.layout.item_anchor_hot;
    public static final int item_anchor_hot_match = com.valnetra.sports.R.layout.item_anchor_hot_match;
    public static final int item_anchor_match_info = com.valnetra.sports.R.layout.item_anchor_match_info;
    public static final int item_anchor_rank = com.valnetra.sports.R.layout.item_anchor_rank;
    public static final int item_anchor_search_match = com.valnetra.sports.R.layout.item_anchor_search_match;
    public static final int item_anchor_special = com.valnetra.sports.R.layout.item_anchor_special;
    public static final int item_gs_index = com.valnetra.sports.R.layout.item_gs_index;
    public static final int item_gs_index_type2 = com.valnetra.sports.R.layout.item_gs_index_type2;
    public static final int item_gs_record = com.valnetra.sports.R.layout.item_gs_record;
    public static final int item_hot_match = com.valnetra.sports.R.layout.item_hot_match;
    public static final int item_live_chat = com.valnetra.sports.R.layout.item_live_chat;
    public static final int item_live_recommend_anchor = com.valnetra.sports.R.layout.item_live_recommend_anchor;
    public static final int item_live_search_anchor = com.valnetra.sports.R.layout.item_live_search_anchor;
    public static final int item_live_search_history = com.valnetra.sports.R.layout.item_live_search_history;
    public static final int item_live_search_live = com.valnetra.sports.R.layout.item_live_search_live;
    public static final int item_lucky_pkg = com.valnetra.sports.R.layout.item_lucky_pkg;
    public static final int item_match_date_header = com.valnetra.sports.R.layout.item_match_date_header;
    public static final int item_my_reservation = com.valnetra.sports.R.layout.item_my_reservation;
    public static final int item_publish_add = com.valnetra.sports.R.layout.item_publish_add;
    public static final int item_publish_media = com.valnetra.sports.R.layout.item_publish_media;
    public static final int item_reservation_header = com.valnetra.sports.R.layout.item_reservation_header;
    public static final int item_room_match = com.valnetra.sports.R.layout.item_room_match;
    public static final int item_the_horn = com.valnetra.sports.R.layout.item_the_horn;
    /**
     * The fields are kept in name order; the order has no effect on any id.
     */
    public static final int j9 = com.valnetra.sports.R.layout.j9;
    public static final int layout_anchor_ad = com.valnetra.sports.R.layout.layout_anchor_ad;
    public static final int layout_anchor_hot = com.valnetra.sports.R.layout.layout_anchor_hot;
    public static final int layout_hot_match_footer = com.valnetra.sports.R.layout.layout_hot_match_footer;
    public static final int m1 = com.valnetra.sports.R.layout.m1;
    public static final int m2 = com.valnetra.sports.R.layout.m2;
    public static final int mi = com.valnetra.sports.R.layout.mi;
    public static final int mn = com.valnetra.sports.R.layout.mn;
    public static final int publish_page = com.valnetra.sports.R.layout.publish_page;
    /**
     * Ids come from the resource build and can change whenever layouts are added or removed, so
     * they must not be saved or compared across builds; adding a constant needs a layout of that
     * name, or the class does not compile.
     */
    public static final int scan_page = com.valnetra.sports.R.layout.scan_page;
}
