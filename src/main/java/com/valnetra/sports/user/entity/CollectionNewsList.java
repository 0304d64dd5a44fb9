/*
 * Holds one list entry with title, images, play URL, counts and flags, as plain fields with
 * getters and setters and no logic. Implementing MultiItemEntity lets a multi-type adapter from
 * the same library pick a layout per row from getItemType.
 */
package com.valnetra.sports.user.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CollectionNewsList implements MultiItemEntity {


    /**
     * Fields have package access, so classes in this package can read or write them directly,
     * bypassing the accessors.
     */
    int appShowType;
    int commentCount;
    /**
     * String fields start null and their getters return them as is, so callers must handle null
     * for any value the response omits.
     */
    String coverPicture;
    String coverPictureHd;
    String createdDate;
    String footprintDate;
    boolean gray;
    String id;
    String imgUrl;
    int isDelete;
    /**
     * The field itself carries the is prefix, so its accessors are isFavorite and setFavorite;
     * isLike below follows the same pattern.
     */
    boolean isFavorite;
    boolean isLike;
    /**
     * Starts at 0 until setItemType or deserialization sets it, so rows that never get an item
     * type all share view type 0.
     */
    int itemType;
    int likeCount;
    String listImgUrl;
    int mediaType;
    String playUrl;
    String preview;
    int reviewStatus;
    int showType;
    String title;

    public int getAppShowType() {
        return appShowType;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public String getCoverPictureHd() {
        return coverPictureHd;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getFootprintDate() {
        return footprintDate;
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


    /**
     * Returns itemType as stored; nothing here derives it from showType, appShowType or mediaType,
     * so whoever builds the list must set itemType itself.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getListImgUrl() {
        return listImgUrl;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getPreview() {
        return preview;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    public int getShowType() {
        return showType;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isGray() {
        return gray;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setAppShowType(int appShowType) {
        this.appShowType = appShowType;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public void setCoverPictureHd(String coverPictureHd) {
        this.coverPictureHd = coverPictureHd;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setFootprintDate(String footprintDate) {
        this.footprintDate = footprintDate;
    }

    public void setGray(boolean gray) {
        this.gray = gray;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * Takes the value as given with no range check, so any int reaches the adapter through
     * getItemType.
     */
    public void setItemType(int type) {
        this.itemType = type;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setListImgUrl(String listImgUrl) {
        this.listImgUrl = listImgUrl;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
