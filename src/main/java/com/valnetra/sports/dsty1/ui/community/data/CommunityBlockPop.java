package com.valnetra.sports.dsty1.ui.community.data;

/**
 * CommunityBlockPop: data bean (Gson) with the fields its callers read and write.
 */
public class CommunityBlockPop {
    private long bannedTime;
    private int dayNum;
    private int isBanned;
    private String nickname;
    private String removeBannedTime;

    public long getBannedTime() {
        return bannedTime;
    }

    public int getDayNum() {
        return dayNum;
    }

    public int getIsBanned() {
        return isBanned;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRemoveBannedTime() {
        return removeBannedTime;
    }
}
