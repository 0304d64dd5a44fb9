/*
 * Shows tennis statistics for one match as labelled host and guest values, with one tab per set
 * and a final total tab. prepareData restores matchItem from the arguments and builds the view
 * model. findViews binds the list and fills in player names and logos. loadData either shows an
 * error placeholder or asks the view model for statistics by match id. Results arrive through the
 * observed statisticsData: onDataLoaded rebuilds the tab titles, and loadStatistics turns one
 * entry into sixteen rows for the adapter. Tab selection and refresh reuse the same entry list and
 * the same request path.
 */
package com.valnetra.sports.dsty.ui.detail.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.StringIds;

import com.valnetra.sports.baselib.api.entity.TennisMatchStatisticsBean;
import com.valnetra.sports.baselib.api.entity.TennisMatchStatisticsUD;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.dsty.data.MatchItemBean;
import com.valnetra.sports.dsty.ui.detail.adapter.TennisMatchStatisticsAdapter;
import com.valnetra.sports.dsty.ui.detail.vm.TennisMatchStatisticsVM;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import resource.Resource;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import util.NumberUtils;

import util.ImageLoader;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class TennisMatchStatisticsFragment extends BaseRefreshFragment {
    /**
     * Set by setMatchItem and read again from the arguments in prepareData; findViews, loadData
     * and requestData all read it.
     */
    MatchItemBean matchItem;
    TennisMatchStatisticsAdapter adapter;
    private TennisMatchStatisticsVM viewModel;
    RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;

    private SlidingTabLayout tabLayout;
    /**
     * The last entry list delivered by the view model, with entry 0 as the totals; tab selection
     * reads rows from it, and it stays null until the first result arrives.
     */
    private List<TennisMatchStatisticsBean> statisticsList;
    /**
     * Rebuilt on each non-empty load as one title per set followed by the total title; its
     * positions match the tab positions that onTabSelect receives.
     */
    private List<String> tabTitles = new ArrayList<>();

    public static TennisMatchStatisticsFragment newInstance(MatchItemBean matchItemBean) {
        TennisMatchStatisticsFragment fragment = new TennisMatchStatisticsFragment();
        fragment.setMatchItem(matchItemBean);
        return fragment;
    }

    /**
     * Uses tabLayout and viewModel without checks, so findViews and prepareData must have run
     * first.
     */
    @Override
    protected void initListeners() {

        // Entry 0 holds the match totals; set n is at entry n.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A set tab at position p loads entry p + 1, and the total tab, always last, loads
                // entry 0; with titles [set 1, set 2, total] over three entries, tab 1 shows entry
                // 2 and tab 2 shows entry 0.
                if (statisticsList != null && position < statisticsList.size()) {
                    if(!tabTitles.get(position).equals("总盘"))
                        loadStatistics(statisticsList, position+1);
                }
                if(tabTitles.get(position).equals("总盘"))
                    loadStatistics(statisticsList, 0);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Observed with this fragment as the owner, so every result, from the first load or a
        // refresh, goes through onDataLoaded.
        viewModel.statisticsData.observe(this, netTopOddsTennisResource -> {
            onDataLoaded(netTopOddsTennisResource);
        });
    }
    /**
     * Replaces the stored entries, then either shows the placeholder with a fixed message or
     * rebuilds the tabs and shows the entry for the current tab.
     */
    private void onDataLoaded(Resource<List<TennisMatchStatisticsBean>> resource) {
        statisticsList = resource.getData();
        int size = statisticsList.size();
        if (size == 0) {
            showError("暂无数据");
        } else {
            hidePlaceholder();
            // Clearing first stops repeated loads from appending a second set of titles.
            tabTitles.clear();
            // Entries 1 to size - 1 are sets, so size - 1 numbered titles are added; four entries
            // give three set titles, then the total title.
            for(int i = 0; i < size-1; i++){
                tabTitles.add("第"+ NumberUtils.toChineseNumber(i+1) +"盘");
            }
            tabTitles.add("总盘");
            // The titles are applied before getCurrentTab is read below, so the clamp uses the new
            // title count.
            com.flyco.tablayout.SlidingTabLayoutFork.setTitles(tabLayout, tabTitles);
            // Opens on the entry that matches the selected tab, the same way onTabSelect maps it.
            int tab = Math.min(tabLayout.getCurrentTab(), tabTitles.size() - 1);
            // The clamp covers a list that shrank: current tab 4 with three titles becomes tab 2,
            // the total tab, so entry 0 is shown.
            loadStatistics(statisticsList, tabTitles.get(tab).equals("总盘") ? 0 : tab + 1);
        }
    }

    /**
     * Turns entry pan into display rows and hands them to the adapter; a pan at or beyond the list
     * size builds no rows.
     */
    void loadStatistics(List<TennisMatchStatisticsBean> netTennisStatisticsBeanList, int pan) {
        // This local list of display rows shadows the statisticsList field, which stays unchanged
        // here.
        List<TennisMatchStatisticsUD> statisticsList = new LinkedList<>();
        if (netTennisStatisticsBeanList.size() > pan) {
            TennisMatchStatisticsBean netTennisStatisticsBean = netTennisStatisticsBeanList.get(pan);
            String hostservedirectscore = netTennisStatisticsBean.getHostservedirectscore();
            String guestservedirectscore = netTennisStatisticsBean.getGuestservedirectscore();
            // Each row takes a label, the host and guest strings from the entry, and two trailing
            // strings that are empty for count rows and "%" for the rate rows; rows appear in the
            // order they are added.
            TennisMatchStatisticsUD absStatisticsBean = new TennisMatchStatisticsUD("ACE- 直接得分",hostservedirectscore, guestservedirectscore,"","");
            statisticsList.add(absStatisticsBean);
            String hostdoublehairmistake = netTennisStatisticsBean.getHostdoublehairmistake();
            String guestdoublehairmistake = netTennisStatisticsBean.getGuestdoublehairmistake();
            absStatisticsBean = new TennisMatchStatisticsUD("双发失误",hostdoublehairmistake, guestdoublehairmistake,"","");
            statisticsList.add(absStatisticsBean);
            String hosttotalscore = netTennisStatisticsBean.getHosttotalscore();
            String guesttotalscore = netTennisStatisticsBean.getGuesttotalscore();
            absStatisticsBean = new TennisMatchStatisticsUD("总得分",hosttotalscore, guesttotalscore,"","");
            statisticsList.add(absStatisticsBean);
            String hostfirstcountserve = netTennisStatisticsBean.getHostfirstcountserve();
            String guestfirstcountserve = netTennisStatisticsBean.getGuestfirstcountserve();
            absStatisticsBean = new TennisMatchStatisticsUD("一发总球",hostfirstcountserve, guestfirstcountserve,"","");
            statisticsList.add(absStatisticsBean);
            String hostfirstcountservesuccess = netTennisStatisticsBean.getHostfirstcountservesuccess();
            String guestfirstcountservesuccess = netTennisStatisticsBean.getGuestfirstcountservesuccess();
            absStatisticsBean = new TennisMatchStatisticsUD("一发成功",hostfirstcountservesuccess, guestfirstcountservesuccess,"","");
            statisticsList.add(absStatisticsBean);
            String hostfirstcountserverate = netTennisStatisticsBean.getHostfirstcountserverate();
            String guestfirstcountserverate = netTennisStatisticsBean.getGuestfirstcountserverate();
            absStatisticsBean = new TennisMatchStatisticsUD("一发成功率",hostfirstcountserverate, guestfirstcountserverate,"%","%");
            statisticsList.add(absStatisticsBean);
            String hosttwocountserve = netTennisStatisticsBean.getHosttwocountserve();
            String guesttwocountserve = netTennisStatisticsBean.getGuesttwocountserve();
            absStatisticsBean = new TennisMatchStatisticsUD("二发总数",hosttwocountserve, guesttwocountserve,"","");
            statisticsList.add(absStatisticsBean);
            String hosttwoservesuccess = netTennisStatisticsBean.getHosttwoservesuccess();
            String guesttwoservesuccess = netTennisStatisticsBean.getGuesttwoservesuccess();
            absStatisticsBean = new TennisMatchStatisticsUD("二发成功",hosttwoservesuccess, guesttwoservesuccess,"","");
            statisticsList.add(absStatisticsBean);
            String hosttwocountserverate = netTennisStatisticsBean.getHosttwocountserverate();
            String guesttwocountserverate = netTennisStatisticsBean.getGuesttwocountserverate();
            absStatisticsBean = new TennisMatchStatisticsUD("二发成功率",hosttwocountserverate, guesttwocountserverate,"%","%");
            statisticsList.add(absStatisticsBean);
            String hostbreakcount = netTennisStatisticsBean.getHostbreakcount();
            String guestbreakcount = netTennisStatisticsBean.getGuestbreakcount();
            absStatisticsBean = new TennisMatchStatisticsUD("破发总数",hostbreakcount, guestbreakcount,"","");
            statisticsList.add(absStatisticsBean);
            String hostbreakscore = netTennisStatisticsBean.getHostbreakscore();
            String guestbreakscore = netTennisStatisticsBean.getGuestbreakscore();
            absStatisticsBean = new TennisMatchStatisticsUD("破发成功",hostbreakscore, guestbreakscore,"","");
            statisticsList.add(absStatisticsBean);
            String hostbreaksuccessrate = netTennisStatisticsBean.getHostbreaksuccessrate();
            String guestbreaksuccessrate = netTennisStatisticsBean.getGuestbreaksuccessrate();
            absStatisticsBean = new TennisMatchStatisticsUD("破发成功率",hostbreaksuccessrate, guestbreaksuccessrate,"%","%");
            statisticsList.add(absStatisticsBean);
            String hostfirstserve = netTennisStatisticsBean.getHostfirstserve();
            String guestfirstserve = netTennisStatisticsBean.getGuestfirstserve();
            absStatisticsBean = new TennisMatchStatisticsUD("一发得分",hostfirstserve, guestfirstserve,"","");
            statisticsList.add(absStatisticsBean);
            String hostfirstserverate = netTennisStatisticsBean.getHostfirstserverate();
            String guestfirstserverate = netTennisStatisticsBean.getGuestfirstserverate();
            absStatisticsBean = new TennisMatchStatisticsUD("一发得分率",hostfirstserverate, guestfirstserverate,"%","%");
            statisticsList.add(absStatisticsBean);
            String hosttwoserve = netTennisStatisticsBean.getHosttwoserve();
            String guesttwoserve = netTennisStatisticsBean.getGuesttwoserve();
            absStatisticsBean = new TennisMatchStatisticsUD("二发得分",hosttwoserve, guesttwoserve,"","");
            statisticsList.add(absStatisticsBean);
            String hosttwoserverate = netTennisStatisticsBean.getHosttwoserverate();
            String guesttwoserverate = netTennisStatisticsBean.getGuesttwoserverate();
            absStatisticsBean = new TennisMatchStatisticsUD("二发得分率",hosttwoserverate, guesttwoserverate,"%","%");
            statisticsList.add(absStatisticsBean);
        }
        // Runs on both paths, so an out-of-range pan replaces the shown rows with an empty list.
        adapter.setNewData(statisticsList);
    }

    @Override
    protected void loadData() {
        // A match status code of 0 shows the placeholder with a string resource and sends no
        // request; any other code requests statistics.
        if (matchItem.getMatchStatusCode() == 0) {
            showError(ResourceUtils.getString(StringIds.sr));
        } else {
            requestData();
        }
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        // Reads the same "matchItem" key that setMatchItem writes into the arguments.
        matchItem = getArguments().getParcelable("matchItem");
        // Built with the application, this fragment and the activity's fragment manager; its
        // statisticsData is what initListeners observes.
        viewModel = new TennisMatchStatisticsVM(getActivity().getApplication(), this, getActivity().getSupportFragmentManager());
    }

    @Override
    protected void findViews() {
        // matchItem is read below; prepareData has taken it from the arguments setMatchItem stored.
        placeholderView = findViewById(IdRes.rc);
        refreshLayout = findViewById(IdRes.gl3);
        recyclerView = findViewById(IdRes.q9t);
        tabLayout = findViewById(IdRes.q9d);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Rows reach this adapter only through loadStatistics in this class.
        adapter = new TennisMatchStatisticsAdapter();
        recyclerView.setAdapter(adapter);

        // A name and its logo are set only when the name is non-empty; an empty first host or
        // guest name leaves those views as the layout defines them.
        if (!TextUtils.isEmpty(matchItem.getHostTeamName())) {
            ImageLoader.load(getContext(), matchItem.getHostTeamLogo(), this.<ImageView>findViewById(IdRes.qp2));
            ((TextView)this.<TextView>findViewById(IdRes.rjy)).setText(matchItem.getHostTeamName());
        }
        // With no second host name, the LinearLayout two levels above the second host's logo view
        // is hidden; the layout must keep that nesting, or the cast throws ClassCastException.
        if (!TextUtils.isEmpty(matchItem.getHostTeamName2())) {
            ImageLoader.load(getContext(), matchItem.getHostTeamLogo2(), this.<ImageView>findViewById(IdRes.qpx));
            ((TextView)this.<TextView>findViewById(IdRes.m3)).setText(matchItem.getHostTeamName2());
        } else {
            ((LinearLayout) findViewById(IdRes.qpx).getParent().getParent()).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(matchItem.getGuestTeamName())) {
            ImageLoader.load(getContext(), matchItem.getGuestTeamLogo(), this.<ImageView>findViewById(IdRes.qpj));
            ((TextView)this.<TextView>findViewById(IdRes.m6)).setText(matchItem.getGuestTeamName());
        }
        // Same rule for the second guest, except that the hidden LinearLayout is found two levels
        // above the name view instead of the logo.
        if (!TextUtils.isEmpty(matchItem.getGuestTeamName2())) {
            ImageLoader.load(getContext(), matchItem.getGuestTeamLogo2(), this.<ImageView>findViewById(IdRes.qps));
            ((TextView)this.<TextView>findViewById(IdRes.qpb)).setText(matchItem.getGuestTeamName2());
        }else {
            ((LinearLayout) findViewById(IdRes.qpb).getParent().getParent()).setVisibility(View.GONE);
        }
    }

    private void requestData() {
        // Nothing comes back here; the result arrives later through the statisticsData observer.
        viewModel.requestStatistics(matchItem.getMatchId());
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onRefresh() {
        // A refresh repeats the request and skips the status code check that loadData makes.
        requestData();
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every IdRes view looked up in findViews.
        return LayoutRes.gem;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * matchItem is also stored in the fragment arguments, which prepareData reads, so a recreated
     * fragment has it too. newInstance is the path that sets it.
     */
    public void setMatchItem(MatchItemBean matchItem) {
        this.matchItem = matchItem;
        Bundle args = new Bundle();
        // Stored under the key that prepareData reads; a new Bundle replaces any arguments set
        // before.
        args.putParcelable("matchItem", matchItem);
        setArguments(args);
    }
}
