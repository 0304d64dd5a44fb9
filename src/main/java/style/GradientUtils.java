package style;

import android.graphics.drawable.GradientDrawable;

/**
 * Builds solid-colour rounded backgrounds.
 */
public final class GradientUtils {

    private GradientUtils() {
    }

    /**
     * A rectangle filled with the colour. cornerRadii holds one radius (px) per corner in the order
     * top-left, top-right, bottom-right, bottom-left; each corner is drawn circular.
     */
    public static GradientDrawable createGradient(int color, float[] cornerRadii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        if (cornerRadii != null && cornerRadii.length == 4) {
            float[] radii = new float[8];
            for (int i = 0; i < 4; i++) {
                radii[2 * i] = cornerRadii[i];
                radii[2 * i + 1] = cornerRadii[i];
            }
            drawable.setCornerRadii(radii);
        } else if (cornerRadii != null && cornerRadii.length == 8) {
            drawable.setCornerRadii(cornerRadii);
        }
        return drawable;
    }
}
