/*
 * A FrameLayout built in code that stacks a 44dp red "红包" badge, a countdown label along its
 * bottom edge and an 8dp red dot at its top end. setTime drives the countdown: a positive number
 * of seconds shows it as mm:ss and hides the dot, and any other value hides only the label.
 * setRpVisibility shows or hides the dot directly. A tap anywhere on the view is passed to the
 * listener from setOnViewClickListener, if one is set.
 */
package com.valnetra.sports.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * Lucky-packet entry of the live room: a red packet badge that shows the countdown to the next
 * packet (mm:ss) and a red dot while packets wait to be opened.
 */
public class LuckyPkgButton extends FrameLayout {

    /** A tap on the button. */
    public interface OnViewClickListener {
        void onClick(View v);
    }

    private final TextView badge;
    private final TextView countdown;
    private final View redDot;
    /**
     * Mirrors the last setTime call: true only for a positive number of seconds.
     */
    private boolean countdownActive;
    /**
     * Read when a tap happens, so a listener can be set or replaced at any time.
     */
    private OnViewClickListener onViewClickListener;

    public LuckyPkgButton(Context context) {
        this(context, null);
    }

    public LuckyPkgButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Density turns dp into pixels; at density 2.0 the 44dp badge is 88 px.
        float density = getResources().getDisplayMetrics().density;
        badge = new TextView(context);
        badge.setText("红包");
        badge.setTextColor(Color.WHITE);
        badge.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#E83C3C"));
        bg.setCornerRadius(8 * density);
        badge.setBackground(bg);
        int size = (int) (44 * density);
        addView(badge, new LayoutParams(size, size, Gravity.CENTER));
        countdown = new TextView(context);
        countdown.setTextColor(Color.WHITE);
        countdown.setTextSize(10);
        // Hidden until setTime is given a positive number of seconds.
        countdown.setVisibility(GONE);
        addView(countdown, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        redDot = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        redDot.setBackground(dot);
        redDot.setVisibility(GONE);
        int dotSize = (int) (8 * density);
        // Added last, so it is drawn above the badge and the countdown.
        addView(redDot, new LayoutParams(dotSize, dotSize, Gravity.TOP | Gravity.END));
        // Without a listener the tap is ignored.
        setOnClickListener(v -> {
            if (onViewClickListener != null) {
                onViewClickListener.onClick(v);
            }
        });
    }

    /** Seconds left to the next packet; 0 or less ends the countdown. */
    public void setTime(long seconds) {
        // Zero and negative values both end the countdown.
        countdownActive = seconds > 0;
        if (countdownActive) {
            // Example: 125 seconds shows "02:05"; 3600 shows "60:00", because minutes are not
            // carried into hours.
            countdown.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
            countdown.setVisibility(VISIBLE);
            // The dot is hidden while counting, and ending the countdown does not bring it back;
            // only setRpVisibility(VISIBLE) shows it again.
            redDot.setVisibility(GONE);
        } else {
            countdown.setVisibility(GONE);
        }
    }

    public boolean isCountdownActive() {
        return countdownActive;
    }

    /** Shows (VISIBLE) or hides the dot that marks unopened packets. */
    public void setRpVisibility(int visibility) {
        // Takes a View visibility constant such as VISIBLE or GONE.
        redDot.setVisibility(visibility);
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.onViewClickListener = listener;
    }
}
