/*
 * Gson bean for one user in a follow list, filled by field name and read only through getters.
 */
package com.valnetra.sports.user.data;

/**
 * Follow: data bean (Gson) with the fields its callers read and write.
 */
public class Follow {
    private int fansCount;
    private String headImgUrl;
    /**
     * Gson matches JSON keys to these field names exactly, so the keys must be isAnchor,
     * isAttention and isAuthor with the prefix; the getters put get in front of it.
     */
    private boolean isAnchor;
    private boolean isAttention;
    private boolean isAuthor;
    private boolean mutualConcern;
    private String nickname;
    private int postCount;
    private String userId;

    public int getFansCount() {
        return fansCount;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public boolean getIsAnchor() {
        return isAnchor;
    }

    public boolean getIsAttention() {
        return isAttention;
    }

    public boolean getIsAuthor() {
        return isAuthor;
    }

    public boolean isMutualConcern() {
        return mutualConcern;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPostCount() {
        return postCount;
    }

    public String getUserId() {
        return userId;
    }
}
