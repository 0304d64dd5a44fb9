package util;

import android.view.View;

/**
 * A click listener that drops repeated taps: a click counts only when at least
 * {@link #MIN_CLICK_INTERVAL} ms have passed since the last click that counted.
 */
public abstract class OnMultiClickListener implements View.OnClickListener {

    public static final long MIN_CLICK_INTERVAL = 1000L;

    private long lastClickTime;

    /** Called for a click that is not a quick repeat of the previous one. */
    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            onMultiClick(v);
        }
    }
}
