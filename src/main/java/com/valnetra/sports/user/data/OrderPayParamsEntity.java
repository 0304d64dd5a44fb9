/*
 * Gson bean wrapping the payment parameters returned for an order; no setters exist, so the values
 * come only from deserialization.
 */
package com.valnetra.sports.user.data;

/**
 * OrderPayParamsEntity: data bean (Gson) with the fields its callers read and write.
 */
public class OrderPayParamsEntity {
    /**
     * Null when the response has no payParams object, so callers should check it before reading
     * its fields.
     */
    private OrderPayParamsEntity.PayParamsBean payParams;

    public OrderPayParamsEntity.PayParamsBean getPayParams() {
        return payParams;
    }

    /**
     * PayParamsBean entry of OrderPayParamsEntity.
     */
    public static class PayParamsBean {
        private String appId;
        private String nonceStr;
        private String packageValue;
        private String partnerId;
        private String prepayId;
        private String sign;
        /**
         * Held as a long, so values beyond int range still parse; every other field here is text.
         */
        private long timeStamp;

        public String getAppId() {
            return appId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getSign() {
            return sign;
        }

        public long getTimeStamp() {
            return timeStamp;
        }
    }
}
