package defaults;

/**
 * Default values of app settings.
 */
public final class AppDefaults {

    /** Whether recording is on by default (off). */
    public static boolean recordEnabled = false;

    private AppDefaults() {
    }
}
