/*
 * Groups drawable resource ids for app.resources2, each copying the R drawable field of the same
 * name; Context.getDrawable turns one into a Drawable, and drawables loaded from the same resource
 * share state, so code that tints or changes one should call mutate on it first or every user of
 * that resource changes too.
 */
package app.resources2;

/**
 * Ids of the app's own drawables under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class PlaceholderIds {

    /**
     * Private so the class of constants is never instantiated.
     */
    private PlaceholderIds() {
    }

    public static final int default_avatar = com.valnetra.sports.R.drawable.default_avatar;
    public static final int default_cover = com.valnetra.sports.R.drawable.default_cover;
    public static final int ic_anchor_special_placeholder = com.valnetra.sports.R.drawable.ic_anchor_special_placeholder;
    public static final int ic_avatar_placeholder = com.valnetra.sports.R.drawable.ic_avatar_placeholder;
    public static final int ic_follow = com.valnetra.sports.R.drawable.ic_follow;
    public static final int ic_head_placeholder = com.valnetra.sports.R.drawable.ic_head_placeholder;
    public static final int ic_rank_first = com.valnetra.sports.R.drawable.ic_rank_first;
    public static final int ic_rank_second = com.valnetra.sports.R.drawable.ic_rank_second;
    public static final int ic_rank_third = com.valnetra.sports.R.drawable.ic_rank_third;
    public static final int live_cover_placeholder = com.valnetra.sports.R.drawable.live_cover_placeholder;
    public static final int od_left = com.valnetra.sports.R.drawable.od_left;
    public static final int od_right = com.valnetra.sports.R.drawable.od_right;
}
