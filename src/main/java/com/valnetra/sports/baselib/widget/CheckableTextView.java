/*
 * Keeps a checked flag on a text view and exposes it to drawables and selectors. setChecked stores
 * the flag, copies it into the selected state and refreshes the drawable state, and the platform
 * then calls onCreateDrawableState, which adds state_checked while the flag is set. toggle goes
 * through setChecked, so both states stay in step.
 */
package com.valnetra.sports.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;

/** A text option with a checked state (drawn through the selected/checked drawable states). */
public class CheckableTextView extends AppCompatTextView implements Checkable {

    /**
     * Single-entry state set, merged into the drawable state while checked.
     */
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};
    private boolean checked;

    public CheckableTextView(Context context) {
        super(context);
    }

    public CheckableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        // Returns early when the value is unchanged, so repeated calls cause no refresh.
        if (this.checked != checked) {
            this.checked = checked;
            // Mirrors the flag into selected, so selectors written for either state_selected or
            // state_checked react.
            setSelected(checked);
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot, which mergeDrawableStates fills with state_checked; without it
        // there would be no room for the added state.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) {
            mergeDrawableStates(state, CHECKED_STATE);
        }
        return state;
    }
}
