/*
 * Gson-mapped author of a video. String getters return empty strings in place of null, which lets
 * the adapters bind the nickname and avatar without checks, and setters store values unchanged.
 */
package com.valnetra.sports.micro_video.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 短视频用户Bean
 */
public class MicroVideoUser implements Serializable {

    @SerializedName("headImgUrl")
    private String headImgUrl;
    /**
     * A long, so a missing id reads as 0.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("attentionStatus")
    private boolean attentionStatus;

    private String defaultValue(String string) {
        return string == null ? "" : string;
    }

    public String getHeadImgUrl() {
        return defaultValue(headImgUrl);
    }

    public long getId() {
        return id;
    }

    public String getNickname() {
        return defaultValue(nickname);
    }

    /**
     * Read by the short-video adapter as the follow button's selected state.
     */
    public boolean isAttentionStatus() {
        return attentionStatus;
    }

    public void setAttentionStatus(boolean attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

}
