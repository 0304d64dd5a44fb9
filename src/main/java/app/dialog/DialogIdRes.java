/*
 * Republishes view ids from the app's generated R.id class as public static final int fields of a
 * holder that cannot be instantiated, so code in app.dialog can name them without importing R.
 * Each field is set once, when the class initializes, from the R entry on its right-hand side, and
 * the class keeps no other state and runs no logic. Callers pass these values to findViewById or
 * compare them with View.getId(). Either use gives the same result as the R field itself. Some R
 * entries appear in more than one holder, such as thumb.
 */
package app.dialog;

/**
 * Ids of the app's own view ids under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class DialogIdRes {

    /**
     * The private constructor is the only constructor, so no instance can be created and all
     * access goes through the static fields.
     */
    private DialogIdRes() {
    }

    /**
     * An id finds a view only inside a tree inflated from a layout that declares it. On any other
     * tree findViewById returns null, so a lookup of background_view must run against a layout
     * that contains it.
     */
    public static final int background_view = com.valnetra.sports.R.id.background_view;
    /**
     * battle_share_cancel/battle_share_list and info_share_cancel/info_share_list are two parallel
     * pairs of distinct R entries. A click handler that compares against one pair's ids will not
     * match views carrying the other pair's ids.
     */
    public static final int battle_share_cancel = com.valnetra.sports.R.id.battle_share_cancel;
    public static final int battle_share_list = com.valnetra.sports.R.id.battle_share_list;
    public static final int chat_container = com.valnetra.sports.R.id.chat_container;
    public static final int cl_nav_header = com.valnetra.sports.R.id.cl_nav_header;
    /**
     * CLOSE keeps the upper-case spelling of its R entry. Java names are case-sensitive, so it
     * cannot be reached as close.
     */
    public static final int CLOSE = com.valnetra.sports.R.id.CLOSE;
    /**
     * This is the app's own R.id.content, a different entry from the platform's
     * android.R.id.content. A lookup with one will not find a view tagged with the other.
     */
    public static final int content = com.valnetra.sports.R.id.content;
    public static final int dou_word_close = com.valnetra.sports.R.id.dou_word_close;
    public static final int dou_word_confirm = com.valnetra.sports.R.id.dou_word_confirm;
    public static final int dou_word_content = com.valnetra.sports.R.id.dou_word_content;
    public static final int emoji_input_layout = com.valnetra.sports.R.id.emoji_input_layout;
    public static final int emoji_layout = com.valnetra.sports.R.id.emoji_layout;
    public static final int empty_view = com.valnetra.sports.R.id.empty_view;
    /**
     * et_input and et_input_content are separate entries with separate values, so a view found by
     * one is not found by the other.
     */
    public static final int et_input = com.valnetra.sports.R.id.et_input;
    public static final int et_input_content = com.valnetra.sports.R.id.et_input_content;
    /**
     * f1 through fy copy the R entries with the same short names. If one of those entries is
     * renamed or removed, its line here no longer compiles.
     */
    public static final int f1 = com.valnetra.sports.R.id.f1;
    public static final int f3 = com.valnetra.sports.R.id.f3;
    public static final int f5 = com.valnetra.sports.R.id.f5;
    public static final int f6 = com.valnetra.sports.R.id.f6;
    public static final int f8 = com.valnetra.sports.R.id.f8;
    public static final int fd = com.valnetra.sports.R.id.fd;
    public static final int fe = com.valnetra.sports.R.id.fe;
    public static final int fg = com.valnetra.sports.R.id.fg;
    public static final int fh = com.valnetra.sports.R.id.fh;
    public static final int filter_container = com.valnetra.sports.R.id.filter_container;
    public static final int fl = com.valnetra.sports.R.id.fl;
    /**
     * The nav_* and nav_fragment_* fields form two parallel sets of distinct ids. A lookup must
     * use the set that matches the inflated layout, because an id from the other set will not be
     * found there.
     */
    public static final int fl_nav_content = com.valnetra.sports.R.id.fl_nav_content;
    public static final int fl_nav_fragment_content = com.valnetra.sports.R.id.fl_nav_fragment_content;
    public static final int fm = com.valnetra.sports.R.id.fm;
    public static final int fn = com.valnetra.sports.R.id.fn;
    public static final int fo = com.valnetra.sports.R.id.fo;
    public static final int fq = com.valnetra.sports.R.id.fq;
    public static final int ft = com.valnetra.sports.R.id.ft;
    public static final int fy = com.valnetra.sports.R.id.fy;
    public static final int info_share_cancel = com.valnetra.sports.R.id.info_share_cancel;
    public static final int info_share_list = com.valnetra.sports.R.id.info_share_list;
    public static final int input_root = com.valnetra.sports.R.id.input_root;
    public static final int iv_animation_pref = com.valnetra.sports.R.id.iv_animation_pref;
    public static final int iv_back = com.valnetra.sports.R.id.iv_back;
    public static final int iv_banner = com.valnetra.sports.R.id.iv_banner;
    public static final int iv_chat_report = com.valnetra.sports.R.id.iv_chat_report;
    public static final int iv_emoji = com.valnetra.sports.R.id.iv_emoji;
    public static final int iv_nav_back = com.valnetra.sports.R.id.iv_nav_back;
    public static final int iv_nav_link = com.valnetra.sports.R.id.iv_nav_link;
    public static final int iv_nav_right = com.valnetra.sports.R.id.iv_nav_right;
    public static final int iv_send_gift = com.valnetra.sports.R.id.iv_send_gift;
    public static final int iv_show_emoji = com.valnetra.sports.R.id.iv_show_emoji;
    public static final int iv_vip = com.valnetra.sports.R.id.iv_vip;
    public static final int label_bg = com.valnetra.sports.R.id.label_bg;
    public static final int label_name = com.valnetra.sports.R.id.label_name;
    public static final int live_chat_top = com.valnetra.sports.R.id.live_chat_top;
    public static final int ll_bottom = com.valnetra.sports.R.id.ll_bottom;
    public static final int ll_chat_content = com.valnetra.sports.R.id.ll_chat_content;
    public static final int ll_input_panel = com.valnetra.sports.R.id.ll_input_panel;
    public static final int ll_option_group = com.valnetra.sports.R.id.ll_option_group;
    public static final int ll_toolbar_bottom = com.valnetra.sports.R.id.ll_toolbar_bottom;
    public static final int ll_top = com.valnetra.sports.R.id.ll_top;
    public static final int nav_app_bar = com.valnetra.sports.R.id.nav_app_bar;
    public static final int nav_divider = com.valnetra.sports.R.id.nav_divider;
    public static final int nav_fragment_app_bar = com.valnetra.sports.R.id.nav_fragment_app_bar;
    public static final int nav_fragment_divider = com.valnetra.sports.R.id.nav_fragment_divider;
    public static final int nav_fragment_placeholder = com.valnetra.sports.R.id.nav_fragment_placeholder;
    public static final int nav_placeholder = com.valnetra.sports.R.id.nav_placeholder;
    public static final int nav_toolbar = com.valnetra.sports.R.id.nav_toolbar;
    public static final int photoView = com.valnetra.sports.R.id.photoView;
    public static final int placeholder_view = com.valnetra.sports.R.id.placeholder_view;
    public static final int progress_bar = com.valnetra.sports.R.id.progress_bar;
    public static final int recycler_view = com.valnetra.sports.R.id.recycler_view;
    public static final int refresh_layout = com.valnetra.sports.R.id.refresh_layout;
    public static final int rl_bottom_container = com.valnetra.sports.R.id.rl_bottom_container;
    public static final int rl_chat_bgcolor = com.valnetra.sports.R.id.rl_chat_bgcolor;
    public static final int rl_chat_color = com.valnetra.sports.R.id.rl_chat_color;
    public static final int rl_nav_right = com.valnetra.sports.R.id.rl_nav_right;
    public static final int rv_color_list = com.valnetra.sports.R.id.rv_color_list;
    public static final int share_item = com.valnetra.sports.R.id.share_item;
    public static final int share_item_icon = com.valnetra.sports.R.id.share_item_icon;
    public static final int share_item_text = com.valnetra.sports.R.id.share_item_text;
    /**
     * thumb copies the same R entry as app.dialog.IdRes.thumb, so both fields hold the same int
     * and either finds the same view.
     */
    public static final int thumb = com.valnetra.sports.R.id.thumb;
    public static final int tv_chat_color = com.valnetra.sports.R.id.tv_chat_color;
    public static final int tv_chat_color_selected = com.valnetra.sports.R.id.tv_chat_color_selected;
    public static final int tv_lucky_count = com.valnetra.sports.R.id.tv_lucky_count;
    public static final int tv_lucky_label = com.valnetra.sports.R.id.tv_lucky_label;
    public static final int tv_nav_fragment_title = com.valnetra.sports.R.id.tv_nav_fragment_title;
    public static final int tv_nav_right = com.valnetra.sports.R.id.tv_nav_right;
    public static final int tv_nav_title = com.valnetra.sports.R.id.tv_nav_title;
    public static final int tv_send = com.valnetra.sports.R.id.tv_send;
    public static final int tv_send_content = com.valnetra.sports.R.id.tv_send_content;
    public static final int view_outside = com.valnetra.sports.R.id.view_outside;
    public static final int view_pager = com.valnetra.sports.R.id.view_pager;
    /**
     * If R's id fields are compile-time constants, every field here is one too, and javac inlines
     * the value into the code that reads it. Otherwise each value is read from R when this class
     * first initializes.
     */
    public static final int web_view = com.valnetra.sports.R.id.web_view;
}
