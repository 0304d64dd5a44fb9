/*
 * Builds a horizontal settings row in code. A weighted label fills the free width and a
 * right-aligned value text follows it. A switch is added after the value the first time a switch
 * method is called. The three right-text setters all write the same value view, and setEnabled
 * passes the state down to each child that exists.
 */
package com.valnetra.sports.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

/**
 * A settings row: a label on the left, a value text on the right and an optional switch
 * (shown once a switch method is used). Built in code.
 */
public class SuperTextView extends LinearLayout {

    private final TextView leftTextView;
    private final TextView rightTextView;
    private Switch switchView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 16dp side padding and a 50dp minimum height, both converted to pixels by dp() using the
        // screen density.
        int pad = dp(16);
        setPadding(pad, 0, pad, 0);
        setMinimumHeight(dp(50));
        leftTextView = new TextView(context);
        leftTextView.setTextSize(15);
        // Width 0 with weight 1 makes the label take all the space the value text and switch
        // leave, which pushes them to the right edge.
        addView(leftTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        rightTextView = new TextView(context);
        rightTextView.setTextSize(14);
        rightTextView.setGravity(Gravity.END);
        addView(rightTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private Switch ensureSwitch() {
        // Created lazily, so rows without a switch have no extra child; later calls reuse the same
        // instance.
        if (switchView == null) {
            switchView = new Switch(getContext());
            addView(switchView);
        }
        return switchView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public void setLeftString(String text) {
        leftTextView.setText(text);
    }

    public void setRightString(String text) {
        rightTextView.setText(text);
    }

    public void setRightText(String text) {
        setRightString(text);
    }

    public void setContentText(String text) {
        setRightString(text);
    }

    public void setSwitchChecked(boolean checked) {
        ensureSwitch().setChecked(checked);
    }

    public void setOnSwitchCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        ensureSwitch().setOnCheckedChangeListener(listener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        leftTextView.setEnabled(enabled);
        rightTextView.setEnabled(enabled);
        // The switch is only updated if a switch method has already created it.
        if (switchView != null) {
            switchView.setEnabled(enabled);
        }
    }
}
