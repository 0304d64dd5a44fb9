/*
 * Stores one chat room message with its sender's display data, both as a Room row and as a
 * Serializable object, so the same instance can be saved in the local database and passed between
 * components. Every field has both a getter and a setter, which is what lets Room map each field
 * to a column; the accessors appear in no set order. Many values that look numeric (count,
 * multiple, nobleLevel, wealthLevel, userLevel) are kept as text, and callers convert them where
 * they need numbers.
 */
package com.valnetra.sports.baselib.data.live;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A chat room message (text, gift, entrance, notice ...) with the sender's display data.
 */
@Entity
public class ChatMsgBody implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from the class shape. Adding or
     * removing a field changes it, and an object serialized before that change no longer
     * deserializes.
     */
    private String animationUrl;
    private String centerUrl;
    private String colorBarrageBotColor;
    private String colorBarrageFont;
    private String colorBarrageLogoUrl;
    private String colorBarrageName;
    private String content;
    private String contentColor;
    private String continuityStatus;
    private String count;
    /**
     * creatTime and sendTime are longs, while pushTime is a String, so the three times are not
     * interchangeable without conversion.
     */
    private long creatTime;
    private String envelopeType;
    private int experienceLevel;
    private String fontColor;
    private String fromAccount;
    private String headUrl;
    /**
     * Stays false until setHistoryMsg(true) is called. Room stores this boolean as an integer
     * column holding 0 or 1 and finds it through isHistoryMsg.
     */
    private boolean historyMsg;
    @PrimaryKey
    private long id;
    private String identity;
    private String isLink;
    private String isLucky;
    private String leftUrl;
    /**
     * link, preLink, sufLink, linkNickName and linkUserId are separate fields, each with its own
     * accessors; nothing here joins them into one value.
     */
    private String link;
    private String linkNickName;
    private String linkUserId;
    private String mountName;
    private String mountUrl;
    /**
     * msgType is a plain int with no constants defined in this class; its values come from the
     * code that builds or receives the message.
     */
    private int msgType;
    private String msgUid;
    private String multiple;
    /**
     * Like historyMsg, mute starts false and is read through isMute rather than a get method.
     */
    private boolean mute;
    private String nickName;
    /**
     * UserVipInfo.buildUserVipInfoByChatMsgBody reads this value: null there becomes "0", and any
     * value other than "0" or "" marks the sender as VIP.
     */
    private String nobleLevel;
    private String preLink;
    private String pushTime;
    private String qz;
    private String qzNum;
    private String rightUrl;
    private String roomRecordId;
    private String roomShowType;
    /**
     * sendTime has its getter here but its setter further down, next to setMsgUid; the order of
     * the accessors carries no meaning.
     */
    private long sendTime;
    private String sessionId;
    private String sign;
    /**
     * status is an int and reads 0 when it was never set.
     */
    private int status;
    private String sufLink;
    private String userId;
    private String userLevel;
    private String userType;
    private String wealthImgUrl;
    private String wealthLevel;

    /**
     * Each getter returns the stored reference as it is; a String field that was never set is
     * null, not empty.
     */
    public String getAnimationUrl() {
        return animationUrl;
    }

    public void setAnimationUrl(String animationUrl) {
        this.animationUrl = animationUrl;
    }

    public void setCenterUrl(String centerUrl) {
        this.centerUrl = centerUrl;
    }

    public String getColorBarrageBotColor() {
        return colorBarrageBotColor;
    }

    public void setColorBarrageBotColor(String colorBarrageBotColor) {
        this.colorBarrageBotColor = colorBarrageBotColor;
    }

    public void setColorBarrageFont(String colorBarrageFont) {
        this.colorBarrageFont = colorBarrageFont;
    }

    public String getColorBarrageLogoUrl() {
        return colorBarrageLogoUrl;
    }

    public void setColorBarrageLogoUrl(String colorBarrageLogoUrl) {
        this.colorBarrageLogoUrl = colorBarrageLogoUrl;
    }

    public void setColorBarrageName(String colorBarrageName) {
        this.colorBarrageName = colorBarrageName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentColor() {
        return contentColor;
    }

    public void setContentColor(String contentColor) {
        this.contentColor = contentColor;
    }

    public void setContinuityStatus(String continuityStatus) {
        this.continuityStatus = continuityStatus;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }

    public void setEnvelopeType(String envelopeType) {
        this.envelopeType = envelopeType;
    }

    public void setExperienceLevel(int experienceLevel) {
        this.experienceLevel = experienceLevel;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    /**
     * Room and callers reach the boolean through this is-prefixed getter.
     */
    public boolean isHistoryMsg() {
        return historyMsg;
    }

    public void setHistoryMsg(boolean historyMsg) {
        this.historyMsg = historyMsg;
    }

    public long getId() {
        return id;
    }

    /**
     * The id decides which row Room writes; reusing an id that is already stored makes the two
     * messages share one key.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getIsLink() {
        return isLink;
    }

    public void setIsLink(String isLink) {
        this.isLink = isLink;
    }

    public void setIsLucky(String isLucky) {
        this.isLucky = isLucky;
    }

    public void setLeftUrl(String leftUrl) {
        this.leftUrl = leftUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLinkNickName() {
        return linkNickName;
    }

    public void setLinkNickName(String linkNickName) {
        this.linkNickName = linkNickName;
    }

    public String getLinkUserId() {
        return linkUserId;
    }

    public void setLinkUserId(String linkUserId) {
        this.linkUserId = linkUserId;
    }

    public String getMountName() {
        return mountName;
    }

    public void setMountName(String mountName) {
        this.mountName = mountName;
    }

    public String getMountUrl() {
        return mountUrl;
    }

    public void setMountUrl(String mountUrl) {
        this.mountUrl = mountUrl;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getMsgUid() {
        return msgUid;
    }

    public String getMultiple() {
        return multiple;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    public boolean isMute() {
        return mute;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNobleLevel() {
        return nobleLevel;
    }

    public void setNobleLevel(String nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    public String getPreLink() {
        return preLink;
    }

    public void setPreLink(String preLink) {
        this.preLink = preLink;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public void setQz(String qz) {
        this.qz = qz;
    }

    public String getQzNum() {
        return qzNum;
    }

    public void setRightUrl(String rightUrl) {
        this.rightUrl = rightUrl;
    }

    public void setRoomRecordId(String roomRecordId) {
        this.roomRecordId = roomRecordId;
    }

    public void setRoomShowType(String roomShowType) {
        this.roomShowType = roomShowType;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSufLink() {
        return sufLink;
    }

    public void setSufLink(String sufLink) {
        this.sufLink = sufLink;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getWealthImgUrl() {
        return wealthImgUrl;
    }

    public void setWealthImgUrl(String wealthImgUrl) {
        this.wealthImgUrl = wealthImgUrl;
    }

    public String getWealthLevel() {
        return wealthLevel;
    }

    public void setWealthLevel(String wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    /**
     * msgUid's setter sits apart from its getter; both must stay, since Room uses the pair to map
     * the column.
     */
    public void setMsgUid(String msgUid) {
        this.msgUid = msgUid;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getCenterUrl() {
        return centerUrl;
    }

    public String getColorBarrageFont() {
        return colorBarrageFont;
    }

    public String getColorBarrageName() {
        return colorBarrageName;
    }

    public String getContinuityStatus() {
        return continuityStatus;
    }

    public long getCreatTime() {
        return creatTime;
    }

    public String getEnvelopeType() {
        return envelopeType;
    }

    public int getExperienceLevel() {
        return experienceLevel;
    }

    public String getFontColor() {
        return fontColor;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getIsLucky() {
        return isLucky;
    }

    public String getLeftUrl() {
        return leftUrl;
    }

    /**
     * There is no constructor taking values, so removing a setter such as this one would leave
     * Room no way to fill the mute column when it reads a row back.
     */
    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public String getQz() {
        return qz;
    }

    public void setQzNum(String qzNum) {
        this.qzNum = qzNum;
    }

    public String getRightUrl() {
        return rightUrl;
    }

    public String getRoomRecordId() {
        return roomRecordId;
    }

    public String getRoomShowType() {
        return roomShowType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserLevel() {
        return userLevel;
    }

    /**
     * This is the last accessor pair. A new field needs both a getter and a setter like these, and
     * adding a column changes the Room schema for this table.
     */
    public String getUserType() {
        return userType;
    }
}
