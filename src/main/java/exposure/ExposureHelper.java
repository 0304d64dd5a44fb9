package exposure;

import android.view.View;

/**
 * Watches a view for its first showing on screen (see {@link ExposureTracker}).
 */
public final class ExposureHelper {

    private ExposureHelper() {
    }

    public static void bind(View view) {
        ExposureTracker.track(view);
    }
}
