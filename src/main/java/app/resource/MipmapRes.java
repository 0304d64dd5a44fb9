package app.resource;

/**
 * Ids of the app's own mipmap images under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class MipmapRes {

    private MipmapRes() {
    }

    public static final int h0 = com.valnetra.sports.R.mipmap.h0;
    public static final int ic_match_live = com.valnetra.sports.R.mipmap.ic_match_live;
    public static final int ic_match_lmt = com.valnetra.sports.R.mipmap.ic_match_lmt;
    public static final int ic_status_animation = com.valnetra.sports.R.mipmap.ic_status_animation;
    public static final int ic_status_live = com.valnetra.sports.R.mipmap.ic_status_live;
}
