package com.valnetra.sports.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * An on/off switch; a tap flips it and then runs the listener given with
 * setOnClickCheckedListener (setChecked from code does not run it).
 */
public class SwitchView extends SwitchCompat {

    /** Runs after a tap changed the state. */
    public interface OnClickCheckedListener {
        void onClickChecked();
    }

    private OnClickCheckedListener clickCheckedListener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClickCheckedListener(OnClickCheckedListener listener) {
        this.clickCheckedListener = listener;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (clickCheckedListener != null) {
            clickCheckedListener.onClickChecked();
        }
        return handled;
    }
}
