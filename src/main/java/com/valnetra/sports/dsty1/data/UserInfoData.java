/*
 * Holds an author as parsed by Gson. postDate is the only field with a setter, so callers can
 * replace it after parsing, and isEditor is an int flag.
 */
package com.valnetra.sports.dsty1.data;

/**
 * Author shown above a news item: id, nickname, avatar and post date.
 */
public class UserInfoData {
    private String id;
    private String postDate;
    private String nickname;
    private String headImgUrl;
    private int isEditor;

    public String getId() {
        return id;
    }

    public void setPostDate(String postDate) {
        this.postDate = postDate;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getPostDate() {
        return postDate;
    }

    public int getIsEditor() {
        return isEditor;
    }
}
