package app.resources3;

/**
 * Ids of the app's own animations under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class AnimRes {

    private AnimRes() {
    }

    public static final int anim_dianzan = com.valnetra.sports.R.anim.anim_dianzan;
}
