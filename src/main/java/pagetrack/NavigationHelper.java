package pagetrack;

import android.content.Context;
import android.util.Log;

/**
 * Records which sport page of the match tab the user opened, for usage statistics. The statistics
 * SDK is not part of this build, so the record goes to the log.
 */
public final class NavigationHelper {

    private NavigationHelper() {
    }

    public static void openSportPage(Context context, String page) {
        Log.i("NavigationHelper", "page: " + page);
    }
}
