package app.resources;

/**
 * Ids of the app's own raw sound files under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class SoundIds {

    private SoundIds() {
    }

    public static final int f_goal_guest = com.valnetra.sports.R.raw.f_goal_guest;
    public static final int f_goal_host = com.valnetra.sports.R.raw.f_goal_host;
    public static final int f_goal_opt1 = com.valnetra.sports.R.raw.f_goal_opt1;
    public static final int f_goal_opt2 = com.valnetra.sports.R.raw.f_goal_opt2;
    public static final int f_goal_opt3 = com.valnetra.sports.R.raw.f_goal_opt3;
    public static final int f_goal_opt4 = com.valnetra.sports.R.raw.f_goal_opt4;
    public static final int f_goal_opt5 = com.valnetra.sports.R.raw.f_goal_opt5;
}
