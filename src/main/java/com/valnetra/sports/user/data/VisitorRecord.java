/*
 * Holds the Gson-mapped data for a paged list of user records. The outer object carries the page
 * number, page count, page size, total and the search-count flag, and the nested RecordsBean
 * carries one user's profile, status flags and invitation fields. Both levels implement
 * Serializable, so a filled instance can be written with Java serialization as long as every
 * stored value is itself serializable.
 */
package com.valnetra.sports.user.data;

import com.valnetra.sports.common.base.template.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The paging numbers arrive and are kept as strings, so callers must parse current, pages, size
 * and total before doing arithmetic with them.
 */
public class VisitorRecord extends BaseBean implements Serializable{

    @SerializedName("current")
    private String current;
    @SerializedName("pages")
    private String pages;
    /**
     * Left null when the response has no records key, so callers should check for null before
     * iterating.
     */
    @SerializedName("records")
    private List<RecordsBean> records;
    /**
     * Primitive boolean, so a missing or null key leaves it false.
     */
    @SerializedName("searchCount")
    private boolean searchCount;
    @SerializedName("size")
    private String size;
    @SerializedName("total")
    private String total;

    public String getCurrent() {
        return current;
    }

    public String getPages() {
        return pages;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this record.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    public String getSize() {
        return size;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Uses the is prefix; Gson reads and writes fields directly rather than through getters, so
     * this name has no effect on parsing.
     */
    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    /**
     * Stores the caller's list reference directly, with no copy.
     */
    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * One user entry in records. Keys whose JSON value may be of varying type or null are declared
     * Object; Gson fills them with whatever JSON type arrives, with numbers becoming Double, so
     * callers must check the type before casting.
     */
    public static class RecordsBean implements Serializable {

        @SerializedName("registChannel")
        private String registChannel;
        @SerializedName("areaNo")
        private String areaNo;
        @SerializedName("ryToken")
        private Object ryToken;
        @SerializedName("password")
        private Object password;
        @SerializedName("headImgUrl")
        private Object headImgUrl;
        /**
         * int fields stay 0 when the key is missing or null, so a real 0 cannot be told apart from
         * an absent value.
         */
        @SerializedName("sex")
        private int sex;
        @SerializedName("id")
        private String id;
        @SerializedName("username")
        private String username;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("email")
        private Object email;
        @SerializedName("trueName")
        private Object trueName;
        @SerializedName("updateTsStr")
        private String updateTsStr;
        /**
         * The flag, status and level fields are plain ints; nothing in this class gives meaning to
         * their values or limits their range.
         */
        @SerializedName("isAnchor")
        private int isAnchor;
        @SerializedName("chatStatus")
        private int chatStatus;
        @SerializedName("lockStatus")
        private int lockStatus;
        @SerializedName("isEditor")
        private int isEditor;
        @SerializedName("inviteUserId")
        private Object inviteUserId;
        @SerializedName("inviteUsername")
        private Object inviteUsername;
        @SerializedName("isComment")
        private int isComment;
        @SerializedName("inviteeUserId")
        private Object inviteeUserId;
        @SerializedName("registIp")
        private Object registIp;
        @SerializedName("lastLoginTimeStr")
        private Object lastLoginTimeStr;
        @SerializedName("lastLoginIp")
        private Object lastLoginIp;
        @SerializedName("inviteUrl")
        private Object inviteUrl;
        @SerializedName("inviteNum")
        private Object inviteNum;
        @SerializedName("totalMoney")
        private Object totalMoney;
        @SerializedName("profile")
        private String profile;
        @SerializedName("isAdmin")
        private int isAdmin;
        /**
         * Stored under the JSON key "adC" but exposed through getCommiss and setCommiss, so
         * searching by accessor name will not find the field.
         */
        @SerializedName("adC")
        private int adC;
        @SerializedName("status")
        private int status;
        @SerializedName("userLevel")
        private int userLevel;
        @SerializedName("createTsStr")
        private String createTsStr;

        public String getAreaNo() {
            return areaNo;
        }

        public int getChatStatus() {
            return chatStatus;
        }

        /**
         * Returns the "adC" value; there is no accessor named after the field itself.
         */
        public int getCommiss() {
            return adC;
        }

        public String getCreateTsStr() {
            return createTsStr;
        }

        /**
         * Object-typed getters return the raw value Gson produced, commonly a String, a Double or
         * null; nothing here converts it.
         */
        public Object getEmail() {
            return email;
        }

        public Object getHeadImgUrl() {
            return headImgUrl;
        }

        public String getId() {
            return id;
        }

        public Object getInviteNum() {
            return inviteNum;
        }

        public Object getInviteUrl() {
            return inviteUrl;
        }

        public Object getInviteUserId() {
            return inviteUserId;
        }

        public Object getInviteUsername() {
            return inviteUsername;
        }

        public Object getInviteeUserId() {
            return inviteeUserId;
        }

        public int getIsAdmin() {
            return isAdmin;
        }

        public int getIsAnchor() {
            return isAnchor;
        }

        public int getIsComment() {
            return isComment;
        }

        public int getIsEditor() {
            return isEditor;
        }

        public Object getLastLoginIp() {
            return lastLoginIp;
        }

        public Object getLastLoginTimeStr() {
            return lastLoginTimeStr;
        }

        public int getLockStatus() {
            return lockStatus;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public Object getPassword() {
            return password;
        }

        public String getProfile() {
            return profile;
        }

        public String getRegistChannel() {
            return registChannel;
        }

        public Object getRegistIp() {
            return registIp;
        }

        public Object getRyToken() {
            return ryToken;
        }

        /**
         * Returns the raw int from the JSON with no range check.
         */
        public int getSex() {
            return sex;
        }

        public int getStatus() {
            return status;
        }

        public Object getTotalMoney() {
            return totalMoney;
        }

        public Object getTrueName() {
            return trueName;
        }

        public String getUpdateTsStr() {
            return updateTsStr;
        }

        public int getUserLevel() {
            return userLevel;
        }

        public String getUsername() {
            return username;
        }

        /**
         * Setters assign without validation or null checks, and they change only this object, not
         * any JSON already produced from it.
         */
        public void setAreaNo(String areaNo) {
            this.areaNo = areaNo;
        }

        public void setChatStatus(int chatStatus) {
            this.chatStatus = chatStatus;
        }

        /**
         * Writes the same "adC" field that getCommiss reads.
         */
        public void setCommiss(int commiss) {
            this.adC = commiss;
        }

        public void setCreateTsStr(String createTsStr) {
            this.createTsStr = createTsStr;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public void setHeadImgUrl(Object headImgUrl) {
            this.headImgUrl = headImgUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInviteNum(Object inviteNum) {
            this.inviteNum = inviteNum;
        }

        public void setInviteUrl(Object inviteUrl) {
            this.inviteUrl = inviteUrl;
        }

        public void setInviteUserId(Object inviteUserId) {
            this.inviteUserId = inviteUserId;
        }

        public void setInviteUsername(Object inviteUsername) {
            this.inviteUsername = inviteUsername;
        }

        public void setInviteeUserId(Object inviteeUserId) {
            this.inviteeUserId = inviteeUserId;
        }

        public void setIsAdmin(int isAdmin) {
            this.isAdmin = isAdmin;
        }

        public void setIsAnchor(int isAnchor) {
            this.isAnchor = isAnchor;
        }

        public void setIsComment(int isComment) {
            this.isComment = isComment;
        }

        public void setIsEditor(int isEditor) {
            this.isEditor = isEditor;
        }

        public void setLastLoginIp(Object lastLoginIp) {
            this.lastLoginIp = lastLoginIp;
        }

        public void setLastLoginTimeStr(Object lastLoginTimeStr) {
            this.lastLoginTimeStr = lastLoginTimeStr;
        }

        public void setLockStatus(int lockStatus) {
            this.lockStatus = lockStatus;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPassword(Object password) {
            this.password = password;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }

        public void setRegistChannel(String registChannel) {
            this.registChannel = registChannel;
        }

        public void setRegistIp(Object registIp) {
            this.registIp = registIp;
        }

        public void setRyToken(Object ryToken) {
            this.ryToken = ryToken;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTotalMoney(Object totalMoney) {
            this.totalMoney = totalMoney;
        }

        public void setTrueName(Object trueName) {
            this.trueName = trueName;
        }

        public void setUpdateTsStr(String updateTsStr) {
            this.updateTsStr = updateTsStr;
        }

        public void setUserLevel(int userLevel) {
            this.userLevel = userLevel;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
