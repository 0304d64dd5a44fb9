/*
 * Holds int view-id constants so callers write ViewIds.x instead of reaching into the app's R
 * class, each value being the int of the matching R.id entry. The class has only static fields and
 * a private constructor, so it serves purely as a namespace. A class with the same simple name
 * lives in the resources package and carries a different set of ids, so the import decides which
 * fields resolve.
 */
package res;

/**
 * Ids of the app's own view ids under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class ViewIds {

    /**
     * Private and empty so no instance can be created from outside; all access goes through the
     * static fields.
     */
    private ViewIds() {
    }

    /**
     * Values are view ids for lookups such as findViewById, not the views themselves; if the
     * inflated layout has no view with the id, that lookup returns null.
     */
    public static final int agreement_text = com.valnetra.sports.R.id.agreement_text;
    public static final int already_money_text = com.valnetra.sports.R.id.already_money_text;
    public static final int amount_input = com.valnetra.sports.R.id.amount_input;
    public static final int anchor_notice_item = com.valnetra.sports.R.id.anchor_notice_item;
    public static final int avatar_image = com.valnetra.sports.R.id.avatar_image;
    public static final int avatar_layout = com.valnetra.sports.R.id.avatar_layout;
    public static final int cancel_account_item = com.valnetra.sports.R.id.cancel_account_item;
    public static final int channel_list = com.valnetra.sports.R.id.channel_list;
    public static final int channel_section = com.valnetra.sports.R.id.channel_section;
    public static final int count_label = com.valnetra.sports.R.id.count_label;
    public static final int deposit_tip = com.valnetra.sports.R.id.deposit_tip;
    public static final int description_text = com.valnetra.sports.R.id.description_text;
    public static final int fill_all_button = com.valnetra.sports.R.id.fill_all_button;
    public static final int id_appbar_layout = com.valnetra.sports.R.id.id_appbar_layout;
    public static final int id_chat_button = com.valnetra.sports.R.id.id_chat_button;
    public static final int id_close_button = com.valnetra.sports.R.id.id_close_button;
    public static final int id_collapsed_title_layout = com.valnetra.sports.R.id.id_collapsed_title_layout;
    /**
     * id_edit_tv, id_edit_tv2 and id_edittv are three separate R entries; picking the wrong one
     * still compiles but finds a different view or none.
     */
    public static final int id_edit_tv = com.valnetra.sports.R.id.id_edit_tv;
    public static final int id_edit_tv2 = com.valnetra.sports.R.id.id_edit_tv2;
    public static final int id_edittv = com.valnetra.sports.R.id.id_edittv;
    public static final int id_home_page_layout = com.valnetra.sports.R.id.id_home_page_layout;
    public static final int id_in_top_bar_layout = com.valnetra.sports.R.id.id_in_top_bar_layout;
    public static final int id_logged_author_field2 = com.valnetra.sports.R.id.id_logged_author_field2;
    public static final int id_per_info_follow = com.valnetra.sports.R.id.id_per_info_follow;
    public static final int id_per_info_follow_small = com.valnetra.sports.R.id.id_per_info_follow_small;
    public static final int id_per_info_user_name_small = com.valnetra.sports.R.id.id_per_info_user_name_small;
    public static final int id_person_home_alternative_header = com.valnetra.sports.R.id.id_person_home_alternative_header;
    public static final int id_person_home_anchor = com.valnetra.sports.R.id.id_person_home_anchor;
    public static final int id_person_home_consultant = com.valnetra.sports.R.id.id_person_home_consultant;
    public static final int id_person_home_header_avatar = com.valnetra.sports.R.id.id_person_home_header_avatar;
    public static final int id_person_home_header_back = com.valnetra.sports.R.id.id_person_home_header_back;
    public static final int id_person_home_header_cash = com.valnetra.sports.R.id.id_person_home_header_cash;
    public static final int id_person_home_header_identity = com.valnetra.sports.R.id.id_person_home_header_identity;
    public static final int id_person_home_header_nickname = com.valnetra.sports.R.id.id_person_home_header_nickname;
    public static final int id_person_home_headline = com.valnetra.sports.R.id.id_person_home_headline;
    /**
     * id_placeholder and placeholder_view are different R entries even though the names read
     * alike.
     */
    public static final int id_placeholder = com.valnetra.sports.R.id.id_placeholder;
    public static final int id_special_icon_container2 = com.valnetra.sports.R.id.id_special_icon_container2;
    /**
     * The plain and 2-suffixed fans and focus counts are distinct ids, so a screen that shows both
     * copies must update each one separately.
     */
    public static final int id_tv_fans_count = com.valnetra.sports.R.id.id_tv_fans_count;
    public static final int id_tv_fans_count2 = com.valnetra.sports.R.id.id_tv_fans_count2;
    public static final int id_tv_focus_count = com.valnetra.sports.R.id.id_tv_focus_count;
    public static final int id_tv_focus_count2 = com.valnetra.sports.R.id.id_tv_focus_count2;
    public static final int id_tv_tag = com.valnetra.sports.R.id.id_tv_tag;
    public static final int link_button = com.valnetra.sports.R.id.link_button;
    public static final int logout_item = com.valnetra.sports.R.id.logout_item;
    public static final int money_list = com.valnetra.sports.R.id.money_list;
    public static final int nickname_item = com.valnetra.sports.R.id.nickname_item;
    public static final int password_item = com.valnetra.sports.R.id.password_item;
    public static final int per_info_iv_bar2 = com.valnetra.sports.R.id.per_info_iv_bar2;
    public static final int per_info_stab_introduction = com.valnetra.sports.R.id.per_info_stab_introduction;
    public static final int per_info_vp = com.valnetra.sports.R.id.per_info_vp;
    public static final int personal_desc_item = com.valnetra.sports.R.id.personal_desc_item;
    public static final int phone_item = com.valnetra.sports.R.id.phone_item;
    /**
     * placeholder_view reads the same R entry that resource.IdRes and resources.IdResCompat
     * expose, so all three fields hold the same value.
     */
    public static final int placeholder_view = com.valnetra.sports.R.id.placeholder_view;
    public static final int record_list = com.valnetra.sports.R.id.record_list;
    /**
     * refreshLayout is camel-case and a separate R entry from refresh_layout in resource.IdRes;
     * the two are not interchangeable.
     */
    public static final int refreshLayout = com.valnetra.sports.R.id.refreshLayout;
    public static final int stats_text = com.valnetra.sports.R.id.stats_text;
    public static final int template_item = com.valnetra.sports.R.id.template_item;
    /**
     * title is the app's own R.id.title, not android.R.id.title, so it only matches views declared
     * with the app's id.
     */
    public static final int title = com.valnetra.sports.R.id.title;
    public static final int total_commission_label = com.valnetra.sports.R.id.total_commission_label;
    public static final int total_commission_text = com.valnetra.sports.R.id.total_commission_text;
    /**
     * Every field here is a plain read of R.id under the same name, so adding one needs only the
     * matching id in a layout and a new line in this class.
     */
    public static final int type_label = com.valnetra.sports.R.id.type_label;
}
