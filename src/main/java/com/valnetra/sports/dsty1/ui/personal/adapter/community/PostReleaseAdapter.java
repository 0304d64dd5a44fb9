package com.valnetra.sports.dsty1.ui.personal.adapter.community;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.R;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.dsty1.widget.CommunityContentView;
import com.valnetra.sports.dsty1.widget.OnVoteItemClickListener;

import java.util.List;

import util.ImageLoader;

/**
 * Rows of a user's posts: author line (avatar, name, date, follow button, more button), the
 * post content (text, pictures, video, vote) and the like / share / reply counts. Taps on the
 * author, the buttons and the video reach the item child click listener. A row layout that has
 * no content view gets one added under its first child.
 */
public class PostReleaseAdapter extends BaseQuickAdapter<CommunityPost, BaseViewHolder> {
    protected final Context context;
    /** Ids of the row's parts; subclasses with other row layouts set their own. */
    protected int avatarId = R.id.avatar;
    protected int nicknameId = R.id.nickname;
    protected int userInfoId = 0;
    protected int moreId = R.id.block_button;
    protected int likeId = R.id.like_button;
    protected int shareId = R.id.share_button;
    protected int replyId = R.id.reply_button;
    protected int videoId = R.id.video_view;
    private OnVoteItemClickListener<CommunityPost> voteItemListener;
    /** News admins may act on any post, so the more button shows on every row. */
    private boolean newsAdmin;

    public PostReleaseAdapter(Context context, @Nullable List<CommunityPost> data) {
        this(context, R.layout.pp_post_release_item, data);
    }

    public PostReleaseAdapter(Context context, int layoutResId, @Nullable List<CommunityPost> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommunityPost item, int position) {
        bindUserView(holder, item);
        bindFollowView(holder, item, position);
        bindContentView(contentViewOf(holder), item);
        bindMediaView(holder, item, position);
        bindCountView(holder, item);
        View more = moreId == 0 ? null : holder.getView(moreId);
        if (more != null) {
            more.setVisibility(newsAdmin || !isCurrentUser(item.getUserId()) ? View.VISIBLE : View.GONE);
        }
        for (int id : new int[]{avatarId, nicknameId, userInfoId, moreId, likeId, shareId, replyId}) {
            if (id != 0 && holder.getView(id) != null) {
                holder.addOnClickListener(id);
            }
        }
    }

    protected void bindUserView(BaseViewHolder holder, CommunityPost item) {
        ImageView avatar = holder.getView(avatarId);
        if (avatar != null) {
            ImageLoader.loadHead(context, item.getHeadImgUrl(), avatar);
        }
        setText(holder, nicknameId, item.getNickname());
        setText(holder, R.id.pp_post_date, item.getPostDate() != null ? item.getPostDate() : item.getCreatedDate());
    }

    /** Shows "follow" for other users' posts; own posts have no follow button. */
    protected void bindFollowView(BaseViewHolder holder, CommunityPost communityPost, int position) {
        TextView follow = holder.getView(R.id.pp_post_follow);
        if (follow != null) {
            boolean other = !isCurrentUser(communityPost.getUserId());
            follow.setVisibility(other ? View.VISIBLE : View.GONE);
            follow.setText(communityPost.isAttention() ? "已关注" : "关注");
        }
    }

    protected void bindContentView(CommunityContentView communityContentView, final CommunityPost item) {
        if (communityContentView == null) {
            return;
        }
        communityContentView.bind(item);
        if (communityContentView.getVoteView() != null) {
            communityContentView.getVoteView().setOnItemClickListener((view, vote, voteItem) -> {
                if (voteItemListener != null) {
                    voteItemListener.onVoteItemClick(view, item, voteItem);
                }
            });
        }
    }

    /**
     * Makes the video of the row report taps as a child click on the video view id. The frame keeps
     * its own id (player_container), by which the list player finds it to play in it.
     */
    protected void bindMediaView(BaseViewHolder holder, CommunityPost item, int position) {
        CommunityContentView content = contentViewOf(holder);
        if (content != null && content.getPlayerContainer() != null && videoId != 0) {
            content.getPlayerContainer().setOnClickListener(v -> {
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION && getOnItemChildClickListener() != null) {
                    View video = new View(context);
                    video.setId(videoId);
                    getOnItemChildClickListener().onItemChildClick(this, video, current - getHeaderLayoutCount());
                }
            });
        }
    }

    protected void bindCountView(BaseViewHolder holder, CommunityPost item) {
        setText(holder, likeId, item.getLikeCount() > 0 ? String.valueOf(item.getLikeCount()) : "赞");
        TextView like = holder.getView(likeId);
        if (like != null) {
            // LikeHelper reads the like view from the tapped view's tag, and the count's TextView
            // from the like view's tag; here both are the like button itself.
            like.setTag(like);
            like.setSelected(item.isLike());
        }
        setText(holder, shareId, "分享");
        setText(holder, replyId, item.getSonNum() > 0 ? String.valueOf(item.getSonNum()) : "评论");
    }

    /** The row's content view; one is added to rows whose layout lacks it. */
    protected CommunityContentView contentViewOf(BaseViewHolder holder) {
        View view = holder.getView(R.id.pp_post_content);
        if (view instanceof CommunityContentView) {
            return (CommunityContentView) view;
        }
        if (!(holder.itemView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup row = (ViewGroup) holder.itemView;
        CommunityContentView added = new CommunityContentView(context);
        added.setId(R.id.pp_post_content);
        row.addView(added, Math.min(1, row.getChildCount()),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return added;
    }

    /** True when the id is the signed-in user's. */
    protected boolean isCurrentUser(String userId) {
        return userId != null && UserManager.isLogin() && userId.equals(String.valueOf(UserManager.getUid()));
    }

    public void setNewsAdmin(boolean newsAdmin) {
        this.newsAdmin = newsAdmin;
    }

    public boolean isNewsAdmin() {
        return newsAdmin;
    }

    public void setOnVoteItemClickListener(OnVoteItemClickListener<CommunityPost> listener) {
        this.voteItemListener = listener;
    }

    private void setText(BaseViewHolder holder, int id, String text) {
        if (id == 0) {
            return;
        }
        View view = holder.getView(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text == null ? "" : text);
        }
    }
}
