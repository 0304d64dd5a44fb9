/*
 * Serializable bean of an anchor's live room. Most fields are private behind getters or setters,
 * while the live head image, live image, live title and a second nickname are public fields read
 * directly.
 */
package com.valnetra.sports.anchor;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class AnchorInfo implements Serializable {
    private String title;
    /**
     * nickName and the public nickname are two separate fields; setNickName writes only nickName
     * and leaves nickname untouched.
     */
    private String nickName;
    private String anchorId;
    /**
     * Both getter and setter exist here, while title and nickName have setters only.
     */
    private String headImageUrl;
    public String liveHeadImage;
    public String liveImage;
    public String liveTitle;
    private String liveType;
    public String nickname;
    private String roomImg;

    public String getAnchorId() {
        return anchorId;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getLiveType() {
        return liveType;
    }

    public String getRoomImg() {
        return roomImg;
    }

    public void setRoomImg(String roomImg) {
        this.roomImg = roomImg;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
