/*
 * Holds one news item as the server sends it, and is a row of the multi-type news lists through
 * getItemType. Gson fills the fields. After parsing, only the comment and like counts, the liked
 * state, gray, shadowType and showDate have setters. toInformationItemData flattens the item into
 * the row model: it copies the fields the rows bind and turns the thumbnail objects into plain URL
 * strings.
 */
package com.valnetra.sports.dsty1.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * One news item of the news lists (article or video) as the server sends it.
 */
public class InfoNews implements MultiItemEntity {
    private int commentCount;
    private String content;
    private String createdDate;
    private List<InfoNewsImags> detailPictureHds;
    private boolean favorite;
    private String footprintDate;
    private boolean gray;
    private String id;
    private String imgUrl;
    private int isDelete;
    /** The one liked state: the server sends it as isLike or like, and both accessor pairs use it. */
    @SerializedName(value = "isLike", alternate = {"like"})
    private boolean isLike;
    private int itemType;
    private int likeCount;
    private int mediaType;
    private String preview;
    private String reviewStatus;
    private int shadowType;
    private String showDate;
    /**
     * Thumbnail objects; toInformationItemData keeps only their imgUrl values.
     */
    private List<InfoNewsImags> thumbnails;
    private String title;
    private boolean top;
    private UserInfoData user;
    private String userId;
    private String webShareUrl;
    private String videoUrl;
    private boolean isTitle;

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public List<InfoNewsImags> getDetailPictureHds() {
        return detailPictureHds;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public String getFootprintDate() {
        return footprintDate;
    }

    public boolean isGray() {
        return gray;
    }

    public void setGray(boolean gray) {
        this.gray = gray;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public boolean isIsLike() {
        return isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public int getItemType() {
        return itemType;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        this.isLike = like;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getPreview() {
        return preview;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public int getShadowType() {
        return shadowType;
    }

    public void setShadowType(int shadowType) {
        this.shadowType = shadowType;
    }

    public String getShowDate() {
        return showDate;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    /** The group header's date label: the showDate the list presenters fill. */
    public String getShowDateForm() {
        return showDate;
    }

    public List<InfoNewsImags> getThumbnails() {
        return thumbnails;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public boolean isTop() {
        return top;
    }

    public UserInfoData getUser() {
        return user;
    }

    public String getUserId() {
        return userId;
    }

    public String getWebShareUrl() {
        return webShareUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /** The item in the form the list rows bind. */
    public InformationItemData toInformationItemData() {
        // The row model is a new object with the primitive values copied, so a later like or count
        // change on this item does not show in an already built row.
        InformationItemData data = new InformationItemData();
        data.newsId = id;
        data.title = title;
        data.imgUrl = imgUrl;
        data.isTop = top;
        data.gray = gray;
        // showUser is false exactly when user is null, and userInfoData is then null too.
        data.showUser = user != null;
        // The author object is shared with this item, not copied.
        data.userInfoData = user;
        // With null thumbnails, newsImgs stays null; an empty thumbnail list gives an empty list.
        // For example, two thumbnails give a two-element list of their imgUrl values in order, and
        // a thumbnail without imgUrl adds a null entry.
        if (thumbnails != null) {
            List<String> urls = new ArrayList<>();
            for (InfoNewsImags img : thumbnails) {
                urls.add(img.getImgUrl());
            }
            data.newsImgs = urls;
        }
        data.likeCount = likeCount;
        data.commentCount = commentCount;
        // Reads the one liked field, whichever JSON key filled it.
        data.like = isLike;
        return data;
    }
}
