/*
 * Builds its five children in code, in the order icon, first text, first indicator, second text,
 * second indicator, in a centred horizontal row; the setters only change the text, colour, image
 * and visibility of these children, and the icon and both indicators start hidden.
 */
package com.valnetra.sports.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Two texts side by side (a label and a value), with an optional icon before the first and an
 * optional up/down indicator after either text.
 */
public class TwoTextView extends LinearLayout {

    private final ImageView leftIcon;
    private final TextView text1;
    private final ImageView indicator1;
    private final TextView text2;
    private final ImageView indicator2;

    public TwoTextView(Context context) {
        this(context, null);
    }

    public TwoTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        leftIcon = new ImageView(context);
        leftIcon.setVisibility(GONE);
        text1 = newText(context);
        indicator1 = new ImageView(context);
        indicator1.setVisibility(GONE);
        text2 = newText(context);
        indicator2 = new ImageView(context);
        indicator2.setVisibility(GONE);
        addView(leftIcon);
        addView(text1);
        addView(indicator1);
        addView(text2);
        // Layout params exist only once a child is added, so the 4 dp gap before the second text
        // is set after this.
        addView(indicator2);
        ((LayoutParams) text2.getLayoutParams()).leftMargin = Math.round(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
    }

    private static TextView newText(Context context) {
        TextView tv = new TextView(context);
        // 12 sp, so both texts follow the user's font scale.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        return tv;
    }

    public void setText1(CharSequence text) {
        text1.setText(text);
    }

    public void setText2(CharSequence text) {
        text2.setText(text);
    }

    /** The second text. */
    public String getText2() {
        // Converts whatever CharSequence is shown, spans dropped, to a plain String.
        return String.valueOf(text2.getText());
    }

    public void showText2() {
        // Leaves indicator2 hidden if hideText2 hid it; setIndicatorRes brings it back.
        text2.setVisibility(View.VISIBLE);
    }

    public void hideText2() {
        text2.setVisibility(View.GONE);
        // The indicator goes too, so no arrow is left after a hidden text.
        indicator2.setVisibility(View.GONE);
    }

    /** Text colour resource: for the second text only, or for both when {@code both} is true. */
    public void setTextColorRes(int colorRes, boolean both) {
        // The resource is resolved against the view's context at call time; the first text keeps
        // its colour unless both is true.
        int color = ContextCompat.getColor(getContext(), colorRes);
        text2.setTextColor(color);
        if (both) {
            text1.setTextColor(color);
        }
    }

    /** Indicator after the second text (or after the first when {@code onText1}); 0 hides it. */
    public void setIndicatorRes(int drawableRes, boolean onText1) {
        ImageView target = onText1 ? indicator1 : indicator2;
        ImageView other = onText1 ? indicator2 : indicator1;
        // The other indicator is always hidden first, so at most one indicator shows at a time.
        other.setVisibility(GONE);
        if (drawableRes == 0) {
            // Clearing the image as well drops the reference to the old drawable.
            target.setImageDrawable(null);
            target.setVisibility(GONE);
        } else {
            target.setImageResource(drawableRes);
            target.setVisibility(VISIBLE);
        }
    }

    /** Icon before the first text; 0 hides it. */
    public void setLeftDrawable(int drawableRes) {
        if (drawableRes == 0) {
            // Unlike the indicators, the old image stays set while hidden.
            leftIcon.setVisibility(GONE);
        } else {
            leftIcon.setImageResource(drawableRes);
            leftIcon.setVisibility(VISIBLE);
        }
    }
}
