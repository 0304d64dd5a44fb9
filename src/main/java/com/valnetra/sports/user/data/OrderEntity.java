/*
 * Holds a payment-order response as Gson reads it. The outer class carries the response codes, a
 * message and a sign string, and ResultBean carries the order itself. Gson fills the private
 * fields by the JSON keys named in @SerializedName, so renaming a Java field does not change the
 * key it maps to. Some ResultBean getters turn null into an empty string through defaultValue,
 * while the rest return the raw field, so callers must null-check those. Primitive fields read 0
 * when their key is absent.
 */
package com.valnetra.sports.user.data;

import com.google.gson.annotations.SerializedName;

public class OrderEntity {

    /**
     * resCode and retCode are separate keys, both kept as text; nothing in this class compares
     * them to a success value.
     */
    @SerializedName("resCode")
    private String resCode;
    @SerializedName("result")
    private ResultBean result;
    @SerializedName("retCode")
    private String retCode;
    @SerializedName("retMsg")
    private String retMsg;
    @SerializedName("sign")
    private String sign;

    public String getResCode() {
        return resCode;
    }

    public ResultBean getResult() {
        return result;
    }

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public String getSign() {
        return sign;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Static, so it can be built without an enclosing OrderEntity, which is what Gson needs when
     * it reads the nested "result" object.
     */
    public static class ResultBean {
        /**
         * Kept as a String, so no numeric parsing or rounding happens here; any arithmetic on the
         * amount must convert it first.
         */
        @SerializedName("amount")
        private String amount;
        @SerializedName("body")
        private String body;
        @SerializedName("channelId")
        private String channelId;
        @SerializedName("channelOrderNo")
        private String channelOrderNo;
        @SerializedName("clientIp")
        private String clientIp;
        /**
         * createTime is text, while paySuccTime and updateTime are longs, so the time fields
         * cannot be compared without conversion.
         */
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("currency")
        private String currency;
        @SerializedName("device")
        private String device;
        @SerializedName("errCode")
        private String errCode;
        @SerializedName("errMsg")
        private String errMsg;
        @SerializedName("extra")
        private String extra;
        @SerializedName("mchId")
        private String mchId;
        @SerializedName("mchOrderNo")
        private String mchOrderNo;
        @SerializedName("mobile")
        private String mobile;
        /**
         * A missing "notifyCount" key leaves 0, the Java default, so 0 cannot be told apart from
         * an absent value.
         */
        @SerializedName("notifyCount")
        private int notifyCount;
        @SerializedName("notifyUrl")
        private String notifyUrl;
        @SerializedName("num")
        private int num;
        @SerializedName("param1")
        private String param1;
        @SerializedName("payOrderId")
        private String payOrderId;
        /**
         * 0 here means either a zero timestamp in the JSON or no "paySuccTime" key at all.
         */
        @SerializedName("paySuccTime")
        private long paySuccTime;
        @SerializedName("qpLogo")
        private String qpLogo;
        @SerializedName("status")
        private String status;
        @SerializedName("subject")
        private String subject;
        @SerializedName("updateTime")
        private long updateTime;
        @SerializedName("userId")
        private int userId;
        /**
         * Returns "" only for null; any other value, including an empty string, comes back
         * unchanged. For example, with no "status" key, getStatus() returns "", so
         * getStatus().equals(x) cannot throw.
         */
        private String defaultValue(String source) {
            return source == null ? "" : source;
        }

        public String getAmount() {
            return defaultValue(amount);
        }

        public String getBody() {
            return defaultValue(body);
        }

        public String getChannelId() {
            return defaultValue(channelId);
        }

        /**
         * Unlike getChannelId above, this returns the raw field and may return null. The same
         * holds for every getter here that does not go through defaultValue.
         */
        public String getChannelOrderNo() {
            return channelOrderNo;
        }

        public String getClientIp() {
            return clientIp;
        }

        public String getCreateTime() {
            return defaultValue(createTime);
        }

        public String getCurrency() {
            return currency;
        }

        public String getDevice() {
            return device;
        }

        public String getErrCode() {
            return errCode;
        }

        public String getErrMsg() {
            return errMsg;
        }

        public String getExtra() {
            return extra;
        }

        public String getMchId() {
            return mchId;
        }

        public String getMchOrderNo() {
            return mchOrderNo;
        }

        public String getMobile() {
            return mobile;
        }

        public int getNotifyCount() {
            return notifyCount;
        }

        public String getNotifyUrl() {
            return notifyUrl;
        }

        public int getNum() {
            return num;
        }

        public String getParam1() {
            return param1;
        }

        /**
         * Defaulted: a missing payOrderId reads as "", so an empty check rather than a null check
         * detects it.
         */
        public String getPayOrderId() {
            return defaultValue(payOrderId);
        }

        public long getPaySuccTime() {
            return paySuccTime;
        }

        public String getQpLogo() {
            return defaultValue(qpLogo);
        }

        public String getStatus() {
            return defaultValue(status);
        }

        public String getSubject() {
            return subject;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public int getUserId() {
            return userId;
        }

        /**
         * Setters store values as given, including null; a null stored this way still reads back
         * as "" through the getters that use defaultValue.
         */
        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setChannelOrderNo(String channelOrderNo) {
            this.channelOrderNo = channelOrderNo;
        }

        public void setClientIp(String clientIp) {
            this.clientIp = clientIp;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public void setErrCode(String errCode) {
            this.errCode = errCode;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public void setMchId(String mchId) {
            this.mchId = mchId;
        }

        public void setMchOrderNo(String mchOrderNo) {
            this.mchOrderNo = mchOrderNo;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNotifyCount(int notifyCount) {
            this.notifyCount = notifyCount;
        }

        public void setNotifyUrl(String notifyUrl) {
            this.notifyUrl = notifyUrl;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setParam1(String param1) {
            this.param1 = param1;
        }

        public void setPayOrderId(String payOrderId) {
            this.payOrderId = payOrderId;
        }

        public void setPaySuccTime(long paySuccTime) {
            this.paySuccTime = paySuccTime;
        }

        public void setQpLogo(String qpLogo) {
            this.qpLogo = qpLogo;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
