package com.valnetra.sports.dsty.ui.detail.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.valnetra.sports.R;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.common.baserx.CloneCallback;
import com.valnetra.sports.dsty.data.IndexParams;
import com.valnetra.sports.dsty.data.MatchIndex;
import com.valnetra.sports.dsty.ui.detail.activity.CapaPortraitEditV2Activity;
import com.valnetra.sports.dsty.ui.z.adapter.IndexSubAdapter;
import com.valnetra.sports.dsty.ui.z.adapter.ZhShLeftAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One odds type of the odds tab (handicap, European, over/under, corners): the companies in the
 * left column, their opening and live odds beside them (the type's {@link IndexStrategy}); a
 * company row opens its odds history ({@link CapaPortraitEditV2Activity}).
 */
public class IndexSubFragment extends BaseFragment {
    private IndexParams params;
    private IndexStrategy strategy;
    private ZhShLeftAdapter leftAdapter;
    private IndexSubAdapter valueAdapter;
    private List<MatchIndex> pending;
    private boolean half;

    public static IndexSubFragment newInstance(IndexParams value) {
        IndexSubFragment fragment = new IndexSubFragment();
        Bundle args = new Bundle();
        args.putSerializable("arg0", (java.io.Serializable) value);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dsty_fragment_index_sub;
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        params = (IndexParams) getArguments().getSerializable("arg0");
        // handicap (1) and corners (9) are handicap tables, the others plain odds tables
        strategy = params.getIndexType() == 1 ? new YPanIndexStrategy()
                : params.getIndexType() == 9 ? new YPanNineIndexStrategy() : new HistoryIndexStrategy();
    }

    @Override
    protected void findViews() {
        leftAdapter = new ZhShLeftAdapter(getContext(), params.getMatchType(), params.getIndexType());
        valueAdapter = strategy.createAdapter(getContext(), params.getMatchType());
        ListView left = findViewById2(R.id.dsty_index_companies);
        ListView values = findViewById2(R.id.dsty_index_values);
        ((FrameLayout) findViewById2(R.id.dsty_index_company_head)).addView(leftAdapter.getHeadView(null, left));
        ((FrameLayout) findViewById2(R.id.dsty_index_value_head)).addView(valueAdapter.getHeadView(null, values));
        left.setAdapter(leftAdapter);
        values.setAdapter(valueAdapter);
        left.setOnItemClickListener((parent, view, position, id) -> openHistory(position));
        values.setOnItemClickListener((parent, view, position, id) -> openHistory(position));
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void loadData() {
        if (pending != null) {
            show(pending);
        }
    }

    /** New odds of this type; half tells whether they are the half-time ones. */
    public void setIndexData(List<MatchIndex> list, boolean half) {
        this.half = half;
        pending = list;
        if (valueAdapter != null) {
            show(list);
        }
    }

    private void show(List<MatchIndex> list) {
        strategy.deliverIndexes(list, new CloneCallback<List<MatchIndex>>() {
            @Override
            public void onResult(List<MatchIndex> value) {
                leftAdapter.update(value, true, half);
                valueAdapter.update(value, true, true);
            }
        });
        if (list.isEmpty()) {
            showEmpty("");
        } else {
            showPlaceholderContent();
        }
    }

    /** Opens the odds history of the company in this row, with the table's rows for its picker. */
    private void openHistory(int position) {
        List<MatchIndex> rows = leftAdapter.getData();
        if (rows == null || position >= rows.size() || getActivity() == null) {
            return;
        }
        MatchIndex row = rows.get(position);
        IndexParams history = new IndexParams();
        history.setMatchId(params.getMatchId());
        history.setMatchType(params.getMatchType());
        history.setMatchTime(params.getMatchTime());
        history.setHostName(params.getHostName());
        history.setGuestName(params.getGuestName());
        history.setHalf(half);
        history.setIndexType(params.getIndexType());
        history.setOdsType(String.valueOf(params.getIndexType()));
        history.setTypeId_ori(String.valueOf(params.getIndexType()));
        history.setBookName(row.getBookName());
        // the history screen picks among the companies (not the highest / lowest / average rows),
        // read from its cache under the odds type ("001" ...)
        List<MatchIndex> companies = new ArrayList<>(new HistoryIndexStrategy().filterIndexes(rows));
        CapaPortraitEditV2Activity.matchIndexCache.put(String.format(java.util.Locale.ROOT, "%03d", params.getIndexType()), companies);
        CapaPortraitEditV2Activity.start(getActivity(), history, companies);
    }

    @Override
    public com.valnetra.sports.baselib.widget.placeholder.PlaceholderView getPlaceholderView() {
        return findViewById2(R.id.dsty_index_placeholder);
    }
}
