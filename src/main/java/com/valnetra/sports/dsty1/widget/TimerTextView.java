package com.valnetra.sports.dsty1.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.valnetra.sports.dsty1.ui.detail.TimerFormatter;

/**
 * Text view for a publish time: {@link #setDefiniteTime(long)} shows how long ago a moment was,
 * as the {@link Formatter} words the elapsed seconds.
 */
public class TimerTextView extends AppCompatTextView {
    private Formatter formatter = new TimerFormatter();

    public TimerTextView(Context context) {
        this(context, null);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the time elapsed since timeMillis (epoch milliseconds). */
    public void setDefiniteTime(long timeMillis) {
        long seconds = Math.max(0, (System.currentTimeMillis() - timeMillis) / 1000);
        setText(formatter.format(seconds));
    }

    /** Words a number of elapsed seconds. */
    public interface Formatter {
        String format(long sec);
    }
}
