/*
 * Gives each string resource the code uses a constant in this package by copying the generated R
 * string field of the same name. A constant is an id; the text comes from Context.getString or
 * Resources.getString, which pick the translation for the current locale, so one id serves every
 * language. A class with the same simple name exists in app.resources2, so code that needs both
 * must write one of them with its package.
 */
package app.resources;

/**
 * Ids of the app's own strings under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class StringIds {

    /**
     * Private and empty so the class, which holds only static constants, cannot be instantiated.
     */
    private StringIds() {
    }

    /**
     * Constants with one- or two-letter names copy R entries of exactly those names; renaming one
     * here without renaming the R entry stops the build, so the two must change together.
     */
    public static final int b3 = com.valnetra.sports.R.string.b3;
    public static final int b4 = com.valnetra.sports.R.string.b4;
    public static final int b5 = com.valnetra.sports.R.string.b5;
    public static final int b9 = com.valnetra.sports.R.string.b9;
    public static final int be = com.valnetra.sports.R.string.be;
    public static final int bl = com.valnetra.sports.R.string.bl;
    public static final int bq = com.valnetra.sports.R.string.bq;
    public static final int bu = com.valnetra.sports.R.string.bu;
    public static final int companyHintFirst = com.valnetra.sports.R.string.companyHintFirst;
    public static final int companyHintSecond = com.valnetra.sports.R.string.companyHintSecond;
    public static final int companyHintStart = com.valnetra.sports.R.string.companyHintStart;
    public static final int companySelectLimit = com.valnetra.sports.R.string.companySelectLimit;
    public static final int danger_attack = com.valnetra.sports.R.string.danger_attack;
    public static final int default_depart = com.valnetra.sports.R.string.default_depart;
    public static final int default_league_name = com.valnetra.sports.R.string.default_league_name;
    public static final int dx_result_over = com.valnetra.sports.R.string.dx_result_over;
    public static final int dx_result_under = com.valnetra.sports.R.string.dx_result_under;
    public static final int event_extra_time = com.valnetra.sports.R.string.event_extra_time;
    public static final int event_full_time = com.valnetra.sports.R.string.event_full_time;
    public static final int event_half_time = com.valnetra.sports.R.string.event_half_time;
    public static final int event_kick_off = com.valnetra.sports.R.string.event_kick_off;
    public static final int event_second_half = com.valnetra.sports.R.string.event_second_half;
    public static final int filter_empty_tip = com.valnetra.sports.R.string.filter_empty_tip;
    public static final int filter_error_tip = com.valnetra.sports.R.string.filter_error_tip;
    public static final int goal_other = com.valnetra.sports.R.string.goal_other;
    public static final int goal_penalty = com.valnetra.sports.R.string.goal_penalty;
    public static final int guest_team_voice = com.valnetra.sports.R.string.guest_team_voice;
    public static final int host_team_voice = com.valnetra.sports.R.string.host_team_voice;
    public static final int ic = com.valnetra.sports.R.string.ic;
    /**
     * TextView.setText(int) takes an id such as this one and loads the text itself, while
     * concatenating the constant into a string, as in "" + index_empty, shows the id's number
     * instead of the text.
     */
    public static final int index_empty = com.valnetra.sports.R.string.index_empty;
    public static final int line_first_title = com.valnetra.sports.R.string.line_first_title;
    public static final int line_second_title = com.valnetra.sports.R.string.line_second_title;
    public static final int lineup_empty = com.valnetra.sports.R.string.lineup_empty;
    public static final int lose_streak = com.valnetra.sports.R.string.lose_streak;
    public static final int match_not_started = com.valnetra.sports.R.string.match_not_started;
    public static final int match_unavailable = com.valnetra.sports.R.string.match_unavailable;
    public static final int no_video_source = com.valnetra.sports.R.string.no_video_source;
    public static final int noCompanyData = com.valnetra.sports.R.string.noCompanyData;
    public static final int on = com.valnetra.sports.R.string.on;
    /**
     * push_setting_title, title_push_setting and push_settings are separate entries with separate
     * ids, so editing the text of one leaves the screens that show another unchanged.
     */
    public static final int push_setting_title = com.valnetra.sports.R.string.push_setting_title;
    public static final int push_settings = com.valnetra.sports.R.string.push_settings;
    /**
     * setting_changed and toast_setting_changed are likewise two entries; a change to one does not
     * reach code that uses the other.
     */
    public static final int setting_changed = com.valnetra.sports.R.string.setting_changed;
    public static final int setting_success = com.valnetra.sports.R.string.setting_success;
    public static final int sr = com.valnetra.sports.R.string.sr;
    public static final int tab_analysis = com.valnetra.sports.R.string.tab_analysis;
    public static final int tab_chat = com.valnetra.sports.R.string.tab_chat;
    public static final int tab_company_list = com.valnetra.sports.R.string.tab_company_list;
    public static final int tab_lineup = com.valnetra.sports.R.string.tab_lineup;
    public static final int tab_live = com.valnetra.sports.R.string.tab_live;
    public static final int tab_match_outs = com.valnetra.sports.R.string.tab_match_outs;
    public static final int tab_match_tips = com.valnetra.sports.R.string.tab_match_tips;
    public static final int tab_material = com.valnetra.sports.R.string.tab_material;
    public static final int tab_my_company = com.valnetra.sports.R.string.tab_my_company;
    public static final int tab_player_stats = com.valnetra.sports.R.string.tab_player_stats;
    public static final int tips_empty = com.valnetra.sports.R.string.tips_empty;
    public static final int title_push_setting = com.valnetra.sports.R.string.title_push_setting;
    public static final int toast_setting_changed = com.valnetra.sports.R.string.toast_setting_changed;
    /**
     * The fields from w3 to wz sit in name order with the rest; order in this class has no effect
     * on any value.
     */
    public static final int w3 = com.valnetra.sports.R.string.w3;
    public static final int w6 = com.valnetra.sports.R.string.w6;
    public static final int w8 = com.valnetra.sports.R.string.w8;
    public static final int wa = com.valnetra.sports.R.string.wa;
    public static final int wd = com.valnetra.sports.R.string.wd;
    public static final int wg = com.valnetra.sports.R.string.wg;
    public static final int wh = com.valnetra.sports.R.string.wh;
    public static final int win_streak = com.valnetra.sports.R.string.win_streak;
    public static final int wm = com.valnetra.sports.R.string.wm;
    public static final int wo = com.valnetra.sports.R.string.wo;
    public static final int wq = com.valnetra.sports.R.string.wq;
    public static final int wt = com.valnetra.sports.R.string.wt;
    public static final int wu = com.valnetra.sports.R.string.wu;
    public static final int wy = com.valnetra.sports.R.string.wy;
    /**
     * Ids are assigned when resources are built and can shift between builds, so store the
     * resource name, not one of these numbers, when a choice must outlive the installed version.
     */
    public static final int wz = com.valnetra.sports.R.string.wz;
}
