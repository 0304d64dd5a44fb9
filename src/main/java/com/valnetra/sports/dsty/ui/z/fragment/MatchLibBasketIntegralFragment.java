/*
 * Shows a basketball league's points table, loaded through MatchLibIntegralVM for the group and
 * league ids given to newInstance, with a floating tab that picks a filter and reloads.
 * currentFilter is the shared state: the tab listener sets it, every load and retry sends it, and
 * the integralLiveData observer reads it to relabel filterButton and decide whether to append a
 * footer of promotion zones and league rules. The rules text arrives separately on extendLiveData,
 * requested once in loadData. prepareData stores the view model and ids that findViews,
 * initListeners and the loads depend on.
 */
package com.valnetra.sports.dsty.ui.z.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import res.Ids;
import res.Layouts;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.api.data.BasketBallExendBean;
import com.valnetra.sports.baselib.api.data.IntegralBasketballUseData;
import com.valnetra.sports.baselib.api.data.IntegralUseData;
import com.valnetra.sports.baselib.api.data.Promotion;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.baselib.widget.placeholder.PlaceholderView;
import com.valnetra.sports.common.base.BaseRefreshFragment;
import com.valnetra.sports.common.base.LifecycleHandler;
import com.valnetra.sports.dsty.ui.match.widget.MatchFloatTab;
import com.valnetra.sports.dsty.ui.z.activity.TemplateDetailPrepareActivity;
import com.valnetra.sports.dsty.ui.z.adapter.IntegralBasketAdapter;
import com.valnetra.sports.dsty.ui.z.presenter.MatchLibIntegralVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import resource.Resource;

import java.util.ArrayList;
import java.util.List;

import util.OnMultiClickListener;
import util.ViewUtils;

public class MatchLibBasketIntegralFragment extends BaseRefreshFragment {

    /**
     * Rows of the table; the observer replaces its data and its footers on each successful
     * response.
     */
    private BaseMultiItemQuickAdapter<IntegralBasketballUseData.IntegralBean, BaseViewHolder> integralAdapter;
    private SmartRefreshLayout refreshLayout;

    /**
     * Filter code sent with every load: the tab listener sets values 1 to 5, and the observer also
     * handles 10 to 12.
     */
    private int currentFilter = 1;
    private Button filterButton;
    private MatchFloatTab floatTab;
    protected LifecycleHandler handler;
    private PlaceholderView placeholderView;
    private int retryPage;
    private String groupId;
    private String leagueId;
    private int timeoutMillis = 5000;
    private MatchLibIntegralVM viewModel;

    @Override
    protected void onViewClick(View v) {

    }

