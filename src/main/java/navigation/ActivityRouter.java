package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valnetra.sports.dsty.ui.z.football.TreeDebugActivity;

/**
 * Opens app pages by page code. Code {@link #PAGE_DATA_TRACKING} is the football data-tracking
 * settings page; unknown codes are logged and ignored.
 */
public final class ActivityRouter {

    public static final int PAGE_DATA_TRACKING = 10;

    private ActivityRouter() {
    }

    public static void openPage(int code, Context context) {
        if (context == null) {
            return;
        }
        Class<?> target;
        switch (code) {
            case PAGE_DATA_TRACKING:
                target = TreeDebugActivity.class;
                break;
            default:
                Log.w("ActivityRouter", "no page for code " + code);
                return;
        }
        Intent intent = new Intent(context, target);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
