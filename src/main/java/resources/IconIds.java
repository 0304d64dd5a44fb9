package resources;

/**
 * Ids of the app's own drawables under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class IconIds {

    private IconIds() {
    }

    public static final int ic_corner = com.valnetra.sports.R.drawable.ic_corner;
    public static final int ic_goal = com.valnetra.sports.R.drawable.ic_goal;
    public static final int ic_goal_other = com.valnetra.sports.R.drawable.ic_goal_other;
    public static final int ic_goal_penalty = com.valnetra.sports.R.drawable.ic_goal_penalty;
    public static final int ic_own_goal = com.valnetra.sports.R.drawable.ic_own_goal;
    public static final int ic_red_card = com.valnetra.sports.R.drawable.ic_red_card;
    public static final int ic_substitution = com.valnetra.sports.R.drawable.ic_substitution;
    public static final int ic_var = com.valnetra.sports.R.drawable.ic_var;
    public static final int ic_whistle = com.valnetra.sports.R.drawable.ic_whistle;
    public static final int ic_yellow_card = com.valnetra.sports.R.drawable.ic_yellow_card;
}
