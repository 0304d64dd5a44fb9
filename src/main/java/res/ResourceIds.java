/*
 * Holds drawable resource ids as static int constants on a class with no instances, read as
 * ResourceIds.name. Each value is passed to calls such as setImageResource or
 * setBackgroundResource rather than drawn directly.
 */
package res;

/**
 * Ids of the app's own drawables under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class ResourceIds {

    /**
     * Private and never called here, so the class is only a namespace.
     */
    private ResourceIds() {
    }

    /**
     * bg_ods_down, bg_ods_normal and bg_ods_up, like the ic_settle set further on, are separate R
     * entries, so picking among them is up to the caller; nothing here maps a state to a field.
     */
    public static final int bg_ods_down = com.valnetra.sports.R.drawable.bg_ods_down;
    public static final int bg_ods_normal = com.valnetra.sports.R.drawable.bg_ods_normal;
    public static final int bg_ods_up = com.valnetra.sports.R.drawable.bg_ods_up;
    public static final int ic_arrow_collapsed = com.valnetra.sports.R.drawable.ic_arrow_collapsed;
    public static final int ic_arrow_expanded = com.valnetra.sports.R.drawable.ic_arrow_expanded;
    public static final int ic_betting_type_one = com.valnetra.sports.R.drawable.ic_betting_type_one;
    public static final int ic_betting_type_other = com.valnetra.sports.R.drawable.ic_betting_type_other;
    public static final int ic_league_sport1 = com.valnetra.sports.R.drawable.ic_league_sport1;
    public static final int ic_league_sport2 = com.valnetra.sports.R.drawable.ic_league_sport2;
    public static final int ic_ods_down = com.valnetra.sports.R.drawable.ic_ods_down;
    public static final int ic_ods_up = com.valnetra.sports.R.drawable.ic_ods_up;
    public static final int ic_settle_down = com.valnetra.sports.R.drawable.ic_settle_down;
    public static final int ic_settle_even = com.valnetra.sports.R.drawable.ic_settle_even;
    public static final int ic_settle_up = com.valnetra.sports.R.drawable.ic_settle_up;
}
