/*
 * Fills in WalletRecordsFragment for spending records and adds the record type to every page
 * request. newInstance stores the type in the fragment's arguments, which Android keeps when it
 * rebuilds the fragment, and prepareData reads it back.
 */
package com.valnetra.sports.user.widget;

import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.user.adapter.SpendListAdapter;
import com.valnetra.sports.user.data.WallSpendData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Spending records of the wallet, page by page; the type argument selects the kind of records.
 */
public class SpendFragment extends WalletRecordsFragment<WallSpendData, WallSpendData.WallSpendListData> {
    static final String RECORDS_PATH = "/app/wallet/spend/records";

    private int type;

    public static SpendFragment newInstance(int type) {
        SpendFragment fragment = new SpendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        // Without arguments the type falls back to 0.
        type = getArguments() == null ? 0 : getArguments().getInt("type");
    }

    @Override
    protected String getRecordsPath() {
        return RECORDS_PATH;
    }

    @Override
    protected Class<WallSpendData> getReplyClass() {
        return WallSpendData.class;
    }

    @Override
    protected List<WallSpendData.WallSpendListData> getRecords(WallSpendData reply) {
        return reply.getRecords();
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        // Sent next to pageNum and pageSize, which the base class puts in first.
        params.put("type", type);
    }

    @Override
    protected BaseQuickAdapter<WallSpendData.WallSpendListData, BaseViewHolder> createAdapter() {
        // The rows start empty; the base class fills them page by page.
        return new SpendListAdapter(new ArrayList<>());
    }
}
