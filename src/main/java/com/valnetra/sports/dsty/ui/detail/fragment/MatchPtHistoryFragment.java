/*
 * Lists earlier matches page by page, one row per match with league, teams, logos, time, status
 * and score. onPreInit reads sportType from the arguments and prepareData passes it to the view
 * model. requestData and loadMoreData call the view model's refresh and loadMore, and the results
 * come back through two LiveData streams handled by onListResult and onLoadMoreResult. A
 * login-success event on the event bus also triggers a refresh, and tapping a row opens that
 * match's detail screen with the stored sportType.
 */
package com.valnetra.sports.dsty.ui.detail.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.resources.ColorRes;
import app.resources.DrawableIds;
import app.resources.IdRes;
import app.resources.LayoutRes;

import skin.ResourceHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.api.data.PtMatchBean;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.BaseRcvFragment;
import com.valnetra.sports.dsty.ui.detail.vm.PtRecordVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import navigation.MatchNavigator;

import util.ImageLoader;

import resource.Resource;

/**
 * 赛事详情 pt对历史 页
 */

public class MatchPtHistoryFragment extends BaseRcvFragment {

    /**
     * Placeholder from this fragment's layout, returned to the base class as the view for loading,
     * empty and error states.
     */
    private PlaceholderView placeholderView3;


    private PtRecordVM viewModel;
    private int sportType;

    /**
     * Only sportType goes into the arguments. onPreInit calls getArguments() without a null check,
     * so instances are created through this factory.
     */
    public static MatchPtHistoryFragment newInstance(int sportType) {
        Bundle bundle = new Bundle();
        bundle.putInt("sportType", sportType);
        MatchPtHistoryFragment fragment = new MatchPtHistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Handles the first page or a refresh. It always stops both the refresh and load-more
     * indicators and clears the no-more-data flag, so paging can start again from the new first
     * page.
     */
    private void onListResult(Resource resource) {
        showPlaceholderContent();
        getRefreshLayout().finishLoadMore();
        getRefreshLayout().finishRefresh();

        getRefreshLayout().resetNoMoreData();

        // A null resource stops the indicators and changes nothing else.
        if (resource == null) {
            return;
        }
        if (resource.isSuccess()) {
            // On success the adapter's own list is cleared and refilled in place, so the new page
            // replaces the old rows instead of being added to them.
            List<PtMatchBean> list = adapter.getData();
            if (list != null) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            } else {
                list = new ArrayList<>();
            }
            list.addAll((Collection) resource.getData());
            if (!list.isEmpty()) {
                adapter.notifyDataSetChanged();
            } else {
                showError("暂无数据");
            }
            // Load-more is offered only when the first page had rows.
            getRefreshLayout().setEnableLoadMore(!list.isEmpty());
        } else {
            adapter.setNewData(new ArrayList());
            getRefreshLayout().setEnableLoadMore(false);
            // A failure code of Integer.MIN_VALUE shows the error page with the no-data text, and
            // any other code shows the empty state with the connection-failure text. In both cases
            // the list is emptied and load-more is turned off.
            if (resource.getCode() == Integer.MIN_VALUE) {
                showError("暂无数据");
            } else {
                showEmpty("网络出小差，连接失败～");
            }
        }
    }

