/*
 * Holds one centre-cropped ImageView that fills the frame; no field keeps it, so it is reached as
 * the frame's only child.
 */
package com.valnetra.sports.dsty1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The one image of a news row with a single picture.
 */
public class SingleImageView extends FrameLayout {

    public SingleImageView(Context context) {
        this(context, null);
    }

    public SingleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ImageView imageView = new ImageView(context);
        // Crops rather than letterboxes, so any image fills the frame.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
