/*
 * Gson mapping of the JSON text carried in a chat room message; ImMessageConverter copies it field
 * by field into ChatMsgBody. Most fields are strings, so numeric-looking values such as count or
 * multiple pass through as text.
 */
package com.valnetra.sports.common.im;

import com.google.gson.annotations.SerializedName;

public class ImMessagePayload {
    /**
     * An int field: an absent key leaves 0, while a non-numeric value makes Gson throw, which
     * ImMessageConverter catches and turns into a null result.
     */
    @SerializedName("type")
    public int type;
    /**
     * 用户昵称
     */
    @SerializedName("nickname")
    public String nickname;
    /**
     * 发送人的ID
     */
    @SerializedName("userId")
    public String userId;
    /**
     * Read from the JSON key "a"; the converter copies it to linkUserId.
     */
    @SerializedName("a")
    public String linkUserId;
    /**
     * Read from the JSON key "b"; copied to linkNickName.
     */
    @SerializedName("b")
    public String linkNickName;
    /**
     * 消息内容
     */
    @SerializedName("content")
    public String content;

    /**
     * 打赏个数
     */
    @SerializedName("count")
    public String count;

    /**
     * 创建时间
     */
    @SerializedName("creatTime")
    public long creatTime;

    /**
     * 聊天记录id
     */
    @SerializedName("roomRecordId")
    public String roomRecordId;

    /**
     * 文本消息颜色
     */
    @SerializedName("contentColor")
    public String contentColor;

    @SerializedName("nobleLevel")
    public String nobleLevel;
    @SerializedName("wealthLevel")
    public String wealthLevel;
    @SerializedName("leftUrl")
    public String leftUrl;
    @SerializedName("centerUrl")
    public String centerUrl;
    /**
     * Same int rule as type: an absent key gives 0, and a non-numeric value fails the whole parse.
     */
    @SerializedName("experienceLevel")
    public int experienceLevel;// 经验等级
    @SerializedName("rightUrl")
    public String rightUrl;

    /**
     * 彩弹机器人颜色
     */
    @SerializedName("colorBarrageBotColor")
    public String colorBarrageBotColor;
    /**
     * 彩弹logo
     */
    @SerializedName("colorBarrageLogoUrl")
    public String colorBarrageLogoUrl;
    /**
     * 彩弹机器人名称
     */
    @SerializedName("colorBarrageName")
    public String colorBarrageName;
    /**
     * 彩弹机器人字体
     */
    @SerializedName("colorBarrageFont")
    public String colorBarrageFont;
    /**
     * 头像框url
     */
    @SerializedName("headUrl")
    public String headUrl;
    /**
     * 财富等级框url
     */
    @SerializedName("wealthImgUrl")
    public String wealthImgUrl;
    /**
     * Copied straight into ChatMsgBody like the other display fields; null when the key is absent.
     */
    @SerializedName("mountUrl")
    public String mountUrl;
    @SerializedName("mountName")
    public String mountName;
    /**
     * 连续发言状态
     */
    @SerializedName("continuityStatus")
    public String continuityStatus;

    @SerializedName("animationUrl")
    public String animationUrl;
    /**
     * 倍数
     */
    @SerializedName("multiple")
    public String multiple;
    /**
     * 签名
     */
    @SerializedName("sign")
    public String sign;
    @SerializedName("qz")
    public String qz;
    /**
     * 用户身份
     */
    @SerializedName("identity")
    public String identity;
    @SerializedName("roomShowType")
    public String roomShowType;
    /**
     * 红包类型
     */
    @SerializedName("envelopeType")
    public String envelopeType;
    /**
     * 是否中奖
     */
    @SerializedName("isLucky")
    public String isLucky;
    /**
     * Kept as a string and passed through unchanged; nothing here parses it as a time.
     */
    @SerializedName("pushTime")
    public String pushTime;

    /**
     * 是否是连麦消息
     */
    @SerializedName("isLink")
    public String isLink;
}
