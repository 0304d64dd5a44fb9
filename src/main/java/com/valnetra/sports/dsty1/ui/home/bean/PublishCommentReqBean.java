/*
 * Builds the body of a comment or reply request. Callers fill it only through setters, and every
 * id, count and date is a String. Only the media fields imgList, videoUrl and videoImg also have
 * getters, so they are the only values code can read back after setting them.
 */
package com.valnetra.sports.dsty1.ui.home.bean;

import java.util.List;

/**
 * Request of a news comment or topic reply: text, target ids and the uploaded media URLs.
 */
public class PublishCommentReqBean {
    /**
     * Independent of type below: nothing derives one from the other, so setting one leaves the
     * other null.
     */
    private String commentType;
    private String content;
    private String createdBy;
    private String createdDate;
    private String id;
    private String lastModifiedBy;
    private String lastModifiedDate;
    /**
     * Sent as a String here, while PublishCommentResBean holds the same count as an int.
     */
    private String likeCount;
    private String mainCommentId;
    private String newsId;
    private String nickName;
    private String replyId;
    private String type;
    private String userId;
    /**
     * Stays null unless setImgList is called. The setter keeps the caller's list reference, so
     * later changes to that list show up in this request.
     */
    private List<String> imgList;
    private String videoUrl;
    private String videoImg;

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setMainCommentId(String mainCommentId) {
        this.mainCommentId = mainCommentId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }
}
