package scoremodule;

/**
 * Switch of the score (match) module of the main screen; the module is on.
 */
public final class ScoreModule {

    private ScoreModule() {
    }

    public static boolean isEnabled() {
        return true;
    }
}
