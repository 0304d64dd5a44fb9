/*
 * Holds a user's profile as parsed by Gson: identity and avatar, anchor, editor and attention
 * flags, and many counters for articles, videos, posts, comments, favorites and footprints. It is
 * Serializable. Only attention, commentCount, postCount and userId can change after parsing,
 * through their setters.
 */
package com.valnetra.sports.dsty1.data;

import java.io.Serializable;

/**
 * PersonalInfo: data bean (Gson) with the fields its callers read and write.
 */
public class PersonalInfo implements Serializable {
    private boolean anchor;
    private String anchorId;
    private int articleCount;
    private boolean attention;
    private int commentAndReplyCount;
    private int commentCount;
    private int dynamicCount;
    /**
     * fansCount and focusCount are strings, while the other counters are ints, so they hold
     * whatever text the server sends; parse them before doing arithmetic on them.
     */
    private String fansCount;
    private int favoriteCount;
    private String focusCount;
    private int footprintCount;
    private String headImgUrl;
    /**
     * id and userId are separate fields, and setUserId changes only userId.
     */
    private String id;
    private int informationCount;
    /**
     * isEditor and isProphecyAuthor are ints, not booleans; compare them as numbers.
     */
    private int isEditor;
    private int isProphecyAuthor;
    private int newsCommentCount;
    private int newsFavoriteCount;
    private int newsFootprintCount;
    private String nickname;
    private String nobiliyImg;
    private int postCount;
    private String userId;
    private int videoCount;
    private String wealthLevelImg;

    public boolean isAnchor() {
        return anchor;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public int getArticleCount() {
        return articleCount;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public int getCommentAndReplyCount() {
        return commentAndReplyCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getDynamicCount() {
        return dynamicCount;
    }

    public String getFansCount() {
        return fansCount;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public String getFocusCount() {
        return focusCount;
    }

    public int getFootprintCount() {
        return footprintCount;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getId() {
        return id;
    }

    public int getInformationCount() {
        return informationCount;
    }

    public int getIsEditor() {
        return isEditor;
    }

    public int getIsProphecyAuthor() {
        return isProphecyAuthor;
    }

    public int getNewsCommentCount() {
        return newsCommentCount;
    }

    public int getNewsFavoriteCount() {
        return newsFavoriteCount;
    }

    public int getNewsFootprintCount() {
        return newsFootprintCount;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNobiliyImg() {
        return nobiliyImg;
    }

    public int getPostCount() {
        return postCount;
    }

    public String getUserId() {
        return userId;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public String getWealthLevelImg() {
        return wealthLevelImg;
    }

    /**
     * These setters overwrite the stored counts rather than add to them, so a caller that shows a
     * change must pass the new total.
     */
    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
