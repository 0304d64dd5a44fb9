/*
 * Every overload ends in the three-argument show. It drops empty text, picks the application
 * context, turns the duration into short or long, and shows at once on the main thread or posts
 * there from other threads. Resource overloads look up the text first, on the caller's thread.
 */
package toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.valnetra.sports.baselib.utils.ResourceUtils;

/**
 * Shows short or long toasts from any thread. Messages given as string resource ids are looked up
 * in the application's resources; an empty message shows nothing.
 */
public final class ToastUtils {

    /**
     * Bound to the main looper, so toasts asked for on background threads run there.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void show(CharSequence message) {
        show(null, message, Toast.LENGTH_SHORT);
    }

    public static void show(int resId) {
        // The lookup runs on the calling thread, before any hop to the main thread.
        show(text(resId));
    }

    public static void show(Context context, CharSequence message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    /** Any duration other than {@link Toast#LENGTH_SHORT} shows a long toast. */
    public static void show(Context context, CharSequence message, int duration) {
        // Null or "" returns before any context is needed.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // A null context falls back to ResourceUtils; the application context keeps the toast from
        // holding an activity.
        final Context ctx = (context != null ? context : ResourceUtils.getContext()).getApplicationContext();
        // For example, LENGTH_LONG or 5000 both give a long toast.
        final int length = duration == Toast.LENGTH_SHORT ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG;
        Runnable r = () -> Toast.makeText(ctx, message, length).show();
        // When called off the main thread, the caller returns before the toast appears.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    public static void showToast(CharSequence message) {
        show(message);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showToast(Context context, CharSequence message, int duration) {
        show(context, message, duration);
    }

    public static void showShort(CharSequence message) {
        // showShort, showLong and the named wrappers differ only in name; apart from showLong, all
        // give short toasts.
        show(null, message, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence message) {
        show(null, message, Toast.LENGTH_LONG);
    }

    public static void showMessage(CharSequence message) {
        show(message);
    }

    public static void showError(CharSequence message) {
        show(message);
    }

    public static void showText(CharSequence message) {
        show(message);
    }

    public static void showWarningToast(CharSequence message) {
        show(message);
    }

    public static void showRes(int resId) {
        show(resId);
    }

    public static void showResource(int resId) {
        show(resId);
    }

    public static void showMessageRes(int resId) {
        show(resId);
    }

    private static CharSequence text(int resId) {
        return ResourceUtils.getContext().getText(resId);
    }
}
