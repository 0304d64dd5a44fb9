package report;

import android.app.Activity;

/**
 * The report service as a screen sees it: bind it to the activity, report a target (id and type),
 * release it with the screen. Implemented by the report provider ({@link ke.IReportProvider}).
 */
public interface LifecycleApiCallback {

    void bind(Activity activity);

    void report(String targetId, int targetType);

    void onDestroy();
}
