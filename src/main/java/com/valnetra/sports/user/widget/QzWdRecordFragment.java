/*
 * Fills in WalletRecordsFragment for withdrawal records: the records address, WdListBean as the
 * reply type and RechargeQzListAdapter for the rows. The base class does the paging, refreshing
 * and placeholders.
 */
package com.valnetra.sports.user.widget;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.user.adapter.RechargeQzListAdapter;
import com.valnetra.sports.user.data.WdListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Withdraw records of the wallet, page by page.
 */
public class QzWdRecordFragment extends WalletRecordsFragment<WdListBean, WdListBean.QzRecordsBean> {
    static final String RECORDS_PATH = "/app/wallet/withdraw/records";

    @Override
    protected String getRecordsPath() {
        return RECORDS_PATH;
    }

    @Override
    protected Class<WdListBean> getReplyClass() {
        return WdListBean.class;
    }

    @Override
    protected List<WdListBean.QzRecordsBean> getRecords(WdListBean reply) {
        // The base class calls this only with a reply that is not null.
        return reply.getRecords();
    }

    @Override
    protected BaseQuickAdapter<WdListBean.QzRecordsBean, BaseViewHolder> createAdapter() {
        return new RechargeQzListAdapter(new ArrayList<>());
    }
}
