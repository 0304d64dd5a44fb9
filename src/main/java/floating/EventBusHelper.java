package floating;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valnetra.sports.common.manager.levitation.FloatWindowManager;
import com.valnetra.sports.common.manager.levitation.suspension.LandscapeFeedActivity;
import com.valnetra.sports.common.manager.levitation.suspension.SuspensionCache;

import java.util.ArrayList;

import appcontext.AppContextHolder;

/**
 * The floating (picture-in-picture style) entries of articles and posts: the permission to draw
 * over other apps, emptying the entry cache and opening the floating-window page.
 */
public final class EventBusHelper {

    private static final EventBusHelper INSTANCE = new EventBusHelper();

    private EventBusHelper() {
    }

    public static EventBusHelper getInstance() {
        return INSTANCE;
    }

    /** Whether the app may show floating windows; asks for the permission when it may not. */
    public static boolean checkFloatPermission(Activity activity) {
        FloatWindowManager manager = FloatWindowManager.getInstance();
        if (manager.hasPermission(activity)) {
            return true;
        }
        manager.requestPermission(activity);
        return false;
    }

    /** Same as {@link #checkFloatPermission}. */
    public static boolean checkPermission(Activity activity) {
        return checkFloatPermission(activity);
    }

    /** Removes every floating entry. */
    public void clearAll() {
        SuspensionCache cache = SuspensionCache.getInstance();
        for (String id : new ArrayList<>(cache.getEntries().keySet())) {
            cache.removeEntry(id);
        }
    }

    /** Opens the page that shows the floating entries. */
    public void openFloatManager() {
        Context ctx = AppContextHolder.getContext();
        Intent intent = new Intent(ctx, LandscapeFeedActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }
}
