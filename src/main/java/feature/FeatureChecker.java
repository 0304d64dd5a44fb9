package feature;

/**
 * Whether a named function is offered (see {@link FeatureSwitch#isEnabled}).
 */
public final class FeatureChecker {

    private FeatureChecker() {
    }

    public static boolean isEnabled(String key) {
        return FeatureSwitch.isEnabled(key);
    }
}
