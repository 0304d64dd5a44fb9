/*
 * Holds drawable resource ids as static int constants on a class with no instances, read as
 * Drawables.name. Each value is an id to pass to calls such as setImageResource,
 * setBackgroundResource or ContextCompat.getDrawable, not a drawable itself; the numbers come from
 * the resource build, so keep names rather than values in saved state.
 */
package res;

/**
 * Ids of the app's own drawables under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class Drawables {

    /**
     * Private and never called here, so no instance exists and every member is reached statically.
     */
    private Drawables() {
    }

    public static final int bg_report_type_normal = com.valnetra.sports.R.drawable.bg_report_type_normal;
    public static final int bg_report_type_selected = com.valnetra.sports.R.drawable.bg_report_type_selected;
    public static final int bg_topic_float_icon = com.valnetra.sports.R.drawable.bg_topic_float_icon;
    public static final int bg_topic_float_left = com.valnetra.sports.R.drawable.bg_topic_float_left;
    public static final int bg_topic_float_right = com.valnetra.sports.R.drawable.bg_topic_float_right;
    public static final int edit_text_hint = com.valnetra.sports.R.drawable.edit_text_hint;
    public static final int g04 = com.valnetra.sports.R.drawable.g04;
    public static final int g09 = com.valnetra.sports.R.drawable.g09;
    public static final int g0l = com.valnetra.sports.R.drawable.g0l;
    public static final int g2g = com.valnetra.sports.R.drawable.g2g;
    public static final int g2m = com.valnetra.sports.R.drawable.g2m;
    public static final int ic_emoji = com.valnetra.sports.R.drawable.ic_emoji;
    public static final int ic_live = com.valnetra.sports.R.drawable.ic_live;
    public static final int ic_not_live = com.valnetra.sports.R.drawable.ic_not_live;
    public static final int ic_topic_float = com.valnetra.sports.R.drawable.ic_topic_float;
    public static final int rkf = com.valnetra.sports.R.drawable.rkf;
    /**
     * tabDefaultBg and tabSelectedBg use mixed case, unlike the other fields, and each still reads
     * the R entry with exactly that spelling.
     */
    public static final int tabDefaultBg = com.valnetra.sports.R.drawable.tabDefaultBg;
    public static final int tabSelectedBg = com.valnetra.sports.R.drawable.tabSelectedBg;
}
