/*
 * Shows the filter options for one match type and date in a two-column grid and lets the user
 * toggle single items, select all or invert the choice. On confirm, it saves the chosen filters
 * and announces the change, then closes. The intent supplies the type and date; loadData asks
 * MatchListVM for filters, and the observer registered in onLoadData copies the result into the
 * filters list that the adapter shares. After every change, the grid is redrawn and refreshSummary
 * recounts matches and enables or disables the buttons.
 */
package com.valnetra.sports.dsty3.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.dsty3.base.BaseESportsActivity;
import com.valnetra.sports.dsty3.model.MatchFilter;
import com.valnetra.sports.dsty3.ui.adapter.MatchFilterRcvAdapter;
import com.valnetra.sports.dsty3.vm.MatchListVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import app.resource.ColorRes;
import app.resource.DrawableIds;
import app.resource.IdRes;
import app.resource.LayoutRes;

import skin.SkinManager;

import sb.FilterCache;

import util.DateUtils;
import util.ErrorMessageHelper;
import util.OnMultiClickListener;
import text.SpanHelper;

import skin.ResourceHelper;

public class LoginWithPhoneNumTransparentActivity extends BaseESportsActivity {
    private CommonTitleBar titleBar;

    private RecyclerView recyclerView;

    private PlaceholderView placeholderView;

    private TextView selectAllView;

    private TextView invertView;

    private TextView selectionSummary;

    private TextView confirmButton;

    private MatchListVM matchListVM;

    private MatchFilterRcvAdapter filterAdapter;

    /**
     * The adapter is built over this same list instance, so it is cleared and refilled in place;
     * assigning a new list here would leave the grid showing the old one.
     */
    private List<MatchFilter> filters = new ArrayList<>();

    /**
     * Stays DOTA when the intent has no matchType extra, and its code is the suffix of the event
     * key posted on confirm.
     */
    private int matchType = MatchEnum.DOTA.code;

    /**
     * Null until readIntent runs; loadData swaps an empty value for today's date, and the same
     * value keys the saved selection in FilterCache.
     */
    private String selectDate;

