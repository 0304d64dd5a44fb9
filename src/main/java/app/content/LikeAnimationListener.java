/*
 * Waits for the like animation to finish and only then sends the like request for the question.
 * LikeRevertCallback reads the view and post through these package-visible fields when it undoes a
 * failed like.
 */
package app.content;

import android.view.View;
import android.view.animation.Animation;

import androidx.lifecycle.LifecycleOwner;

import com.valnetra.sports.dsty1.data.CommunityPost;

class LikeAnimationListener implements Animation.AnimationListener {
    final View view;
    final CommunityPost post;
    final LifecycleOwner owner;
    final String questionId;

    LikeAnimationListener(View view, CommunityPost post, LifecycleOwner owner, String questionId) {
        this.view = view;
        this.post = post;
        this.owner = owner;
        this.questionId = questionId;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // If any of these is missing, no request is sent and the optimistic like set by LikeHelper
        // stays in place.
        if (view == null || post == null || owner == null) {
            return;
        }

        LikeHelper.likeApi.requestLike(questionId, new LikeRevertCallback(this, owner));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
