/*
 * One page of exchange history as MemberVM.loadHistory publishes it: the page's entries plus
 * totalPage, the count of pages.
 */
package com.valnetra.sports.user.ui.member.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * MemberQiupiaoChangeQiuzuanHistoryiBean: data bean (Gson) with the fields its callers read and write.
 */
public class MemberQiupiaoChangeQiuzuanHistoryiBean {
    /**
     * Null when the data carries no list, since no initializer sets it.
     */
    private List<MemberQiupiaoChangeQiuzuanHistoryiBean.ListBean> list;
    private int totalPage;

    public List<MemberQiupiaoChangeQiuzuanHistoryiBean.ListBean> getList() {
        return list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * ListBean entry of MemberQiupiaoChangeQiuzuanHistoryiBean.
     */
    public static class ListBean implements MultiItemEntity {
        /**
         * No setter exists here, so the type is whatever the data supplies, or 0.
         */
        private int itemType;
        private String createTime;
        private String exchangeAmount;
        private String gainAmount;
        /**
         * Boxed, so it is null when absent; unboxing it without a check would throw.
         */
        private Integer status;

        public int getItemType() {
            return itemType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getExchangeAmount() {
            return exchangeAmount;
        }

        public String getGainAmount() {
            return gainAmount;
        }

        public Integer getStatus() {
            return status;
        }
    }
}
