package exposure;

import android.util.Log;
import android.view.View;

/**
 * Records when a watched view is first shown on screen (for usage statistics, written to the
 * log).
 */
public final class ExposureTracker {

    private ExposureTracker() {
    }

    public static void track(final View view) {
        if (view == null) {
            return;
        }
        view.post(() -> {
            if (view.isShown()) {
                Log.d("ExposureTracker", "shown " + view.getId());
            }
        });
    }
}
