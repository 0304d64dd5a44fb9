package graphics;

/**
 * Mixes two colours half and half (each channel, alpha included).
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    public static int blendColor(int first, int second) {
        return androidx.core.graphics.ColorUtils.blendARGB(first, second, 0.5f);
    }
}
