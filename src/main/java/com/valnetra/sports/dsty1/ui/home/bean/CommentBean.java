/*
 * Holds one page of comments: the rows and the server's total count and page count. Each ListBean
 * row implements MultiItemEntity, so a list of them can go straight into a multi-type adapter,
 * which reads getItemType. The outer fields have getters only. Rows have setters for most fields,
 * so callers can fill a row themselves as well as read one.
 */
package com.valnetra.sports.dsty1.ui.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * CommentBean: data bean (Gson) with the fields its callers read and write.
 */
public class CommentBean {
    /**
     * There is no setter, so only deserialization fills it; it stays null when the data lacks it.
     */
    private List<ListBean> list;
    /**
     * The total over all pages, read-only like totalPage.
     */
    private int totalCount;
    private int totalPage;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * ListBean entry of CommentBean.
     */
    public static class ListBean implements MultiItemEntity {
        /** 1 a comment row, 2 a reply row, 4 the empty placeholder; rows made here are comment rows. */
        private int itemType = 1;
        private String nickName;
        private String headImgUrl;
        private String content;
        private String createdDate;
        private int likeCount;
        /**
         * Read through isIsLike and written through setIsLike.
         */
        private boolean isLike;
        private int id;
        /**
         * Only a setter exists in this class.
         */
        private int commentType;
        /**
         * Only a setter exists here; the field name is kept as spelled.
         */
        private boolean diaplayAllReply;
        /**
         * The linking ids mainCommentId, parent and replyId are strings, while id is an int.
         */
        private String mainCommentId;
        private String newsId;
        private String parent;
        private String replyId;
        /**
         * The reply count, both readable and writable, so callers can change it after adding or
         * loading replies.
         */
        private int sonNum;
        /**
         * Only a setter exists in this class.
         */
        private int userId;

        public int getItemType() {
            return itemType;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getContent() {
            return content;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public boolean isIsLike() {
            return isLike;
        }

        public int getId() {
            return id;
        }

        public void setCommentType(int commentType) {
            this.commentType = commentType;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public void setDiaplayAllReply(boolean diaplayAllReply) {
            this.diaplayAllReply = diaplayAllReply;
        }

        public void setHeadImgUrl(String headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsLike(boolean isLike) {
            this.isLike = isLike;
        }

        public void setLikeCount(int likeCount) {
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

        public void setParent(String parent) {
            this.parent = parent;
        }

        public void setReplyId(String replyId) {
            this.replyId = replyId;
        }

        public int getSonNum() {
            return sonNum;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setSonNum(int sonNum) {
            this.sonNum = sonNum;
        }
    }
}