    /**
     * Builds one footer holding the promotion legend and the rules text, and returns without a
     * footer when promotions is null or empty. It is only called from the observer right after
     * removeAllFooterView, so at most one such footer is attached at a time.
     */
    private void addPromotionFooter(List<Promotion> promotions) {
        if (promotions == null || promotions.size() == 0) {
            return;
        }

        View footerView = View.inflate(context, Layouts.footer_promotion, null);
        RecyclerView recyclerView = footerView.findViewById(Ids.promotion_list);

        BaseQuickAdapter descriptionAdapter = new BaseQuickAdapter<Promotion, BaseViewHolder>(Layouts.item_promotion, promotions) {
            @Override
            protected void convert(BaseViewHolder helper, Promotion item, int position) {
                ImageView iv = helper.getView(Ids.promotion_color);
                // Color.parseColor throws on a colour string it cannot parse; catching it leaves
                // that row's icon untinted instead of breaking the whole list.
                try {
                    iv.setColorFilter(Color.parseColor(item.getPromotionColour()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                TextView textView = helper.getView(Ids.promotion_name);
                textView.setText(item.getPromotionCnName());
            }
        };

        recyclerView.setAdapter(descriptionAdapter);

            final TextView rulesView = footerView.findViewById(Ids.rule_content);
            final TextView mTvLeagueRulesTitle = footerView.findViewById(Ids.rule_title);
            // Casts the host activity, so this footer only works inside
            // TemplateDetailPrepareActivity; any other host throws ClassCastException here.
            mTvLeagueRulesTitle.setText(((TemplateDetailPrepareActivity) (getActivity())).getLeagueName() + "赛制规则");
            // Each footer build drops this owner's earlier observers first, so only the newest
            // footer's rulesView is written; LiveData then hands the latest value to the new
            // observer, which fills the rules of a footer rebuilt after the data arrived.
            viewModel.extendLiveData.removeObservers(this);
            viewModel.extendLiveData.observe(this, new Observer<BasketBallExendBean>() {
                @Override
                public void onChanged(BasketBallExendBean basketBallExendBean) {
                    final String cnRank = basketBallExendBean.getCnRankingRule();
                    // Prefers the Chinese rule text and falls back to the English one when the
                    // Chinese text is null or empty.
                    final String content = TextUtils.isEmpty(cnRank) ? basketBallExendBean.getEnRankingRule() : cnRank;
                    rulesView.setText(Html.fromHtml(content));
                }
            });


            integralAdapter.addFooterView(footerView);

    }

    /**
     * Supplies both ids as arguments; prepareData reads them without a null check, so the fragment
     * must be created here.
     */
    public static MatchLibBasketIntegralFragment newInstance(String groupId, String leagueId) {
        Bundle args = new Bundle();
        args.putString("MATCH_LIB_GROUP_ID", groupId);
        args.putString("MATCH_LIB_LEAGUE_ID", leagueId);
        MatchLibBasketIntegralFragment fragment = new MatchLibBasketIntegralFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    protected void onRefresh() {
        // Reshows the float tab and reloads with the current filter; no showLoading here, and the
        // observer ends the refresh.
        animateFloatTab();
        viewModel.loadIntegral(groupId, leagueId, currentFilter);
    }

    @Override
    protected void initListeners() {
        filterButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Clicks are ignored while the button is hidden.
                if (filterButton.getVisibility() == View.GONE)
                    return;
                animateFloatTab();
            }
        });

        floatTab.setOnMatchTabSelectedListener(new MatchFloatTab.MatchTabSelectedListener() {
            @Override
            public void onTabSelected(String name, int code) {

                // Codes are compared in this order, so if football and basketball enums share a
                // code the football branch wins. Basketball choices reuse filter values 1 to 3. A
                // code matching none keeps the previous filter but still reloads.
                if (code == MatchEnum.MATCH_FOOTBALL_ALL.code) {
                    currentFilter = 1;
                    filterButton.setText(MatchEnum.MATCH_FOOTBALL_ALL.desc);
                } else if (code == MatchEnum.MATCH_FOOTBALL_HOST.code) {
                    currentFilter = 2;
                    filterButton.setText(MatchEnum.MATCH_FOOTBALL_HOST.desc);
                } else if (code == MatchEnum.MATCH_FOOTBALL_AWAY.code) {
                    currentFilter = 3;
                    filterButton.setText(MatchEnum.MATCH_FOOTBALL_AWAY.desc);
                } else if (code == MatchEnum.MATCH_FOOTBALL_HALF_UP.code) {
                    currentFilter = 4;
                    filterButton.setText(MatchEnum.MATCH_FOOTBALL_HALF_UP.desc);
                } else if (code == MatchEnum.MATCH_FOOTBALL_HALF_DOWN.code) {
                    currentFilter = 5;
                    filterButton.setText(MatchEnum.MATCH_FOOTBALL_HALF_DOWN.desc);
                }  else if (code == MatchEnum.MATCH_BASKETBALL_ALL.code) {
                    currentFilter = 1;
                    filterButton.setText(MatchEnum.MATCH_BASKETBALL_ALL.desc);

                } else if (code == MatchEnum.MATCH_BASKETBALL_HOST.code) {
                    currentFilter = 2;
                    filterButton.setText(MatchEnum.MATCH_BASKETBALL_HOST.desc);
                } else if (code == MatchEnum.MATCH_BASKETBALL_AWAY.code) {
                    currentFilter = 3;
                    filterButton.setText(MatchEnum.MATCH_BASKETBALL_AWAY.desc);
                }

                showLoading();
                viewModel.loadIntegral(groupId, leagueId, currentFilter);
            }
        });

        placeholderView.setPageErrorRetryListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showLoading();
                // Retry sends leagueId, the current filter and retryPage, not groupId.
                viewModel.retryIntegral(leagueId, currentFilter, retryPage);
            }
        });

        integralAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int pos) {
                try {
                    IntegralUseData.IntegralBean integralBean = (IntegralUseData.IntegralBean) baseQuickAdapter.getData().get(pos);
                    if (integralBean == null) {
                        return;
                    }
                    TextUtils.isEmpty(integralBean.getTeamId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        viewModel.integralLiveData.observe(this, new Observer<Resource<IntegralBasketballUseData>>() {
            @Override
            public void onChanged(Resource<IntegralBasketballUseData> rankSingleResponse) {
                // These three run on every emission, so loading and refresh indicators stop
                // whatever the outcome; the resource itself must be non-null.
                dismissLoadingDialog();
                showPlaceholderContent();
                refreshLayout.finishRefresh();
                if (rankSingleResponse.isSuccess()) {
                    if (rankSingleResponse.getData() != null) {
                        // Footers are removed on every success and only filter 1 or 10 adds the
                        // promotion footer back, so switching from filter 1 to 2 drops the rules
                        // footer.
                        integralAdapter.setNewData(rankSingleResponse.getData().getIntegralList());
                        integralAdapter.removeAllFooterView();
                        if (currentFilter == 1) {
                            filterButton.setText(MatchEnum.MATCH_FOOTBALL_ALL.desc);
                            addPromotionFooter(rankSingleResponse.getData().getDesc());
                        } else if (currentFilter == 2) {
                            filterButton.setText(MatchEnum.MATCH_FOOTBALL_HOST.desc);
                        } else if (currentFilter == 3) {
                            filterButton.setText(MatchEnum.MATCH_FOOTBALL_AWAY.desc);
                        } else if (currentFilter == 4) {
                            filterButton.setText(MatchEnum.MATCH_FOOTBALL_HALF_UP.desc);
                        } else if (currentFilter == 5) {
                            filterButton.setText(MatchEnum.MATCH_FOOTBALL_HALF_DOWN.desc);
                        } else if (currentFilter == 10) {
                            filterButton.setText(MatchEnum.MATCH_BASKETBALL_ALL.desc);
                            addPromotionFooter(rankSingleResponse.getData().getDesc());
                        } else if (currentFilter == 11) {
                            filterButton.setText(MatchEnum.MATCH_BASKETBALL_HOST.desc);
                        } else if (currentFilter == 12) {
                            filterButton.setText(MatchEnum.MATCH_BASKETBALL_AWAY.desc);
                        }
                    } else {
                        // A successful response without data shows the empty state. A failed one
                        // shows the error page with the server message instead.
                        showEmpty("暂无数据~");
                    }
                } else {
                    showError(rankSingleResponse.getMessage());
                }
            }
        });
    }

    @Override
    protected void loadData() {
        showLoading();
        viewModel.loadIntegral(groupId, leagueId, currentFilter);
        // Rules are requested only here, not on refresh or filter change; the footer's observer
        // picks up the result whenever it arrives.
        viewModel.loadExtendInfo(leagueId);
    }

    @Override
    public void prepareData() {
        viewModel = getViewModel(MatchLibIntegralVM.class);
        handler = new LifecycleHandler(this);

        groupId = getArguments().getString("MATCH_LIB_GROUP_ID");
        leagueId = getArguments().getString("MATCH_LIB_LEAGUE_ID");
    }

    @Override
    protected void findViews() {
        refreshLayout = findViewById(Ids.refresh_layout);

        initRefreshLayout();
        refreshLayout.setEnableLoadMore(false);

        placeholderView = findViewById(Ids.placeholder);

        RecyclerView recyclerView = findViewById(Ids.integral_list);
        integralAdapter = createAdapter();
        recyclerView.setAdapter(integralAdapter);

        filterButton = findViewById(Ids.filter_button);
        floatTab = findViewById(Ids.float_tab);
        floatTab.setSportType(2);
        // Shows the float tab once at setup; it is shown again after every refresh and whenever
        // scrolling stops.
        animateFloatTab();

        //滑动时确定相应的floatTab的显示位置，是否需要隐藏

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull  RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Scroll stopping calls animateFloatTab, while starting a drag hands the tab to
                // ViewUtils.scrollFloatTab; other states change nothing.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:

                        animateFloatTab();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        ViewUtils.scrollFloatTab(floatTab , 100L , retryPage);

                        break;
                    default:
                        break;
                }

            }
        });
    }

    private BaseMultiItemQuickAdapter<IntegralBasketballUseData.IntegralBean, BaseViewHolder> createAdapter() {
        // Starts empty; the observer fills it through setNewData.
        BaseMultiItemQuickAdapter<IntegralBasketballUseData.IntegralBean, BaseViewHolder> adapter = new IntegralBasketAdapter(new ArrayList<>(),getContext());

        return adapter;
    }

    private void animateFloatTab() {
        ViewUtils.showFloatTab(floatTab, 400L);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        // Unlike the two binding-based rank fragments, this one supplies a layout id and finds its
        // views by id in findViews.
        return Layouts.fragment_basket_integral;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }
}
