/*
 * Shows a selectable list of filter titles with a side index bar, fills it from the view model,
 * and publishes the selection over LiveEventBus. findViews copies the arguments into the view
 * model, binds the views and builds a type 4 adapter. initListeners then links the index bar with
 * the list and subscribes to odds-setting changes, while onCreate subscribes to shared filter
 * events. Results from loadData or a settings change reach the filterLiveData observer, which
 * shows titles, an empty state or an error. Selection changes, page shows and new lists republish
 * the counts, and onConfirm posts the built filter config.
 */
package com.valnetra.sports.dsty.ui.match.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.IdRes;
import app.resources.LayoutRes;

import com.valnetra.sports.baselib.data.match.MatchFilterConfig;
import com.valnetra.sports.baselib.utils.DateUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty.component.widget.sideBar.SideIndexBar;
import com.valnetra.sports.dsty.data.FilterOdsAllBean;
import com.valnetra.sports.dsty.data.MatchEventFilterLeagueConfig;
import com.valnetra.sports.dsty.data.MatchFilterOdsTitleListBean;
import com.valnetra.sports.dsty.ui.match.filter.adapter.MatchFilterOdsAdapter;
import com.valnetra.sports.dsty.ui.match.filter.vm.MatchOdsDxFilterVM;
import com.valnetra.sports.dsty.ui.z.football.LiveGoodProductMainActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import filter.FilterUtils;

import event.FilterEvent;
import events.MatchFilterEvent;
import event.SettingEvent;

import logging.Logger;

import java.util.List;
import java.util.Objects;

import storage.SpHelper;

public class MatchOdsDxFilterFragment extends BaseMatchFilterFragment {

    /**
     * Holds selection state, counts and requests. It is set in prepareData and findViews calls its
     * setters, so prepareData has to run before findViews.
     */
    private MatchOdsDxFilterVM viewModel;

    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private RecyclerView recyclerView;
    private SideIndexBar sideIndexBar;
    private TextView headerView ;
    private TextView tipTextView;
    private boolean dataLoaded3 = false;

    /**
     * Null until findViews builds it, which is why selectAll, clearSelection and onConfirm check
     * it first.
     */
    private MatchFilterOdsAdapter filterAdapter;


