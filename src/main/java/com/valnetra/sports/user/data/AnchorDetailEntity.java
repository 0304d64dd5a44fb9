/*
 * Gson model holding many of the same anchor keys as AnchorDetaiLlistBeen, but with most values
 * typed as String and with anchorId and userId as long. Only two getters change the raw data:
 * getLiveCount turns a null or empty value into "0", and getProfile turns one into "", so callers
 * of those two always get non-null text. Every other getter returns exactly what Gson stored,
 * which may be null.
 */
package com.valnetra.sports.user.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * description:主播详情页的参数
 */
public class AnchorDetailEntity {
    /**
     * anchorId and userId are long, so ids beyond the int range still parse here, unlike the int
     * ids in AnchorDetaiLlistBeen.
     */
    @SerializedName("anchorId")
    private long anchorId;

    @SerializedName("email")
    private String email;

    @SerializedName("fans")
    private int fans;

    @SerializedName("fansType")
    private int fansType;

    @SerializedName("headImageUrl")
    private String headImageUrl;

    /**
     * isHot and the flag and count fields below are Strings, so Gson stores either a JSON number
     * or a quoted value as text.
     */
    @SerializedName("isHot")
    private String isHot;

    @SerializedName("liveCount")
    private String liveCount;

    /**
     * liveTitle exists only in this model, not in AnchorDetaiLlistBeen.
     */
    @SerializedName("liveTitle")
    private String liveTitle;

    @SerializedName("liveType")
    private String liveType;

    @SerializedName("matchType")
    private String matchType;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("modifyDate")
    private String modifyDate;

    @SerializedName("msgGroupNum")
    private String msgGroupNum;

    @SerializedName("msgGroupStatus")
    private String msgGroupStatus;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("openDate")
    private String openDate;

    @SerializedName("profile")
    private String profile;

    /**
     * The key is "registIP", not the "registerIp" used by AnchorDetaiLlistBeen, so only a JSON
     * object with this spelling fills the field.
     */
    @SerializedName("registIP")
    private String registIP;

    @SerializedName("roomId")
    private String roomId;

    @SerializedName("roomStatus")
    private String roomStatus;

    @SerializedName("status")
    private String status;

    @SerializedName("totalCount")
    private String totalCount;

    @SerializedName("totalTime")
    private String totalTime;

    @SerializedName("userId")
    private long userId;

    @SerializedName("userName")
    private String userName;

    public String getLiveCount() {
        // TextUtils.isEmpty covers both null and "", so either case returns "0", while a value
        // such as "12" is returned unchanged.
        if (TextUtils.isEmpty(liveCount)) {
            return "0";
        } else {
            return liveCount;
        }
    }

    public String getProfile() {
        // Uses the same fallback as getLiveCount but to an empty string, so a missing profile
        // comes back as blank text rather than null.
        if (TextUtils.isEmpty(profile)) {
            return "";
        } else
            return profile;
    }

    public long getAnchorId() {
        return anchorId;
    }

    public String getEmail() {
        return email;
    }

    /**
     * fans and fansType stay int here, so a missing key reads as 0 while the neighbouring String
     * fields read as null.
     */
    public int getFans() {
        return fans;
    }

    public int getFansType() {
        return fansType;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    /**
     * Returns the raw string, which may be null; unlike getLiveCount, this getter has no fallback.
     */
    public String getIsHot() {
        return isHot;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getLiveType() {
        return liveType;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public String getMsgGroupNum() {
        return msgGroupNum;
    }

    public String getMsgGroupStatus() {
        return msgGroupStatus;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenDate() {
        return openDate;
    }

    public String getRegistIP() {
        return registIP;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * The return type is Object although the field is a String, so callers must cast the result or
     * call toString to use it as text.
     */
    public Object getRoomStatus() {
        return roomStatus;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getTotalTime() {
        return totalTime;
    }

    /**
     * userId is returned as a long, so passing it where an int is expected needs an explicit
     * narrowing cast.
     */
    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Setters store values as given; after setLiveCount("") or setProfile(null), the getters still
     * return "0" and "".
     */
    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public void setFansType(int fansType) {
        this.fansType = fansType;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public void setLiveCount(String liveCount) {
        this.liveCount = liveCount;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setMsgGroupNum(String msgGroupNum) {
        this.msgGroupNum = msgGroupNum;
    }

    public void setMsgGroupStatus(String msgGroupStatus) {
        this.msgGroupStatus = msgGroupStatus;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setRegistIP(String registIP) {
        this.registIP = registIP;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomStatus(String roomStatus) {
        this.roomStatus = roomStatus;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
