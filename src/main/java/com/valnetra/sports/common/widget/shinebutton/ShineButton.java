/*
 * Keeps a checked flag and copies it to the View's selected state, so a selector drawable can show
 * it. Only a change from unchecked to checked while attached to a window plays a 120ms grow to
 * 1.3× and a 120ms shrink back.
 */
package com.valnetra.sports.common.widget.shinebutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** A toggle icon (follow/like) that pops when it becomes checked; checked is the selected state. */
public class ShineButton extends AppCompatImageView {

    private boolean checked;

    public ShineButton(Context context) {
        super(context);
    }

    public ShineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked) {
        boolean changed = this.checked != checked;
        this.checked = checked;
        setSelected(checked);
        // Setting the same value again, unchecking, or setting it while detached changes the state
        // without any animation.
        if (changed && checked && isAttachedToWindow()) {
            animate().scaleX(1.3f).scaleY(1.3f).setDuration(120)
                    .withEndAction(() -> animate().scaleX(1f).scaleY(1f).setDuration(120).start()).start();
        }
    }

    public boolean isChecked() {
        return checked;
    }
}