    /**
     * Packs the arguments into a Bundle so they survive fragment recreation. findViews reads back
     * date, filterType and status, falling back to the current date, 1 and 0 when a key is absent.
     */
    public static MatchOdsDxFilterFragment newInstance(int filterType, int pStatus, String date, boolean fixedThree) {
        MatchOdsDxFilterFragment fragment = new MatchOdsDxFilterFragment();
        Bundle args = new Bundle();
        args.putString("date", date);
        args.putInt("filterType", filterType);
        args.putInt("status", pStatus);
        args.putBoolean("wordType", fixedThree);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Reacts to the "f_odd_company_id" key alone. It re-reads the saved name under this page's
     * "f_odd_company_name_dx" key, or the default name if none is saved, rewrites the tip and
     * requests fresh data with true, as loadData does.
     */
    private void onOddCompanySettingChanged(SettingEvent event) {
        if ("f_odd_company_id".equals(event.getKey())) {
            String oddCompanyName = SpHelper.getString("f_odd_company_name_dx", ApiConstants.DEFAULT_ODD_COMPANY_NAME);
            tipTextView.setText("根据您的设置，"+ApiConstants.ODD_TIP_SUBJECT+"以"+oddCompanyName+ ApiConstants.ODD_TIP_SUFFIX+"为准");
            viewModel.requestData(true);
        }
    }

    private void onMatchFilterEvent(FilterEvent event) {
        // 只处理本页类型的筛选事件
        if (event.getType() == 4) {
            // Type 4 is the value this page gives its adapter in findViews. After the view model
            // applies the ids, date and status, every row is redrawn and the new counts are
            // published.
            viewModel.applyFilterEvent(event.getIds(), event.getDate(), event.getStatus());
            filterAdapter.notifyDataSetChanged();
            postFilterCount();
        }
    }

    /**
     * Runs after initRefreshLayout in findViews, so these are the last settings applied. With each
     * hook below returning false, refresh, over-scroll drag, pure scroll mode and auto load-more
     * all end up off.
     */
    private void setupRefreshLayout(){
        refreshLayout.setEnableRefresh(isRefreshEnabled());
        setLoadMoreEnabled(false);
        setAutoLoadMoreEnabled(false);
        refreshLayout.setEnableOverScrollDrag(isLoadMoreEnabled());
        refreshLayout.setEnablePureScrollMode(isEnableOverScroll());
        refreshLayout.setEnableAutoLoadMore(isAutoRefresh());
        refreshLayout.setRefreshHeader(createHeader());
        refreshLayout.setRefreshFooter(createFooter());

        // Forces pure scroll mode on when auto refresh is set, overriding the value
        // isEnableOverScroll gave it above.
        if (isAutoRefresh()) {
            refreshLayout.setEnablePureScrollMode(true);
        }

    }



    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_match_ods_filter;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void prepareData() {
        viewModel = getViewModel(MatchOdsDxFilterVM.class);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Dragging the bar shows the index in headerView and scrolls the list through
        // onIndexChanged. The scroll listener feeds the first visible row back, so the bar and
        // list stay in step both ways.
        sideIndexBar.setOverlayTextView(headerView).setOnIndexChangedListener(this::onIndexChanged);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The cast relies on the LinearLayoutManager installed in findViews;
                // requireNonNull throws if no layout manager is set.
                int currentPosition = ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).findFirstVisibleItemPosition();
                sideIndexBar.setScrollPosition(currentPosition);
            }
        });

        // Observed with this fragment as lifecycle owner, so the subscription is dropped when the
        // fragment is destroyed.
        LiveEventBus.get("key_setting_event_football", SettingEvent.class).observe(this, this::onOddCompanySettingChanged);
    }

    @Override
    public void selectAll() {
        if (filterAdapter != null) {
            // The view model works on the adapter's current items, so every row is then redrawn
            // and the new count published.
            viewModel.selectAll(filterAdapter.getData());
            filterAdapter.notifyDataSetChanged();
            postFilterCount();
        }
    }

    @Override
    public void clearSelection() {
        if (filterAdapter != null) {
            viewModel.clearSelection(filterAdapter.getData());
            filterAdapter.notifyDataSetChanged();
            postFilterCount();
        }
    }

    @Override
    public void onConfirm() {
        if (filterAdapter != null) {
            // A null config posts nothing. Otherwise the config is sent with the selected items as
            // an id string, on the key shared with the other odds filter page.
            MatchFilterConfig o = viewModel.buildFilterConfig(filterAdapter.getData());
            if (o != null) {
                LiveEventBus.get("key_MatchEventFilterLeagueConfigOds", MatchEventFilterLeagueConfig.class)
                        .post(new MatchEventFilterLeagueConfig(o, FilterUtils.toIdString(viewModel.getSelectedItems())));
            }
        }
    }

    @Override
    protected void loadData() {
        // Shows loading before the request. The observer shows empty or error states only when its
        // getData() is Boolean true.
        showLoading();
        viewModel.requestData(true);
    }

    @Override
    protected void findViews() {
        Bundle args = getArguments();
        // Without arguments the view model keeps the values it already has.
        if (args != null) {
            viewModel.setDate(args.getString("date", DateUtils.getCurrentDate()));
            viewModel.setFilterType(args.getInt("filterType", 1));
            viewModel.setStatus(args.getInt("status", 0));
        }
        refreshLayout = findViewById(IdRes.refresh_layout);
        placeholderView = findViewById(IdRes.placeholder_view);
        recyclerView = findViewById(IdRes.recycler_view);
        sideIndexBar = findViewById(IdRes.side_index_bar);
        headerView = findViewById(IdRes.tv_index_overlay);
        tipTextView = findViewById(IdRes.tv_odd_tip);
        ViewGroup viewGroup = findViewById(IdRes.layout_odd_setting);
        // Reads the page-specific "f_odd_company_name_dx" key, the same key passed below to the
        // settings screen as oddType.
        String oddCompanyName = SpHelper.getString("f_odd_company_name_dx", ApiConstants.DEFAULT_ODD_COMPANY_NAME);
        tipTextView.setText("根据您的设置，"+ApiConstants.ODD_TIP_SUBJECT+"以"+oddCompanyName+ ApiConstants.ODD_TIP_SUFFIX+"为准");
        viewGroup.setVisibility(View.VISIBLE);
        viewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getActivity();
                // getActivity() is null once the fragment is detached, so the click then does
                // nothing.
                if(context != null){
                    Intent intent = new Intent(context, LiveGoodProductMainActivity.class);
                    intent.putExtra("oddType", "f_odd_company_name_dx");
                    intent.putExtra("setOdd", true);
                    context.startActivity(intent);
                }

            }
        });
        initRefreshLayout();
        if (getRecyclerView() != null) {
            getRecyclerView().setVerticalScrollBarEnabled(true);
            getRecyclerView().setHorizontalScrollBarEnabled(false);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setHasFixedSize(true);
        }
        setupRefreshLayout();
        // 4 is this page's type, the value onMatchFilterEvent checks incoming events against.
        filterAdapter = new MatchFilterOdsAdapter(getContext(), 4);
        recyclerView.setAdapter(filterAdapter);
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        viewModel.filterLiveData.observe(this, new LiveDataObserver<FilterOdsAllBean>() {
            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                // 仅当请求附带的标记为 true 时更新占位视图
                if(getData() instanceof Boolean && (Boolean) getData()){
                    // Reached only with a Boolean true flag. Otherwise the placeholder is left as
                    // it is and no count is sent.
                    showError();
                    postFilterCount();
                }

            }

            @Override
            public void onSuccess(FilterOdsAllBean filterAllBean) {
                List<MatchFilterOdsTitleListBean> lists = viewModel.parseTitleList(filterAllBean);
                // A null or empty parse counts as no data: with a true flag the empty state and
                // counts are shown, otherwise nothing changes. A non-empty list is shown whatever
                // the flag.
                if ( lists == null || lists.isEmpty() ) {
                     if(getData() instanceof Boolean && (Boolean) getData()){
                         showEmpty();
                         postFilterCount();
                     }
                } else {
                    showTitles(lists);
                }
            }
        });
    }

    protected void scrollToPosition(int position) {
        // An offset of 0 puts the chosen row at the top edge. The null check covers calls made
        // before findViews.
        if (recyclerView != null) {
            ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).scrollToPositionWithOffset(position, 0);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The filter-event subscription is tied to the fragment itself, so it lasts until the
        // fragment is destroyed, independent of the view.
        LiveEventBus.get("MatchEventFilterRxBusEvent", FilterEvent.class).observe(this, this::onMatchFilterEvent);
    }

    @Override
    protected void onViewClick(View v) {

    }

    /**
     * Sends selected and total counts on "KEY_MATCH_FILTER". The 2 tags this page, where the other
     * odds page sends 1, and hashCode tags the sending instance.
     */
    public void postFilterCount() {
        Logger.debug("Dxq数量 = " + viewModel.getSelectedCount());
        LiveEventBus.get("KEY_MATCH_FILTER", MatchFilterEvent.class).post(new MatchFilterEvent(
                viewModel.getSelectedCount(), viewModel.getTotalCount(), 2, 0, this.hashCode()
        ));
    }


    /**
     * Clearing before adding replaces the rows, so a repeat load or settings refresh does not
     * duplicate them. Counts are published once the new data is in.
     */
    public void showTitles(List<MatchFilterOdsTitleListBean> list) {
        showPlaceholderContent();
        filterAdapter.clear();
        filterAdapter.addData(list);
        onDataLoaded();
        dataLoaded3 = true;
        postFilterCount();
    }

    /**
     * Empty; showTitles calls it right after the adapter receives the new list.
     */
    public void onDataLoaded() {
    }

    private void onIndexChanged(String value, int position) {
        scrollToPosition(position);
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Re-sends the current counts each time the page is shown.
     */
    @Override
    public void onPageShown() {
        postFilterCount();
    }

    /**
     * This hook and the three below feed setupRefreshLayout, and each returns false here.
     */
    protected boolean isRefreshEnabled() {
        return false;
    }

    protected boolean isLoadMoreEnabled() {
        return false;
    }

    protected boolean isAutoRefresh() {
        return false;
    }

    protected boolean isEnableOverScroll() {
        return false;
    }


    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

}