    /**
     * A null activity makes this a no-op; the two extra keys must match the ones readIntent reads.
     */
    public static void start(Activity activity, int matchType, String selectDate) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, LoginWithPhoneNumTransparentActivity.class);
        intent.putExtra("matchType", matchType);
        intent.putExtra("selectDate", selectDate);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.c1;
    }

    @Override
    public PlaceholderView getPlaceholderView() {

        return placeholderView;
    }

    @Override
    protected void createViewModel() {
        matchListVM = getViewModel(MatchListVM.class);
    }

    @Override
    protected void bindViews() {
        titleBar = findView(IdRes.gxg);
        recyclerView = findView(IdRes.gxn);
        placeholderView = findView(IdRes.gx1);
        selectAllView = findView(IdRes.gxi);
        invertView = findView(IdRes.gx7);
        selectionSummary = findView(IdRes.gxx);
        confirmButton = findView(IdRes.gx2);
        if (SkinManager.getInstance().isNightMode()) {
            titleBar.setStatusBarMode(1);
        } else {
            titleBar.setStatusBarMode(0);
        }
        confirmButton.setBackground(ResourceHelper.getDrawable(LoginWithPhoneNumTransparentActivity.this,
                DrawableIds.av));
        setupRecycler();
    }

    @Override
    protected void bindListeners() {
        titleBar.setListener((view, action, title) -> {
            // Only title bar action 2 closes the screen; any other action is ignored.
            if (action == 2) {
                finish();
            }
        });

        selectAllView.setOnClickListener(this::selectAll);
        invertView.setOnClickListener(this::invertSelection);
        confirmButton.setOnClickListener(this::confirmSelection);
        // Retrying from the error page reruns loadData, which shows loading again and re-requests
        // the same type and date.
        placeholderView.setPageErrorRetryListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                loadData();
            }
        });
    }

    private void setupRecycler() {
        // The adapter holds the filters list itself, so later edits to that list only need a
        // notify to show up.
        filterAdapter = new MatchFilterRcvAdapter(filters);
        recyclerView.setAdapter(filterAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getBaseContext(), 2));
        filterAdapter.setOnItemClickListener(this::onFilterClick);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void readIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // The current field value is the default, so a missing extra keeps DOTA.
        matchType = intent.getIntExtra("matchType", matchType);
        selectDate = intent.getStringExtra("selectDate");
    }

    @Override
    protected void loadData() {
        showLoading();
        // With no date passed in, today's date in yyyy-MM-dd form is used and stored, so
        // confirmSelection later saves under that same date.
        if (TextUtils.isEmpty(selectDate)) {
            selectDate = DateUtils.formatNow("yyyy-MM-dd");
        }
        matchListVM.loadMatchFilters(matchType, selectDate);
    }

    @Override
    protected void onLoadData() {
        matchListVM.filterLiveData.observe(this, new LiveDataObserver<List<MatchFilter>>() {
            @Override
            public void onSuccess(List<MatchFilter> model) {
                hideLoading();
                showContent();
                // A null result shows the empty message and keeps any earlier filters. An empty
                // list instead goes through notifyFilterChanged, which shows the same message.
                if (model == null) {
                    showEmpty("暂无比赛数据");
                    return;
                }
                filters.clear();
                filters.addAll(model);
                notifyFilterChanged();
                refreshSummary();
            }

            @Override
            public void onError(int errCode, String errorMsg) {
                hideLoading();
                showToast(ErrorMessageHelper.getMessage(errorMsg));
                showError(ErrorMessageHelper.getMessage(errorMsg));
            }
        });
    }

    private void onFilterClick(BaseQuickAdapter adapter, View view, int position) {
        // Guards against a click position outside the list, such as one arriving after the list
        // was cleared.
        if (position < 0 || position >= filters.size()) {
            return;
        }
        MatchFilter filter = filters.get(position);
        filter.setSelected(!filter.isSelected());
        notifyFilterChanged();
        refreshSummary();
    }

    private void selectAll(View view) {
        for (MatchFilter filter : filters) {
            filter.setSelected(true);
        }
        notifyFilterChanged();
        refreshSummary();
    }

    private void invertSelection(View view) {
        for (MatchFilter filter : filters) {
            filter.setSelected(!filter.isSelected());
        }
        notifyFilterChanged();
        refreshSummary();
    }

    private void confirmSelection(View view) {
        // Selected filters are collected in grid order. They are saved under the pair of match
        // type and date, and an event is posted on the key formed from the constant followed by
        // the type code, so only listeners for this type react.
        List<MatchFilter> selected = new ArrayList<>();
        for (MatchFilter filter : filters) {
            if (filter.isSelected()) {
                selected.add(filter);
            }
        }
        FilterCache.getInstance().saveSelectedFilters(matchType, selectDate, selected);
        LiveEventBus.get("MATCH_FILTER_CHANGE" + matchType).post(true);
        finish();
    }

    private void refreshSummary() {
        // totalMatch sums getNumber over the selected filters, while totalCount sums it over all
        // of them. For example, filters with numbers 3 (selected), 5 and 2 (selected) give
        // totalMatch 5, totalCount 10 and the text 已选5/10场.
        int totalMatch = 0;
        int selectCount = 0;
        int totalCount = 0;
        for (MatchFilter filter : filters) {
            if (filter.isSelected()) {
                selectCount++;
                totalMatch += filter.getNumber();
            }
            totalCount += filter.getNumber();
        }
        String select = "已选" + totalMatch + "/" + totalCount + "场";
        // Highlight the selected count that follows the two-character prefix
        selectionSummary.setText(SpanHelper.highlight(this, select, ColorRes.color_skin_main_secondary, 2, String.valueOf(totalMatch).length() + 2));

        // When every filter is selected, select-all is disabled and greyed. An empty list also
        // takes this branch, since 0 equals 0.
        if (selectCount == filters.size()) {
            selectAllView.setEnabled(false);
            selectAllView.setTextColor(ResourceHelper.getColor(getContext(), ColorRes.skin_9BA7BD_66FFFFFF));
        } else {
            selectAllView.setEnabled(true);
            selectAllView.setTextColor(ResourceHelper.getColor(getContext(), ColorRes.skin_67B6FF_A4D3FF));
        }
        // Confirm is disabled while nothing is selected, so an empty selection is never saved
        // through this screen.
        if (selectCount == 0) {
            invertView.setEnabled( true);
            confirmButton.setEnabled(false);
        } else {
            invertView.setEnabled(true);
            confirmButton.setEnabled(true);
        }
    }

    private void notifyFilterChanged() {
        if (filterAdapter != null) {
            filterAdapter.notifyDataSetChanged();
        }
        // This runs after every list change, so clearing all filters also switches the page to the
        // empty state.
        if (filters.isEmpty()) {
            showEmpty("暂无比赛数据");
        }
    }
}
