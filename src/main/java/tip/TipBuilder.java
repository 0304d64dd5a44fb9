/*
 * Collects options in the builder; show creates a Tip that posts its attach step after the delay.
 * hide cancels that post and removes any view already added. The hidden flag keeps a hidden tip
 * from appearing later.
 */
package tip;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

/**
 * Shows a loading tip over a view after a delay (so quick loads show nothing):
 * {@code TipBuilder.with(view).layout(res).delay(ms).cancelable(true).background(colorRes).gravity(0).show()}.
 * A cancelable tip goes away when tapped.
 */
public final class TipBuilder {

    private final View anchor;
    /**
     * 0 means attach adds nothing.
     */
    private int layoutRes;
    private long delay;
    private boolean cancelable;
    /**
     * 0 keeps the layout's own background.
     */
    private int backgroundRes;
    private int gravity;

    private TipBuilder(View anchor) {
        this.anchor = anchor;
    }

    public static TipBuilder with(View anchor) {
        return new TipBuilder(anchor);
    }

    public TipBuilder layout(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public TipBuilder delay(long ms) {
        this.delay = ms;
        return this;
    }

    public TipBuilder cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** Background colour resource of the tip. */
    public TipBuilder background(int colorRes) {
        this.backgroundRes = colorRes;
        return this;
    }

    /** Placement inside the covered area (0 fills it). */
    public TipBuilder gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public TipHelper show() {
        Tip tip = new Tip(this);
        tip.schedule();
        return tip;
    }

    private static final class Tip implements TipHelper {
        private final TipBuilder b;
        private final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * Kept as one Runnable object so removeCallbacks in hide can find the same instance that
         * schedule posted.
         */
        private final Runnable showIt = this::attach;
        private View view;
        private boolean hidden;

        Tip(TipBuilder b) {
            this.b = b;
        }

        void schedule() {
            // A negative delay is treated as 0.
            handler.postDelayed(showIt, Math.max(0, b.delay));
        }

        private void attach() {
            if (hidden || b.anchor == null || b.layoutRes == 0) {
                return;
            }
            // A non-group anchor puts the tip into its parent, so the tip covers the parent's
            // area, not just the anchor.
            ViewGroup host = b.anchor instanceof ViewGroup ? (ViewGroup) b.anchor
                    : b.anchor.getParent() instanceof ViewGroup ? (ViewGroup) b.anchor.getParent() : null;
            if (host == null) {
                return;
            }
            // Inflating with the host but without attaching lets the layout's root params resolve
            // before addView.
            view = LayoutInflater.from(host.getContext()).inflate(b.layoutRes, host, false);
            if (b.backgroundRes != 0) {
                view.setBackgroundColor(ContextCompat.getColor(host.getContext(), b.backgroundRes));
            }
            if (b.cancelable) {
                view.setOnClickListener(v -> hide());
            } else {
                // A tip that can't be cancelled still takes taps, so they don't reach the views
                // under it.
                view.setClickable(true);
            }
            // A non-zero gravity only switches to wrap-content size; where the tip then sits
            // depends on the host's layout.
            ViewGroup.LayoutParams lp = b.gravity == 0
                    ? new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            host.addView(view, lp);
        }

        @Override
        public void hide() {
            // Set before anything else so a pending attach returns at once; calling hide twice
            // does no harm.
            hidden = true;
            handler.removeCallbacks(showIt);
            if (view != null && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view = null;
        }
    }
}