    /**
     * Handles a further page by appending its rows to the existing data; both indicators are
     * stopped first.
     */
    private void onLoadMoreResult(Resource resource) {
        showPlaceholderContent();
        getRefreshLayout().finishLoadMore();
        getRefreshLayout().finishRefresh();
        if (resource == null) {
            return;
        }
        if (resource.isSuccess()) {
            if (adapter.getData() == null) {
                adapter.setNewData((List) resource.getData());
            } else {
                adapter.getData().addAll((Collection) resource.getData());
                adapter.notifyDataSetChanged();
            }
        } else {
            // Only a failure code of Integer.MAX_VALUE ends paging with the no-more-data state;
            // other failures just stop the load-more indicator and leave load-more enabled.
            if (resource.getCode() == Integer.MAX_VALUE) {
                getRefreshLayout().finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        viewModel.refreshResult.observe(this, resource -> onListResult(resource));
        viewModel.loadMoreResult.observe(this, resource -> onLoadMoreResult(resource));

        // Each login-success event posted under this key reloads the first page; the UserInfo
        // payload is not used.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(@Nullable UserInfo userInfo) {
                viewModel.refresh();
            }
        });
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // prepareData passes sportType on to the view model, so it relies on this value having
        // been read here first.
        sportType = getArguments().getInt("sportType");
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is cast to PtMatchBean, the only type PtHistoryAdapter holds.
        PtMatchBean ptMatchBean = (PtMatchBean) adapter.getItem(position);
        MatchNavigator.openMatchDetail(context, ptMatchBean.matchId,
                sportType, ApiConstants.SOURCE_PT_RECORD);
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        viewModel = getViewModel(PtRecordVM.class);
        viewModel.setSportType(sportType);
    }

    @Override
    protected void findViews() {
        super.findViews();
        placeholderView3 = findViewById(IdRes.placeholder_view);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // Also stored in the inherited adapter field, which onListResult and onLoadMoreResult read
        // and change.
        adapter = new PtHistoryAdapter(new ArrayList<>());
        return adapter;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView3;
    }

    @Override
    protected void requestData() {
        viewModel.refresh();
    }

    @Override
    protected void loadMoreData() {
        viewModel.loadMore();
    }

    class PtHistoryAdapter extends BaseQuickAdapter<PtMatchBean, BaseViewHolder> {

        /**
         * These fields are shared by every convert call and hold only values for the row currently
         * being bound.
         */
        private TextView statusView, scoreView;
        private int statusIconRes;

        public PtHistoryAdapter(@Nullable List<PtMatchBean> data) {
            super(LayoutRes.item_pt_history, data);

        }

        @Override
        protected void convert(BaseViewHolder helper, PtMatchBean item, int position) {
            helper.setText(IdRes.tv_match_time, item.matchTime);
            helper.setText(IdRes.tv_detail, ApiConstants.PT_LABEL + "详情");

            statusView = helper.getView(IdRes.tv_status);
            scoreView = helper.getView(IdRes.tv_score);

            // Statuses 1 and 4 show VS with no score, 2 shows the live score in red tones, and 3
            // shows the final score and picks the icon from adTotalP. Any other status leaves the
            // status and score views unchanged.
            switch (item.matchStatus) {
                case 1:
                    statusView.setText("未开始");
                    statusView.setTextColor(ResourceHelper.getColor(helper.itemView.getContext(), ColorRes.skin_9ba7bd_66ffffff));
                    scoreView.setText("VS");
                    scoreView.setTextColor(ResourceHelper.getColor(helper.itemView.getContext(), ColorRes.skin_9ba7bd_66ffffff));
                    statusIconRes = DrawableIds.ic_pt_default;
                    break;
                case 2:
                    statusView.setText("进行中");
                    statusView.setTextColor(ResourceHelper.getColor(helper.itemView.getContext(), ColorRes.color_f26161));
                    scoreView.setText(item.homeTeamScore + " - " + item.awayTeamScore);
                    scoreView.setTextColor(ResourceHelper.getColor(helper.itemView.getContext(), ColorRes.color_ff4343));
                    statusIconRes = DrawableIds.ic_pt_default;
                    break;
                case 3:
                    statusView.setText("已结束");
                    statusView.setTextColor(ResourceHelper.getColor(helper.itemView.getContext(), ColorRes.skin_9ba7bd_66ffffff));
                    scoreView.setText(item.homeTeamScore + " - " + item.awayTeamScore);
                    scoreView.setTextColor(ResourceHelper.getColor(helper.itemView.getContext(), ColorRes.skin_20242D_e5FFFFFF));
                    statusIconRes = item.adTotalP ? DrawableIds.ic_pt_ad_total_true : DrawableIds.ic_pt_ad_total_false;
                    break;

                case 4:
                    statusView.setText("已取消");
                    statusView.setTextColor(ResourceHelper.getColor(helper.itemView.getContext(), ColorRes.skin_9ba7bd_66ffffff));
                    scoreView.setText("VS");
                    scoreView.setTextColor(ResourceHelper.getColor(helper.itemView.getContext(), ColorRes.skin_9ba7bd_66ffffff));
                    statusIconRes = DrawableIds.ic_pt_default;
                    break;

                default:
                    break;
            }

            helper.setText(IdRes.tv_league_name, item.leagueName);
            helper.setText(IdRes.tv_host_name, item.homeTeamName);
            helper.setText(IdRes.tv_away_team_name, item.awayTeamName);
            ImageLoader.loadImage(helper.itemView.getContext(), item.homeTeamLogo, (ImageView) helper.getView(IdRes.iv_host_logo));
            ImageLoader.loadImage(helper.itemView.getContext(), item.awayTeamLogo, (ImageView) helper.getView(IdRes.iv_guest_logo));

            // The icon resource comes from statusIconRes as the switch above left it.
            helper.setImageResource(IdRes.iv_status_icon, statusIconRes);

        }
    }
}
