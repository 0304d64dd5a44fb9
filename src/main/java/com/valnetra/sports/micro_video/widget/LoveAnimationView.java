/*
 * Each showLove call adds a temporary heart TextView centred on the event's coordinates, animates
 * it, and removes it when the animation ends.
 */
package com.valnetra.sports.micro_video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Shows a heart at the double-tap point that grows, floats up and fades out. */
public class LoveAnimationView extends FrameLayout {

    public LoveAnimationView(Context context) {
        super(context);
    }

    public LoveAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showLove(MotionEvent e) {
        TextView heart = new TextView(getContext());
        heart.setText("\u2764");
        heart.setTextSize(48);
        heart.setTextColor(0xFFFF2D55);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(heart, lp);
        // Measures with unspecified specs (0, 0) so the size is known before layout, which the
        // centring below needs.
        heart.measure(0, 0);
        // Uses the event's getX and getY as positions within this layout to centre the heart on
        // the touch point.
        heart.setX(e.getX() - heart.getMeasuredWidth() / 2f);
        heart.setY(e.getY() - heart.getMeasuredHeight() / 2f);
        heart.setScaleX(0.5f);
        heart.setScaleY(0.5f);
        // Grows from half size to 1.4x, rises 150 px and fades to transparent over 700 ms.
        // Removing the view at the end keeps hearts from piling up over repeated taps.
        heart.animate().scaleX(1.4f).scaleY(1.4f).translationYBy(-150).alpha(0f).setDuration(700)
                .withEndAction(() -> removeView(heart)).start();
    }
}
