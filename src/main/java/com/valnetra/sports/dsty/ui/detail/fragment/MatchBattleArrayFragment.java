/*
 * Shows the host and guest line-ups of one match as a two-column list of coaches, starters and
 * substitutes. prepareData fetches the view model, findViews binds the list, placeholder and
 * refresh layout, and loadData reads matchId and sportType from the arguments, sends the first
 * lineup request and installs an empty adapter. The first load, pull-to-refresh and the
 * placeholder's retry button all call loadLineup with the same matchId, and each result reaches
 * the single observer set up in initListeners. That observer calls buildBattleArray only when both
 * teams have players, and buildBattleArray replaces the adapter's whole data set.
 */
package com.valnetra.sports.dsty.ui.detail.fragment;

import android.os.BaseBundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.IdRes;
import app.resources.LayoutRes;

import com.valnetra.sports.baselib.api.data.MatchBattleArrayItem;
import com.valnetra.sports.baselib.api.data.MatchLineup;
import com.valnetra.sports.baselib.api.data.MatchLineupItemBean;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty.ui.detail.adapter.MatchBattleArrayAdapter;
import com.valnetra.sports.dsty.ui.detail.vm.MatchBattleArrayVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 阵容fragment
 */
public class MatchBattleArrayFragment extends BaseRefreshFragment {

    /**
     * Obtained in prepareData; loadData, onRefresh, onRetryClick and the observer in initListeners
     * all use it.
     */
    private MatchBattleArrayVM viewModel;

    /**
     * Read from the arguments in loadData and handed to the adapter constructor; stays 0 when no
     * arguments were set.
     */
    private int sportType;
    /**
     * Read once in loadData and reused by refresh and retry, so every reload asks for the same
     * match.
     */
    private int matchId;

    private RecyclerView recyclerView;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;

    /**
     * Created in loadData with an empty list; buildBattleArray fills it through setNewData, so it
     * relies on loadData having run first.
     */
    private MatchBattleArrayAdapter adapter;

    @Override
    protected void loadData() {
        // Without arguments no request is sent and matchId and sportType keep their default of 0,
        // but the adapter below is still created.
        BaseBundle bundle = getArguments();
        if (bundle != null) {
            matchId = bundle.getInt("matchId");
            sportType = bundle.getInt("sportType");
            viewModel.loadLineup(matchId);
        }

        // The adapter starts empty; rows appear only after a successful lineup result reaches
        // buildBattleArray.
        List<MatchBattleArrayItem> list = new ArrayList<>();
        adapter = new MatchBattleArrayAdapter(getContext(), list, sportType);
        recyclerView.setAdapter(adapter);
        // Retry on the placeholder's error page repeats the lineup request for the current
        // matchId.
        bindRetryListener();
    }

    @Override
    protected void findViews() {
        recyclerView = findViewById(IdRes.recycler_view);
        placeholderView = findViewById(IdRes.placeholder_view);
        refreshLayout = findViewById(IdRes.refresh_layout);

        // Load-more is switched off; pull-to-refresh calls onRefresh, which reloads the whole
        // lineup in one request.
        initRefreshLayout();
        setLoadMoreEnabled(false);
        setAutoLoadMoreEnabled(true);
    }

    private void bindRetryListener() {
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
    }

    private void onRetryClick(View view) {
        viewModel.loadLineup(matchId);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        // Returned to the base class as the layout it refreshes on; it stays null until findViews
        // has run.
        return refreshLayout;
    }

    @Override
    protected void onRefresh() {
        viewModel.loadLineup(matchId);
    }

