/*
 * Gson-mapped video record that the adapters read for counts, cover, size, author and flags.
 * String getters turn null fields into empty strings, and getUser substitutes a new empty
 * MicroVideoUser, so binding code can call through without null checks. Setters store values as
 * given, including null. Counts arrive as strings and are parsed by callers, and a single item
 * type is reported for multi-type lists.
 */
package com.valnetra.sports.micro_video.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 短视频Bean
 */
public class MicroVideo implements MultiItemEntity, Serializable {

    /**
     * Counts are kept as strings exactly as received, and the adapters parse them before comparing
     * with zero.
     */
    @SerializedName("commentCount")
    private String commentCount;
    @SerializedName("coverPicture")
    private String coverPicture;
    /**
     * high and width are plain ints, so absent JSON values leave 0, which the home adapter treats
     * as an unknown size.
     */
    @SerializedName("high")
    private int high;
    @SerializedName("width")
    private int width;
    @SerializedName("id")
    private String id;
    @SerializedName("isLike")
    private boolean isLike;
    @SerializedName("isFavorite")
    private boolean isFavorite;
    @SerializedName("deleted")
    private boolean deleted;
    @SerializedName("likeCount")
    private String likeCount;
    @SerializedName("pageViews")
    private String pageViews;
    @SerializedName("playUrl")
    private String playUrl;
    @SerializedName("sharesCount")
    private String sharesCount;
    @SerializedName("webShareUrl")
    private String webShareUrl;
    @SerializedName("title")
    private String title;
    @SerializedName("user")
    private MicroVideoUser user;
    @SerializedName("userId")
    private String userId;

    /**
     * Shared null guard for the String getters; a non-null value, even a blank one, passes through
     * unchanged.
     */
    private String defaultValue(String string) {
        return string == null ? "" : string;
    }


    public String getCommentCount() {
        return defaultValue(commentCount);
    }

    public String getCoverPicture() {
        return defaultValue(coverPicture);
    }

    public int getHigh() {
        return high;
    }

    public String getId() {
        return defaultValue(id);
    }

    public String getLikeCount() {
        return defaultValue(likeCount);
    }

    public String getPageViews() {
        return defaultValue(pageViews);
    }

    public String getPlayUrl() {
        return defaultValue(playUrl);
    }

    public String getSharesCount() {
        return defaultValue(sharesCount);
    }

    public String getTitle() {
        return defaultValue(title);
    }

    /**
     * The substitute user is created on each call and never stored, so changes made to it are
     * lost.
     */
    public MicroVideoUser getUser() {
        return user == null ? new MicroVideoUser() : user;
    }

    public String getWebShareUrl() {
        return defaultValue(webShareUrl);
    }

    public int getWidth() {
        return width;
    }

    public boolean isLike() {
        return isLike;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public String getUserId() {
        return defaultValue(userId);
    }

    /**
     * Stores null as is, and getUserId still reads it back as an empty string.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Always 0, so multi-type adapters see every video as the same view type.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }


    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public void setHigh(int high) {
        this.high = high;
    }


    public void setId(String id) {
        this.id = id;
    }


    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setPageViews(String pageViews) {
        this.pageViews = pageViews;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setSharesCount(String sharesCount) {
        this.sharesCount = sharesCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser(MicroVideoUser user) {
        this.user = user;
    }

    public void setWebShareUrl(String webShareUrl) {
        this.webShareUrl = webShareUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }

}
