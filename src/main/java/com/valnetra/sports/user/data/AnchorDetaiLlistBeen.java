/*
 * Gson model of one anchor record: every JSON key is mapped to a field by @SerializedName and
 * exposed through a plain getter/setter pair. Numeric values such as fans, roomId and status are
 * held as int here, and no getter supplies a default, so a key missing from the JSON reads back as
 * 0 or null. The class holds no logic and only carries what the server sent to whatever code reads
 * it.
 */
package com.valnetra.sports.user.data;

import com.google.gson.annotations.SerializedName;

public class AnchorDetaiLlistBeen {
    /**
     * The key is spelled "creatDate" and must match the server's JSON exactly for Gson to fill the
     * field; this field and its accessors come before the other fields.
     */
    @SerializedName("creatDate")
    private String creatDate;

    public String getCreatDate() {
        return creatDate;
    }

    public void setCreatDate(String creatDate) {
        this.creatDate = creatDate;
    }

    /**
     * Because age is a primitive, it stays 0 when the key is absent or null, so a real 0 cannot be
     * told apart from a missing value.
     */
    @SerializedName("age")
    private int age;
    @SerializedName("anchorId")
    private int anchorId;
    /**
     * Birthday and the other date-like fields are kept as raw strings, with no parsing or format
     * check.
     */
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("browseNum")
    private int browseNum;
    @SerializedName("constellation")
    private String constellation;
    @SerializedName("email")
    private String email;
    @SerializedName("fans")
    private int fans;
    @SerializedName("fansType")
    private int fansType;
    /**
     * headImageUrl and roomImg are stored as given; nothing here checks that they are valid URLs.
     */
    @SerializedName("headImageUrl")
    private String headImageUrl;
    /**
     * isHot is an int here, while AnchorDetailEntity reads the same key as a String, so code
     * moving data between the two needs a conversion.
     */
    @SerializedName("isHot")
    private int isHot;
    @SerializedName("liveCount")
    private int liveCount;
    @SerializedName("liveType")
    private int liveType;
    @SerializedName("matchType")
    private int matchType;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("modifyDate")
    private String modifyDate;
    /**
     * msgGroupNum and msgGroupStatus are ints here but Strings in AnchorDetailEntity.
     */
    @SerializedName("msgGroupNum")
    private int msgGroupNum;
    @SerializedName("msgGroupStatus")
    private int msgGroupStatus;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("openDate")
    private String openDate;
    @SerializedName("profile")
    private String profile;
    @SerializedName("province")
    private String province;
    /**
     * Mapped from "registerIp", whereas AnchorDetailEntity reads "registIP", so one JSON object
     * will not fill both.
     */
    @SerializedName("registerIp")
    private String registerIp;
    /**
     * roomId is an int here but a String in AnchorDetailEntity, and roomStatus and status follow
     * the same split.
     */
    @SerializedName("roomId")
    private int roomId;
    @SerializedName("roomImg")
    private String roomImg;
    @SerializedName("roomRecordId")
    private int roomRecordId;
    @SerializedName("roomStatus")
    private int roomStatus;
    /**
     * sex is a bare int; this class has no mapping from it to labels.
     */
    @SerializedName("sex")
    private int sex;
    @SerializedName("status")
    private int status;
    @SerializedName("title")
    private String title;
    /**
     * totalCount and totalTime are int, so a JSON number beyond the int range makes Gson fail with
     * an exception instead of truncating it.
     */
    @SerializedName("totalCount")
    private int totalCount;
    @SerializedName("totalTime")
    private int totalTime;
    /**
     * userId, anchorId and id are three distinct int keys, and the class does not relate them to
     * each other.
     */
    @SerializedName("userId")
    private int userId;
    @SerializedName("userName")
    private String userName;
    /**
     * id is declared last, and its accessors sit at the end of the class.
     */
    @SerializedName("id")
    private int id;

    /**
     * Getters return fields exactly as stored, with no null or empty fallback, unlike getLiveCount
     * and getProfile in AnchorDetailEntity.
     */
    public int getAge() {
        return age;
    }

    public int getAnchorId() {
        return anchorId;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getBrowseNum() {
        return browseNum;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getEmail() {
        return email;
    }

    public int getFans() {
        return fans;
    }

    public int getFansType() {
        return fansType;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public int getIsHot() {
        return isHot;
    }

    public int getLiveCount() {
        return liveCount;
    }

    public int getLiveType() {
        return liveType;
    }

    public int getMatchType() {
        return matchType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public int getMsgGroupNum() {
        return msgGroupNum;
    }

    public int getMsgGroupStatus() {
        return msgGroupStatus;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenDate() {
        return openDate;
    }

    public String getProfile() {
        return profile;
    }

    public String getProvince() {
        return province;
    }

    public String getRegisterIp() {
        return registerIp;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getRoomImg() {
        return roomImg;
    }

    public int getRoomRecordId() {
        return roomRecordId;
    }

    public int getRoomStatus() {
        return roomStatus;
    }

    public int getSex() {
        return sex;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Setters store values unchecked, so calls such as setAge(-1) or setSex(7) are kept as given.
     */
    public void setAge(int age) {
        this.age = age;
    }

    public void setAnchorId(int anchorId) {
        this.anchorId = anchorId;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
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

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public void setLiveCount(int liveCount) {
        this.liveCount = liveCount;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setMsgGroupNum(int msgGroupNum) {
        this.msgGroupNum = msgGroupNum;
    }

    public void setMsgGroupStatus(int msgGroupStatus) {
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

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRegisterIp(String registerIp) {
        this.registerIp = registerIp;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setRoomImg(String roomImg) {
        this.roomImg = roomImg;
    }

    public void setRoomRecordId(int roomRecordId) {
        this.roomRecordId = roomRecordId;
    }

    public void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
