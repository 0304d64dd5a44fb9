package com.valnetra.sports.dsty.component.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * One entry of a lineup row's events or substitution times: the event's icon before its text
 * (a count such as "x2", or a minute such as "75'").
 */
public class ThisFieldPerformanceTextView extends TextView {
    public ThisFieldPerformanceTextView(Context context) {
        this(context, null);
    }

    public ThisFieldPerformanceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setTextSize(11);
        setCompoundDrawablePadding((int) (2 * getResources().getDisplayMetrics().density));
    }

    /** The text with the drawable icon before it; a value that names no drawable shows no icon. */
    public void setContent(String text, int icon) {
        setText(text);
        Drawable drawable = null;
        try {
            drawable = ContextCompat.getDrawable(getContext(), icon);
        } catch (Resources.NotFoundException e) {
            // not a drawable (e.g. a colour): the text alone
        }
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }
}
