package baseres;

/**
 * Ids of the app's own strings under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class BaseStringRes {

    private BaseStringRes() {
    }

    public static final int input_strip_text = com.valnetra.sports.R.string.input_strip_text;
}
