/*
 * Exposes layout resource ids from the app's R.layout class as constants in a holder that cannot
 * be instantiated, so dialog and fragment code in app.dialog can refer to layouts by these names.
 * Each field copies one R.layout entry when the class initializes, and nothing else is stored. A
 * value is an id, not a view: views come from passing it to LayoutInflater.inflate or
 * setContentView.
 */
package app.dialog;

/**
 * Ids of the app's own layouts under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class LayoutRes {

    /**
     * Private and the only constructor, so the class is used only through its static fields.
     */
    private LayoutRes() {
    }

    /**
     * activity_base_nav and fragment_base_nav are separate layouts with separate ids. View ids are
     * found only in the tree inflated from whichever of the two was used.
     */
    public static final int activity_base_nav = com.valnetra.sports.R.layout.activity_base_nav;
    public static final int dialog_battle_share = com.valnetra.sports.R.layout.dialog_battle_share;
    public static final int dialog_dou_word = com.valnetra.sports.R.layout.dialog_dou_word;
    public static final int dialog_info_share = com.valnetra.sports.R.layout.dialog_info_share;
    public static final int fm_base_rcv = com.valnetra.sports.R.layout.fm_base_rcv;
    public static final int fragment_base_nav = com.valnetra.sports.R.layout.fragment_base_nav;
    public static final int fragment_web_nav = com.valnetra.sports.R.layout.fragment_web_nav;
    public static final int fragmentBigImage = com.valnetra.sports.R.layout.fragmentBigImage;
    public static final int info_list_zone_item = com.valnetra.sports.R.layout.info_list_zone_item;
    public static final int info_video_list_item = com.valnetra.sports.R.layout.info_video_list_item;
    public static final int info_video_list_zone_item = com.valnetra.sports.R.layout.info_video_list_zone_item;
    public static final int item_banner_icon = com.valnetra.sports.R.layout.item_banner_icon;
    public static final int item_banner_image = com.valnetra.sports.R.layout.item_banner_image;
    public static final int item_banner_lucky_box = com.valnetra.sports.R.layout.item_banner_lucky_box;
    public static final int item_live_chat_color = com.valnetra.sports.R.layout.item_live_chat_color;
    public static final int item_share = com.valnetra.sports.R.layout.item_share;
    /**
     * JOIN_GROUP_PATH, MAU and PCL keep the upper-case names of their R entries. Despite the
     * spelling they are layout ids like every other field here.
     */
    public static final int JOIN_GROUP_PATH = com.valnetra.sports.R.layout.JOIN_GROUP_PATH;
    public static final int layout_banner_view = com.valnetra.sports.R.layout.layout_banner_view;
    public static final int layout_live_chat_new = com.valnetra.sports.R.layout.layout_live_chat_new;
    public static final int MAU = com.valnetra.sports.R.layout.MAU;
    public static final int MINI_FRAGMENT = com.valnetra.sports.R.layout.MINI_FRAGMENT;
    public static final int MINI_FRAGMENT_HOST = com.valnetra.sports.R.layout.MINI_FRAGMENT_HOST;
    public static final int NET_DIAGNOSE = com.valnetra.sports.R.layout.NET_DIAGNOSE;
    public static final int PCL = com.valnetra.sports.R.layout.PCL;
    public static final int view_chat_aglib = com.valnetra.sports.R.layout.view_chat_aglib;
    public static final int view_match_chat_new = com.valnetra.sports.R.layout.view_match_chat_new;
    /**
     * y8, ya and yd are mirrored under the names their R entries use, and renaming one in R breaks
     * its line here.
     */
    public static final int y8 = com.valnetra.sports.R.layout.y8;
    public static final int ya = com.valnetra.sports.R.layout.ya;
    public static final int yd = com.valnetra.sports.R.layout.yd;
}
