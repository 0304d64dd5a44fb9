/*
 * Shows one season's points table as a list, and a floating tab lets the user switch between the
 * match-type views defined in MatchEnum. The season id comes from the host activity, and later
 * from season-select bus events. The sport type comes from the arguments. Both go into every
 * fetchIntegral call together with the matchType field. Each result arrives through the view
 * model's integralResult LiveData, whose observer replaces the rows, rebuilds the promotion footer
 * and relabels the type button. ViewUtils schedules the floating tab again after refreshes, button
 * taps and scroll stops.
 */
package com.valnetra.sports.dsty.ui.z.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import resources.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.api.data.IntegralUseData;
import com.valnetra.sports.baselib.api.data.MatchLibSeason;
import com.valnetra.sports.baselib.api.data.Promotion;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.base.LifecycleHandler;
import com.valnetra.sports.dsty.ui.match.widget.MatchFloatTab;
import com.valnetra.sports.dsty.ui.z.activity.TemplateDetailPrepareActivity;
import com.valnetra.sports.dsty.ui.z.adapter.IntegralAdapter;
import com.valnetra.sports.dsty.ui.z.presenter.MatchLibIntegralVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import resource.Resource;

import java.util.ArrayList;
import java.util.List;

import util.OnMultiClickListener;
import util.ViewUtils;

public class MatchLibIntegralFragment extends BaseRefreshFragment {

    /**
     * Built by createAdapter. Each successful result replaces all of its data, and it holds at
     * most one promotion footer at a time.
     */
    private BaseMultiItemQuickAdapter<IntegralUseData.IntegralBean, BaseViewHolder> adapter;

    private SmartRefreshLayout refreshLayout;
    private Button matchTypeButton;
    private PlaceholderView placeholderView;
    private MatchFloatTab floatTab;
    private MatchLibIntegralVM viewModel;
    protected LifecycleHandler lifecycleHandler;
    /**
     * Both fields are read once in onPreInit. seasonId stays null unless the host is
     * TemplateDetailPrepareActivity or a season-select event later supplies one.
     */
    protected int sportType;
    protected String seasonId;
    private int refreshInterval = 5000;
    /**
     * Starts at 1, which the result observer labels with MATCH_FOOTBALL_ALL's text and treats as a
     * view that gets a promotion footer.
     */
    protected int matchType = 1;//比赛类型：1-5 足球，10-12 篮球
    @Override
    protected void onPreInit() {
        super.onPreInit();
        if (getActivity() instanceof TemplateDetailPrepareActivity){
            seasonId = ((TemplateDetailPrepareActivity)getActivity()).getSeasonId();
        }
        if(getArguments() != null) {
            sportType = getArguments().getInt("MATCH_LIB_SPORT_TYPE");
        }
    }

