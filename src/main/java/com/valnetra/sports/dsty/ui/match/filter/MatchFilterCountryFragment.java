/*
 * Shows countries grouped by letter in a list with a side letter index, backed by
 * MatchFilterCountryVM, which holds the selection state. Arguments from newInstance configure the
 * view model in findViews, and the load result arrives through countryResponse to fill the adapter
 * and the index. Selection changes come from the host's buttons, a reset bus event or item events
 * on the MatchEventFilterRxBusEvent bus. Each change updates the view model, redraws the list and
 * posts counts to the host on KEY_MATCH_FILTER. onConfirm posts the built config on its own bus
 * key.
 */
package com.valnetra.sports.dsty.ui.match.filter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.IdRes;
import app.resources.LayoutRes;

import com.valnetra.sports.baselib.data.match.MatchFilterConfig;
import com.valnetra.sports.baselib.utils.DateUtils;
import com.valnetra.sports.baselib.utils.DimenUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty.component.widget.sideBar.SideIndexBar;
import com.valnetra.sports.dsty.data.MatchCountryResponse;
import com.valnetra.sports.dsty.data.MatchEventFilterLeagueConfig;
import com.valnetra.sports.dsty.data.MatchFilterDataTitleListBean;
import com.valnetra.sports.dsty.ui.match.filter.adapter.MatchFilterCountryAdapter;
import com.valnetra.sports.dsty.ui.match.filter.vm.MatchFilterCountryVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import filter.FilterUtils;

