/*
 * Gson bean for a page of wallet recharge records.
 */
package com.valnetra.sports.user.data;

import java.util.List;

/**
 * WallRechargeData: data bean (Gson) with the fields its callers read and write.
 */
public class WallRechargeData {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * RecordsBean entry of WallRechargeData.
     */
    public static class RecordsBean {
        /**
         * amount is kept as text, so a caller that sums amounts must parse it.
         */
        private String amount;
        private String businessName;
        /**
         * createTime is a long here, while amount, payType and the ids are text; status is an int
         * code whose meaning comes from the response.
         */
        private long createTime;
        private String payOrderId;
        private String payType;
        private int status;

        public String getAmount() {
            return amount;
        }

        public String getBusinessName() {
            return businessName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getPayOrderId() {
            return payOrderId;
        }

        public String getPayType() {
            return payType;
        }

        public int getStatus() {
            return status;
        }
    }
}
