package com.valnetra.sports.dsty1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnetra.sports.common.manager.UserManager;

import app.news.api.NewsApi;
import app.resources3.IdRes;
import callback.ApiCallback;
import share.ShareContent;
import toast.ToastUtils;

/**
 * Bottom bar of a topic page: the reply entry (opens an input dialog; the text goes to the input
 * listener with the topic's reply id), the like part, and collect. Replies are refused while
 * comments are closed (status 0) or the user is barred (1, 2) or the post is under review.
 */
public class TopicDetailBottomLayout extends LinearLayout {
    private final TextView hintView;
    private final ImageView collectIcon;
    private OnCollectListener collectListener;
    private OnInputListener inputListener;
    private ShareContent shareParam;
    private int commentType;
    private int commentStatus = 3;
    private String postId = "";
    private String replyId = "";
    private boolean favorites;
    private boolean reviewed = true;

    public TopicDetailBottomLayout(Context context) {
        this(context, null);
    }

    public TopicDetailBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        hintView = new TextView(context);
        hintView.setPadding(24, 24, 24, 24);
        hintView.setOnClickListener(v -> openInput());
        addView(hintView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        LinearLayout likeLayout = new LinearLayout(context);
        likeLayout.setId(IdRes.bottom_like_layout);
        likeLayout.setGravity(Gravity.CENTER_VERTICAL);
        ImageView likeIcon = new ImageView(context);
        likeIcon.setId(IdRes.bottom_like_icon);
        likeLayout.addView(likeIcon);
        TextView likeCount = new TextView(context);
        likeCount.setId(IdRes.bottom_like_count);
        likeLayout.addView(likeCount);
        // the screen's like counts through the icon's tag, as on its rows
        likeIcon.setTag(likeCount);
        addView(likeLayout);

        collectIcon = new ImageView(context);
        collectIcon.setPadding(24, 0, 24, 0);
        collectIcon.setOnClickListener(v -> toggleCollect());
        addView(collectIcon);
    }

    private void openInput() {
        if (!reviewed) {
            ToastUtils.show("审核中");
            return;
        }
        if (commentStatus == 0) {
            ToastUtils.show("该帖子不可评论");
            return;
        }
        if (commentStatus == 1 || commentStatus == 2) {
            ToastUtils.show("您已被禁止回复");
            return;
        }
        // The screen shows its own input for this topic and reply.
        if (inputListener != null) {
            inputListener.onInput(postId, replyId);
        }
    }

    private void toggleCollect() {
        if (UserManager.getUserInfo() == null) {
            return;
        }
        final boolean target = !favorites;
        ApiCallback<String> callback = new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                favorites = target;
                collectIcon.setSelected(favorites);
                if (collectListener != null) {
                    collectListener.onCollect(favorites);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(msg);
            }
        };
        NewsApi api = new NewsApi();
        if (target) {
            api.addPostFavorite(postId, callback);
        } else {
            api.removePostFavorite(postId, callback);
        }
    }

    /** 0 a reply to the topic, other values a reply to a reply. */
    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void setCollectionVisibility(boolean visible) {
        collectIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    /** State of the topic: comment status, ids, whether collected and whether reviewed. */
    public void setPostState(int commentStatus, String postId, String replyId, boolean favorites, boolean reviewed) {
        this.commentStatus = commentStatus;
        this.postId = postId;
        this.replyId = replyId;
        this.favorites = favorites;
        this.reviewed = reviewed;
        collectIcon.setSelected(favorites);
    }

    public void setShareSdkParamBean(ShareContent bean) {
        this.shareParam = bean;
    }

    public void setTextHint(String hint) {
        hintView.setHint(hint);
    }

    /** 0 opens replies to everyone; any other value shows the entry disabled. */
    public void setWriteComment(int mode) {
        hintView.setEnabled(mode == 0);
    }

    public void setOnCollectListener(OnCollectListener listener) {
        this.collectListener = listener;
    }

    public void setOnInputListener(OnInputListener listener) {
        this.inputListener = listener;
    }

    /** Told the new collect state after a toggle. */
    public interface OnCollectListener {
        void onCollect(boolean isFavorites);
    }

    /** Told to open the reply input: the topic's id and the id the reply answers. */
    public interface OnInputListener {
        void onInput(String value, String replyId);
    }
}
