package anim;

import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener for callers that only care about the end of an animation.
 */
public abstract class AnimationEndListener extends AnimatorListenerAdapter {
}
