/*
 * Holds one comment as the server sends it: author, text, up to three image URLs or a video, like
 * state and count, and the comment it answers through parent. As a MultiItemEntity it is a row of
 * the multi-type comment lists. Being Serializable, it is written out with Java serialization
 * together with its nested parent.
 */
package com.valnetra.sports.dsty1.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/**
 * CommitBean: data bean (Gson) with the fields its callers read and write.
 */
public class CommitBean implements Serializable, MultiItemEntity {
    private String content;
    private long createdTime;
    private String headImgUrl;
    private int id;
    /**
     * Images come in three fixed slots, not a list; Gson leaves a slot null when the JSON has no
     * value for it.
     */
    private String imgUrl1;
    private String imgUrl2;
    private String imgUrl3;
    /**
     * like and likeCount are separate fields with separate setters, so a caller that toggles the
     * like must also update the count.
     */
    private boolean like;
    private int likeCount;
    private String newsId;
    private String nickName;
    /**
     * Points to another comment of the same type; Gson and Java serialization both walk into it,
     * so the whole parent chain travels with the comment.
     */
    private CommitBean parent;
    private String replyId;
    private int sonNum;
    private String userId;
    private String videoCoverUrl;
    private String videoUrl;
    /** The comment row's type in the detail lists (1), also for a bean made from a publish answer. */
    private int itemType = 1;

    public String getContent() {
        return content;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public int getId() {
        return id;
    }

    public String getImgUrl1() {
        return imgUrl1;
    }

    public String getImgUrl2() {
        return imgUrl2;
    }

    public String getImgUrl3() {
        return imgUrl3;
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

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getNickName() {
        return nickName;
    }

    public CommitBean getParent() {
        return parent;
    }

    public void setParent(CommitBean parent) {
        this.parent = parent;
    }

    public String getReplyId() {
        return replyId;
    }

    public int getSonNum() {
        return sonNum;
    }

    public void setSonNum(int sonNum) {
        this.sonNum = sonNum;
    }

    public String getUserId() {
        return userId;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getItemType() {
        return itemType;
    }

    /**
     * Besides the like state, the like count, sonNum and the parent, the avatar URL is the only
     * value that can be replaced after parsing.
     */
    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }
}
