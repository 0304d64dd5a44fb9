package style;

import android.graphics.Color;

/**
 * Text colour of a team side (camp) in the e-sports match pages: side 1 blue, side 2 red, any
 * other grey. The game type does not change the colours.
 */
public final class CampColorUtils {

    private CampColorUtils() {
    }

    public static int getColor(int matchType, Object camp) {
        String side = String.valueOf(camp);
        if ("1".equals(side)) {
            return Color.parseColor("#3D8BFF");
        }
        if ("2".equals(side)) {
            return Color.parseColor("#FF4D4F");
        }
        return Color.parseColor("#999999");
    }
}
