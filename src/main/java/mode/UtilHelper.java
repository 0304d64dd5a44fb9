package mode;

/**
 * Records the display mode of the article detail screen (0 = normal).
 */
public final class UtilHelper {

    private static volatile int mode;

    private UtilHelper() {
    }

    public static void setMode(int value) {
        mode = value;
    }
}
