package b7;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Builds a shape background (rectangle or oval, fill colour, per-corner radii) and sets it on a
 * view.
 */
public class ViewBackgroundBuilder {

    private int shape = GradientDrawable.RECTANGLE;
    private int solidColor;
    private float topLeft;
    private float topRight;
    private float bottomLeft;
    private float bottomRight;

    /** 0 rectangle, 1 oval (the {@link GradientDrawable} shape values). */
    public ViewBackgroundBuilder setShape(int shape) {
        this.shape = shape;
        return this;
    }

    public ViewBackgroundBuilder setSolidColor(int color) {
        this.solidColor = color;
        return this;
    }

    public ViewBackgroundBuilder setTopLeftRadius(float radius) {
        this.topLeft = radius;
        return this;
    }

    public ViewBackgroundBuilder setTopRightRadius(float radius) {
        this.topRight = radius;
        return this;
    }

    public ViewBackgroundBuilder setBottomLeftRadius(float radius) {
        this.bottomLeft = radius;
        return this;
    }

    public ViewBackgroundBuilder setBottomRightRadius(float radius) {
        this.bottomRight = radius;
        return this;
    }

    /** Sets the built background on the view. */
    public void into(View view) {
        if (view == null) {
            return;
        }
        GradientDrawable d = new GradientDrawable();
        d.setShape(shape);
        d.setColor(solidColor);
        d.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        view.setBackground(d);
    }
}
