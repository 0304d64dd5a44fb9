/*
 * Holds the signed-in user's account record as one Room row in the user_info table keyed by uid,
 * with plain getters and setters for the fields. To cross a Parcel, writeToParcel turns the whole
 * object into a single JSON string with Gson, and CREATOR parses that string back. Both sides
 * therefore depend only on Gson's field mapping and not on a field order. A field added later
 * travels through the Parcel with no extra code, as long as Gson can serialize its type.
 */
package com.valnetra.sports.baselib.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.Gson;

/**
 * The signed-in user's account data as the server returns it (kept by UserManager as JSON). Screens
 * hand it on in an Intent as a Parcelable (extra "info"); it travels as the same JSON.
 */
@Entity(tableName = "user_info")
public class UserInfo implements Parcelable {

    /**
     * Reads exactly the one string that writeToParcel wrote; a fresh Gson is built on each call.
     * Null fields are left out of Gson's JSON by default, so they come back null, and ints left
     * out come back 0.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), UserInfo.class);
        }

        @Override
        public UserInfo[] newArray(int size) {
            // The new array's slots start as null.
            return new UserInfo[size];
        }
    };

    /**
     * Room needs a non-null key for each stored row, so uid must be set before the object is
     * inserted; setUid takes a Long, and callers must not pass null for a row Room will store.
     */
    @PrimaryKey
    @NonNull
    private Long uid;
    private String userName;
    private String nickName;
    private String img;
    private String mobile;
    private String areaNo;
    private String token;
    private String tk;
    private String inviteUrl;
    private String personalDesc;
    private String modifyPwd;
    private String isRes;
    private int isNewUser;
    private int experienceLevel;
    private String balance;
    private int integralAmount;
    private String validBalance;

    public Long getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAreaNo() {
        return areaNo;
    }

    public void setAreaNo(String areaNo) {
        this.areaNo = areaNo;
    }

    public String getToken() {
        return token;
    }

    public String getTk() {
        return tk;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public String getPersonalDesc() {
        return personalDesc;
    }

    public void setPersonalDesc(String personalDesc) {
        this.personalDesc = personalDesc;
    }

    public String getModifyPwd() {
        return modifyPwd;
    }

    public void setModifyPwd(String modifyPwd) {
        this.modifyPwd = modifyPwd;
    }

    public String getIsRes() {
        return isRes;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public int getExperienceLevel() {
        return experienceLevel;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBalance() {
        return balance;
    }

    public void setIntegralAmount(int integralAmount) {
        this.integralAmount = integralAmount;
    }

    public int getIntegralAmount() {
        return integralAmount;
    }

    public String getValidBalance() {
        return validBalance;
    }

    public void setValidBalance(String validBalance) {
        this.validBalance = validBalance;
    }

    /** The user id as text ("" when there is none). */
    public String getUidForString() {
        // For uid 1024 this returns "1024"; the null check gives an empty string, where
        // String.valueOf on a null Long would give the text "null".
        return uid == null ? "" : String.valueOf(uid);
    }

    /** 1 when the user is a news administrator. */
    private int isNewsAdmin;

    public int getIsNewsAdmin() {
        return isNewsAdmin;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTk(String tk) {
        this.tk = tk;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public void setIsRes(String isRes) {
        this.isRes = isRes;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public void setExperienceLevel(int experienceLevel) {
        this.experienceLevel = experienceLevel;
    }

    public void setIsNewsAdmin(int isNewsAdmin) {
        this.isNewsAdmin = isNewsAdmin;
    }

    @Override
    public int describeContents() {
        // Only one string is written and no file descriptors, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not used. The whole object goes out as one JSON string, and that includes
        // isNewsAdmin, even though it is declared below the methods.
        dest.writeString(new Gson().toJson(this));
    }
}
