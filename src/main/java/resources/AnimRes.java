package resources;

/**
 * Ids of the app's own animations under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class AnimRes {

    private AnimRes() {
    }

    public static final int anim_dianzan = com.valnetra.sports.R.anim.anim_dianzan;
    public static final int info_dialog_exit = com.valnetra.sports.R.anim.info_dialog_exit;
}
