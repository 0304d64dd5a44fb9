/*
 * Holds one message entry read by Gson and turns its createdDate string into display text.
 * getCreateDataStamp parses createdDate once into a millisecond stamp, which both text methods
 * use: getDifferDianZan measures it against the current clock, and getDifferText compares it with
 * three day marks fixed when the object is built.
 */
package com.valnetra.sports.user.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import util.DateUtils;

/**
 * Gson bean for one message entry. getDifferDianZan fills the differTimeText cache and
 * getDifferText fills its own dateLabelText cache, so neither changes the text the other returns.
 */
public class MesTypeListBeen {
    @SerializedName("content")
    private String content;
    @SerializedName("headImage")
    private String headImage;
    @SerializedName("pushAccount")
    private String pushAccount;
    @SerializedName("status")
    private int status;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private int type;
    @SerializedName("userId")
    private  int  userId;
    @SerializedName("senderUserId")
    public String senderUserId;
    @SerializedName("createdDate")
    public String createdDate;
    /**
     * Mapped from JSON, so a non-empty value sent with the entry is returned as is and no elapsed
     * time is computed.
     */
    @SerializedName("differTimeText")
    private String differTimeText;
    /**
     * transient keeps this cache out of Gson reading and writing, so it starts empty.
     */
    private transient String dateLabelText;
    /**
     * The three marks are set once by field initializers, so a long-lived object compares against
     * the days that were current when it was created.
     */
    @SerializedName("befor0Day")
    private long befor0Day = DateUtils.dayOffsetStamp(0);
    @SerializedName("befor1Day")
    private long befor1Day = DateUtils.dayOffsetStamp(-1);
    @SerializedName("befor2Day")
    private long befor2Day = DateUtils.dayOffsetStamp(-2);
    /**
     * -1 means not parsed yet; a negative parse result stays negative, so the next call parses
     * again.
     */
    @SerializedName("createDataStamp")
    private long createDataStamp = -1;
    @SerializedName("oneMinute")
    private final long oneMinute = 60 * 1000;
    @SerializedName("oneHour")
    private final long oneHour = 60 * oneMinute;
    @SerializedName("oneDay")
    private final long oneDay = 24 * oneHour;
    @SerializedName("oneYear")
    private final long oneYear = 365 * oneDay;
    @SerializedName("minute15")
    private final long minute15 = 15 * oneMinute;
    /**
     * Months and years are fixed at 30 and 365 days, so 45 days gives 45 / 30 = 1 month.
     */
    @SerializedName("oneMonth")
    private final long oneMonth = 30 * oneDay;

    public long getCreateDataStamp() {
        if (createDataStamp < 0) {
            String creatTime = createdDate;
            createDataStamp = com.valnetra.sports.baselib.utils.DateUtils.parser.parseTimeStamp(creatTime);
        }
        return createDataStamp;
    }

    public String getDifferDianZan() {
        if (TextUtils.isEmpty(differTimeText)) {
            // A stamp in the future makes this negative, which falls into the first branch.
            long s = System.currentTimeMillis() - getCreateDataStamp();
            if (s < minute15) {
                differTimeText = "刚刚";
            } else if (s < oneHour) {
                // Integer division truncates: 2.5 hours, which is 9,000,000 ms, skips this branch
                // and gives 9,000,000 / 3,600,000 = 2 hours in the next one.
                differTimeText = s / oneMinute + "分钟前";
            } else if (s < oneDay) {
                differTimeText = s / oneHour + "小时前";
            } else if (s < oneMonth) {
                differTimeText = s / oneDay + "天前";
            } else if (s < oneYear) {
                differTimeText = s / oneMonth + "月前";
            } else {
                differTimeText = s / oneYear + "年前";
            }
        }
        return differTimeText == null ? "" : differTimeText;
    }

    public String getDifferText() {
        try {
            if (TextUtils.isEmpty(dateLabelText)) {
                String creatTime = createdDate;
                long createT = getCreateDataStamp();
                // Strict comparisons: a stamp equal to a mark gets the older label.
                if (createT > befor0Day) {
                    dateLabelText = DateUtils.getDate(createT);
                } else if (createT > befor1Day) {
                    dateLabelText = "昨天 " + DateUtils.getDate(createT);
                } else if (createT > befor2Day) {
                    dateLabelText = "前天 " + DateUtils.getDate(createT);
                } else {
                    // A 19-character createdDate keeps its first 16 characters; a null value or
                    // one shorter than three characters throws and is caught below.
                    dateLabelText = creatTime.substring(0, creatTime.length() - 3);
                }
            }
        } catch (Exception e) {
            // An empty label fails the isEmpty check again, so a failed format is retried on each
            // call.
            dateLabelText = "";
        }
        return dateLabelText == null ? "" : dateLabelText;
    }

    private String defaultValue(String value) {
        return value == null ? "" : value;
    }

    public String getContent() {
        return content;
    }

    public String getHeadImage() {
        return defaultValue(headImage);
    }

    public String getPushAccount() {
        return pushAccount;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setPushAccount(String pushAccount) {
        this.pushAccount = pushAccount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
