package resources;

/**
 * Ids of the app's own animations under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class AnimIds {

    private AnimIds() {
    }

    public static final int slide_in = com.valnetra.sports.R.anim.slide_in;
}
