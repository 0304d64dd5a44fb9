package app.callback;

import android.view.View;

/**
 * Hands views to the app's click tracker ({@link ClickTracker}) so that their clicks are counted.
 */
public final class TrackerHolder {

    public static final TrackerHolder INSTANCE = new TrackerHolder();
    public static final TrackerHolder Companion = INSTANCE;

    private TrackerHolder() {
    }

    /** Counts clicks on the given views (null views are skipped). */
    public void bind(View... views) {
        for (View v : views) {
            if (v != null) {
                ClickTracker.INSTANCE.bind(v);
            }
        }
    }

    /** Counts tab clicks on the given tab layout. */
    public void applyTabStyle(View tabLayout) {
        if (tabLayout != null) {
            ClickTracker.INSTANCE.trackTabLayout(tabLayout);
        }
    }
}
