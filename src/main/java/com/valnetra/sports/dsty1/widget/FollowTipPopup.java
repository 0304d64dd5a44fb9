/*
 * Floats a small text tip, with an optional left icon and background, centred just above an anchor
 * view, and dismisses it after SHOW_MILLIS. One PopupWindow and one main-thread Handler are reused
 * throughout. show cancels any pending dismissal and closes a tip still on screen before showing
 * again, so rapid taps restart the timer instead of stacking tips.
 */
package com.valnetra.sports.dsty1.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A short "+1" tip that floats up over a view (a follow or like button) and goes away by itself.
 */
public class FollowTipPopup {
    private static final long SHOW_MILLIS = 800L;
    private final TextView tipView;
    private final PopupWindow popup;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public FollowTipPopup(Context context) {
        tipView = new TextView(context);
        tipView.setGravity(Gravity.CENTER);
        tipView.setTextSize(12);
        tipView.setCompoundDrawablePadding((int) (2 * context.getResources().getDisplayMetrics().density));
        popup = new PopupWindow(tipView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not touchable, so taps fall through to the views beneath the tip.
        popup.setTouchable(false);
        popup.setOutsideTouchable(false);
    }

    public void setTipText(String text) {
        tipView.setText(text);
    }

    public void setText(String text) {
        tipView.setText(text);
    }

    public void setTextColor(int color) {
        tipView.setTextColor(color);
    }

    /** Icon at the left of the text. */
    public void setIcon(Drawable icon) {
        if (icon != null) {
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        }
        tipView.setCompoundDrawables(icon, null, null, null);
    }

    /** Background of the tip. */
    public void setTipDrawable(Drawable background) {
        tipView.setBackground(background);
    }

    /** Shows the tip just above the anchor for a moment. */
    public void show(View anchor) {
        // Without a window token the anchor is not attached to a window, and the popup cannot be
        // shown over it.
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        // Measured here because the offsets below need the tip's size before it is shown.
        tipView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Example: an anchor 100 wide and a tip 40 wide give x = 30, which centres the tip.
        int x = (anchor.getWidth() - tipView.getMeasuredWidth()) / 2;
        // showAsDropDown places the popup under the anchor; moving it up by both heights puts the
        // tip's bottom on the anchor's top.
        int y = -(anchor.getHeight() + tipView.getMeasuredHeight());
        hide();
        popup.showAsDropDown(anchor, x, y);
        handler.postDelayed(this::hide, SHOW_MILLIS);
    }

    public void hide() {
        // Also clears the pending timed hide, so a manual hide leaves nothing to fire later.
        handler.removeCallbacksAndMessages(null);
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }
}
