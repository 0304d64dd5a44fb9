/*
 * Shows one match's odds rows for the selected book. The screen lets the user switch market tabs,
 * change book, pull to refresh, and jump to the first highlighted row. The books come from the
 * static matchIndexCache under a three-digit type id. The selector index picks the book that
 * loadIndexData requests through IndexDetailVM. The indexDetail observer only shows results whose
 * tag equals the current book id. initViews reads params, so initParams must run first. setupViews
 * uses the selector, adapter and views that initViews finds, and it triggers the first load.
 */
package com.valnetra.sports.dsty.ui.detail.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickTracker;
import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.StringIds;

import cell.IndexCell;

import matchstate.AppStateManager;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.SmoothScrollLayoutManager;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.BaseRefreshActivity;
import com.valnetra.sports.common.base.LifecycleHandler;
import com.valnetra.sports.common.widget.CommonTitleBar;
import com.valnetra.sports.common.widget.MultTextView;
import com.valnetra.sports.common.widget.Selector;
import com.valnetra.sports.dsty.data.IndexParams;
import com.valnetra.sports.dsty.data.MatchIndex;
import com.valnetra.sports.dsty.ui.detail.adapter.IndexDetailAdapter;
import com.valnetra.sports.dsty.ui.detail.vm.IndexDetailVM;
import com.valnetra.sports.dsty.ui.z.adapter.BBIndexDetailStrategy;
import com.valnetra.sports.dsty.ui.z.adapter.FBIndexDetailStrategy;
import com.valnetra.sports.dsty.ui.z.adapter.IndexDetailStrategy;
import com.valnetra.sports.dsty.ui.z.adapter.TBIndexDetailStrategy;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import event.RefreshEvent;

import resource.Resource;

