package decoration;

import android.graphics.Color;

/**
 * Divider settings of a list: line height in pixels, colour and whether lines are drawn before
 * the first and after the last row. Defaults: 1 px, light grey, between rows only.
 */
public class DividerConfig {

    private int height = 1;
    private int color = Color.parseColor("#EEEEEE");
    private boolean drawFirst;
    private boolean drawLast;

    public int getHeight() {
        return height;
    }

    public DividerConfig setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getColor() {
        return color;
    }

    public DividerConfig setColor(int color) {
        this.color = color;
        return this;
    }

    public boolean isDrawFirst() {
        return drawFirst;
    }

    public DividerConfig setDrawFirst(boolean drawFirst) {
        this.drawFirst = drawFirst;
        return this;
    }

    public boolean isDrawLast() {
        return drawLast;
    }

    public DividerConfig setDrawLast(boolean drawLast) {
        this.drawLast = drawLast;
        return this;
    }
}
