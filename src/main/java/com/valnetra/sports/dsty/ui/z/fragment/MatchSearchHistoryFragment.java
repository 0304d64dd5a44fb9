/*
 * Shows the past searches and the server's hot words, and turns a tap on either into a search. A
 * tap posts a HotSearch on the "KEY_MATCH_SEARCH_EVENT" bus, where the results fragment picks it
 * up and calls remember. remember writes the updated history to the shared settings as one
 * newline-separated string. Coming back into view reloads that history, so a search made in the
 * meantime appears at the top. Clearing writes an empty string, which history reads back as an
 * empty list.
 */
package com.valnetra.sports.dsty.ui.z.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.api.data.HotSearch;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.dsty.ui.z.adapter.MatchSearchHistoryAdapter;
import com.valnetra.sports.dsty.ui.z.adapter.MatchSearchHotAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import storage.SpHelper;

/**
 * First page of the match-library search: the past searches (newest first, at most ten, kept in
 * the settings) and the hot search words; a tap searches for it.
 */
public class MatchSearchHistoryFragment extends BaseFragment {
    static final String HOT_PATH = "/app/matchLib/search/hot";
    private static final String KEY_HISTORY = "MATCH_LIB_SEARCH_HISTORY";
    private static final int MAX_HISTORY = 10;

    private MatchSearchHistoryAdapter historyAdapter;
    private MatchSearchHotAdapter hotAdapter;

    public static MatchSearchHistoryFragment newInstance() {
        MatchSearchHistoryFragment fragment = new MatchSearchHistoryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /** The past searches, newest first. */
    static List<String> history() {
        List<String> out = new ArrayList<>();
        // An unset key defaults to "", whose split gives one empty piece. The isEmpty check drops
        // it, and also drops empty pieces left by doubled newlines.
        for (String word : SpHelper.getString(KEY_HISTORY, "").split("\n")) {
            if (!TextUtils.isEmpty(word)) {
                out.add(word);
            }
        }
        return out;
    }

    /** Puts a search first in the history. */
    static void remember(String keyword) {
        List<String> words = history();
        // Removing the existing copy first keeps each word once. For example, history [a, b, c]
        // followed by remember("b") gives [b, a, c].
        words.remove(keyword);
        words.add(0, keyword);
        // Only the first ten words are saved. With ten words already stored, a new one pushes out
        // the oldest, which would be the eleventh.
        SpHelper.putString(KEY_HISTORY, TextUtils.join("\n", words.subList(0, Math.min(MAX_HISTORY, words.size()))));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dsty_fragment_search_history;
    }

    @Override
    protected void findViews() {
        RecyclerView historyList = findViewById2(R.id.dsty_search_history);
        historyList.setLayoutManager(new LinearLayoutManager(getContext()));
        historyAdapter = new MatchSearchHistoryAdapter();
        historyAdapter.setOnItemClickListener((a, v, position) -> search(historyAdapter.getItem(position)));
        historyList.setAdapter(historyAdapter);
        RecyclerView hotList = findViewById2(R.id.dsty_search_hot);
        // Hot words are laid out three to a row.
        hotList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        hotAdapter = new MatchSearchHotAdapter();
        hotAdapter.setOnItemClickListener((a, v, position) -> search(hotAdapter.getItem(position)));
        hotList.setAdapter(hotAdapter);
        findViewById2(R.id.dsty_search_clear).setOnClickListener(v -> {
            SpHelper.putString(KEY_HISTORY, "");
            showHistory();
        });
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // historyAdapter is null until findViews runs, so a hidden-state change before the views
        // exist is ignored.
        if (!hidden && historyAdapter != null) {
            showHistory();
        }
    }

    @Override
    protected void loadData() {
        showHistory();
        // Hot words arrive as plain strings and are wrapped in HotSearch, so both lists hand the
        // same type to search.
        new ApiClient().queryEntityList(true, new HashMap<>(), HOT_PATH, String.class)
                .as(com.rxjava.rxlife.RxLife.as(this))
                .subscribe(words -> {
                    List<HotSearch> hot = new ArrayList<>();
                    for (String word : words) {
                        hot.add(new HotSearch(word));
                    }
                    hotAdapter.setNewData(hot);
                }, (ErrorConsumer) error -> hotAdapter.setNewData(new ArrayList<>()));
    }

    private void showHistory() {
        List<HotSearch> rows = new ArrayList<>();
        for (String word : history()) {
            rows.add(new HotSearch(word));
        }
        historyAdapter.setNewData(rows);
    }

    private void search(HotSearch word) {
        LiveEventBus.get("KEY_MATCH_SEARCH_EVENT", HotSearch.class).post(word);
    }
}
