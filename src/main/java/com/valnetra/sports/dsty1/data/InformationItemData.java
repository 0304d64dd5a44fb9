package com.valnetra.sports.dsty1.data;

import java.util.List;

/**
 * A news item in the form the news list rows bind.
 */
public class InformationItemData {
    public boolean gray;
    public String imgUrl;
    public boolean isTop;
    public List newsImgs;
    public boolean showUser;
    public String title;
    public UserInfoData userInfoData;
    public String newsId;
    public int likeCount;
    public int commentCount;
    public boolean like;

    /** The counts the function row (like, comment, share) shows. */
    public FunctionItemData toInfoFunctionItemData() {
        FunctionItemData data = new FunctionItemData();
        data.newsId = newsId;
        data.likeCount = likeCount;
        data.commentCount = commentCount;
        data.like = like;
        return data;
    }

    /** Like and comment state of a news item. */
    public static class FunctionItemData {
        public String newsId;
        public int likeCount;
        public int commentCount;
        public boolean like;
    }
}