    @Override
    protected void initListeners() {

        // Each result, success or failure, first leaves the loading state and ends any
        // pull-to-refresh before choosing what to show.
        viewModel.getLineupData().observe(this, new LiveDataObserver<MatchLineup>() {
            @Override
            public void onError(int code, String errorText) {
                // A failed request shows the base class's empty state rather than the error page.
                showPlaceholderContent();
                finishRefreshing();
                showEmpty("");
            }

            @Override
            public void onSuccess(MatchLineup data) {
                showPlaceholderContent();
                finishRefreshing();

                if (data != null) {
                    List<MatchLineupItemBean> hMatchLineupItemBeans = data.getHostTeamMatchLineupList();
                    List<MatchLineupItemBean> aMatchLineupItemBeans = data.getGuestTeamMatchLineupList();
                    // Both teams need at least one player. A lineup for only one side, or for
                    // neither, shows the error page, and the rows already in the adapter are left
                    // as they were.
                    if (hMatchLineupItemBeans == null || aMatchLineupItemBeans == null
                            || hMatchLineupItemBeans.size() == 0 || aMatchLineupItemBeans.size() == 0) {
                        showError("");
                    } else {
                        buildBattleArray(data);
                    }
                } else {
                    showError("");
                }
            }
        });
    }

    // item type 1 carries the coaches, type 3 a pair of players, type 2 separates starters from substitutes
    private void buildBattleArray(MatchLineup lineup) {
        // Rows are appended in display order: one coach row, the paired starters, one separator
        // row, then the paired substitutes.
        List<MatchBattleArrayItem> dataList = new ArrayList<>();
        MatchBattleArrayItem tipsBasketballItem = new MatchBattleArrayItem(1);

        String hostCoachPic = lineup.getHostCoachPic();
        String hostCoachName = lineup.getHostCoachName();
        String guestCoachPic = lineup.getGuestCoachPic();
        String guestCoachName = lineup.getGuestCoachName();

        tipsBasketballItem.setHostPicUrl(hostCoachPic);
        tipsBasketballItem.setHostName(hostCoachName);
        tipsBasketballItem.setGuestPicUrl(guestCoachPic);
        tipsBasketballItem.setGuestName(guestCoachName);

        dataList.add(tipsBasketballItem);

        List<MatchLineupItemBean> hMatchLineupItemBeans = lineup.getHostTeamMatchLineupList();

        List<MatchLineupItemBean> hBaseList = new ArrayList<>();
        List<MatchLineupItemBean> hReserveList = new ArrayList<>();

        // A substitute value of 0 marks a starter; any other value files the player under
        // substitutes. Players keep their input order within each group.
        if (hMatchLineupItemBeans != null && hMatchLineupItemBeans.size() > 0) {
            for (int i = 0; i < hMatchLineupItemBeans.size(); i++) {
                MatchLineupItemBean itemBean = hMatchLineupItemBeans.get(i);
                int substitute = itemBean.getSubstitute();
                if (substitute == 0) {
                    hBaseList.add(itemBean);
                } else {
                    hReserveList.add(itemBean);
                }
            }
        }

        // The guest side is split the same way into its own lists, so the two teams can have
        // different counts.
        List<MatchLineupItemBean> aMatchLineupItemBeans = lineup.getGuestTeamMatchLineupList();
        List<MatchLineupItemBean> aBaseList = new ArrayList<>();
        List<MatchLineupItemBean> aReserveList = new ArrayList<>();

        if (aMatchLineupItemBeans != null && aMatchLineupItemBeans.size() > 0) {
            for (int i = 0; i < aMatchLineupItemBeans.size(); i++) {
                MatchLineupItemBean itemBean = aMatchLineupItemBeans.get(i);
                int substitute = itemBean.getSubstitute();
                if (substitute == 0) {
                    aBaseList.add(itemBean);
                } else {
                    aReserveList.add(itemBean);
                }
            }
        }


        // Starters are paired by index, so row i shows the host's i-th and the guest's i-th
        // starter. The row count is the larger of the two sizes, and a side that runs out leaves
        // its half of the row unset. Example: 11 host and 10 guest starters give 11 rows, the last
        // carrying only host fields.
        if (hBaseList.size() > 0 || aBaseList.size() > 0) {
            List<MatchBattleArrayItem> contentBasketballItemList = new ArrayList<>();
            int maxBaseSize = Math.max(hBaseList.size(), aBaseList.size());

            for (int i = 0; i < maxBaseSize; ++i) {
                MatchBattleArrayItem contentBasketballItem = new MatchBattleArrayItem(3);

                if (i < hBaseList.size()) {
                    MatchLineupItemBean hItemBean = hBaseList.get(i);
                    String hPlayerName = hItemBean.getPlayerName();
                    String hPicUrl = hItemBean.getPicUrl();
                    String hShirtNumber = hItemBean.getShirtNumber();
                    String hPositionOften = hItemBean.getPositionOften();
                    contentBasketballItem.setHostName(hPlayerName);
                    contentBasketballItem.setHostPicUrl(hPicUrl);
                    contentBasketballItem.setHostNum(hShirtNumber);
                    contentBasketballItem.setHostPositionOften(hPositionOften);
                }

                if (i < aBaseList.size()) {
                    MatchLineupItemBean aItemBean = aBaseList.get(i);
                    String aPlayerName = aItemBean.getPlayerName();
                    String aPicUrl = aItemBean.getPicUrl();
                    String aShirtNumber = aItemBean.getShirtNumber();
                    String aPositionOften = aItemBean.getPositionOften();
                    contentBasketballItem.setGuestName(aPlayerName);
                    contentBasketballItem.setGuestPicUrl(aPicUrl);
                    contentBasketballItem.setGuestNum(aShirtNumber);
                    contentBasketballItem.setGuestPositionOften(aPositionOften);
                }

                contentBasketballItemList.add(contentBasketballItem);
            }

            dataList.addAll(contentBasketballItemList);
        }

        // The separator row is added even when neither team has starters or substitutes, so the
        // list always holds at least the coach row and this one.
        MatchBattleArrayItem contentBasketballItemEmpty = new MatchBattleArrayItem(2);
        dataList.add(contentBasketballItemEmpty);

        // Substitutes are paired the same way. With 7 host and 9 guest substitutes, 9 rows follow
        // the separator and the last two carry only guest fields; with the starter example above,
        // that makes 1 + 11 + 1 + 9 = 22 rows.
        if (hReserveList.size() > 0 || aReserveList.size() > 0) {
            List<MatchBattleArrayItem> contentBasketballItemList = new ArrayList<>();
            int maxReserveSize = Math.max(hReserveList.size(), aReserveList.size());
            for (int i = 0; i < maxReserveSize; ++i) {
                MatchBattleArrayItem contentBasketballItem = new MatchBattleArrayItem(3);

                if (i < hReserveList.size()) {
                    MatchLineupItemBean hItemBean = hReserveList.get(i);
                    String hPlayerName = hItemBean.getPlayerName();
                    String hPicUrl = hItemBean.getPicUrl();
                    String hShirtNumber = hItemBean.getShirtNumber();
                    String hPositionOften = hItemBean.getPositionOften();
                    contentBasketballItem.setHostName(hPlayerName);
                    contentBasketballItem.setHostPicUrl(hPicUrl);
                    contentBasketballItem.setHostNum(hShirtNumber);
                    contentBasketballItem.setHostPositionOften(hPositionOften);
                }

                if (i < aReserveList.size()) {
                    MatchLineupItemBean aItemBean = aReserveList.get(i);
                    String aPlayerName = aItemBean.getPlayerName();
                    String aPicUrl = aItemBean.getPicUrl();
                    String aShirtNumber = aItemBean.getShirtNumber();
                    String aPositionOften = aItemBean.getPositionOften();
                    contentBasketballItem.setGuestName(aPlayerName);
                    contentBasketballItem.setGuestPicUrl(aPicUrl);
                    contentBasketballItem.setGuestNum(aShirtNumber);
                    contentBasketballItem.setGuestPositionOften(aPositionOften);
                }

                contentBasketballItemList.add(contentBasketballItem);
            }
            dataList.addAll(contentBasketballItemList);
        }

        // Replaces the whole list, so a refresh rebuilds every row rather than appending to the
        // old ones.
        adapter.setNewData(dataList);
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_match_battle_array;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void prepareData() {
        // loadData, onRefresh, onRetryClick and initListeners all use the view model fetched here.
        viewModel = getViewModel(MatchBattleArrayVM.class);
    }

    @Override
    protected void onViewClick(View view) {

    }
}
