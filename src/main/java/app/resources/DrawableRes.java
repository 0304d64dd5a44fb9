package app.resources;

/**
 * Ids of the app's own drawables under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class DrawableRes {

    private DrawableRes() {
    }

    public static final int c = com.valnetra.sports.R.drawable.c;
    public static final int ic_arrow_collapsed = com.valnetra.sports.R.drawable.ic_arrow_collapsed;
    public static final int ic_arrow_expanded = com.valnetra.sports.R.drawable.ic_arrow_expanded;
    public static final int ic_injury = com.valnetra.sports.R.drawable.ic_injury;
    public static final int ic_injury_doubtful = com.valnetra.sports.R.drawable.ic_injury_doubtful;
    public static final int ic_injury_suspended = com.valnetra.sports.R.drawable.ic_injury_suspended;
    public static final int ic_radio_checked = com.valnetra.sports.R.drawable.ic_radio_checked;
    public static final int ic_radio_unchecked = com.valnetra.sports.R.drawable.ic_radio_unchecked;
    public static final int ic_team_placeholder = com.valnetra.sports.R.drawable.ic_team_placeholder;
    public static final int l5 = com.valnetra.sports.R.drawable.l5;
    public static final int o = com.valnetra.sports.R.drawable.o;
}
