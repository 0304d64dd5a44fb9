/*
 * Spins an ImageView from 0 to 359 degrees in 1200 ms, repeating without end at constant speed,
 * and started and stopped by the caller. It watches the given LifecycleOwner, and when the owner
 * moves toward DESTROYED it stops the animation and removes the animator's listeners.
 */
package app.util;

import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public class LoadingRotator {
    private final ObjectAnimator animator;
    private boolean isRunning = false;

    public LoadingRotator(LifecycleOwner owner, ImageView imageView) {
        animator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 359f)
                .setDuration(1200);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());

        owner.getLifecycle().addObserver((LifecycleEventObserver) (lifecycleOwner, event) -> {
            // A target state of DESTROYED comes with the ON_DESTROY event.
            if (event.getTargetState() == Lifecycle.State.DESTROYED) {
                stop();
                animator.removeAllListeners();
            }
        });
    }

    public void start() {
        // Calling start again while running does nothing, so the spin does not jump back to 0
        // degrees.
        if (isRunning) return;
        isRunning = true;
        if (animator != null) {
            animator.start();
        }
    }

    public void stop() {
        // Clearing the flag lets a later start run the animator again.
        isRunning = false;
        if (animator != null) {
            animator.end();
            animator.cancel();
        }
    }


}
