package util;

import android.view.View;

/**
 * Hides and shows a floating tab while a list scrolls: hiding fades the tab out, showing fades it
 * back in after a delay. A newer call cancels a pending show.
 */
public final class ViewUtils {

    /** The pending show of each view (a framework id can't key a view tag). */
    private static final java.util.Map<View, Runnable> PENDING = new java.util.WeakHashMap<>();

    private ViewUtils() {
    }

    /** Fades the view out over {@code durationMs} and then hides it. */
    public static void hide(View view, long durationMs, int tag) {
        if (view == null) {
            return;
        }
        Runnable pending = PENDING.remove(view);
        if (pending != null) {
            view.removeCallbacks(pending);
        }
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(durationMs).withEndAction(() -> view.setVisibility(View.GONE)).start();
    }

    /** Shows the view again, fading in, after {@code delayMs}. */
    public static void show(View view, long delayMs) {
        if (view == null) {
            return;
        }
        Runnable pending = PENDING.remove(view);
        if (pending != null) {
            view.removeCallbacks(pending);
        }
        Runnable showIt = () -> {
            view.animate().cancel();
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1f).setDuration(200L).start();
        };
        PENDING.put(view, showIt);
        view.postDelayed(showIt, delayMs);
    }

    public static void hideTabDelayed(View view, long durationMs) {
        hide(view, durationMs, 0);
    }

    public static void showTabDelayed(View view, long delayMs, int tag) {
        show(view, delayMs);
    }

    public static void refreshFloatTab(View view, long durationMs, int tag) {
        hide(view, durationMs, tag);
    }

    public static void scrollFloatTab(View view, long durationMs, int tag) {
        hide(view, durationMs, tag);
    }

    public static void scheduleFloatTab(View view, long delayMs) {
        show(view, delayMs);
    }

    public static void showFloatTab(View view, long delayMs) {
        show(view, delayMs);
    }
}
