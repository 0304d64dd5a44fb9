package res;

/**
 * Ids of the app's own mipmap images under the names the code uses; each field is the
 * {@code com.valnetra.sports.R} entry of the same name.
 */
public final class Mipmaps {

    private Mipmaps() {
    }

    public static final int r4 = com.valnetra.sports.R.mipmap.r4;
}
