/*
 * Holds one community post, with each field bound by @SerializedName to a JSON key for Gson.
 * Getters for String fields pass through deafaultValue, so callers get an empty string instead of
 * null, and getPostImgLists gives an empty list instead of null. getItemType exposes a view type,
 * 1002 by default, that lets a multi-type list adapter choose a layout via MultiItemEntity. clone
 * makes a deep copy by writing the post to JSON and parsing it back inside a SubThreadCallback run
 * by RxHelper.execute with the caller's callback.
 */
package com.valnetra.sports.user.entity;

import com.valnetra.sports.common.baserx.CloneCallback;
import com.valnetra.sports.common.baserx.SubThreadCallback;
import com.valnetra.sports.common.baserx.RxHelper;
import com.valnetra.sports.common.data.bean.Vote;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import n7.PostStatus;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommunityPostList implements MultiItemEntity {
    /**
     * Every field is bound to the JSON key of the same name; public fields can be read directly,
     * which skips the null-to-empty mapping that the getters apply.
     */
    @SerializedName("headImgUrl")
    public String headImgUrl;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("createdDate")
    public String createdDate;
    @SerializedName("tempDate")
    private String tempDate;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("likeCount")
    public int likeCount;
    @SerializedName("sonNum")
    public int sonNum;
    /**
     * Null when the response omits the key; read it through getPostImgLists to get an empty list
     * instead.
     */
    @SerializedName("postImgLists")
    private List<String> postImgLists;
    @SerializedName("isLike")
    public boolean isLike;
    @SerializedName("isAttention")
    public boolean isAttention;
    @SerializedName("isFavorites")
    private boolean isFavorites;
    @SerializedName("sex")
    public int sex;
    @SerializedName("postId")
    private String postId;
    @SerializedName("userId")
    public String userId;
    @SerializedName("id")
    public String id;
    /**
     * Distinct from the statu key below: getReviewStatus, setReviewStatus and isReviewed all work
     * on this string, not on the PostStatus field.
     */
    @SerializedName("status")
    public String status;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("circleId")
    public long circleId;
    @SerializedName("circleName")
    public String circleName;
    @SerializedName("circleIcon")
    public String circleIcon;
    @SerializedName("postDate")
    public String postDate;
    @SerializedName("webShareUrl")
    public String webShareUrl;

    public String getMainPostId() {
        return deafaultValue(mainPostId);
    }

    public void setMainPostId(String mainPostId) {
        this.mainPostId = mainPostId;
    }

    @SerializedName("mainPostId")
    public String mainPostId;

    /**
     * Starts at 1002; Gson builds objects through the implicit no-arg constructor, so this value
     * stays when the JSON has no itemType key, and getItemType hands it to the adapter.
     */
    @SerializedName("itemType")
    private int itemType = 1002;
    @SerializedName("preview")
    public String preview;
    /**
     * Parsed from the statu key into a PostStatus object, separate from the status string above.
     */
    @SerializedName("statu")
    private PostStatus statu;

    @SerializedName("postUserId")
    private String postUserId;
    @SerializedName("videoUrl")
    public String videoUrl;
    /**
     * latestPost and parent are of this same class, so a post can carry nested posts, and a Gson
     * clone copies them as well.
     */
    @SerializedName("latestPost")
    public CommunityPostList latestPost;
    @SerializedName("parent")
    public CommunityPostList parent;
    @SerializedName("replyId")
    public int replyId;
    @SerializedName("pageViews")
    public int pageViews;
    @SerializedName("postType")
    public int postType;
    @SerializedName("commentStatus")
    private int commentStatus;
    public Vote vote;


    /**
     * Does nothing, not even invoke the callback, when postBean or cb is null; otherwise the copy
     * is built in onSubThread and given to RxHelper.execute together with cb.
     */
    public static void clone(CommunityPostList postBean, CloneCallback<CommunityPostList> cb) {
        if (postBean == null || cb == null) {
            return;
        }
        RxHelper.execute(new SubThreadCallback<CommunityPostList>() {
            @Override
            public CommunityPostList onSubThread() {
                CommunityPostList cloned = null;
                // A JSON round trip builds new objects for nested posts, the vote and the image
                // list instead of sharing them with postBean, so changing the copy leaves the
                // source untouched.
                try {
                    Gson gson = new Gson();
                    String json = gson.toJson(postBean);
                    cloned = gson.fromJson(json, CommunityPostList.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return cloned;
            }
        }, cb);

    }


    /**
     * Maps null to an empty string and returns any other value, including an empty string,
     * unchanged; every String getter in this class routes through it.
     */
    private String deafaultValue(String value) {
        if (value == null) {
            return "";
        }
        return value;
    }

    public CommunityPostList getParent() {
        return parent;
    }

    public void setParent(CommunityPostList parent) {
        this.parent = parent;
    }

    public Vote getVote() {
        return vote;
    }

    public void setVote(Vote vote) {
        this.vote = vote;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public int getPostType() {
        return this.postType;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public String getCircleName() {
        return deafaultValue(circleName);
    }

    public void setCircleIcon(String circleIcon) {
        this.circleIcon = circleIcon;
    }

    public String getCircleIcon() {
        return deafaultValue(circleIcon);
    }

    public void setPostDate(String postDate) {
        this.postDate = postDate;
    }

    public String getPostDate() {
        return deafaultValue(postDate);
    }

    public void setPageViews(int pageViews) {
        this.pageViews = pageViews;
    }

    public int getPageViews() {
        return this.pageViews;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public int getReplyId() {
        return replyId;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public CommunityPostList getLatestPost() {
        return this.latestPost;
    }

    public String getHeadImgUrl() {
        return deafaultValue(headImgUrl);
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return deafaultValue(videoUrl);
    }

    public void setLatestPost(CommunityPostList latestPost) {
        this.latestPost = latestPost;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return deafaultValue(userId);
    }

    public String getNickname() {
        return deafaultValue(nickname);
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCreatedDate() {
        return deafaultValue(createdDate);
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getTempDate() {
        return deafaultValue(tempDate);
    }

    public void setTempDate(String tempDate) {
        this.tempDate = tempDate;
    }

    public String getTitle() {
        return deafaultValue(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return deafaultValue(content);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getSonNum() {
        return sonNum;
    }

    public void setSonNum(int sonNum) {
        this.sonNum = sonNum;
    }

    /**
     * Returns a new empty ArrayList when unset without storing it, so adding to that list does not
     * change this post; call setPostImgLists to attach images.
     */
    public List<String> getPostImgLists() {
        if (postImgLists == null) return new ArrayList<>();
        return postImgLists;
    }

    public void setPostImgLists(List<String> postImgLists) {
        this.postImgLists = postImgLists;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public boolean isFavorites() {
        return isFavorites;
    }

    public void setFavorites(boolean favorites) {
        isFavorites = favorites;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getPostId() {
        return deafaultValue(postId);
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getId() {
        return deafaultValue(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return deafaultValue(imgUrl);
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public long getCircleId() {
        return circleId;
    }

    public void setCircleId(long circleId) {
        this.circleId = circleId;
    }

    public String getWebShareUrl() {
        return deafaultValue(webShareUrl);
    }

    public void setWebShareUrl(String webShareUrl) {
        this.webShareUrl = webShareUrl;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getPreview() {
        return deafaultValue(preview);
    }

    public String getPostUserId() {
        return deafaultValue(postUserId);
    }

    public void setPostUserId(String postUserId) {
        this.postUserId = postUserId;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    /**
     * Reads the status field, not a field named reviewStatus, and returns "" when it is null.
     */
    public String getReviewStatus() {
        return deafaultValue(this.status);
    }

    public void setReviewStatus(String status) {
        this.status = status;
    }

    /**
     * True only for the exact string "1"; null, empty or any other value, such as " 1", gives
     * false.
     */
    public boolean isReviewed() {
        return "1".equals(status);
    }


}
