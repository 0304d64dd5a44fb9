/*
 * Shows a date-grouped list of matches, lets the user filter it and pick up to two of them, then
 * passes the picks on to UserSearchActivity. prepareData must run first: it reads the
 * MaterialParams argument and creates the view model that findViews, loadData and initListeners
 * use. loadData asks the view model for filter groups and a fresh page. The matchList,
 * moreMatchList and filterGroup observers then fill the adapter and the filter view. Taps on a
 * row's select control update selectedMatches, and that list sets the publish button and the count
 * posted on LiveEventBus.
 */
package com.valnetra.sports.dsty2.view.ui.fragemnt;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.widget.sticky.PowerfulStickyDecoration;
import com.valnetra.sports.dsty1.data.MaterialParams;
import com.valnetra.sports.dsty2.entity.MaterialMatch;
import com.valnetra.sports.dsty2.model.entity.MaterialFilterGroup;
import com.valnetra.sports.dsty2.model.entity.MaterialPublishMatch;
import com.valnetra.sports.dsty2.model.entity.MaterialPublishParams;
import com.valnetra.sports.dsty2.model.entity.MaterialPublishSuccessEvent;
import com.valnetra.sports.dsty2.model.entity.SelectorFilter;
import com.valnetra.sports.dsty2.model.vm.MaterialFootballSelectVM;
import com.valnetra.sports.dsty2.view.ui.activity.MyUserActivity;
import com.valnetra.sports.dsty2.view.ui.activity.UserSearchActivity;
import com.valnetra.sports.dsty2.view.ui.adapter.MaterialMatchSelectAdapter;
import com.valnetra.sports.dsty2.view.widget.BaseFilterView;
import com.valnetra.sports.dsty2.view.widget.MaterialAllView;
import com.valnetra.sports.dsty2.view.widget.MaterialBasketballView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.callback.ClickTracker;

import resource.Resource;

import app.imageloader.Navigator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import sticky.StickyHeaderCallback;

import app.resources3.DimenRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.StringRes;

/**
 * 发布有料时选择比赛的 Fragment
 */

public class MaterialFootBallSelectFragment extends MaterialBaseSelectFragment {


    /**
     * Holds the sport type and current filter, and exposes the matchList, moreMatchList and
     * filterGroup streams observed in initListeners.
     */
    private MaterialFootballSelectVM viewModel;

    /**
     * Its data list is read by position in the sticky header callbacks and the click listeners, so
     * those positions always index this same list.
     */
    private MaterialMatchSelectAdapter matchAdapter;

    private RecyclerView recyclerView;

    /**
     * Kept so both list observers can call p() on it before the adapter data is replaced or
     * extended.
     */
    private PowerfulStickyDecoration stickyDecoration;

    private SmartRefreshLayout refreshLayout;

    private PlaceholderView placeholderView;

    /**
     * Either a MaterialBasketballView or a MaterialAllView, chosen in findViews by sport type;
     * applyFilter reads its current selections.
     */
    private MaterialAllView filterView;

    private Button publishButton;

    /**
     * Never null once prepareData has run, because that method falls back to a new default
     * instance.
     */
    private MaterialParams materialParams;

    private ViewGroup bottomContainer;

    private ViewGroup contentContainer;

    /**
     * Matches the user has ticked, in tap order and without duplicates; the child click listener
     * caps it at two entries and applyFilter empties it on every reload.
     */
    private final List<MaterialMatch> selectedMatches = new ArrayList<>();

