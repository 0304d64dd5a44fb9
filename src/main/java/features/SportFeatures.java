package features;

/**
 * Which sports the match page offers. Football, basketball and e-sports are on.
 */
public final class SportFeatures {

    private SportFeatures() {
    }

    public static boolean isFootballEnabled() {
        return true;
    }

    public static boolean isBasketballEnabled() {
        return true;
    }

    public static boolean isEsportEnabled() {
        return true;
    }
}
