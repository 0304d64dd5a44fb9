/*
 * show puts an overlay inflated from layoutRes into a host ViewGroup, sized to fill it and moved
 * down by topMargin, and records when it appeared. hide works out how much of the minimum display
 * time is left and removes the overlay either at once or later through a main-looper handler. The
 * overlay field is cleared as soon as hide is called, so isShowing turns false and show can add a
 * new overlay while the old one still waits for removal.
 */
package loading;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import skeleton.LoadingSkeleton;

/**
 * A loading layout laid over a view while its content loads; built with
 * {@link LoadingHelperBuilder}. Once shown it stays at least the configured time, so it does not
 * flash.
 */
public class LoadingHelper implements LoadingSkeleton {

    private final View target;
    private final int layoutRes;
    private final long minShowMs;
    private final boolean retryEnabled;
    private final int backgroundColorRes;
    private final int topMargin;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View overlay;
    private long shownAt;

    LoadingHelper(View target, int layoutRes, long minShowMs, boolean retryEnabled, int backgroundColorRes,
                  int topMargin) {
        this.target = target;
        this.layoutRes = layoutRes;
        this.minShowMs = minShowMs;
        this.retryEnabled = retryEnabled;
        this.backgroundColorRes = backgroundColorRes;
        this.topMargin = topMargin;
    }

    public boolean isRetryEnabled() {
        return retryEnabled;
    }

    @Override
    public void show() {
        if (overlay != null || target == null || layoutRes == 0) {
            return;
        }
        // If the target is not a ViewGroup, the overlay goes into the target's parent and covers
        // that whole parent.
        ViewGroup host = target instanceof ViewGroup ? (ViewGroup) target
                : (target.getParent() instanceof ViewGroup ? (ViewGroup) target.getParent() : null);
        if (host == null) {
            return;
        }
        overlay = LayoutInflater.from(target.getContext()).inflate(layoutRes, host, false);
        if (backgroundColorRes != 0) {
            overlay.setBackgroundColor(ContextCompat.getColor(target.getContext(), backgroundColorRes));
        }
        // A clickable overlay takes the touches, so the content underneath cannot be tapped while
        // loading.
        overlay.setClickable(true);
        ViewGroup.MarginLayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.topMargin = topMargin;
        host.addView(overlay, lp);
        shownAt = SystemClock.uptimeMillis();
    }

    @Override
    public void hide() {
        if (overlay == null) {
            return;
        }
        // Example: with minShowMs 500, a hide 200 ms after show leaves 300 and removes the overlay
        // 300 ms later; a hide after 800 ms gives -300 and removes it now.
        long left = minShowMs - (SystemClock.uptimeMillis() - shownAt);
        View toRemove = overlay;
        overlay = null;
        Runnable remove = () -> {
            // The overlay may already have been detached from its parent by the time this runs.
            if (toRemove.getParent() instanceof ViewGroup) {
                ((ViewGroup) toRemove.getParent()).removeView(toRemove);
            }
        };
        if (left > 0) {
            handler.postDelayed(remove, left);
        } else {
            remove.run();
        }
    }

    public boolean isShowing() {
        return overlay != null;
    }
}
