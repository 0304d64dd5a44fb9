/*
 * Shows a match's index data as a tabbed pager of IndexSubFragment pages, three in general and
 * four when the match type is 1, each built with its own index type. One IndexVM.loadIndex request
 * returns a map of lists keyed by string, and the indexData observer hands each list to its page
 * together with the current isHalf flag. Reloads come from a 30-second refresh event, an
 * index-list refresh event, login success, the full/half radio group, pull-to-refresh and the
 * placeholder's retry button, all funnelled through loadIndexData. params is settled in
 * prepareData, and the pages created in findViews must exist before any result is delivered.
 */
package com.valnetra.sports.dsty.ui.detail.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.resources.LayoutRes;

import com.valnetra.sports.baselib.api.entity.RefreshIndexListEvent;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.utils.ListUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.dsty.data.IndexParams;
import com.valnetra.sports.dsty.data.MatchIndex;
import com.valnetra.sports.dsty.data.MatchItemBean;
import com.valnetra.sports.dsty.ui.detail.adapter.IndexPagerAdapter;
import com.valnetra.sports.dsty.ui.detail.vm.IndexVM;
import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.callback.ClickTracker;

import event.RefreshEvent;

import resource.Resource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IndexFragment extends BaseRefreshFragment {
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;

    /**
     * Read by every reload and every delivery to the pages; only the full/half radio group changes
     * it.
     */
    private boolean isHalf = false;
    private IndexVM viewModel;
    private IndexParams params;

    private IndexSubFragment firstSubFragment;
    private IndexSubFragment secondSubFragment;
    private IndexSubFragment thirdSubFragment;
    private IndexSubFragment fourthSubFragment;

    /**
     * Held as a field set in newInstance rather than in the arguments. A null value means empty
     * team names and a match that is not live.
     */
    private MatchItemBean matchItem;

    @Override
    protected void initListeners() {
        // The 30-second tick reloads quietly, without showing the loading state.
        LiveEventBus.get("KEY_REFRESH_RATE_30S", RefreshEvent.class).observe(this, new Observer<RefreshEvent>() {
            @Override
            public void onChanged(RefreshEvent refreshEvent) {
                loadIndexData(false);
            }
        });
        LiveEventBus.get("KEY_INDEX_REFRESH_INDEX_LIST", RefreshIndexListEvent.class).observe(this, new Observer<RefreshIndexListEvent>() {
            @Override
            public void onChanged(RefreshIndexListEvent refreshIndexListEvent) {
                if (viewPager != null) {
                    // Reloads after a 300 ms delay and with the loading state; skipped entirely if
                    // the pager has not been found yet.
                    viewPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadIndexData(true);
                        }
                    }, 300L);
                }
            }
        });
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                loadIndexData(true);
            }
        });
        // Every response first ends the loading dialog, the placeholder state and the
        // pull-to-refresh, so neither branch leaves a spinner running.
        viewModel.indexData.observe(this, new Observer<Resource<Map<String, List<MatchIndex>>>>() {
            @Override
            public void onChanged(Resource<Map<String, List<MatchIndex>>> listMap) {
                dismissLoadingDialog();
                showPlaceholderContent();
                refreshLayout.finishRefresh();
                if (listMap.isSuccess()) {
                    Map<String, List<MatchIndex>> result = listMap.getData();
                    // Keys missing from the map become empty lists through ListUtils.orEmpty, so
                    // each page is updated on every success. The fourth page exists only for match
                    // type 1, which is why its key is read only then.
                    firstSubFragment.setIndexData(ListUtils.orEmpty(result.get("001")), isHalf);
                    secondSubFragment.setIndexData(ListUtils.orEmpty(result.get("002")), isHalf);
                    thirdSubFragment.setIndexData(ListUtils.orEmpty(result.get("003")), isHalf);
                    if (params.getMatchType() == 1) {
                        fourthSubFragment.setIndexData(ListUtils.orEmpty(result.get("009")), isHalf);
                    }
                } else {
                    // On failure the pages keep their previous data and the placeholder shows the
                    // message in its empty state.
                    showEmpty(listMap.getMessage());
                }
            }
        });
        ((RadioGroup) findViewById2(app.resources.IdRes.rg_time_range)).setOnCheckedChangeListener(
                (RadioGroup group, @IdRes int checkedId) -> onHalfSelected(group, checkedId));
        ClickTracker.INSTANCE.track(findViewById2(app.resources.IdRes.rg_time_range), tabLayout);
    }


    /**
     * An unknown id leaves isHalf unchanged, yet a reload with the loading state still happens.
     */
    private void onHalfSelected(RadioGroup group, @IdRes int checkedId) {
        if (checkedId == app.resources.IdRes.rb_full_time) {
            isHalf = false;
        } else if (checkedId == app.resources.IdRes.rb_half_time) {
            isHalf = true;
        }
        loadIndexData(true);
    }

    /**
     * params goes into the arguments bundle, while matchItem is set directly on the new instance.
     */
    public static IndexFragment newInstance(IndexParams params, MatchItemBean matchItem) {

        IndexFragment fragment = new IndexFragment();
        fragment.matchItem = matchItem;
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_index;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onViewClick(View view) {
    }

    @Override
    protected void loadData() {
        loadIndexData(false);
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        viewModel = getViewModel(IndexVM.class);
        Bundle bundle = getArguments();
        if (null != bundle) {
            Serializable param = bundle.getSerializable("params");
            // A missing or wrongly typed argument falls back to a default IndexParams, so params
            // is never null after this method.
            if (null != param && param instanceof IndexParams) {
                this.params = (IndexParams) param;
            }
        }
        if (null == params) {
            this.params = new IndexParams();
        }
    }

    @Override
    protected void findViews() {

        tabLayout = (SlidingTabLayout) findViewById2(app.resources.IdRes.tab_layout);
        viewPager = (ViewPager) findViewById2(app.resources.IdRes.view_pager);
        placeholderView = (PlaceholderView) findViewById2(app.resources.IdRes.placeholder_view);
        refreshLayout = (SmartRefreshLayout) findViewById2(app.resources.IdRes.smart_refresh_layout);
        initRefreshLayout();
        setLoadMoreEnabled(false);//禁用加载更多
        setAutoLoadMoreEnabled(true);
        List<String> titles = new ArrayList<>();
        // Match types 2 and 3 and any value other than 1 get the same three titles; type 1 gets
        // four, matching the four pages built below.
        if (params.getMatchType() == 2) {
            titles.add(ApiConstants.TITLE_HANDICAP);
            titles.add("胜负");
            titles.add("总分");
        } else if (params.getMatchType() == 3) {
            titles.add(ApiConstants.TITLE_HANDICAP);
            titles.add("胜负");
            titles.add("总分");
        } else if (params.getMatchType() == 1) {
            titles.add(ApiConstants.TITLE_ASIAN);
            titles.add(ApiConstants.TITLE_EUROPEAN);
            titles.add(ApiConstants.TITLE_OVER_UNDER);
            titles.add("角球");
        } else {
            titles.add(ApiConstants.TITLE_HANDICAP);
            titles.add("胜负");
            titles.add("总分");
        }
        // Each page gets its own parameters with index type 1, 2 or 3, and 9 for the fourth page.
        firstSubFragment = IndexSubFragment.newInstance(buildParams(1));
        secondSubFragment = IndexSubFragment.newInstance(buildParams(2));
        thirdSubFragment = IndexSubFragment.newInstance(buildParams(3));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(firstSubFragment);
        fragments.add(secondSubFragment);
        fragments.add(thirdSubFragment);
        if (params.getMatchType() == 1) {
            fourthSubFragment = IndexSubFragment.newInstance(buildParams(9));
            fragments.add(fourthSubFragment);
        }

        IndexPagerAdapter adapter = new IndexPagerAdapter(getChildFragmentManager(),fragments,titles);
        viewPager.setAdapter(adapter);
        // Keeping every page alive lets each one receive setIndexData even when it is off screen.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
        viewPager.setCurrentItem(0);

        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadIndexData(true);
            }
        });
    }

    /**
     * Each call returns a new IndexParams copied from the shared params, so pages hold separate
     * objects. isHalf is copied at build time, which is false during findViews; later changes
     * reach the pages through the flag passed to setIndexData.
     */
    private IndexParams buildParams(int indexType) {
        IndexParams p = new IndexParams();
        p.setMatchType(params.getMatchType());
        p.setHalf(isHalf);
        p.setGuestName(matchItem == null ? "" : matchItem.getGuestTeamName());
        p.setHostName(matchItem == null ? "" : matchItem.getHostTeamName());
        p.setMatchTime(params.getMatchTime());
        p.setMatchId(params.getMatchId());
        p.setIndexType(indexType);
        return p;
    }


    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onRefresh() {
        loadIndexData(false);
    }

    /**
     * isLoading only decides whether the loading state is shown; the request always goes out, with
     * the live flag true only when matchItem exists and reports a live match.
     */
    protected void loadIndexData(boolean isLoading) {
        if (isLoading) {
            showLoading();
        }
        this.viewModel.loadIndex(
                params.getMatchId(),
                null != matchItem && matchItem.isMatchLiving(),
                isHalf
        );
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }
}
