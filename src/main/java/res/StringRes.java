/*
 * Holds string resource ids as static int constants on a class with no instances, read as
 * StringRes.name. Each value is an id, not text: resolve it with Context.getString or pass it to
 * setText(int), and where an entry holds a format string pass its arguments to getString(id,
 * args). The numbers come from the resource build, so save names rather than values.
 */
package res;

/**
 * Ids of the app's own strings under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class StringRes {

    /**
     * Private and never called here; the class only groups the fields below.
     */
    private StringRes() {
    }

    public static final int chat_room_notice = com.valnetra.sports.R.string.chat_room_notice;
    public static final int col_assist = com.valnetra.sports.R.string.col_assist;
    public static final int col_extra = com.valnetra.sports.R.string.col_extra;
    public static final int col_goal = com.valnetra.sports.R.string.col_goal;
    public static final int col_goals_assist = com.valnetra.sports.R.string.col_goals_assist;
    public static final int col_play_time = com.valnetra.sports.R.string.col_play_time;
    public static final int col_player_in = com.valnetra.sports.R.string.col_player_in;
    public static final int col_points = com.valnetra.sports.R.string.col_points;
    public static final int col_presence_starting = com.valnetra.sports.R.string.col_presence_starting;
    public static final int col_yellow_red = com.valnetra.sports.R.string.col_yellow_red;
    public static final int data_cup = com.valnetra.sports.R.string.data_cup;
    public static final int data_league = com.valnetra.sports.R.string.data_league;
    public static final int data_total = com.valnetra.sports.R.string.data_total;
    /**
     * The seven weekday fields, friday through wednesday, sit in name order rather than week
     * order, so code that needs them by day index has to arrange them itself; nothing here does.
     */
    public static final int friday = com.valnetra.sports.R.string.friday;
    public static final int group_title_prefix = com.valnetra.sports.R.string.group_title_prefix;
    public static final int monday = com.valnetra.sports.R.string.monday;
    public static final int player_info_empty = com.valnetra.sports.R.string.player_info_empty;
    /**
     * The five pos_section fields likewise run in name order: fifth, first, fourth, second, third.
     */
    public static final int pos_section_fifth = com.valnetra.sports.R.string.pos_section_fifth;
    public static final int pos_section_first = com.valnetra.sports.R.string.pos_section_first;
    public static final int pos_section_fourth = com.valnetra.sports.R.string.pos_section_fourth;
    public static final int pos_section_second = com.valnetra.sports.R.string.pos_section_second;
    public static final int pos_section_third = com.valnetra.sports.R.string.pos_section_third;
    public static final int saturday = com.valnetra.sports.R.string.saturday;
    public static final int sunday = com.valnetra.sports.R.string.sunday;
    public static final int thursday = com.valnetra.sports.R.string.thursday;
    public static final int today_suffix = com.valnetra.sports.R.string.today_suffix;
    public static final int tuesday = com.valnetra.sports.R.string.tuesday;
    public static final int wednesday = com.valnetra.sports.R.string.wednesday;
}
