/*
 * Holds one article or media item as read from its source, with read-only getters for almost every
 * field. It exposes itemType through MultiItemEntity, which lets a multi-type list adapter of that
 * library choose a row layout per item. Only itemType and htmlParseData can be set from outside,
 * through their two setters.
 */
package com.valnetra.sports.dsty1.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valnetra.sports.dsty1.ui.home.bean.IndexLableDetailBean;
import html.ClickTypes;
import java.util.List;

/**
 * ArticleBean: data bean (Gson) with the fields its callers read and write.
 */
public class ArticleBean implements MultiItemEntity {
    /**
     * The three booleans, attention, favorites and like, are read through is-prefixed getters
     * rather than get-prefixed ones.
     */
    private boolean attention;
    private int commentCount;
    private int commentStatus;
    private String createdDate;
    private boolean favorites;
    private String headImgUrl;
    /**
     * id is a String while userId is an int, so compare each with a value of the matching type.
     */
    private String id;
    private String imgUrl;
    /**
     * Starts at 0 until setItemType runs; getItemType returns it unchanged for the adapter to
     * choose a layout.
     */
    private int itemType;
    private String keywords;
    /**
     * Null rather than empty when never filled, so callers must check it before iterating.
     */
    private List<IndexLableDetailBean> labels;
    private boolean like;
    private int likeCount;
    private int mediaType;
    private String nickName;
    private String playUrl;
    private String preview;
    private String title;
    private int userId;
    private String webShareUrl;
    private String content;
    private String coverPicture;
    private ClickTypes htmlParseData;

    public boolean isAttention() {
        return attention;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getCommentStatus() {
        return commentStatus;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public boolean isFavorites() {
        return favorites;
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

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getKeywords() {
        return keywords;
    }

    public List<IndexLableDetailBean> getLabels() {
        return labels;
    }

    public boolean isLike() {
        return like;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getPreview() {
        return preview;
    }

    public String getTitle() {
        return title;
    }

    public int getUserId() {
        return userId;
    }

    public String getWebShareUrl() {
        return webShareUrl;
    }

    public String getContent() {
        return content;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public void setHtmlParseData(ClickTypes htmlParseData) {
        this.htmlParseData = htmlParseData;
    }

    public int getItemType() {
        return itemType;
    }
}
