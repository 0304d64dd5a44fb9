/*
 * Shows a basketball league's standings in a list, loaded through MatchLibIntegralVM for the
 * league id passed to newInstance. loadData and pull-to-refresh both request the ranking, and the
 * basketRankLiveData observer splits each response into three row lists by category name and shows
 * one of them. For league "580" a two-tab selector picks between the rows of the two named
 * categories, and selectedTab carries that choice across refreshes. Every other league shows the
 * rows of the remaining categories with the tabs hidden.
 */
package com.valnetra.sports.dsty.ui.z.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valnetra.sports.baselib.api.data.BasketBallRankBean;
import com.valnetra.sports.baselib.api.data.HidePageLoading;
import com.valnetra.sports.baselib.api.data.IntegralBasketballUseData;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.widget.TabSelector;
import com.valnetra.sports.dsty.databinding.BasketballRankBinding;
import com.valnetra.sports.dsty.ui.z.adapter.BasketRankingAdapter;
import com.valnetra.sports.dsty.ui.z.presenter.MatchLibIntegralVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import resource.Resource;

import java.util.ArrayList;
import java.util.List;

import tab.TabAdapter;

public class BaseketballRankFragment extends BaseRefreshFragment {

    private MatchLibIntegralVM viewModel;

    private BasketballRankBinding binding;

    private BasketRankingAdapter rankAdapter;

    /**
     * Default id, kept only when the fragment has no arguments; with arguments but no such key,
     * Bundle.getString yields null and replaces it.
     */
    private String leagueId = "580";
    private TabAdapter tabAdapter;

    /**
     * Row caches filled by the observer from the last non-empty response and read again by the tab
     * listener without reloading; they start empty, so a tab tap before the first response falls
     * through to clearError.
     */
    private List easternRows = new ArrayList();
    private List westernRows = new ArrayList();
    private List otherRows = new ArrayList();
    /**
     * Index of the chosen tab: 0 shows westernRows, any other value shows easternRows.
     */
    private int selectedTab = 0;

    /**
     * Tab labels are the same strings the observer compares category names against, so tab 0 pairs
     * with westernRows and tab 1 with easternRows; the first starts selected, matching
     * selectedTab's initial 0.
     */
    private List<TabAdapter.TabItem> buildConferenceTabs() {
        List<TabAdapter.TabItem> tabs = new ArrayList<TabAdapter.TabItem>();
        tabs.add(new TabAdapter.TabItem("西部联盟", true));
        tabs.add(new TabAdapter.TabItem("东部联盟", false));
        return tabs;
    }

    public static BaseketballRankFragment newInstance(String leagueId) {
        Bundle args = new Bundle();
        args.putString("match_foot_rank_leagueid", leagueId);
        BaseketballRankFragment fragment = new BaseketballRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createEmptyView() {
        // getLayoutId returns 0; the view is created from this binding instead.
        binding = BasketballRankBinding.inflateDefault(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onRefresh() {

        showLoading();
        viewModel.loadBasketRank(leagueId);
    }

    @Override
    protected void initListeners() {
        viewModel.basketRankLiveData.observe(this , new Observer<Resource<BasketBallRankBean>>() {
            @Override
            public void onChanged(Resource<BasketBallRankBean> listResource) {


                // These three steps run for every emission, null or not, before any branch, so the
                // placeholder, the refresh spinner and the posted loading event are released
                // whatever the outcome.
                showPlaceholderContent();
                binding.secondaryRefreshLayout.finishRefresh();
                // Posted through LiveEventBus on the key KEY_HIDE_LAST_PAGE_LOADING for any
                // subscriber outside this fragment.
                LiveEventBus.get("KEY_HIDE_LAST_PAGE_LOADING" , HidePageLoading.class).post(new HidePageLoading());

                if(listResource!=null && listResource.getData()!=null){

                    BasketBallRankBean basketBallRankBean = listResource.getData();
                    if(basketBallRankBean.getList()!=null && basketBallRankBean.getList().size()>0)
                    {
                        // All three lists are reset first so a category missing from this response
                        // does not keep rows from an older one.
                        easternRows = new ArrayList();
                        westernRows = new ArrayList();
                        otherRows = new ArrayList();
                        // Each category replaces its bucket instead of adding to it, so when
                        // several categories fall into otherRows the last one wins: categories
                        // [eastern label, X, Y] leave otherRows with Y's rows only.
                        for(BasketBallRankBean.ListDTO list :basketBallRankBean.getList())
                        {
                            if("东部联盟".equals(list.getCategoryName()))
                            {
                                easternRows = list.replaceIntegralBean(list,1);

                            }else if("西部联盟".equals(list.getCategoryName()))
                            {
                                westernRows = list.replaceIntegralBean(list,1);
                            }else
                            {
                                otherRows = list.replaceIntegralBean(list,1);
                            }
                        }


                        // Only league "580" uses the conference split. The rows shown match the
                        // currently selected tab.
                        if("580".equals(leagueId))
                        {
                            List rows = selectedTab==0 ? westernRows : easternRows;
                            if(rows!=null && rows.size()>0)
                            {
                                showRows(rows);
                            }else
                            {
                                clearError();
                            }
                        }else
                        {
                            if(otherRows!=null && otherRows.size()>0)
                            {
                                showRows(otherRows);
                            }else {
                                clearError();
                            }

                        }

                    }else
                    {
                        clearError();
                    }

                }
                else
                {
                    clearError();
                }
            }
        });
        binding.tabSelector.setOnItemClickListener(new TabSelector.TabSelectListener() {
            @Override
            public void onTabSelected(Object data, int index) {
                // A tap only switches between cached lists with no request; the stored index makes
                // the next refresh show the same tab.
                tabAdapter.selectTab(index);
                selectedTab = index;
                if(selectedTab==0)
                {
                    if(westernRows!=null && westernRows.size()>0)
                    {
                        showRows(westernRows);
                    }else
                    {
                        clearError();
                    }
                }else
                {
                    if(easternRows!=null && easternRows.size()>0)
                    {
                        showRows(easternRows);
                    }else
                    {
                        clearError();
                    }

                }
            }
        });
    }

    @Override
    protected void onPreInit() {
        if(getArguments() == null)
        {
            return;
        }

        leagueId = getArguments().getString("match_foot_rank_leagueid");
    }

    @Override
    protected void loadData() {
        showLoading();
        viewModel.loadBasketRank(leagueId);
    }

    @Override
    protected void findViews() {
        // Tabs appear only for league "580", matching the observer's split; this reads leagueId,
        // so onPreInit has to have set it already.
        binding.tabSelector.setVisibility("580".equals(leagueId)? View.VISIBLE : View.GONE);

        binding.list.setLayoutManager(new LinearLayoutManager(context));
        rankAdapter = new BasketRankingAdapter( new ArrayList<>() ,getContext());
        binding.list.setAdapter(rankAdapter);


        tabAdapter = new TabAdapter();
        tabAdapter.setTabs(buildConferenceTabs());
        binding.tabSelector.setAdapter(tabAdapter);

        initRefreshLayout();
        setAutoLoadMoreEnabled(true);
        setLoadMoreEnabled(false);
    }

    /**
     * The raw cache lists reach this typed parameter unchecked, so their elements must be
     * IntegralBean rows for the adapter.
     */
    private void showRows(List<IntegralBasketballUseData.IntegralBean> showList)
    {

        rankAdapter.setNewData(showList);
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.secondaryRefreshLayout;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return binding.placeholder;
    }

    @Override
    public void prepareData() {
        viewModel = getViewModel(MatchLibIntegralVM.class);
    }
}
