/*
 * Shows the search start screen: the user's saved search history as a wrapping list and a hot list
 * from the server in a four-column grid, with page-level placeholders when both are hidden. The
 * view model feeds two live results, local history and remote hot entries. Each one toggles its
 * own section and then calls showPlaceholder, which picks content, error or empty by checking
 * whether either recycler is still visible. Tapping an entry posts its nickname on the shared
 * search event, which this screen observes to save history and the results page reads to run the
 * search. A second event from the results page drives an overlay placeholder shown over this
 * screen.
 */
package com.valnetra.sports.dsty2.view.ui.fragemnt;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.dsty2.model.entity.MaterialSpecialSearch;
import com.valnetra.sports.dsty2.model.vm.MaterialSpecialSearchHistoryVM;
import com.valnetra.sports.dsty2.view.ui.adapter.MaterialSpecialSearchHistoryAdapter;
import com.valnetra.sports.dsty2.view.ui.adapter.MaterialSpecialSearchHotAdapter;
import com.valnetra.sports.dsty2.widget.GridSpaceItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import skin.ResourceHelper;
import screen.ScreenUtils;
import resource.Resource;

import java.util.ArrayList;
import java.util.List;

import app.resources3.ColorRes;
import app.resources3.DimenRes;
import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.ResourceIds;
import app.resources3.StringRes;

/**
 * 诊笔记初始页面  搜索记录
 */
public class MaterialSpecialSearchHistoryFragment extends BaseFragment {

    /**
     * Page-wide placeholder returned to the base class for the retry, error and empty states.
     */
    private PlaceholderView pageErrorView;
    /**
     * Overlay placeholder changed only by the search-result event from the results page, separate
     * from the page placeholder.
     */
    private PlaceholderView resultPlaceholder;
    private LinearLayout historyContainer;
    private LinearLayout clearHistoryLayout;
    private RecyclerView historyRecycler;
    private TextView hotTitleView;
    private RecyclerView hotRecycler;

    private MaterialSpecialSearchHistoryAdapter historyAdapter;
    private MaterialSpecialSearchHotAdapter hotAdapter;
    private MaterialSpecialSearchHistoryVM viewModel;

    public static MaterialSpecialSearchHistoryFragment newInstance() {
        return new MaterialSpecialSearchHistoryFragment();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_material_special_search_history;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return pageErrorView;
    }

