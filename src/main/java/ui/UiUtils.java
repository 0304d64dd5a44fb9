package ui;

/**
 * Records the current state of the full-screen video page (0 = normal).
 */
public final class UiUtils {

    private static volatile int state;

    private UiUtils() {
    }

    public static void setState(int value) {
        state = value;
    }
}
