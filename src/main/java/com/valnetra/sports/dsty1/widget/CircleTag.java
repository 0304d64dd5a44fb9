/*
 * Builds a small horizontal tag in code: a square icon followed by a label, centered vertically.
 * setCircle sets the label and hands the icon URL to ImageLoader, so the same tag can be rebound
 * with a new name and icon.
 */
package com.valnetra.sports.dsty1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.ImageLoader;

/**
 * Tag of the circle a post belongs to: the circle's icon and name.
 */
public class CircleTag extends LinearLayout {
    private final ImageView iconView;
    private final TextView nameView;

    public CircleTag(Context context) {
        this(context, null);
    }

    public CircleTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 16dp converted to pixels and truncated; at density 2.0 the icon is 32 by 32 pixels and
        // the label's left padding, a quarter of that, is 8 pixels.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(size, size));
        nameView = new TextView(context);
        nameView.setPadding(size / 4, 0, 0, 0);
        addView(nameView);
    }

    public void setCircle(CharSequence name, String icon) {
        nameView.setText(name);
        ImageLoader.load(getContext(), icon, iconView);
    }
}
