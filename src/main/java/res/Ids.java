/*
 * Holds view ids as static int constants on a class with no instances, read as Ids.name. Each
 * value tags a view in an inflated tree and is looked up with findViewById, which returns null
 * when no view in that tree carries the id; the numbers come from the resource build, so compare
 * them only with ids from R and never persist them.
 */
package res;

/**
 * Ids of the app's own view ids under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name, except rhv: the comment row's report view
 * comment_report, that the text article anchors its report reasons on.
 */
public final class Ids {

    /**
     * Private and never called here, so the class is only a namespace for the fields below.
     */
    private Ids() {
    }

    /**
     * Fields run in case-insensitive name order rather than by screen, so related ids can sit far
     * apart; adding new ones in the same order keeps the list searchable.
     */
    public static final int cancelView = com.valnetra.sports.R.id.cancelView;
    public static final int confirmView = com.valnetra.sports.R.id.confirmView;
    /**
     * deleteView, cancelView and confirmView read three distinct R entries, so a click handler
     * that branches on the view id has to compare against each of them.
     */
    public static final int deleteView = com.valnetra.sports.R.id.deleteView;
    public static final int filter_button = com.valnetra.sports.R.id.filter_button;
    public static final int filter_icon_id = com.valnetra.sports.R.id.filter_icon_id;
    public static final int float_tab = com.valnetra.sports.R.id.float_tab;
    /**
     * Guest and host fields form matching sets of logo, name and score ids, except
     * guestScoreAltView, which has no host counterpart in this class.
     */
    public static final int guestLogoView = com.valnetra.sports.R.id.guestLogoView;
    public static final int guestNameView = com.valnetra.sports.R.id.guestNameView;
    public static final int guestScoreAltView = com.valnetra.sports.R.id.guestScoreAltView;
    public static final int guestScoreView = com.valnetra.sports.R.id.guestScoreView;
    public static final int header_frame_id = com.valnetra.sports.R.id.header_frame_id;
    public static final int hostLogoView = com.valnetra.sports.R.id.hostLogoView;
    public static final int hostNameView = com.valnetra.sports.R.id.hostNameView;
    public static final int hostScoreView = com.valnetra.sports.R.id.hostScoreView;
    public static final int imageView = com.valnetra.sports.R.id.imageView;
    public static final int integral_list = com.valnetra.sports.R.id.integral_list;
    public static final int itemContainer = com.valnetra.sports.R.id.itemContainer;
    public static final int iv_close = com.valnetra.sports.R.id.iv_close;
    public static final int iv_cover = com.valnetra.sports.R.id.iv_cover;
    public static final int leagueView = com.valnetra.sports.R.id.leagueView;
    public static final int liveIconView = com.valnetra.sports.R.id.liveIconView;
    public static final int ll_report_type = com.valnetra.sports.R.id.ll_report_type;
    public static final int pickerView = com.valnetra.sports.R.id.pickerView;
    /**
     * Short names such as pj, qe, rb, re and vg read R entries of identical spelling, so searching
     * the resource files for that name finds the view that carries the id.
     */
    public static final int pj = com.valnetra.sports.R.id.pj;
    /**
     * placeholder, placeholder_view and placeholder_view_id are three different R entries and
     * hence three different ids, so one cannot stand in for another.
     */
    public static final int placeholder = com.valnetra.sports.R.id.placeholder;
    public static final int placeholder_view = com.valnetra.sports.R.id.placeholder_view;
    public static final int placeholder_view_id = com.valnetra.sports.R.id.placeholder_view_id;
    public static final int promotion_color = com.valnetra.sports.R.id.promotion_color;
    public static final int promotion_list = com.valnetra.sports.R.id.promotion_list;
    public static final int promotion_name = com.valnetra.sports.R.id.promotion_name;
    public static final int qe = com.valnetra.sports.R.id.qe;
    public static final int r31 = com.valnetra.sports.R.id.r31;
    public static final int r3e = com.valnetra.sports.R.id.r3e;
    public static final int r3g = com.valnetra.sports.R.id.r3g;
    public static final int r3i = com.valnetra.sports.R.id.r3i;
    public static final int r3n = com.valnetra.sports.R.id.r3n;
    public static final int r94 = com.valnetra.sports.R.id.r94;
    public static final int r9d = com.valnetra.sports.R.id.r9d;
    public static final int r9l = com.valnetra.sports.R.id.r9l;
    public static final int rb = com.valnetra.sports.R.id.rb;
    public static final int rdq = com.valnetra.sports.R.id.rdq;
    public static final int rdt = com.valnetra.sports.R.id.rdt;
    public static final int rdu = com.valnetra.sports.R.id.rdu;
    public static final int rdy = com.valnetra.sports.R.id.rdy;
    public static final int re = com.valnetra.sports.R.id.re;
    public static final int re9 = com.valnetra.sports.R.id.re9;
    public static final int recycler_view = com.valnetra.sports.R.id.recycler_view;
    public static final int refresh_layout = com.valnetra.sports.R.id.refresh_layout;
    public static final int rh1 = com.valnetra.sports.R.id.rh1;
    public static final int rh5 = com.valnetra.sports.R.id.rh5;
    public static final int rh7 = com.valnetra.sports.R.id.rh7;
    public static final int rhg = com.valnetra.sports.R.id.rhg;
    public static final int rhn = com.valnetra.sports.R.id.rhn;
    /**
     * The one field whose name differs from its R entry: rhv holds the same int as
     * R.id.comment_report, so renaming that resource means changing only the right-hand side here
     * while callers keep using rhv.
     */
    public static final int rhv = com.valnetra.sports.R.id.comment_report;
    public static final int rhy = com.valnetra.sports.R.id.rhy;
    public static final int rich_text_editor = com.valnetra.sports.R.id.rich_text_editor;
    public static final int rlc = com.valnetra.sports.R.id.rlc;
    public static final int rlr = com.valnetra.sports.R.id.rlr;
    public static final int rlv = com.valnetra.sports.R.id.rlv;
    public static final int rlw = com.valnetra.sports.R.id.rlw;
    public static final int rn1 = com.valnetra.sports.R.id.rn1;
    public static final int rn7 = com.valnetra.sports.R.id.rn7;
    public static final int rni = com.valnetra.sports.R.id.rni;
    public static final int rnn = com.valnetra.sports.R.id.rnn;
    public static final int rno = com.valnetra.sports.R.id.rno;
    public static final int rq8 = com.valnetra.sports.R.id.rq8;
    public static final int rqa = com.valnetra.sports.R.id.rqa;
    public static final int rqd = com.valnetra.sports.R.id.rqd;
    public static final int rtq = com.valnetra.sports.R.id.rtq;
    public static final int rule_content = com.valnetra.sports.R.id.rule_content;
    public static final int rule_title = com.valnetra.sports.R.id.rule_title;
    public static final int search_icon_id = com.valnetra.sports.R.id.search_icon_id;
    public static final int statusView = com.valnetra.sports.R.id.statusView;
    /**
     * The _id suffix on names such as tab_container_id and view_pager_id is part of the R name;
     * these are plain view ids like every other field.
     */
    public static final int tab_container_id = com.valnetra.sports.R.id.tab_container_id;
    public static final int tab_layout_id = com.valnetra.sports.R.id.tab_layout_id;
    public static final int titleView = com.valnetra.sports.R.id.titleView;
    public static final int tv_amount = com.valnetra.sports.R.id.tv_amount;
    public static final int tv_name = com.valnetra.sports.R.id.tv_name;
    public static final int tv_report_type = com.valnetra.sports.R.id.tv_report_type;
    public static final int tv_status = com.valnetra.sports.R.id.tv_status;
    public static final int tv_time = com.valnetra.sports.R.id.tv_time;
    public static final int tv_unit = com.valnetra.sports.R.id.tv_unit;
    public static final int vg = com.valnetra.sports.R.id.vg;
    public static final int view_group_root_id = com.valnetra.sports.R.id.view_group_root_id;
    public static final int view_pager_id = com.valnetra.sports.R.id.view_pager_id;
}
