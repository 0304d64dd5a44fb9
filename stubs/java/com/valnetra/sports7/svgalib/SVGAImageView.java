// Stand-in for SVGAPlayer (SVGA animation player, bundled under com.valnetra.sports7.svgalib), not
// served by any registry. Playing an animation is a renderer's job: the parser reads the asset and the drawable draws nothing.
package com.valnetra.sports7.svgalib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that plays an SVGA drawable; {@link #startAnimation()} starts it.
 */
public class SVGAImageView extends AppCompatImageView {

    private boolean animating;

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startAnimation() {
        animating = getDrawable() instanceof SVGADrawable;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void stopAnimation() {
        animating = false;
    }
}
