/*
 * Subclasses AppCompatImageView without adding behaviour, so it loads and draws images exactly as
 * its parent does; each constructor only passes its arguments on.
 */
package com.valnetra.sports7.customimageviewlib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view of player logos on the auxiliary login screen.
 */
public class CustomImageView extends AppCompatImageView {

    public CustomImageView(Context context) {
        super(context);
    }

    /**
     * Inflation from layout XML calls this constructor with the tag's attributes.
     */
    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
