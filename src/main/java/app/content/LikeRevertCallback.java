/*
 * Handles the server reply to a like request. Success leaves the UI as it is, and failure rolls
 * back the optimistic update LikeHelper made.
 */
package app.content;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import callback.ApiCallback;

import toast.ToastUtils;

class LikeRevertCallback extends ApiCallback<String> {
    private final LikeAnimationListener listener;

    LikeRevertCallback(LikeAnimationListener listener, LifecycleOwner owner) {
        super(owner);
        this.listener = listener;
    }

    @Override
    public void onSuccess(String data) {
    }

    @Override
    public void onFailed(int code, String errmsg) {
        // Shows the service's message, or a fallback text when it is empty.
        ToastUtils.show(TextUtils.isEmpty(errmsg) ? "网络异常，请稍后再试" : errmsg);
        if (listener.view != null) {
            listener.view.setSelected(false);
        }
        try {
            // Undoes LikeHelper's change, so a count shown as 6 returns to 5 and the TextView
            // found through the view's tag is refreshed.
            listener.post.setLike(false);
            listener.post.setLikeCount(listener.post.getLikeCount() - 1);
            Object tag = listener.view.getTag();
            if (tag != null && tag instanceof TextView) {
                ((TextView) tag).setText("" + listener.post.getLikeCount());
                ((TextView) tag).setSelected(listener.post.isLike());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
