/*
 * Shows the players' ranking table for a league in an ExcelPanel. loadData requests the ranking
 * for the league, sport and selected position. The observer copies the result into players and
 * calls sort with the remembered column and mode, so a reload keeps the last order. sort orders
 * players, rebuilds the left column and data rows, and pushes them to ExcelAdapter. The position
 * picker stores the chosen seat and calls loadData again.
 */
package com.valnetra.sports.dsty3.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valnetra.sports.R;
import com.valnetra.sports.baselib.data.HeroRankingBean;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.baselib.widget.excelpanel.ExcelPanel;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.widget.xpopup.XPopup;
import com.valnetra.sports.dsty3.base.BaseESportsFragment;
import com.valnetra.sports.dsty3.ui.dialog.PlayerPostionSelectBottomDialog;
import com.valnetra.sports.dsty3.vm.RankingVM;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import excel.ExcelAdapter;

/**
 * 选手榜 of a tournament: the players' table (matches, win rate, KDA, ...) in the hero table's
 * form, highest first by the tapped column; a picker narrows it to one position (DOTA2 numbers its
 * positions, the other games name their roles).
 */
public class PlayerRankingFragment extends BaseESportsFragment {
    private long leagueId;
    private int sportId;
    /**
     * 0 means all positions, which is the initial value. Values 1 to 5 index positionName.
     */
    private int position;
    /** The column and order the header marks (the last tap's), kept for the next load. */
    private int sortColumn, sortMode;
    private RankingVM viewModel;
    private ExcelAdapter excelAdapter;
    private PlaceholderView placeholderView;
    private TextView positionView;
    private final List<HeroRankingBean> players = new ArrayList<>();

    public static PlayerRankingFragment newInstance(long leagueId, int sportId) {
        Bundle args = new Bundle();
        args.putLong("leagueId", leagueId);
        args.putInt("sportId", sportId);
        PlayerRankingFragment fragment = new PlayerRankingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_player_ranking;
    }

    @Override
    protected void readArguments() {
        // Assumes arguments exist, which newInstance always provides.
        leagueId = getArguments().getLong("leagueId");
        sportId = getArguments().getInt("sportId");
    }

    @Override
    protected void initViewModel() {
        viewModel = getViewModel(RankingVM.class);
    }

    @Override
    protected void initViews() {
        ExcelPanel excelPanel = findViewById(R.id.excel_panel);
        placeholderView = findViewById(R.id.placeholder);
        positionView = findViewById(R.id.tv_position);
        excelAdapter = new ExcelAdapter(getContext());
        excelPanel.setAdapter(excelAdapter);
        positionView.setText("全部位置");
    }

    @Override
    protected void bindListeners() {
        // The adapter reports a tapped column and mode; sort records them before sorting.
        excelAdapter.setOnSortListener(this::sort);
        positionView.setOnClickListener(v -> {
            // The dialog is told whether the sport is DOTA, the same test positionName uses to
            // choose its labels.
            PlayerPostionSelectBottomDialog dialog = new PlayerPostionSelectBottomDialog(getContext(), sportId == MatchEnum.DOTA.code);
            dialog.setListener(seat -> {
                position = seat;
                positionView.setText(seat == 0 ? "全部位置" : positionName(seat));
                // Reloads with the new position; the observer reapplies sortColumn and sortMode,
                // so the sort survives the reload.
                loadData();
            });
            new XPopup.Builder(getContext()).asCustom(dialog).show();
        });
    }

    private String positionName(int seat) {
        String[] numbered = {"一号位", "二号位", "三号位", "四号位", "五号位"};
        String[] roles = {"上单", "打野", "中单", "ADC", "辅助"};
        // Expects seat from 1 to 5: seat 3 gives 三号位 for DOTA and 中单 for other sports.
        return (sportId == MatchEnum.DOTA.code ? numbered : roles)[seat - 1];
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void observeViewModel() {
        viewModel.playerData.observe(this, new LiveDataObserver<List<HeroRankingBean>>() {
            @Override
            public void onSuccess(List<HeroRankingBean> data) {
                // The list is replaced on each result, and a null result counts as empty.
                players.clear();
                if (data != null) {
                    players.addAll(data);
                }
                if (players.isEmpty()) {
                    showEmpty("暂无数据");
                } else {
                    showPlaceholderContent();
                }
                // Runs even when players is empty, which clears the table through setData(null,
                // null, null).
                sort(sortColumn, sortMode);
            }

            @Override
            public void onError(int code, @Nullable String msg) {
                // Shows a fixed text whatever msg says.
                showError("暂无数据");
            }
        });
    }

    /** Sorts by the column's own value (the columns HeroRankingBean numbers), mode 1 ascending. */
    private void sort(int column, int mode) {
        sortColumn = column;
        sortMode = mode;
        // comparingDouble sorts in ascending order, and reversed() is used for every mode except
        // 1. Example: KDA 2.1 and 3.4 give 2.1 first with mode 1, and 3.4 first otherwise.
        Comparator<HeroRankingBean> order = Comparator.comparingDouble(p -> value(p, column));
        players.sort(mode == 1 ? order : order.reversed());
        boolean kog = sportId == MatchEnum.KOG.code;
        List<HeroRankingBean.DataItem> left = new ArrayList<>();
        List<List<HeroRankingBean.DataItem>> rows = new ArrayList<>();
        for (HeroRankingBean player : players) {
            left.add(player.getLeftItem());
            // getRowList and getTitleList take the same (kog, true) arguments, so each row's cells
            // line up with the header titles.
            rows.add(player.getRowList(kog, true));
        }
        if (rows.isEmpty()) {
            excelAdapter.setData(null, null, null);
        } else {
            excelAdapter.setData(left, HeroRankingBean.getTitleList(kog, true), rows);
        }
        // The data change is announced before refreshHeader so the header marks match the new
        // order.
        excelAdapter.notifyDataChanged();
        excelAdapter.refreshHeader();
    }

    /** The player's value in the table's column of this type. */
    private static double value(HeroRankingBean p, int column) {
        // Column 0 and any number not listed fall to matchCount.
        switch (column) {
            case 1: return p.adWR;
            case 2: return p.useRate;
            case 3: return p.banCount;
            case 4: return p.banRate;
            case 5: return p.kda;
            case 6: return p.firstBloodRate;
            case 7: return p.firstTowerRate;
            case 8: return p.fiveKillRate;
            case 9: return p.tenKillRate;
            case 10: return p.ptime;
            case 11: return p.kpr;
            case 12: return p.apr;
            case 13: return p.dpr;
            default: return p.matchCount;
        }
    }

    @Override
    protected void loadData() {
        viewModel.loadPlayerRanking(leagueId, sportId, position);
    }
}
