package com.valnetra.sports.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * Holds the live room's floating entries (such as the lucky packet) and moves them when the
 * player turns: at the right edge, centred vertically in portrait and near the bottom in
 * landscape.
 */
public class ScreenChangeMangerContainer extends FrameLayout {
    private boolean landscape;

    public ScreenChangeMangerContainer(Context context) {
        this(context, null);
    }

    public ScreenChangeMangerContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds an entry; it gets wrap-content params placed for the current orientation. */
    public void addContent(View content) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = gravity();
        addView(content, params);
    }

    public void onScreenChanged(Boolean isLandscape) {
        landscape = isLandscape != null && isLandscape;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            params.gravity = gravity();
            child.setLayoutParams(params);
        }
    }

    public boolean isLandscape() {
        return landscape;
    }

    private int gravity() {
        return Gravity.END | (landscape ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL);
    }
}
