/*
 * Shows a football league's ranking table: loadData and pull-to-refresh request it through
 * MatchLibIntegralVM for the league id from newInstance, and the footRankLiveData observer
 * displays the stat rows of the first list entry only. Before display the rows get alternating
 * background colours. A null or empty resource, data, list or stat list each fall back to
 * clearError.
 */
package com.valnetra.sports.dsty.ui.z.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valnetra.sports.baselib.api.data.FootBallRankBean;
import com.valnetra.sports.baselib.api.data.HidePageLoading;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.dsty.databinding.FootRankBinding;
import com.valnetra.sports.dsty.ui.z.adapter.FootballRankAdapter;
import com.valnetra.sports.dsty.ui.z.presenter.MatchLibIntegralVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.callback.RouterHelper;

import resource.Resource;

import java.util.ArrayList;
import java.util.List;

public class FootRankFragment extends BaseRefreshFragment {

    private MatchLibIntegralVM viewModel;


    private FootRankBinding binding;

    private FootballRankAdapter rankAdapter;

    /**
     * Empty by default; onPreInit replaces it from the arguments, with null when the key is
     * absent.
     */
    private String leagueId = "" ;

    public static FootRankFragment newInstance(String leagueId) {
        Bundle args = new Bundle();
        args.putString("match_foot_rank_leagueid", leagueId);
        FootRankFragment fragment = new FootRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Colours are set in place on the response's own row objects by index parity: for three rows,
     * indexes 0 and 2 get the empty string and index 1 gets #fbfbfb.
     */
    private void showStats(List<FootBallRankBean.ListDTO.StatDTO> showList)
    {
        //设置背景
        for( int i = 0 ; i < showList.size() ; i++ ){
            if (i % 2 == 0){
                showList.get(i).setBgColor("");
            }else {
                showList.get(i).setBgColor("#fbfbfb");
            }
        }

        rankAdapter.setNewData(showList);
    }

    @Override
    public View createEmptyView() {
        binding = FootRankBinding.inflateDefault(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onRefresh() {

        showLoading();
        viewModel.loadFootRank(leagueId);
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
            viewModel.loadFootRank(leagueId);
    }

    @Override
    protected void findViews() {


        RouterHelper.INSTANCE.attach(this);

        binding.list.setLayoutManager(new LinearLayoutManager(context));
        rankAdapter = new FootballRankAdapter(new ArrayList<>());
        binding.list.setAdapter(rankAdapter);
        setLoadMoreEnabled(false);
        initRefreshLayout();
        setAutoLoadMoreEnabled(true);
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return binding.secondaryRefreshLayout;
    }

    @Override
    protected void initListeners() {
        viewModel.footRankLiveData.observe(this , new Observer<Resource<FootBallRankBean>>() {
            @Override
            public void onChanged(Resource<FootBallRankBean> listResource) {

                // Released on every emission before the checks, so the refresh spinner stops even
                // when nothing is shown.
                showPlaceholderContent();
                binding.secondaryRefreshLayout.finishRefresh();
                LiveEventBus.get("KEY_HIDE_LAST_PAGE_LOADING" , HidePageLoading.class).post(new HidePageLoading());
                if(listResource!=null && listResource.getData()!=null){

                    FootBallRankBean footBallRankBean = listResource.getData();
                    if(footBallRankBean.getList()!=null && footBallRankBean.getList().size()>0)
                    {

                        // Only the first entry's stats are used; any further entries in the list
                        // are ignored.
                        List<FootBallRankBean.ListDTO.StatDTO> showList = footBallRankBean.getList().get(0).getStat();

                        if(showList!=null && showList.size()>0)
                        {
                            showStats(showList);
                        }else
                        {
                            clearError();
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
    }

    @Override
    protected int getLayoutId() {
        // No layout id; the view comes from the binding built in createEmptyView.
        return 0;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return binding.placeholder;
    }

    @Override
    public void prepareData() {
        // Must run before initListeners, onRefresh and loadData, each of which dereferences
        // viewModel.
        viewModel = getViewModel(MatchLibIntegralVM.class);
    }
}
