/*
 * Holds one community post as parsed by Gson, and may nest other posts through parent and
 * latestPost. It is a FeedItem row and a VoteContainer that a vote can be attached to. Some fields
 * are public and read directly; others go through accessors. The row type is set through
 * setItemViewType unless the JSON carries itemType. clone makes an independent copy on a new
 * thread and delivers it on the main looper, so the callback runs on the UI thread.
 */
package com.valnetra.sports.dsty1.data;

import com.google.gson.Gson;
import com.valnetra.sports.common.baserx.CloneCallback;
import com.valnetra.sports.common.data.bean.VoteContainer;
import feed.FeedItem;
import android.os.Handler;
import android.os.Looper;
import com.valnetra.sports.common.data.bean.Vote;
import java.io.Serializable;
import java.util.List;

/**
 * CommunityPost: data bean (Gson) with the fields its callers read and write.
 */
public class CommunityPost implements Serializable, FeedItem, VoteContainer {
    public long circleId;
    public String circleName;
    public String content;
    public String id;
    /**
     * This public field is separate from the private like field: isLike() and setLike read and
     * write like, not this one.
     */
    public boolean isLike;
    /**
     * A post of the same type nested in this one; Gson, and so the clone round trip, copies it in
     * full.
     */
    public CommunityPost latestPost;
    /**
     * setLikeCount changes only the count; it leaves both liked flags untouched.
     */
    public int likeCount;
    public String nickname;
    public int sonNum;
    public String status;
    public String userId;
    public String webShareUrl;
    private boolean attention;
    private String circleIcon;
    private int commentStatus;
    private String createdDate;
    private boolean favorites;
    private String headImgUrl;
    public String imgUrl;
    /** The row type the multi-type adapters read; the feeds set it through setItemViewType. */
    private int itemType;
    private boolean like;
    private String pageViews;
    private CommunityPost parent;
    private String postDate;
    private String postId;
    /**
     * Public and read directly; Gson leaves it null when the JSON has no list.
     */
    public List<String> postImgLists;
    private int postType;
    private String postUserId;
    private String replyId;
    private String reviewStatus;
    private boolean reviewed;
    private String tempDate;
    public String videoUrl;
    /**
     * Attached through setVote from VoteContainer; getParentId supplies this post's id to the vote
     * code.
     */
    private Vote vote;

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setSonNum(int sonNum) {
        this.sonNum = sonNum;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public String getCircleIcon() {
        return circleIcon;
    }

    public long getCircleId() {
        return circleId;
    }

    public String getCircleName() {
        return circleName;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public boolean isFavorites() {
        return favorites;
    }

    public void setFavorites(boolean favorites) {
        this.favorites = favorites;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getItemType() {
        return itemType;
    }

    /**
     * The setter's name differs from the field: it writes itemType, which getItemType returns.
     */
    public void setItemViewType(int itemViewType) {
        this.itemType = itemViewType;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPageViews() {
        return pageViews;
    }

    public CommunityPost getParent() {
        return parent;
    }

    public void setParent(CommunityPost parent) {
        this.parent = parent;
    }

    public String getPostDate() {
        return postDate;
    }

    public String getPostId() {
        return postId;
    }

    public List<String> getPostImgLists() {
        return postImgLists;
    }

    public int getPostType() {
        return postType;
    }

    public String getPostUserId() {
        return postUserId;
    }

    public String getReplyId() {
        return replyId;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public boolean isReviewed() {
        return reviewed;
    }

    public int getSonNum() {
        return sonNum;
    }

    public String getTempDate() {
        return tempDate;
    }

    public String getUserId() {
        return userId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public Vote getVote() {
        return vote;
    }

    public String getWebShareUrl() {
        return webShareUrl;
    }

    public void setTempDate(String tempDate) {
        this.tempDate = tempDate;
    }

    /** Id of the post a vote belongs to: this post's id. */
    @Override
    public String getParentId() {
        return id;
    }

    @Override
    public void setVote(Vote vote) {
        this.vote = vote;
    }

    /**
     * Deep copy by a Gson round trip on a background thread; the copy (null if copying failed) is
     * handed to cb on the main thread. A null post or callback does nothing.
     */
    public static void clone(CommunityPost post, CloneCallback<CommunityPost> cb) {
        if (post == null || cb == null) {
            return;
        }
        // A new thread is started for each call, so clone returns at once and the copy arrives
        // later.
        new Thread(() -> {
            // Stays null if toJson or fromJson throws; the callback is still posted with that
            // null.
            CommunityPost copy = null;
            try {
                Gson gson = new Gson();
                // The JSON round trip builds new objects for the nested posts, the vote and the
                // lists, so changes to the copy do not reach the original.
                copy = gson.fromJson(gson.toJson(post), CommunityPost.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // copy is reassigned inside the try, so it is not effectively final; the lambda below
            // captures this final local instead.
            CommunityPost result = copy;
            // A Handler on the main looper runs the callback on the UI thread, even though the
            // copy was built on the worker thread.
            new Handler(Looper.getMainLooper()).post(() -> cb.accept(result));
        }).start();
    }
}
