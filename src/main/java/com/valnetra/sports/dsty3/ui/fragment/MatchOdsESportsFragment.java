/*
 * Lists each company's odds for one match, plus a change log for one selected company. requestData
 * loads the odds by match id. When they arrive, the first company is selected automatically;
 * tapping a row selects another. Both paths go through showLog, which sets the log title and asks
 * MatchOdsVM for that company's log. When the log arrives, each entry is given home and away
 * colours by comparing it with the next, older entry, and only then handed to logAdapter.
 */
package com.valnetra.sports.dsty3.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnetra.sports.R;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.data.bean.MatchInfo;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty3.base.BaseRefreshESportsFragment;
import com.valnetra.sports.dsty3.model.MatchOdsItem;
import com.valnetra.sports.dsty3.model.MatchOdsLogData;
import com.valnetra.sports.dsty3.ui.adapter.MatchOdsLogAdapter;
import com.valnetra.sports.dsty3.ui.adapter.MatchOdsRcvAdapter;
import com.valnetra.sports.dsty3.vm.MatchOdsVM;

import java.util.List;

/**
 * The odds tab of an e-sports match: each company's initial and current home / away odds with
 * their trend; tapping a company lists its changes (newest first), a rise in red, a fall in green.
 */
public class MatchOdsESportsFragment extends BaseRefreshESportsFragment {
    /**
     * ARGB colours. UP marks a value above the older entry, DOWN one below it, and SAME means no
     * change or no older entry.
     */
    private static final int UP = 0xFFF26161;
    private static final int DOWN = 0xFF2FB36B;
    private static final int SAME = 0xFF505B71;

    private MatchInfo matchInfo;
    private MatchOdsVM viewModel;
    private MatchOdsRcvAdapter oddsAdapter;
    private MatchOdsLogAdapter logAdapter;
    private TextView logTitle;
    private PlaceholderView placeholderView;

    public static MatchOdsESportsFragment newInstance(MatchInfo value) {
        MatchOdsESportsFragment fragment = new MatchOdsESportsFragment();
        Bundle args = new Bundle();
        args.putSerializable("MATCH_INFO", value);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_ods_esports;
    }

    @Override
    protected void readArguments() {
        Bundle args = getArguments();
        // An empty MatchInfo is substituted so matchInfo is never null in requestData or showLog.
        matchInfo = args == null ? null : (MatchInfo) args.getSerializable("MATCH_INFO");
        if (matchInfo == null) {
            matchInfo = new MatchInfo();
        }
    }

    @Override
    protected void initViewModels() {
        viewModel = getViewModel(MatchOdsVM.class);
    }

    @Override
    protected void initViews() {
        placeholderView = findViewById2(R.id.placeholder_view);
        logTitle = findViewById2(R.id.tv_log_title);
        RecyclerView odds = findViewById2(R.id.rcv_odds);
        RecyclerView log = findViewById2(R.id.rcv_odds_log);
        oddsAdapter = new MatchOdsRcvAdapter();
        odds.setLayoutManager(new LinearLayoutManager(getContext()));
        odds.setNestedScrollingEnabled(false);
        odds.setAdapter(oddsAdapter);
        logAdapter = new MatchOdsLogAdapter();
        log.setLayoutManager(new LinearLayoutManager(getContext()));
        log.setNestedScrollingEnabled(false);
        log.setAdapter(logAdapter);
        // The row is looked up again at tap time; showLog ignores a null item.
        oddsAdapter.setOnItemClickListener((adapter, view, position) -> showLog(oddsAdapter.getItem(position)));
        initPlaceholderView();
    }

    private void showLog(MatchOdsItem company) {
        // A null company leaves the title and the current log unchanged.
        if (company == null) {
            return;
        }
        logTitle.setText(company.getCompanyName() + " 赔率变化");
        // Only the request is made here; logAdapter is filled later by the logData observer, so
        // the previous log stays visible until then.
        viewModel.loadOddsLog(matchInfo.getMatchId(), company.getCompanyId());
    }

    @Override
    protected void observeViewModels() {
        viewModel.oddsData.observe(this, new LiveDataObserver<List<MatchOdsItem>>() {
            @Override
            public void onSuccess(List<MatchOdsItem> data) {
                showPlaceholderContent();
                oddsAdapter.setNewData(data);
                if (data == null || data.isEmpty()) {
                    showEmptyView("暂无赔率");
                } else {
                    // Every odds load resets the selection to the first company, so the log is
                    // filled without a tap.
                    showLog(data.get(0));
                }
            }

            @Override
            public void onError(int code, @Nullable String msg) {
                showError(msg);
            }
        });
        viewModel.logData.observe(this, new LiveDataObserver<List<MatchOdsLogData>>() {
            @Override
            public void onSuccess(List<MatchOdsLogData> data) {
                // newest first: each value is coloured by its move from the entry after it
                for (int i = 0; data != null && i < data.size(); i++) {
                    // The list is newest first, so an entry's "before" is the one at i + 1. The
                    // last entry has none and gets SAME. Example: home values 1.90, 1.85, 1.85
                    // give UP (1.90 − 1.85 > 0), then SAME (difference 0), then SAME (no older
                    // entry).
                    MatchOdsLogData before = i + 1 < data.size() ? data.get(i + 1) : null;
                    MatchOdsLogData entry = data.get(i);
                    entry.setColors(color(entry.getHomeValue(), before == null ? null : before.getHomeValue()),
                            color(entry.getAwayValue(), before == null ? null : before.getAwayValue()));
                }
                // The adapter gets the entries only after every colour has been set.
                logAdapter.setNewData(data);
            }
        });
    }

    /**
     * Returns the colour for value compared with the older value before; a null before means there
     * is nothing to compare against.
     */
    private static int color(String value, String before) {
        if (before == null) {
            return SAME;
        }
        // Both strings go through NumberUtils.parseFloat, and only the sign of the difference
        // matters.
        float move = NumberUtils.parseFloat(value) - NumberUtils.parseFloat(before);
        return move > 0 ? UP : move < 0 ? DOWN : SAME;
    }

    @Override
    protected void requestData() {
        showLoading();
        viewModel.loadOdds(matchInfo.getMatchId());
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }
}
