/*
 * Shows a club's profile details: founding year, address and stadium, with honours, awards and
 * titles fixed at "-". Two sources feed it. The ClubDatumVM request decides whether the
 * placeholder shows content or an error state, and ClubBasicsInfoBean events from LiveEventBus
 * fill the text views. Initial load, pull-to-refresh and the placeholder's retry button all go
 * through loadData2, so one change there covers every path. viewModel is assigned in prepareData
 * and used in initListeners, so prepareData must have run before listeners are set.
 */
package com.valnetra.sports.dsty1.ui.profile.view.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty1.ui.profile.data.ClubBasicsInfoBean;
import com.valnetra.sports.dsty1.ui.profile.data.ClubDatumBean;
import com.valnetra.sports.dsty1.ui.profile.presenter.ClubDatumVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import res.IdRes;
import app.resources3.LayoutRes;

/**
 * 球队详情－资料
 */
public class ClubDatumFragment extends BaseRefreshFragment {

    private TextView establishDateView, addressView, stadiumView, honorsView, awardsView, titlesView;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private ClubDatumVM viewModel;

    @Override
    protected void findViews() {
        establishDateView = findViewById(IdRes.tv_establish_date);
        addressView = findViewById(IdRes.tv_address);
        stadiumView = findViewById(IdRes.tv_stadium);
        honorsView = findViewById(IdRes.tv_honors);
        awardsView = findViewById(IdRes.tv_awards);
        titlesView = findViewById(IdRes.tv_titles);
        placeholderView = findViewById(IdRes.placeholder_view);
        refreshLayout = findViewById(IdRes.refresh_layout);

        // The page is one fixed form, so loading more is turned off in both its manual and its
        // automatic form, leaving only pull-down refresh.
        initRefreshLayout();
        setLoadMoreEnabled(false);
        setAutoLoadMoreEnabled(false);
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void prepareData() {
        super.prepareData();
        viewModel = getViewModel(ClubDatumVM.class);
    }

    @Override
    protected void loadData() {
        loadData2();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.fragment_club_datum;
    }

    @Override
    protected void initListeners() {
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
        // The fragment is the lifecycle owner, so updates stop reaching this observer once it is
        // destroyed. A non-null bean reveals the content, a null bean shows the error page with no
        // text, and a failed request goes to showEmpty with its message.
        viewModel.datumData.observe(this, new LiveDataObserver<ClubDatumBean>() {
            @Override
            public void onSuccess(ClubDatumBean data) {
                if (data != null) {
                    showPlaceholderContent();
                } else {
                    showError("");
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                showEmpty(message);
            }
        });

        // LiveEventBus delivers only events posted under exactly this key string and type, so the
        // key must stay character-for-character identical to the one the publisher uses.
        LiveEventBus.get("KEY_DISPATCH_CLUB_BASICS_INF0_EVENT", ClubBasicsInfoBean.class)
                .observe(this, this::showTeamInfo);
    }

    /**
     * Each empty field is shown as "-", and a non-empty founding date gets the 年 suffix, so "1899"
     * shows as "1899年". When getTeam() returns null, the three team views keep their previous
     * text, but the last three are still set.
     */
    private void showTeamInfo(ClubBasicsInfoBean clubBasicsInfoBean) {
        ClubBasicsInfoBean.TeamBean teamBean = clubBasicsInfoBean.getTeam();
        if (teamBean != null) {
            establishDateView.setText(TextUtils.isEmpty(teamBean.getEstablishDate()) ? "-" : teamBean.getEstablishDate() + "年");
            addressView.setText(TextUtils.isEmpty(teamBean.getAddress()) ? "-" : teamBean.getAddress());
            stadiumView.setText(TextUtils.isEmpty(teamBean.getStadiumName()) ? "-" : teamBean.getStadiumName());
        }

        //暂无荣誉，冠军，奖杯信息
        honorsView.setText("-");
        awardsView.setText("-");
        titlesView.setText("-");
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onRefresh() {
        loadData2();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    private void onRetryClick(View view) {
        loadData2();
    }

    /**
     * Every request goes through this method. Its result comes back through the datumData observer
     * registered in initListeners, not as a return value.
     */
    private void loadData2() {
        viewModel.requestData();
    }
}
