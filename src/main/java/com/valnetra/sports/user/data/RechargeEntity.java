/*
 * Gson model of a recharge reply that extends BaseBean and is Serializable. It holds top-level
 * codes, a message, an order id, pay parameters as a string and a signature, plus a nested UrlBean
 * for the returned URLs. PayParamsBean is a separate static type for app id, nonce, package,
 * partner, prepay id, sign and timestamp values. Getters differ in null handling: some pass values
 * through defaultV, which turns null into an empty string, and the rest return the raw field.
 */
package com.valnetra.sports.user.data;

import com.valnetra.sports.common.base.template.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RechargeEntity extends BaseBean implements Serializable {

    @SerializedName("payParams")
    private String payParams;
    @SerializedName("payOrderId")
    private String payOrderId;
    @SerializedName("resCode")
    private String resCode;
    @SerializedName("retCode")
    private String retCode;
    @SerializedName("retMsg")
    private String retMsg;
    /**
     * Nested object under the data key; it stays null when the key is absent, and getData returns
     * it as is.
     */
    @SerializedName("data")
    private UrlBean data;
    @SerializedName("prepayId")
    private String prepayId;
    @SerializedName("sign")
    private String sign;

    /**
     * Turns null into "" and returns any other value, including an empty string, unchanged;
     * payOrderId, payParams, resCode and retMsg are read through it.
     */
    private String defaultV(String v) {
        return (v == null) ? "" : v;
    }

    public String getPayOrderId() {
        return defaultV(payOrderId);
    }

    public UrlBean getData() {
        return data;
    }

    public String getPayParams() {
        return defaultV(payParams);
    }

    /**
     * prepayId, retCode and sign return the raw field and may be null, unlike the getters that use
     * defaultV.
     */
    public String getPrepayId() {
        return prepayId;
    }

    public String getResCode() {
        return defaultV(resCode);
    }

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return defaultV(retMsg);
    }

    public String getSign() {
        return sign;
    }

    public void setData(UrlBean data) {
        this.data = data;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public void setPayParams(String payParams) {
        this.payParams = payParams;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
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
     * Non-static inner class, so creating one with new needs an enclosing RechargeEntity instance;
     * none of its getters replace null.
     */
    public class UrlBean {

        /**
         * Both spellings of the URL key map to separate fields and are returned independently;
         * nothing here merges them.
         */
        @SerializedName("payUrl")
        private String payUrl;
        @SerializedName("pay_url")
        private String pay_url;
        @SerializedName("sign")
        private String sign;
        @SerializedName("trade_no")
        private String trade_no;

        public String getPayUrl() {
            return payUrl;
        }

        public String getPay_url() {
            return pay_url;
        }

        public String getSign() {
            return sign;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }

        public void setPay_url(String pay_url) {
            this.pay_url = pay_url;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }
    }

    /**
     * Static nested, so it can be built or parsed without a RechargeEntity; it is not the type of
     * the payParams field, which stays a plain string.
     */
    public static class PayParamsBean {

        @SerializedName("appId")
        private String appId;
        @SerializedName("nonceStr")
        private String nonceStr;
        @SerializedName("packageValue")
        private String packageValue;
        @SerializedName("partnerId")
        private String partnerId;
        @SerializedName("prepayId")
        private String prepayId;
        @SerializedName("sign")
        private String sign;
        @SerializedName("timeStamp")
        private String timeStamp;

        /**
         * Has its own copy of defaultV because the outer one is an instance method, which a static
         * nested class cannot call without an outer instance.
         */
        private String defaultV(String v) {
            return (v == null) ? "" : v;
        }

        public String getAppId() {
            return defaultV(appId);
        }

        public String getNonceStr() {
            return defaultV(nonceStr);
        }

        /**
         * The only getter in this class that returns its field raw, so it may be null while the
         * others give "".
         */
        public String getPackageValue() {
            return packageValue;
        }

        public String getPartnerId() {
            return defaultV(partnerId);
        }

        public String getPrepayId() {
            return defaultV(prepayId);
        }

        public String getSign() {
            return defaultV(sign);
        }

        public String getTimeStamp() {
            return defaultV(timeStamp);
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public void setPackageValue(String packageValue) {
            this.packageValue = packageValue;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }
    }
}