import helper.IndexDataUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CapaPortraitEditV2Activity extends BaseRefreshActivity {


    private Selector bookSelector;
    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;

    private SmartRefreshLayout refreshLayout;
    private IndexDetailVM viewModel;
    private IndexParams params;
    private IndexDetailAdapter adapter;
    /**
     * Current row strategy, shared with the adapter and the head title so that columns and header
     * describe the same market; replaced on every tab change.
     */
    private IndexDetailStrategy strategy;
    private MultTextView<IndexCell> headTitleView;

    private boolean stateSaved;

    /**
     * Picks the strategy from the match type: 2 gives BB, 5 or 3 gives TB, anything else gives FB.
     * Unlike createStrategy, it takes the ods type from the caller and pushes the new strategy
     * into the adapter and head title, so rows and header switch together. It needs adapter and
     * headTitleView, so it only works after initViews.
     */
    private IndexDetailStrategy bindStrategy(String odsType) {
        if (params.getMatchType() == 2) {
            //篮球
            strategy = new BBIndexDetailStrategy(this, odsType, false, params.getMatchTime());
        } else if (params.getMatchType() == 5 || params.getMatchType() == 3) {
            //乓乒网
            strategy = new TBIndexDetailStrategy(this, odsType, false, params.getMatchTime());
        } else {
            strategy = new FBIndexDetailStrategy(this, odsType, false, params.getMatchTime());
        }
        adapter.setStrategy(strategy);
        headTitleView.setTexts(strategy.getHeadTitle());
        return strategy;
    }

    /**
     * Same choice of strategy as bindStrategy, but it uses params' own ods type and touches no
     * views, because it runs in initViews before the adapter and head title exist.
     */
    private IndexDetailStrategy createStrategy() {
        if (params.getMatchType() == 2) {
            //篮球
            strategy = new BBIndexDetailStrategy(this, params.getOdsType(), false, params.getMatchTime());
        } else if (params.getMatchType() == 5 ||params.getMatchType() == 3) {
            //乓乒网
            strategy = new TBIndexDetailStrategy(this, params.getOdsType(), false,params.getMatchTime());
        } else {
            strategy = new FBIndexDetailStrategy(this, params.getOdsType(),false,params.getMatchTime());
        }
        return strategy;
    }


    /**
     * Handles a tab click: clears every toolbar child's selection, then selects the clicked one.
     */
    private void onTabSelected(final LinearLayout llToolbar, final TextView textView, View view) {
        ClickTracker.instance.track();
        for (int j = 0; j < llToolbar.getChildCount(); j++) {
            TextView item = (TextView) (llToolbar.getChildAt(j));
            item.setSelected(false);
        }

        textView.setSelected(true);
        // The tag holds the tab index as text, and 0..3 map to market codes 1, 2, 3 and 9. For
        // example, tag "3" stores buildOdsType(9, half, true) in params and gives the strategy the
        // variant built with false. Any other index leaves params and strategy as they are, but
        // the books are still refilled and reloaded.
        int index = Integer.parseInt(textView.getTag().toString());
        if (index == 0) {
            params.setOdsType(IndexDataUtils.buildOdsType(1, params.isHalf(), true));
            bindStrategy(IndexDataUtils.buildOdsType(1, params.isHalf(), false));
        } else if (index == 1) {
            params.setOdsType(IndexDataUtils.buildOdsType(2, params.isHalf(), true));
            bindStrategy(IndexDataUtils.buildOdsType(2, params.isHalf(), false));
        } else if (index == 2) {
            params.setOdsType(IndexDataUtils.buildOdsType(3, params.isHalf(), true));
            bindStrategy(IndexDataUtils.buildOdsType(3, params.isHalf(), false));
        } else if (index == 3) {
            params.setOdsType(IndexDataUtils.buildOdsType(9, params.isHalf(), true));
            bindStrategy(IndexDataUtils.buildOdsType(9, params.isHalf(), false));
        }
        // Passes false so that the existing selection is reapplied through setSelectItem2 rather
        // than setSelectItem, which is used at start-up.
        populateBooks(false);
        showLoading();
        loadIndexData();
    }

    /**
     * Only params travels in the intent, under "params", the key initParams reads back. The
     * AppStateManager timestamp is reset to 0 after the launch.
     */
    public static void start(Activity activity, IndexParams params, List<MatchIndex> list) {
        Intent intent = new Intent(activity, CapaPortraitEditV2Activity.class);
        intent.putExtra("params", params);
        activity.startActivity(intent);
        AppStateManager.getInstance().setTimestamp(0L);
    }

    /**
     * Index of the first row whose type id has an icon, or -1 when no row has one. The observer
     * sets it; the scroll listener and scrollToFirstIcon read it.
     */
    int selectedPosition = -1;


    /**
     * Returns the cached book entry at a selector position, or null when the position is negative
     * or past the end. For example, with three books, position 3 gives null. The empty list from
     * getMatchList also gives null, which loadIndexData treats as "no data".
     */
    private MatchIndex getMatchAt(int position) {
        if (getMatchList() != null) {
            if (position >= 0 && getMatchList().size() > position) {
                return getMatchList().get(position);
            }
        }
        return null;
    }

    ImageView locateButton;
    SmoothScrollLayoutManager layoutManager;

    @Override
    protected void setupViews() {
        final LinearLayout llToolbar = (LinearLayout) view(IdRes.ll_tool_container);
        final String[] toolbarNames = new String[]{
                ApiConstants.HANDICAP, ApiConstants.WIN_DRAW_LOSE, ApiConstants.OVER_UNDER, "角球"};
        String[] bbToolbarNames = new String[]{ApiConstants.SPREAD, "胜负", "总分", ""};
        String[] tbToolbarNames = {ApiConstants.SPREAD, "胜负", "总分", ""};

        final String[] toolbarNames2 = new String[]{ApiConstants.SPREAD, "胜负", "总分", ""};
        // The label arrays have four entries, so this loop expects at most four toolbar children.
        for (int i = 0; i < llToolbar.getChildCount(); i++) {
            final TextView btn = (TextView) llToolbar.getChildAt(i);
            btn.setSelected(false);
            // Child i stands for market code i + 1, except the fourth child, which stands for code
            // 9. A tab starts selected when params' ods type already contains its code.
            int odsType = i + 1;
            if (i == 3) {
                odsType = 9;
            }
            if (IndexDataUtils.hasOdsType(params.getOdsType(), odsType)) {
                btn.setSelected(true);
            }
            // Only match type 1 keeps the fourth tab. Every other type hides it.
            if (params.getMatchType() == 1) {
                btn.setText(toolbarNames[i]);
            } else if (params.getMatchType() == 2) {
                btn.setText(bbToolbarNames[i]);
                if (i == 3) {
                    btn.setVisibility(View.GONE);
                }
            } else if (params.getMatchType() == 5) {
                btn.setText(tbToolbarNames[i]);
                if (i == 3) {
                    btn.setVisibility(View.GONE);
                }
            } else {
                btn.setText(toolbarNames2[i]);
                if (i == 3) {
                    btn.setVisibility(View.GONE);
                }
            }
            btn.setOnClickListener(v -> onTabSelected(llToolbar, btn, v));
        }

        view(IdRes.tv_left_icon).setOnClickListener(this::onBackClick);

        bookSelector.setOnItemClickListener(new Selector.OnItemSelectListener() {
            @Override
            public void onItemSelected(int index) {
                showLoading();
                loadIndexData();
            }
        });
        // the book chosen in initViews was selected before this listener existed: load it now
        loadIndexData();


        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                loadIndexData();
            }
        });


        // Every response hides loading and ends a pull refresh, whatever its outcome. The tag
        // carries the requested book id. A response for a book other than the one now selected is
        // dropped, so a slow answer after a book switch cannot replace the newer list.
        viewModel.indexDetail.observe(this, new Observer<Resource<List<MatchIndex>>>() {
            @Override
            public void onChanged(Resource<List<MatchIndex>> listResource) {
                hideLoading();
                showContent();
                refreshLayout.finishRefresh();
                Object data = listResource.getTag();
                if (data != null) {
                    if (data instanceof String) {
                        String key = (String) data;
                        MatchIndex matchIndex = getMatchAt(bookSelector.getCurrentSelected());

                        if (matchIndex == null) {
                        } else {
                            if (matchIndex.getBookId().equals(key)) {
                                if (listResource.isSuccess()) {
                                    List<MatchIndex> list = listResource.getData();
                                    // A null or empty list shows the index_empty text. A failed
                                    // request shows its message instead.
                                    if (list != null && !list.isEmpty() && list.size() > 0) {
                                        selectedPosition = -1;
                                        // Finds the first row whose parsed type id has an icon,
                                        // sets its icon flag, sets setFisertJS on the row before
                                        // it, and records its index, then stops. If no row
                                        // matches, selectedPosition stays -1. Each typeId must
                                        // parse as an int.
                                        for (int i = 0; i < list.size(); i++) {
                                            int typeId = Integer.parseInt(list.get(i).getTypeId());
                                            if (IndexDataUtils.hasIcon(typeId)) {
                                                list.get(i).setShowIcon(true);
                                                if (i > 0) {
                                                    list.get(i - 1).setFisertJS(true);
                                                }
                                                selectedPosition = i;
                                                break;
                                            }
                                        }

                                        showContent();
                                        adapter.setNewData(list);
                                    } else {
                                        showEmpty(ResourceUtils.getString(StringIds.index_empty));
                                    }

                                } else {
                                    showEmpty(listResource.getMessage());

                                }
                            }
                        }
                    }
                }
            }
        });


        // Each event on this bus key reloads the current book without showing the loading view.
        // Null events are ignored. The observer is bound to this activity's lifecycle.
        LiveEventBus.get("KEY_REFRESH_RATE_60S", RefreshEvent.class).observe(this, new Observer<RefreshEvent>() {
            @Override
            public void onChanged(RefreshEvent refreshEvent) {
                if (null == refreshEvent) {
                    return;
                }
                loadIndexData();
            }
        });

        locateButton.setOnClickListener(v -> scrollToFirstIcon(v));
        ClickTracker.instance.bind(locateButton);
        // Shows the locate button only while the highlighted row is at or past the last visible
        // item. For example, with target 12 and last visible 8 the button shows; with last visible
        // 15 it hides. With no highlighted row it always hides.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (selectedPosition == -1) {
                    locateButton.setVisibility(View.GONE);
                } else {
                    try {
                        int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                        if (selectedPosition >= lastVisibleItemPosition) {
                            locateButton.setVisibility(View.VISIBLE);
                        } else {
                            locateButton.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }


    /**
     * Smoothly scrolls to selectedPosition with a scroller that snaps that row to the top of the
     * list, using the layout manager kept from initViews.
     */
    private void scrollToFirstIcon(View v) {
        try {
            // 然后通过设置LinearSmoothScroller的targetPosition跳转到需要的位置
            StartSnapScroller scroller = new StartSnapScroller(this, context);
            scroller.setTargetPosition(selectedPosition);

            layoutManager.startSmoothScroll(scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showNoData() {
        hideLoading();
        showEmpty("暂无数据");
    }

    /**
     * Requests odds for the selected book with its match id, its book id, and the query type id
     * for the half flag. The result arrives through the indexDetail observer. With no book at the
     * selected index, it clears the list and posts the empty state on the lifecycle handler after
     * 1000 ms.
     */
    private void loadIndexData() {

        MatchIndex matchIndex = getMatchAt(bookSelector.getCurrentSelected());

        if (matchIndex == null) {
            adapter.setNewData(new LinkedList<>());
            handler.postDelayed(() -> showNoData(), 1000L);
            return;
        }

        viewModel.loadIndexDetail(matchIndex.getMatchId(),
            matchIndex.getBookId(),
            matchIndex.getTypeId4Query(params.isHalf()));
    }


    /**
     * If the extra is missing or of another type, an empty IndexParams is used, so later code can
     * call params' getters without a null check.
     */
    @Override
    public void initParams() {
        viewModel = getViewModel(IndexDetailVM.class);
        Intent intent = this.getIntent();
        if (intent != null) {
            Object o = intent.getSerializableExtra("params");
            if (o != null && o instanceof IndexParams) {
                params = (IndexParams) o;
            }
        }
        if (params == null) {
            params = new IndexParams();
        }
    }


    /**
     * Finds the views and fills in the team names and column labels.
     */
    @Override
    protected void initViews() {
        placeholderView = findViewById(IdRes.placeholderView);
        refreshLayout = findViewById(IdRes.refreshLayout);
        ((TextView) findViewById(IdRes.tv_host)).setText(params.getHostName());
        ((TextView) findViewById(IdRes.tv_guest)).setText(params.getGuestName());
        locateButton = (ImageView) view(IdRes.ivShowLocate);

        ((TextView) findViewById(IdRes.tv_abbr_new)).setText(ApiConstants.HANDICAP);
        ((TextView) findViewById(IdRes.tv_abbr_old)).setText(ApiConstants.ODDS);
        ((TextView) findViewById(IdRes.tv_abbr_pnl)).setText(ApiConstants.OVER_UNDER);

        locateButton = (ImageView) view(IdRes.ivShowLocate);
        bookSelector = findViewById(IdRes.selector);
        recyclerView = ((RecyclerView) findViewById(IdRes.recyclerView));
        refreshLayout.setEnableNestedScroll(true);
        refreshLayout.setEnableLoadMore(false);
        initRefresh();
        // Kept in a field because scrollToFirstIcon starts its smooth scroll on this manager.
        layoutManager = new SmoothScrollLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The strategy must exist before the adapter, which takes it in its constructor.
        strategy = createStrategy();


        adapter = new IndexDetailAdapter(strategy);
        recyclerView.setAdapter(adapter);

        headTitleView = findViewById(IdRes.mtv_head_title);
        headTitleView.setTexts(strategy.getHeadTitle());
        // Passes true so that the book whose name matches params is selected through
        // setSelectItem.
        populateBooks(true);
    }

    /**
     * Static map shared by every instance, keyed by a three-digit type id. This class only reads
     * it.
     */
    public static Map<String, List<MatchIndex>> matchIndexCache = new HashMap<>();

    /**
     * Normalizes params' original type id, then left-pads it with zeros to three characters; for
     * example, a normalized "7" becomes the key "007". Longer ids are kept as they are. A missing
     * key gives a new empty list, which is not stored in the map.
     */
    List<MatchIndex> getMatchList() {
        // 缓存键为补足三位的类型 id
        StringBuilder typeIdBuilder = new StringBuilder(params.getTypeId_ori());
        StringBuilder typeIdStr = new StringBuilder(IndexDataUtils.normalizeTypeId(typeIdBuilder.toString()));
        while (typeIdStr.length() < 3) {
            typeIdStr.insert(0, "0");
        }
        List<MatchIndex> results = matchIndexCache.get(typeIdStr.toString());
        if (results == null) return new ArrayList<>();
        return results;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        stateSaved = true;
    }

    /**
     * Clears the selector and refills it with the cached book names in order, skipping null
     * entries; an empty cache leaves it empty. The chosen index is the last one whose name equals
     * params' book name, or 0 if none does. For example, names A, B, A with book A give 2.
     */
    void populateBooks(boolean isSelect) {
        bookSelector.removeAllViews();
        if (getMatchList().isEmpty()) {

        } else {
            List<String> bookNames = new ArrayList<>();
            int currentBookIndex = 0;
            for (int i = 0; i < getMatchList().size(); i++) {
                MatchIndex match = getMatchList().get(i);
                if (match != null) {
                    String bookName = match.getBookName();
                    if (params != null && params.getBookName() != null &&
                        params.getBookName().equals(bookName)) {
                        currentBookIndex = i;
                    }
                    bookNames.add(bookName);
                }
            }
            bookSelector.setItems(bookNames);
            if (isSelect) {
                bookSelector.setSelectItem(currentBookIndex);
            } else {
                bookSelector.setSelectItem2(currentBookIndex);
            }
        }
    }

    private void onBackClick(View v) {
        finish();
    }


    @Override
    protected CommonTitleBar getTitleBar() {
        return (CommonTitleBar) view(IdRes.title_bar);
    }

    /**
     * Hands the base class the refresh layout, which is null until initViews assigns it.
     */
    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_capa_portrait_edit_v2;
    }

    @Override
    public PlaceholderView getPlaceholder() {
        return placeholderView;
    }

    /**
     * A pull-down (load more is off here) and reloading both just re-request the selected book.
     */
    @Override
    protected void onRefresh() {
        loadIndexData();
    }

    @Override
    protected void onReload() {
        loadIndexData();
    }

    @Override
    protected void onContentClick(View content) {
    }

    /**
     * Bound to this activity, and used for the delayed empty state in loadIndexData.
     */
    LifecycleHandler handler = new LifecycleHandler(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
