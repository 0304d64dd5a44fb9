package com.valnetra.sports.user.data;

import java.util.List;

/**
 * WdListBean: data bean (Gson) with the fields its callers read and write.
 */
public class WdListBean {
    private List<QzRecordsBean> records;

    public List<QzRecordsBean> getRecords() {
        return records;
    }

    /**
     * QzRecordsBean entry of WdListBean.
     */
    public static class QzRecordsBean {
        public String remark;
        private String amount;
        private String createTime;
        private String orderNo;
        private int status;

        public String getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getStatus() {
            return status;
        }
    }
}
