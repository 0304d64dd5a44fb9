/*
 * Swaps a placeholder layout into the anchor's slot: show inflates it, inserts it just before the
 * anchor with the anchor's layout params, and makes the anchor invisible; hide removes it and
 * makes the anchor visible again. Builder only collects settings, and the handle returned by show
 * must be kept to call hide. The shimmer is an endless alpha pulse on the placeholder.
 */
package skeleton;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

/**
 * Shows a skeleton layout in place of a view while its content loads:
 * {@code SkeletonLoader.bind(view).load(layout).duration(ms).shimmer(true).color(colorRes).angle(0).show()}.
 * The skeleton takes the view's place in its parent; hiding it brings the view back.
 */
public final class SkeletonLoader {

    private SkeletonLoader() {
    }

    public static Builder bind(View anchor) {
        return new Builder(anchor);
    }

    /** Settings of one skeleton. */
    public static final class Builder {
        private final View anchor;
        private int layoutRes;
        /**
         * Length of one pulse leg in ms; fading down and back takes twice this.
         */
        private long duration = 1000L;
        private boolean shimmer;
        private int colorRes;
        private int angle;

        Builder(View anchor) {
            this.anchor = anchor;
        }

        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder duration(long ms) {
            this.duration = ms;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        public Builder color(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        /** Angle of the shimmer; the pulse used here has none, so the value is only kept. */
        public Builder angle(int angle) {
            this.angle = angle;
            return this;
        }

        /**
         * Each call makes a new Skeleton, so two calls insert two placeholders.
         */
        public LoadingSkeleton show() {
            Skeleton s = new Skeleton(this);
            s.show();
            return s;
        }
    }

    private static final class Skeleton implements LoadingSkeleton {
        private final Builder b;
        private View view;
        private ObjectAnimator pulse;

        Skeleton(Builder b) {
            this.b = b;
        }

        @Override
        public void show() {
            // With a skeleton already shown, no anchor, an anchor outside a ViewGroup or layout 0,
            // nothing is inserted and hide later does nothing.
            if (view != null || b.anchor == null || !(b.anchor.getParent() instanceof ViewGroup) || b.layoutRes == 0) {
                return;
            }
            ViewGroup parent = (ViewGroup) b.anchor.getParent();
            // Passing the parent with attachToRoot false builds fitting layout params but leaves
            // adding to addView below.
            view = LayoutInflater.from(b.anchor.getContext()).inflate(b.layoutRes, parent, false);
            if (b.colorRes != 0) {
                view.setBackgroundColor(ContextCompat.getColor(view.getContext(), b.colorRes));
            }
            // Inserting at the anchor's index shifts the anchor one place on, so the placeholder
            // takes its position and, with its LayoutParams, its size.
            parent.addView(view, parent.indexOfChild(b.anchor), b.anchor.getLayoutParams());
            b.anchor.setVisibility(View.INVISIBLE);
            if (b.shimmer) {
                // Alpha runs from 1 to 0.4 and back, REVERSE making each repeat run the other way.
                pulse = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.4f);
                pulse.setDuration(b.duration);
                pulse.setRepeatMode(ValueAnimator.REVERSE);
                pulse.setRepeatCount(ValueAnimator.INFINITE);
                pulse.start();
            }
        }

        @Override
        public void hide() {
            if (view == null) {
                return;
            }
            if (pulse != null) {
                pulse.cancel();
                pulse = null;
            }
            // Removes the placeholder from whatever parent holds it now; a detached one is
            // skipped.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            // Clearing view lets the same handle be shown again.
            view = null;
            b.anchor.setVisibility(View.VISIBLE);
        }
    }
}
