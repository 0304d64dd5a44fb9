/*
 * Gson bean for one page of remittance records: a page count and the list of entries.
 */
package com.valnetra.sports.user.data;

import java.util.List;

/**
 * RemittanceRecord: data bean (Gson) with the fields its callers read and write.
 */
public class RemittanceRecord {
    /**
     * Kept as text, so a caller that needs the number must parse it.
     */
    private String pages;
    /**
     * Gson leaves this null, not empty, when the JSON has no records key.
     */
    private List<RemittanceRecord.RecordsBean> records;

    public String getPages() {
        return pages;
    }

    public List<RemittanceRecord.RecordsBean> getRecords() {
        return records;
    }

    /**
     * RecordsBean entry of RemittanceRecord.
     */
    public static class RecordsBean {
        private String account;
        private String createTime;
        /**
         * money and status are plain ints whose meaning comes from the response; this class only
         * carries them.
         */
        private int money;
        private int status;

        public String getAccount() {
            return account;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getMoney() {
            return money;
        }

        public int getStatus() {
            return status;
        }
    }
}
