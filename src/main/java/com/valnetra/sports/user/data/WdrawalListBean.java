package com.valnetra.sports.user.data;

/**
 * WdrawalListBean: data bean (Gson) with the fields its callers read and write.
 */
public class WdrawalListBean {

    /**
     * WdItemBean entry of WdrawalListBean.
     */
    public static class WdItemBean {
        private String actualAmount;
        private String createTime;
        private String status;

        public String getActualAmount() {
            return actualAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStatus() {
            return status;
        }
    }
}
