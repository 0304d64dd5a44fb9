/*
 * Performs an optimistic like on a community post: it marks the post liked, bumps its count,
 * updates the views and plays an animation. The server call is left to LikeAnimationListener at
 * animation end. If that call fails, LikeRevertCallback restores the previous state. A post that
 * is already liked is left untouched, so nothing here unlikes.
 */
package app.content;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.resources3.AnimRes;
import app.resources3.StringRes;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.dsty1.data.CommunityPost;

import request.VerifyStatusRequest;

import toast.ToastUtils;

import utils.NetworkUtils;

public class LikeHelper {
    /**
     * Shared with LikeAnimationListener, which sends the request through this field.
     */
    static VerifyStatusRequest likeApi = new VerifyStatusRequest();

    public static void like(String questionId, View v, CommunityPost post, LifecycleOwner owner) {
        if (v == null || post == null || owner == null || TextUtils.isEmpty(questionId)) {
            return;
        }

        // Views are chained through tags: v's tag must be the like view, and that view's tag may
        // be the TextView showing the count; without the first link the call does nothing.
        Object tagTemp = v.getTag();
        if (tagTemp == null || !(tagTemp instanceof View)) {
            return;
        }

        View likeView = (View) tagTemp;
        if (!post.isLike()) {// 点赞逻辑，只进行点赞，不取消赞
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtils.show(StringRes.network_unavailable);
                return;
            }

            try {
                post.setLike(true);
                // Example: a count of 5 becomes 6, and the TextView shows "6" before the server
                // answers.
                post.setLikeCount(post.getLikeCount() + 1);
                Object tag = likeView.getTag();
                if (tag != null && tag instanceof TextView) {
                    ((TextView) tag).setText("" + post.getLikeCount());
                    ((TextView) tag).setSelected(post.isLike());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            likeView.setSelected(true);
            Animation animation = AnimationUtils.loadAnimation(ResourceUtils.getContext(), AnimRes.anim_dianzan);
            animation.setAnimationListener(new LikeAnimationListener(likeView, post, owner, questionId));
            likeView.startAnimation(animation);
        }
    }
}
