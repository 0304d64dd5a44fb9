/*
 * Gson bean for a page of wallet spending records, each a WallSpendListData.
 */
package com.valnetra.sports.user.data;

import java.util.List;

/**
 * WallSpendData: data bean (Gson) with the fields its callers read and write.
 */
public class WallSpendData {
    private List<WallSpendListData> records;

    public List<WallSpendListData> getRecords() {
        return records;
    }

    /**
     * WallSpendListData entry of WallSpendData.
     */
    public static class WallSpendListData {
        private String amount;
        /**
         * Unlike the recharge records, createTime here is text and status is a String.
         */
        private String createTime;
        private String flowTypeImg;
        private String flowTypeName;
        private String status;

        public String getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getFlowTypeImg() {
            return flowTypeImg;
        }

        public String getFlowTypeName() {
            return flowTypeName;
        }

        public String getStatus() {
            return status;
        }

        /**
         * status is the only writable field, letting a caller change an entry's shown status
         * without a new response.
         */
        public void setStatus(String status) {
            this.status = status;
        }
    }
}
