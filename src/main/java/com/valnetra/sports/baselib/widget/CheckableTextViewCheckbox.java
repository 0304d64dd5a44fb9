/*
 * Builds a horizontal row in code: a vertical column of title and subtitle that takes the width
 * left over, then a check box at the end. The checked state lives only in the check box, and the
 * Checkable methods pass straight through to it. The box is made neither clickable nor focusable,
 * so touches and focus go to the row itself, which is clickable.
 */
package com.valnetra.sports.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings row: a title with an optional grey subtitle on the left and a check box on the
 * right. A tap on the row only runs the row's click listener; the listener flips the box.
 */
public class CheckableTextViewCheckbox extends LinearLayout implements Checkable {

    private final TextView titleView;
    private final TextView subTitleView;
    private final CheckBox checkBox;

    public CheckableTextViewCheckbox(Context context) {
        this(context, null);
    }

    public CheckableTextViewCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleView = new TextView(context);
        // Title at 15sp and subtitle at 12sp; the subtitle starts hidden until setSubTitle gives
        // it text.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        subTitleView = new TextView(context);
        subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        subTitleView.setVisibility(GONE);
        texts.addView(titleView);
        texts.addView(subTitleView);
        // Zero width with weight 1 makes the text column take all the space the check box leaves,
        // which keeps the box at the right edge.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        checkBox = new CheckBox(context);
        // Without this the box would take taps on itself and toggle apart from the row's click
        // handling.
        checkBox.setClickable(false);
        checkBox.setFocusable(false);
        addView(checkBox);
        // The row, not the box, receives clicks.
        setClickable(true);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setSubTitle(CharSequence subTitle) {
        subTitleView.setText(subTitle);
        // Null or empty text hides the subtitle with GONE, so it takes no space and the column
        // holds only the title.
        subTitleView.setVisibility(subTitle == null || subTitle.length() == 0 ? GONE : VISIBLE);
    }

    @Override
    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    @Override
    public boolean isChecked() {
        return checkBox.isChecked();
    }

    @Override
    public void toggle() {
        // Flips the box's own state; nothing here calls toggle on a row tap.
        checkBox.toggle();
    }
}
