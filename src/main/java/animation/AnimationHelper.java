package animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small view animations: changing a view's height and fading its alpha, with an optional
 * listener.
 */
public final class AnimationHelper {

    private AnimationHelper() {
    }

    /** Animates the view's layout height from one pixel value to another. */
    public static void slideHeight(final View view, int from, int to, long duration, Animator.AnimatorListener listener) {
        if (view == null) {
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp != null) {
                lp.height = (Integer) a.getAnimatedValue();
                view.setLayoutParams(lp);
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    /** Animates the view's alpha. */
    public static void fadeAlpha(View view, float from, float to, long duration, Animator.AnimatorListener listener) {
        if (view == null) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, from, to);
        animator.setDuration(duration);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }
}