    @Override
    protected void initListeners() {
        // Retry reloads both sources, because a failure in either one can lead to the error state.
        pageErrorView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                viewModel.loadLocalHistory();
                viewModel.fetchRemoteHistory();
            }
        });
        clearHistoryLayout.setOnClickListener(this::onClearHistoryClick);
        // These registrations use viewModel and both adapters, so prepareData and findViews must
        // have run before initListeners.
        viewModel.historyResult.observe(this, this::showHistory);
        viewModel.remoteHistoryResult.observe(this, new Observer<Resource<List<MaterialSpecialSearch>>>() {
            @Override
            public void onChanged(Resource<List<MaterialSpecialSearch>> result) {
                // showLoading replaces whatever state an earlier result left, and each branch
                // below then calls showPlaceholder to settle on content, error or empty.
                showLoading();
                if (result.isSuccess()) {
                    // A null or empty hot list hides the hot section and goes through type 2 with
                    // the no-data text. A failure below goes through type 1 with the server
                    // message, or load_failed when that is empty.
                    if (result.getData() == null || result.getData().isEmpty()){
                        hotRecycler.setVisibility(View.GONE);
                        hotTitleView.setVisibility(View.GONE);
                        showPlaceholder(2, getString(StringRes.no_data));
                        return;
                    }
                    hotRecycler.setVisibility(View.VISIBLE);
                    hotTitleView.setVisibility(View.VISIBLE);
                    hotAdapter.setNewData(result.getData());
                    showPlaceholder(0, getString(StringRes.no_data));
                } else {
                    hotRecycler.setVisibility(View.GONE);
                    hotTitleView.setVisibility(View.GONE);
                    showPlaceholder(1, TextUtils.isEmpty(result.getMessage()) ? getString(StringRes.load_failed) : result.getMessage());
                }
            }
        });

        // On this key isSuccess means the overlay should show, not that the search worked: a
        // failed search arrives as success with code -1 and a message, an empty result arrives as
        // plain success, and a non-empty result arrives as not success, which hides the overlay.
        LiveEventBus.get("KEY_MATERIAL_MATCH_SEARCH_ENVENT_RESULT__", Resource.class).observe(this, new Observer<Resource>() {
            @Override
            public void onChanged(Resource resource) {
                if (resource.isSuccess()){
                    resultPlaceholder.setVisibility(View.VISIBLE);
                    if (resource.getCode() == -1){
                        resultPlaceholder.setEmptyImage(ResourceIds.ic_load_error);
                        resultPlaceholder.showEmpty(TextUtils.isEmpty(resource.getMessage())?getString(StringRes.load_failed):resource.getMessage());
                    }else {
                        resultPlaceholder.showEmpty(getString(StringRes.search_result_empty_tip));
                    }
                }else {
                    resultPlaceholder.setVisibility(View.GONE);
                }
            }
        });


        // Every search posted on this key is saved to history, including the ones posted by the
        // item clicks below; null events are dropped.
        LiveEventBus.get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT", MaterialSpecialSearch.class).observe(this, new Observer<MaterialSpecialSearch>() {
            @Override
            public void onChanged(MaterialSpecialSearch materialSpecialSearch) {
                if (materialSpecialSearch == null) {
                    return;
                }
                viewModel.saveHistory(materialSpecialSearch);
            }
        });

        historyAdapter.setOnItemClickListener(this::onHistoryItemClick);
        hotAdapter.setOnItemClickListener(this::onHotItemClick);
    }

    @Override
    protected void onViewClick(View view) {

    }

    private void onClearHistoryClick(View view) {
        viewModel.clearHistory();
    }

    /**
     * Ignores a position past the end of the list and items with no nickname. It then posts a new
     * search object that carries only the nickname, which saves it to history here and starts the
     * search on the results page.
     */
    private void onHotItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (hotAdapter.getData() == null || hotAdapter.getData().size() <= position) {
            return;
        }
        MaterialSpecialSearch item = hotAdapter.getData().get(position);
        if (item == null || TextUtils.isEmpty(item.getNickname())) {
            return;
        }
        LiveEventBus.get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT", MaterialSpecialSearch.class).post(new MaterialSpecialSearch(item.getNickname()));
    }

    /**
     * Same flow as the hot list: tapping a history entry searches again under its nickname.
     */
    private void onHistoryItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (historyAdapter.getData() == null || historyAdapter.getData().size() <= position) {
            return;
        }
        MaterialSpecialSearch item = historyAdapter.getData().get(position);
        if (item == null || TextUtils.isEmpty(item.getNickname())) {
            return;
        }
        LiveEventBus.get("KEY_MATERIAL_SPECIAL_SEARCH_EVENT", MaterialSpecialSearch.class).post(new MaterialSpecialSearch(item.getNickname()));
    }

    /**
     * A success shows the history section even when the list is empty. A failure hides it and
     * passes type 1, so the page error state appears only if the hot list is hidden too.
     */
    private void showHistory(Resource<List<MaterialSpecialSearch>> result) {
        if (result.isSuccess()){
            historyContainer.setVisibility(View.VISIBLE);
            historyRecycler.setVisibility(View.VISIBLE);
            historyAdapter.setNewData(result.getData());
            showPlaceholder(0, getString(StringRes.no_data));
        }else {
            historyContainer.setVisibility(View.GONE);
            historyRecycler.setVisibility(View.GONE);
            showPlaceholder(1, getString(StringRes.no_data));
        }
    }

    /**
     * placeholderType: 1 shows the error state, 2 the empty state; only used when both lists are hidden.
     */
    private void showPlaceholder(int placeholderType, String placeholderText) {
        // If either list is visible, the content wins whatever the type, and type 0 with both
        // lists hidden changes nothing. For types 1 and 2 the overlay is hidden so it does not sit
        // over the page error or empty view.
        if (!(hotRecycler.getVisibility() == View.GONE && historyRecycler.getVisibility() == View.GONE)) {
            showPlaceholderContent();
        } else if (placeholderType == 1) {
            showError(placeholderText);
            resultPlaceholder.setVisibility(View.GONE);
        } else if (placeholderType == 2) {
            showEmpty(placeholderText);
            resultPlaceholder.setVisibility(View.GONE);
        }
    }

    @Override
    protected void findViews() {
        pageErrorView = findViewById(IdRes.page_placeholder);
        resultPlaceholder = findViewById(IdRes.result_placeholder);
        resultPlaceholder.setBgColor(ResourceHelper.getColor(resultPlaceholder.getContext(), ColorRes.skin_white_transparent));
        historyContainer = findViewById(IdRes.history_container);
        clearHistoryLayout = findViewById(IdRes.clear_history);
        historyRecycler = findViewById(IdRes.history_recycler);
        hotTitleView = findViewById(IdRes.hot_title);
        hotRecycler = findViewById(IdRes.hot_recycler);
        // History entries flow and wrap by the width of their text, while the hot list below uses
        // a fixed four-column grid.
        historyRecycler.setLayoutManager(new FlexboxLayoutManager(context));
        historyAdapter = new MaterialSpecialSearchHistoryAdapter(new ArrayList<>());
        historyRecycler.setAdapter(historyAdapter);

        int spacing = (int) ResourceUtils.getDimension(DimenRes.dp_10);
        // Takes the width left after subtracting dp_24 and four dp_80 cells from the screen width
        // and splits it across four columns. For example, a 1080 px screen with dp_24 at 72 px and
        // dp_80 at 240 px gives 1080 - 72 - 960 = 48 px, or 12 px per column, which is passed to
        // the decoration along with the dp_10 spacing.
        float width = ScreenUtils.getScreenWidth() - ResourceUtils.getDimension(DimenRes.dp_24) - (float) 4 * ResourceUtils.getDimension(DimenRes.dp_80);
        int defaultCellWidth = (int) (width / 4);
        hotRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        hotRecycler.addItemDecoration(new GridSpaceItemDecoration(4, spacing,defaultCellWidth));
        hotAdapter = new MaterialSpecialSearchHotAdapter(new ArrayList<>());
        hotRecycler.setAdapter(hotAdapter);
    }



    @Override
    protected void loadData() {
        // Both loads start together, and their results arrive in either order through the
        // observers set in initListeners.
        viewModel.loadLocalHistory();
        viewModel.fetchRemoteHistory();
    }

    @Override
    public void prepareData() {
        viewModel = getViewModel(MaterialSpecialSearchHistoryVM.class);
    }
}
