// Stand-in for SVGAPlayer (SVGA animation player, bundled under com.valnetra.sports7.svgalib with short names), not
// served by any registry. Playing an animation is a renderer's job: the parser reads the asset and the drawable draws nothing.
package com.valnetra.sports7.svgalib;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * SVGADrawable: draws the current frame of an animation (nothing here).
 */
public class e_2 extends Drawable {

    private final s_2 videoItem;

    public e_2(s_2 videoItem) {
        this.videoItem = videoItem;
    }

    public s_2 getVideoItem() {
        return videoItem;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
