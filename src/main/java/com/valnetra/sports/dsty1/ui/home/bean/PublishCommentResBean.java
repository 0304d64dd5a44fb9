/*
 * Holds a published comment as the server returns it, readable only through getters. Because it is
 * Serializable, the whole object can be put into an Intent or Bundle as an extra.
 */
package com.valnetra.sports.dsty1.ui.home.bean;

import java.io.Serializable;

/**
 * PublishCommentResBean: data bean (Gson) with the fields its callers read and write.
 */
public class PublishCommentResBean implements Serializable {
    private int commentType;
    private String content;
    private String createdDate;
    /**
     * createdTime has no getter, so callers see the creation time only through the string
     * createdDate.
     */
    private long createdTime;
    private int id;
    private int likeCount;
    private String mainCommentId;
    private String newsId;
    private String nickName;
    private String parent;
    private String replyId;
    /**
     * id and userId are ints here, although PublishCommentReqBean sends its ids as Strings.
     */
    private int userId;

    public int getCommentType() {
        return commentType;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getId() {
        return id;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getMainCommentId() {
        return mainCommentId;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getParent() {
        return parent;
    }

    public String getReplyId() {
        return replyId;
    }

    public int getUserId() {
        return userId;
    }
}