    /**
     * The header callbacks read matchAdapter only when they are invoked, so the decoration can be
     * built before the adapter is assigned in findViews; header height comes from the dp_44
     * dimension.
     */
    private PowerfulStickyDecoration createStickyDecoration() {
        // 设置吸顶View
        PowerfulStickyDecoration decoration = PowerfulStickyDecoration.b_2.b(new StickyHeaderCallback() {
            @Override
            public String getHeaderText(int pos) {
                // Stays empty when the position is outside the adapter data, because the exception
                // is caught and only printed.
                String title = "";
                try {
                    title = matchAdapter.getData().get(pos).getDateHint();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return title;
            }

            @Override
            public View getHeaderView(int pos) {
                // A new header view is inflated for each call, using recyclerView as the parent
                // for layout params without attaching it.
                View headerView = getLayoutInflater().inflate(LayoutRes.item_sticky_date_header, recyclerView, false);
                try {
                    String title = matchAdapter.getData().get(pos).getDateHint();
                    TextView headerTextView = headerView.findViewById(IdRes.tv_date_hint);
                    headerTextView.setText(title);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return headerView;
            }

        }).f((int) getResources().getDimension(DimenRes.dp_44)).c(false).a();
        return decoration;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_material_match_select;
    }

    @Override
    protected void findViews() {
        refreshLayout = findViewById(IdRes.refresh_layout);
        recyclerView = findViewById(IdRes.recycler_view);
        contentContainer = findViewById(IdRes.filter_container);
        publishButton = findViewById(IdRes.btn_publish);
        bottomContainer = findViewById(IdRes.bottom_bar);
        // The layout manager and decoration are set before the adapter so the first bind already
        // has both.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        stickyDecoration = createStickyDecoration();
        recyclerView.addItemDecoration(stickyDecoration);
        matchAdapter = new MaterialMatchSelectAdapter();
        recyclerView.setAdapter(matchAdapter);
        // Select mode starts off; updateBottomBar switches it on only when the host is
        // MyUserActivity and isPublished returns true.
        matchAdapter.setSelectMode(false);
        placeholderView = findViewById(IdRes.placeholder_view);
        // Relies on materialParams set in prepareData; the sport type string "2" selects the
        // basketball filter view and any other value gets MaterialAllView.
        if (materialParams.getSportType().equals("2")) {
            filterView = new MaterialBasketballView(getActivity());
        } else {
            filterView = new MaterialAllView(getActivity());
        }
        // The filter view fills the whole container and stays hidden until applySelection shows
        // it.
        FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        contentContainer.addView(filterView, lParams);
        filterView.hide();
        initRefreshLayout();
        // Auto load-more is on, but load-more itself stays off until the first page arrives with
        // items.
        setAutoLoadMoreEnabled(true);
        setLoadMoreEnabled(false);
        setNoMoreText("已经到底了");
        // The loading state lasts until the first matchList emission calls showPlaceholderContent.
        showLoading();
        updateBottomBar();
    }

    @Override
    protected void onViewClick(View v) {
    }

    /**
     * Returns the view found in findViews, so it is null before that method runs.
     */
    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Stores params under the "params" key, which prepareData reads back.
     */
    public static MaterialFootBallSelectFragment newInstance(MaterialParams params) {
        MaterialFootBallSelectFragment fragment = new MaterialFootBallSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Does nothing at all, bus post included, while publishButton is null. With count 2 the button
     * is fully opaque, enabled and its label ends in " 2场". With count 0 it drops to alpha 0.7 and
     * is disabled. applySelection later reads that enabled state.
     */
    private void updatePublishButton(int count) {
        if (publishButton != null) {
            if (count > 0) {
                publishButton.setAlpha(1f);
                publishButton.setEnabled(true);
                publishButton.setText("发布有料 " + count + "场");
            } else {
                publishButton.setAlpha(0.7f);
                publishButton.setEnabled(false);
                publishButton.setText("发布有料 ");
            }
            if (getActivity() != null && materialParams != null) {
                // The key ends in the activity's hash code, so only observers registered under the
                // same activity instance receive the Point of page index and selection count.
                LiveEventBus.get("KEY_MATERIAL_MATCH_ON_SELECT__" + getActivity().hashCode(), Point.class).post(new Point(materialParams.getIndex(), count));
            }
        }
    }

    /**
     * Builds a SelectorFilter from the filter view's multi-selects and play type, hands it to the
     * view model and reloads. It is called from loadData, from an applied filter change and from a
     * publish success event.
     */
    private void applyFilter() {
        SelectorFilter filter = new SelectorFilter();
        filter.setFilters(filterView.getCurrentSelects());
        filter.setPlayType(filterView.getCurrentSelect());
        viewModel.setFilter(filter);
        viewModel.refresh();
        // The list is about to be replaced, so earlier picks are dropped and the button is reset
        // to the zero state.
        selectedMatches.clear();
        updatePublishButton(selectedMatches.size());
        if (filterView.isContentVisible()) {
            filterView.hide();
        }
    }

    /**
     * Returns early with no picks. Otherwise each non-null match becomes a MaterialPublishMatch
     * carrying string ids and both team ranks, and the params are flagged as coming from match
     * selection before UserSearchActivity starts.
     */
    private void publishSelection() {
        if (selectedMatches == null || selectedMatches.isEmpty()) {
            return;
        }
        MaterialPublishParams params = new MaterialPublishParams();
        for (MaterialMatch match : selectedMatches) {
            if (match != null) {
                MaterialPublishMatch pMatch = new MaterialPublishMatch();
                // Concatenating with "" converts the id to its string form, e.g. 123 becomes
                // "123".
                pMatch.setMatchId(match.getMatchId() + "");
                pMatch.setSportId(match.getSportType() + "");
                pMatch.setHostTeamRank(match.getHostTeamRank());
                pMatch.setGuestTeamRank(match.getGuestTeamRank());
                params.setMatch(pMatch);
            }
        }
        UserSearchActivity.start(this, params.setFromMatchSelect(true));
    }


    @Override
    protected void loadData() {
        // Both requests answer asynchronously, through the filterGroup and matchList observers.
        viewModel.loadFilterGroup(materialParams.getSportType());
        applyFilter();
    }

    @Override
    protected void onLoadMore() {
        super.onLoadMore();
        // The next page arrives through moreMatchList and is appended, not replacing the list.
        viewModel.loadMore();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // Besides reloading this list, it asks a MyUserActivity host to refresh as well.
        loadData();
        if (getActivity() != null && getActivity() instanceof MyUserActivity) {
            MyUserActivity myUserActivity = (MyUserActivity) getActivity();
            myUserActivity.refresh();
        }
    }

    @Override
    public void prepareData() {
        Bundle arg = getArguments();
        if (arg != null) {
            // Reads the value newInstance stored; a missing Bundle or a value of another type
            // leaves materialParams null and triggers the fallback below.
            Serializable serializable = arg.getSerializable("params");
            if (serializable instanceof MaterialParams) {
                materialParams = (MaterialParams) serializable;
            }
        }
        if (materialParams == null) {
            materialParams = new MaterialParams();
        }
        // Sport type is set right away so the view model holds it before any load call.
        viewModel = getViewModel(MaterialFootballSelectVM.class);
        viewModel.setSportType(materialParams.getSportType());
    }

    /**
     * Has an effect only when the adapter exists and the host is MyUserActivity reporting
     * isPublished. It then turns on select mode, shows the bottom bar and raises the refresh
     * layout's bottom margin by dp_85 so the bar does not cover the list. Any exception, such as a
     * cast failure on the layout params, is printed and swallowed.
     */
    public void updateBottomBar() {
        try {
            if (matchAdapter != null && getActivity() != null && getActivity() instanceof MyUserActivity) {
                MyUserActivity myUserActivity = (MyUserActivity) getActivity();
                boolean isSelectMode = myUserActivity.isPublished();
                matchAdapter.setSelectMode(isSelectMode);
                if (isSelectMode) {
                    bottomContainer.setVisibility(View.VISIBLE);
                    FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) refreshLayout.getLayoutParams();
                    if (lParams != null) {
                        lParams.bottomMargin = (int) ResourceUtils.getDimension(DimenRes.dp_85);
                        refreshLayout.setLayoutParams(lParams);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListeners() {
        // Handles a first page or a refresh. Every emission, a null one included, ends the refresh
        // and load-more animations and clears the no-more-data flag before the result is checked.
        viewModel.matchList.observe(this, new Observer<Resource<List<MaterialMatch>>>() {
            @Override
            public void onChanged(Resource<List<MaterialMatch>> resource) {
                showPlaceholderContent();
                getRefreshLayout().finishLoadMore();
                getRefreshLayout().finishRefresh();
                getRefreshLayout().resetNoMoreData();
                if (resource == null) {
                    return;
                }
                if (resource.isSuccess()) {
                    if (stickyDecoration != null) {
                        stickyDecoration.p();
                    }
                    // The view model gets the raw list, which may be null, before the adapter
                    // shows it.
                    viewModel.prepareMatches(resource.getData());
                    List<MaterialMatch> data = resource.getData();
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    if (!data.isEmpty()) {
                        matchAdapter.setNewData(data);
                    } else {
                        showEmpty(ResourceUtils.getString(StringRes.no_match_hint));
                    }
                    // Load-more is enabled only when this first page has items; an empty page
                    // shows the no-match hint instead.
                    getRefreshLayout().setEnableLoadMore(!data.isEmpty());
                } else {
                    matchAdapter.setNewData(new ArrayList<>());
                    getRefreshLayout().setEnableLoadMore(false);
                    // A failure with code Integer.MIN_VALUE shows the empty hint, and every other
                    // failure code shows the load-failed hint; both clear the list first.
                    if (resource.getCode() == Integer.MIN_VALUE) {
                        showEmpty(ResourceUtils.getString(StringRes.no_match_hint));
                    } else {
                        showError(ResourceUtils.getString(StringRes.load_failed_hint));
                    }
                }
            }
        });

        // Handles later pages. Unlike the first-page observer it leaves the no-more-data flag
        // alone, and a failure with code Integer.MAX_VALUE sets it.
        viewModel.moreMatchList.observe(this, new Observer<Resource<List<MaterialMatch>>>() {
            @Override
            public void onChanged(Resource<List<MaterialMatch>> resource) {
                showPlaceholderContent();
                getRefreshLayout().finishLoadMore();
                getRefreshLayout().finishRefresh();
                if (resource == null) {
                    return;
                }
                if (resource.isSuccess()) {
                    if (stickyDecoration != null) {
                        stickyDecoration.p();
                    }
                    viewModel.prepareMatches(resource.getData());
                    if (resource.getData() != null) {
                        // Adding straight to the adapter's backing list bypasses its
                        // notifications, so the full notifyDataSetChanged below is needed to
                        // redraw.
                        matchAdapter.getData().addAll(resource.getData());
                    }
                    matchAdapter.notifyDataSetChanged();
                } else {
                    if (resource.getCode() == Integer.MAX_VALUE) {
                        getRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });

        // A tap on a row opens the match by id and sport type; a bad position or cast leaves match
        // null and nothing happens.
        matchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MaterialMatch match = null;

                try {
                    match = (MaterialMatch) adapter.getData().get(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (match != null) {
                    Navigator.openMatch(getActivity(), match.getMatchId(), match.getSportType());
                }
            }
        });

        // Only the materialSelect child toggles selection. With two matches picked, tapping a
        // third unpicked one returns unchanged. Tapping a picked one unticks it and the count
        // drops from 2 to 1. The contains check keeps a match from being listed twice.
        matchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MaterialMatch match = null;
                try {
                    match = (MaterialMatch) adapter.getData().get(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (view.getId() == IdRes.materialSelect && match != null) {
                    // 最多只能选择两场比赛
                    if (!match.isSelected() && (selectedMatches.size() >= 2)) {
                        return;
                    }
                    match.setSelected(!match.isSelected());
                    if (match.isSelected()) {
                        if (!selectedMatches.contains(match)) {
                            selectedMatches.add(match);
                        }
                    } else {
                        selectedMatches.remove(match);
                    }
                    // Redraws every row so the toggled state shows, then syncs the button and bus
                    // count.
                    adapter.notifyDataSetChanged();
                    updatePublishButton(selectedMatches.size());
                }
            }
        });

        filterView.setListener(new BaseFilterView.FilterListener() {
            @Override
            public void onFilterChanged(boolean isApply) {
                filterView.hide();
            }
        });
        // Behaves like onRefresh, but first switches the placeholder back to loading.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                loadData();
                if (getActivity() != null && getActivity() instanceof MyUserActivity) {
                    MyUserActivity myUserActivity = (MyUserActivity) getActivity();
                    myUserActivity.refresh();
                }
            }
        });
        viewModel.filterGroup.observe(this, new Observer<Resource<MaterialFilterGroup>>() {
            @Override
            public void onChanged(Resource<MaterialFilterGroup> filterGroupResource) {
                // Failed results are ignored and leave the filter view's current groups unchanged.
                if (filterGroupResource.isSuccess()) {
                    MaterialFilterGroup filterGroup = filterGroupResource.getData();
                    if (filterView != null) {
                        filterView.setSubFilter(filterGroup);
                    }
                }
            }
        });
        // Only an applied change shows loading and reloads; a dismissed one just closes the panel.
        filterView.setListener(new BaseFilterView.FilterListener() {
            @Override
            public void onFilterChanged(boolean isApply) {
                if (isApply) {
                    showLoading();
                    applyFilter();
                }
                filterView.hide();
            }
        });
        LiveEventBus.get("KEY_MATERIAL_PUBLISH_SUCCESS", MaterialPublishSuccessEvent.class).observe(this, new Observer<MaterialPublishSuccessEvent>() {
            @Override
            public void onChanged(MaterialPublishSuccessEvent event) {
                // After a successful publish the list reloads and all picks are cleared.
                applyFilter();
            }
        });
        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publishSelection();
            }
        });
        ClickTracker.INSTANCE.bind(publishButton);
    }

    /**
     * Loads the filter groups if they have not arrived yet. When nothing is selected (button
     * disabled), the filter view is shown.
     */
    @Override
    public void applySelection() {
        try {
            if (filterView != null) {
                if (!filterView.hasFilterGroup()) {
                    if (viewModel != null) {
                        if (materialParams != null) {
                            viewModel.loadFilterGroup(materialParams.getSportType());
                        }
                    }
                }
            }
            // A disabled button means no match is picked, since updatePublishButton enables it
            // only for a count above zero.
            if (publishButton != null) {
                if (!publishButton.isEnabled()) {
                    if (filterView != null) {
                        filterView.show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible re-posts this page's index and current count, e.g. index 1 with one
        // pick posts Point(1, 1); the null checks cover calls that come before prepareData.
        if (isVisibleToUser) {
            if (getActivity() != null && materialParams != null) {
                LiveEventBus.get("KEY_MATERIAL_MATCH_ON_SELECT__" + getActivity().hashCode(), Point.class).post(new Point(materialParams.getIndex(), selectedMatches.size()));
            }
        }
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        // Null until findViews runs; the list observers and load callbacks call it after that.
        return refreshLayout;
    }

}