    @Override
    protected void loadData() {
        // The loading state stays up until the integralResult observer calls
        // showPlaceholderContent, which it does for success and failure alike.
        showLoading();
        viewModel.fetchIntegral(seasonId, matchType, sportType);
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    protected void onViewClick(View v) {
    }

    @Override
    protected void onRefresh() {
        // No showLoading here: the pull-to-refresh header shows progress instead, and the
        // observer's finishRefresh call ends it.
        scheduleFloatTabRefresh();
        viewModel.fetchIntegral(seasonId, matchType, sportType);
    }

    @Override
    protected void initListeners() {
        matchTypeButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Taps on a hidden button are ignored. A visible button only reschedules the
                // floating tab and does not fetch anything.
                if (matchTypeButton.getVisibility() == View.GONE) return;
                scheduleFloatTabRefresh();
            }
        });
        floatTab.setOnMatchTabSelectedListener(new MatchFloatTab.OnMatchTabSelectedListener() {
            @Override
            public void onMatchTabSelected(String name, int matchType) {
                if (matchType == MatchEnum.MATCH_FOOTBALL_ALL.code) {
                    MatchLibIntegralFragment.this.matchType = 1;
                    matchTypeButton.setText(MatchEnum.MATCH_FOOTBALL_ALL.desc);
                } else if (matchType == MatchEnum.MATCH_FOOTBALL_HOST.code) {
                    MatchLibIntegralFragment.this.matchType = 2;
                    matchTypeButton.setText(MatchEnum.MATCH_FOOTBALL_HOST.desc);
                } else if (matchType == MatchEnum.MATCH_FOOTBALL_AWAY.code) {
                    MatchLibIntegralFragment.this.matchType = 3;
                    matchTypeButton.setText(MatchEnum.MATCH_FOOTBALL_AWAY.desc);
                } else if (matchType ==  MatchEnum.MATCH_FOOTBALL_HALF_UP.code) {
                    MatchLibIntegralFragment.this.matchType = 4;
                    matchTypeButton.setText(MatchEnum.MATCH_FOOTBALL_HALF_UP.desc);
                } else if (matchType == MatchEnum.MATCH_FOOTBALL_HALF_DOWN.code) {
                    MatchLibIntegralFragment.this.matchType = 5;
                    matchTypeButton.setText(MatchEnum.MATCH_FOOTBALL_HALF_DOWN.desc);
                } else if (matchType == MatchEnum.MATCH_BASKETBALL_ALL.code) {
                    MatchLibIntegralFragment.this.matchType = 10;
                    matchTypeButton.setText(MatchEnum.MATCH_BASKETBALL_ALL.desc);
                } else if (matchType == MatchEnum.MATCH_BASKETBALL_HOST.code) {
                    MatchLibIntegralFragment.this.matchType = 11;
                    matchTypeButton.setText(MatchEnum.MATCH_BASKETBALL_HOST.desc);
                } else if (matchType == MatchEnum.MATCH_BASKETBALL_AWAY.code) {
                    MatchLibIntegralFragment.this.matchType = 12;
                    matchTypeButton.setText(MatchEnum.MATCH_BASKETBALL_AWAY.desc);
                }
                showLoading();
                viewModel.fetchIntegral(seasonId, MatchLibIntegralFragment.this.matchType, sportType);
            }
        });
        placeholderView.setPageErrorRetryListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Retry repeats the request with the current season, type and sport. It shows
                // loading again because the error page replaced the list.
                showLoading();
                viewModel.fetchIntegral(seasonId, matchType, sportType);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    IntegralUseData.IntegralBean item = (IntegralUseData.IntegralBean) (adapter.getData().get(position));
                    if (item != null) {
                        TextUtils.isEmpty(item.getTeamId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // MatchLibIntegralFragmentNew observes the same bus key. An event with a null or empty
        // seasonId is ignored. Unlike loadData, this path calls showPlaceholderContent rather than
        // showLoading, so the old rows stay visible until the new result replaces them.
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, new Observer<MatchLibSeason>() {
            @Override
            public void onChanged(MatchLibSeason matchLibSeason) {
                Log.d("打印赛季选择器消息分发", "收到消息6");
                if (matchLibSeason != null && !TextUtils.isEmpty(matchLibSeason.getSeasonId())) {
                    seasonId = matchLibSeason.getSeasonId();
                    showPlaceholderContent();
                    viewModel.fetchIntegral(seasonId,matchType, sportType);
                }
            }
        });

        viewModel.integralResult.observe(this, new Observer<Resource<IntegralUseData>>() {
            @Override
            public void onChanged(Resource<IntegralUseData> listResource) {
                // Runs before the branch on success, so the loading or error placeholder is
                // cleared and any pending pull-to-refresh is stopped whatever the outcome.
                showPlaceholderContent();
                refreshLayout.finishRefresh();
                if (listResource.isSuccess()) {
                    if (listResource.getData() != null) {
                        adapter.setNewData(listResource.getData().getIntegralList());
                        // Footers are cleared first so repeated loads never stack promotion
                        // footers. Only types 1 and 10, the two ALL views, add one back, built
                        // from getDesc.
                        adapter.removeAllFooterView();
                        if (matchType == 1){
                            matchTypeButton.setText(MatchEnum.MATCH_FOOTBALL_ALL.desc);
                            addPromotionFooter(listResource.getData().getDesc());
                        } else if (matchType == 2){
                            matchTypeButton.setText(MatchEnum.MATCH_FOOTBALL_HOST.desc);
                        } else if (matchType == 3){
                            matchTypeButton.setText(MatchEnum.MATCH_FOOTBALL_AWAY.desc);
                        } else if (matchType ==  4){
                            matchTypeButton.setText(MatchEnum.MATCH_FOOTBALL_HALF_UP.desc);
                        } else if (matchType == 5){
                            matchTypeButton.setText(MatchEnum.MATCH_FOOTBALL_HALF_DOWN.desc);
                        } else if (matchType == 10){
                            matchTypeButton.setText(MatchEnum.MATCH_BASKETBALL_ALL.desc);
                            addPromotionFooter(listResource.getData().getDesc());
                        } else if (matchType == 11){
                            matchTypeButton.setText(MatchEnum.MATCH_BASKETBALL_HOST.desc);
                        } else if (matchType == 12){
                            matchTypeButton.setText(MatchEnum.MATCH_BASKETBALL_AWAY.desc);
                        }
                    } else {
                        // A successful response with no payload shows the empty state. A failed
                        // response shows the error state with the server message.
                        showEmpty("暂无数据~");
                    }

                } else {
                    showError(listResource.getMessage());
                }
            }
        });
    }

    /**
     * Builds a footer that contains its own RecyclerView, with one row per Promotion showing a
     * tinted line and the Chinese name. A null or empty list adds nothing, so the table then has
     * no footer at all.
     */
    private void addPromotionFooter(List<Promotion> list) {
        if (list == null || list.size() == 0) return;
        View view = View.inflate(context, R.layout.native_footer_ypc_promotion, null);
        RecyclerView recyclerView = view.findViewById(R.id.llPromotionContainer);
        BaseQuickAdapter mAdapter = new BaseQuickAdapter<Promotion,BaseViewHolder>(R.layout.native_ypc_promotion_item,list) {
            @Override
            protected void convert(BaseViewHolder helper, Promotion item, int position) {
                ImageView ivPromotion = helper.getView(R.id.ivPromotionLine);
                // If Color.parseColor cannot read the colour string it throws. The exception is
                // caught, leaving that row's line untinted while its text is still set below.
                try {
                    ivPromotion.setColorFilter(Color.parseColor(item.getPromotionColour()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TextView tvPromotion = helper.getView(R.id.tvPromotionContent);
                tvPromotion.setText(item.getPromotionCnName());
            }
        };
        recyclerView.setAdapter(mAdapter);
        adapter.addFooterView(view);
    }

    @Override
    protected void prepareData() {
        // initListeners and loadData use viewModel without a null check, so they depend on this
        // method having run first.
        viewModel = getViewModel(MatchLibIntegralVM.class);
        lifecycleHandler = new LifecycleHandler(this);
    }

    @Override
    protected void findViews() {
        refreshLayout = findViewById(R.id.smartRefreshLayout);
        initRefreshLayout();
        // The table has no paging: load-more is off, and each result replaces every row through
        // setNewData.
        refreshLayout.setEnableLoadMore(false);
        placeholderView = findViewById(R.id.ph_view_root);
        RecyclerView rvList = findViewById(R.id.rvIntegral);
        // The adapter starts empty. Rows arrive only through the result observer.
        adapter = createAdapter();
        rvList.setAdapter(adapter);
        matchTypeButton = findViewById(R.id.btnSearchType);
        floatTab = findViewById(R.id.match_integral_float_tab);
        floatTab.setSportType(sportType);
        scheduleFloatTabRefresh();

        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Dragging calls ViewUtils.refreshFloatTab with 100 ms and the sport type. Going
                // idle schedules the tab again with the usual 400 ms. The settling state after a
                // fling matches neither case and does nothing.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE://停止滑动
                        scheduleFloatTabRefresh();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING://拖动
                        ViewUtils.refreshFloatTab(floatTab, 100L, sportType);
                }
            }
        });
    }

    private BaseMultiItemQuickAdapter<IntegralUseData.IntegralBean, BaseViewHolder> createAdapter() {
        return new IntegralAdapter(new ArrayList<>());
    }

    private void scheduleFloatTabRefresh() {
        // The one place that sets the 400 ms delay shared by setup, refresh, button taps and
        // scroll-idle.
        ViewUtils.scheduleFloatTab(floatTab, 400L);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.native_fragment_match_integral;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }
}