import events.MatchFilterEvent;
import event.FilterEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MatchFilterCountryFragment extends BaseMatchFilterFragment {
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private RecyclerView recyclerView;
    private SideIndexBar sideIndexBar;
    private TextView tvLetterHint;
    private ArrayList<String> indexTitles = new ArrayList<>();//容纳所有的字母
    private MatchFilterCountryAdapter adapter;

    private MatchFilterCountryVM viewModel;
    private int filterType;
    private boolean hasLoaded = false;

    /**
     * Fixes filterId at 0 and stores the tab label as the filter name under the fitlerName key,
     * which findViews reads back with the same spelling.
     */
    public static MatchFilterCountryFragment newInstance(int filterType, int status, String date, boolean isWordType) {
        MatchFilterCountryFragment f = new MatchFilterCountryFragment();

        Bundle bundle = new Bundle();
        bundle.putString("date", date);
        bundle.putInt("filterType", filterType);
        bundle.putInt("status", status);
        bundle.putBoolean("wordType", isWordType);
        bundle.putInt("filterId", 0);
        bundle.putString("fitlerName", "国家/地区");
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate with the fragment as lifecycle owner. onFilterEvent drops any
        // event meant for a different kind or sport.
        LiveEventBus.get("MatchEventFilterRxBusEvent", FilterEvent.class).observe(this, (FilterEvent e) -> onFilterEvent(e));
    }


    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_match_filter_country;
    }

    @Override
    protected void findViews() {
        Bundle bundle = getArguments();
        // Relies on prepareData having already assigned viewModel. When arguments are present,
        // their filterType replaces the view model's value.
        filterType = viewModel.getFilterType();
        if (bundle != null) {
            filterType = bundle.getInt("filterType", filterType);
            viewModel.setDate(bundle.getString("date", DateUtils.today()));
            // Sport type is always set to 1 here, whatever filterType is. Both onFilterEvent and
            // the side bar check read this value.
            viewModel.setSportType(1);
            viewModel.setStatus(bundle.getInt("status", 0));
            viewModel.setFilterName(bundle.getString("fitlerName"));
            viewModel.setFilterId(bundle.getInt("filterId", 0));
        }
        refreshLayout = findViewById(IdRes.refresh_layout);
        placeholderView = findViewById(IdRes.placeholder_view);
        recyclerView = findViewById(IdRes.recycler_view);
        sideIndexBar = findViewById(IdRes.side_index_bar);
        tvLetterHint = findViewById(IdRes.tv_letter_hint);

        initRefreshLayout();

        if (getRecyclerView() != null) {
            getRecyclerView().setVerticalScrollBarEnabled(true);
            getRecyclerView().setHorizontalScrollBarEnabled(false);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setHasFixedSize(true);
        }

        initRefreshLayout2();

        // The span value comes from getSpanCount: 1 for types 3 and 5, and 3 otherwise.
        adapter = new MatchFilterCountryAdapter(context, viewModel.getSportType(), getSpanCount(filterType), filterType);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Touching a letter in the side bar scrolls the list through onLetterSelected.
        sideIndexBar.setOverlayTextView(tvLetterHint)
                .setOnIndexChangedListener(this::onLetterSelected);


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Keeps the side bar in step with the list by passing it the first visible adapter
                // position on every scroll.
                int firstVisibleItem = ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).findFirstVisibleItemPosition();
                sideIndexBar.setScrollPosition(firstVisibleItem);
            }
        });

        LiveEventBus.get("KEY_MATCH_FILTER_RESET", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value triggers a reset; false is ignored.
                if (aBoolean) {
                    onResetEvent();
                }
            }
        });
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        // The error and empty placeholders appear only when the observer's attached data is
        // Boolean true. A successful, non-empty response shows the list regardless.
        viewModel.countryResponse.observe(this, new LiveDataObserver<MatchCountryResponse>() {
            @Override
            public void onError(int errorCode, String errMsg) {
                if (getData() != null && getData() instanceof Boolean && (boolean) getData()) {
                    showError();
                    postFilterChange();
                }
            }

            @Override
            public void onSuccess(MatchCountryResponse data) {
                if (data != null && data.getCountryLetter() != null) {


                    // Groups are rebuilt from the response letters. An empty grouping shows the
                    // empty state without posting counts, unlike the null-response branch below.
                    List<MatchFilterDataTitleListBean> list = viewModel.groupByLetter(data.getCountryLetter());
                    if (!list.isEmpty()) {
                        showCountries(list);
                    } else {
                        if (getData() != null && getData() instanceof Boolean && (boolean) getData()) {
                            showEmpty();
                        }
                    }
                } else {
                    if (getData() != null && getData() instanceof Boolean && (boolean) getData()) {
                        showEmpty();
                        postFilterChange();
                    }
                }
            }
        });
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void onPageShown() {
        // Re-posting counts when the page is shown lets the host refresh its buttons for this tab,
        // because the host's observer ignores events from pages that are not current.
        postFilterChange();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    public void prepareData() {
        viewModel = getViewModel(MatchFilterCountryVM.class);
    }

    @Override
    public void selectAll() {
        if (adapter != null) {
            // The view model changes the adapter's items in place, then the whole list is redrawn
            // and the new counts are reported.
            viewModel.selectAll((List) adapter.getData());
            adapter.notifyDataSetChanged();
            postFilterChange();
        }
    }

    @Override
    public void clearSelection() {
        if (adapter != null) {
            viewModel.clearSelection((List) adapter.getData());
            adapter.notifyDataSetChanged();
            postFilterChange();
        }
    }

    @Override
    public void onConfirm() {
        // Nothing is posted when the view model builds no config. The posted event carries the
        // filter type converted back with FilterUtils.fromFilterType.
        MatchFilterConfig config = viewModel.buildFilterConfig();
        if (config != null) {
            MatchEventFilterLeagueConfig eventFilterConfig = new MatchEventFilterLeagueConfig(config, FilterUtils.fromFilterType(filterType));
            LiveEventBus.get("key_MatchEventFilterLeagueConfigOds", MatchEventFilterLeagueConfig.class).post(eventFilterConfig);
        }
    }

    @Override
    protected void loadData() {
        // Shows the loading state before the request; the result comes back through
        // countryResponse.
        showLoading();
        viewModel.loadCountries(true);
    }

    private void onResetEvent() {
        if (adapter != null) {
            viewModel.resetSelection((List) adapter.getData());
            adapter.notifyDataSetChanged();
            postFilterChange();
        }
    }

    private void onFilterEvent(FilterEvent e) {
        // Acts only on kind 3 events for this fragment's sport type, passing the item id, checked
        // flag and position to the view model.
        if (e.getFilterKind() == 3 && e.getSportType() == viewModel.getSportType()) {
            viewModel.updateSelection(e.getItemId(), e.isChecked(), e.getPosition());
            adapter.notifyDataSetChanged();
            postFilterChange();
        }
    }

    private void initRefreshLayout2() {
        // Every flag returns false in this class, so refresh, load more, nested scroll and
        // over-scroll drag stay off unless a subclass overrides them.
        refreshLayout.setEnableRefresh(isEnableRefresh());
        refreshLayout.setEnableLoadMore(isEnableLoadMore());
        refreshLayout.setEnableNestedScroll(isEnableNestedScroll());
        refreshLayout.setEnableOverScrollDrag(isEnableOverScrollDrag());
        refreshLayout.setEnablePureScrollMode(isEnablePureScroll());
        refreshLayout.setEnableAutoLoadMore(isEnableAutoLoad());
        refreshLayout.setRefreshHeader(createHeader());
        refreshLayout.setRefreshFooter(createFooter());

        // When auto load is enabled, pure scroll mode is forced on, replacing the earlier setting.
        if (isEnableAutoLoad()) {
            refreshLayout.setEnablePureScrollMode(true);
        }
    }

    public void updateLayoutMargins() {
        // With the side bar enabled, the list gets an 18 dp right margin and the bar is made
        // visible. Otherwise only the margin is reset to 0, and the bar's visibility is left
        // unchanged.
        if (shouldShowSideBar()) {
            sideIndexBar.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) refreshLayout.getLayoutParams();
            lp.setMargins(0, 0, DimenUtils.dp2px(18), 0);
            refreshLayout.setLayoutParams(lp);
        } else {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) refreshLayout.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
            refreshLayout.setLayoutParams(lp);
        }
    }

    public void onDataRefreshed() {

    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    protected boolean isEnableRefresh() {
        return false;
    }

    protected boolean isEnableLoadMore() {
        return false;
    }

    protected boolean isEnableOverScrollDrag() {
        return false;
    }

    protected boolean isEnableAutoLoad() {
        return false;
    }

    protected boolean isEnablePureScroll() {
        return false;
    }

    protected boolean isEnableNestedScroll() {
        return false;
    }

    protected void scrollToPosition(int pos) {
        // Offset 0 places the target item at the top of the list rather than merely bringing it
        // into view.
        if (recyclerView != null) {
            ((LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager())).scrollToPositionWithOffset(pos, 0);
        }
    }


    public void postFilterChange() {
        // Counts come from the view model. hashCode identifies this fragment so the host can match
        // the event to its current page, and this class reports filter id 0 through the base
        // getFilterId.
        LiveEventBus.get("KEY_MATCH_FILTER", MatchFilterEvent.class).post(new MatchFilterEvent(viewModel.getSelectedCount(), viewModel.getUnselectedCount(), 3, 0, hashCode()));
    }

    public void showCountries(List<MatchFilterDataTitleListBean> listBeans) {
        showPlaceholderContent();
        // Clears the index titles and the adapter first, so a repeated load replaces the old
        // entries instead of appending to them. One index entry is added per group title, in list
        // order.
        indexTitles.clear();
        adapter.clear();
        for (MatchFilterDataTitleListBean bean : listBeans) {
            indexTitles.add(bean.getTitle());
        }
        updateLayoutMargins();
        //布局刷新
        sideIndexBar.setIndexItems(indexTitles);
        sideIndexBar.postInvalidate();

        adapter.addData(listBeans);
        onDataRefreshed();

        hasLoaded = true;

        postFilterChange();
    }

    private int getSpanCount(int fiterType) {
        // Example: type 3 or 5 gives 1, and type 1 gives 3.
        return fiterType == 3 || fiterType == 5 ? 1 : 3;
    }

    private boolean shouldShowSideBar() {
        return FilterUtils.isSideBarEnabled(viewModel.getSportType());
    }

    private void onLetterSelected(String letter, int position) {
        // The side bar's position is passed straight to scrollToPosition.
        scrollToPosition(position);
    }
}
