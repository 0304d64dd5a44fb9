/*
 * Shows a league's team honours: a header with gold, silver and bronze counts and the team logo,
 * followed by a paged list of team info. loadData only asks for the honour statistics. Their
 * observer, on success or failure, builds the header and then requests the first team page of 10,
 * and the team page observer hands results or errors to the base class. Loading more fetches the
 * next page, and refresh is turned off. Separately, a header view from the layout fades in as the
 * list scrolls, based on how far the scroll has gone compared with that view's measured height.
 */
package com.valnetra.sports.dsty3.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.data.PageResponse;
import com.valnetra.sports.baselib.widget.OffsetLinearLayoutManager;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty3.base.BaseRecyclerViewActivity;
import com.valnetra.sports.dsty3.model.CompetetionTeamHonorStatisticsBean;
import com.valnetra.sports.dsty3.model.CompetetionTeamInfoBean;
import com.valnetra.sports.dsty3.ui.adapter.CompetetionTeamHonorAdapter;
import com.valnetra.sports.dsty3.vm.CompetitionTeamVM;
import com.gyf.immersionbar.ImmersionBar;

import skin.SkinManager;

import app.resource.ColorRes;
import app.resource.IdRes;
import app.resource.LayoutRes;

import util.ImageLoader;

public class PoiRecDishRelatedNotesActivity extends BaseRecyclerViewActivity {

    private FrameLayout headerContainer;

    /**
     * The view from the layout that fades with scrolling; addHonorHeader builds its own local
     * header, which is a different view.
     */
    private View headerView;


    /**
     * Kept so the scroll listener can read the vertical scroll offset.
     */
    private OffsetLinearLayoutManager layoutManager;
    private int leagueId, sportId;
    private CompetetionTeamHonorAdapter honorAdapter;
    private CompetitionTeamVM competitionTeamVM;
    /**
     * headerOffset is the fading view's measured height, and scrollOffset is the offset read on
     * the latest scroll event.
     */
    private int headerOffset, scrollOffset;
    private String teamLogo;
    /**
     * The extra keys must match readIntent, where a missing id becomes 0.
     */
    public static void start(Context context, int leagueId, int sportId, String teamLogo) {
        Intent intent = new Intent(context, PoiRecDishRelatedNotesActivity.class);
        intent.putExtra("leagueId", leagueId);
        intent.putExtra("sportId", sportId);
        intent.putExtra("teamLogo", teamLogo);
        context.startActivity(intent);
    }

    /**
     * A null bean shows 0 for all three medals. Otherwise gold shows firstCount, silver
     * secondCount and bronze thirdCount, and the team logo comes from the intent.
     */
    public void addHonorHeader(CompetetionTeamHonorStatisticsBean bean) {
        View headerView = LayoutInflater.from(this).inflate(LayoutRes.c3, null);
        ImageView teamLogoIv = headerView.findViewById(IdRes.kz);
        ImageLoader.loadImage(this,teamLogo, teamLogoIv);
        TextView tvSilver = headerView.findViewById(IdRes.g7r);
        TextView tvGold = headerView.findViewById(IdRes.g7z);
        TextView tvBronze = headerView.findViewById(IdRes.g7v);
        tvSilver.setText(bean == null ? "0" : bean.secondCount);
        tvGold.setText(bean == null ? "0" : bean.firstCount);
        tvBronze.setText(bean == null ? "0" : bean.thirdCount);
        // Only the first header is attached, so a second call builds and fills a view that is
        // never shown.
        if (honorAdapter != null && honorAdapter.getHeaderLayoutCount() == 0) {
            honorAdapter.addHeaderView(headerView);
        }
        // This text is set after attaching, but it is the same view object, so the attached header
        // still shows it.
        TextView tvHonorPlaceholder = headerView.findViewById(IdRes.g2p);
        tvHonorPlaceholder.setText(ApiConstants.HONOR_HEADER_TEXT);
    }

    @Override
    protected void setStatusBar() {
        if (SkinManager.getInstance().isNightMode()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .fitsSystemWindows(false)
                    .statusBarColor(ColorRes.transparent)
                    .navigationBarColor(ColorRes.white)
                    .keyboardEnable(true)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(false)
                    .statusBarColor(ColorRes.transparent)
                    .navigationBarColor(ColorRes.white)
                    .keyboardEnable(true)
                    .init();
        }
    }

    @Override
    protected void onLoadData() {
        // Each team page, first or later, goes through this observer to the base class's success
        // or error handling with the honour adapter.
        competitionTeamVM.teamInfoPageData.observe(this, new LiveDataObserver<PageResponse<CompetetionTeamInfoBean>>() {
            @Override
            public void onError(int errCode, @Nullable String errorMsg) {
                super.onError(errCode, errorMsg);
                handleError(errorMsg, honorAdapter);
            }

            @Override
            public void onSuccess(PageResponse<CompetetionTeamInfoBean> resp) {
                handleLoadSuccess(resp, honorAdapter);
            }
        });

        // The team list is requested once the honor statistics have arrived or failed
        competitionTeamVM.honorStatisticsData.observe(this, new LiveDataObserver<CompetetionTeamHonorStatisticsBean>() {
            @Override
            public void onError(int errCode, @Nullable String errorMsg) {
                super.onError(errCode, errorMsg);
                addHonorHeader(null);
                // The team list is still requested when statistics fail, so the page shows teams
                // behind a header of zeros.
                competitionTeamVM.loadTeamInfoPage(sportId, leagueId, getPageNum(), 10);
            }

            @Override
            public void onSuccess(CompetetionTeamHonorStatisticsBean resp) {
                addHonorHeader(resp);
                competitionTeamVM.loadTeamInfoPage(sportId, leagueId, getPageNum(), 10);
            }
        });
    }

    @Override
    protected void bindListeners() {
        findView(IdRes.go4).setOnClickListener(v -> {
            finish();
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recomputed on every scroll event, so the alpha follows the current position
                // rather than adding up dy.
                scrollOffset = layoutManager.computeVerticalScrollOffset(null);
                if (scrollOffset >= headerOffset) {
                    headerView.setAlpha(1);
                } else if(scrollOffset < headerOffset && scrollOffset > 0) {
                    // Alpha here runs from 0 to 1: headerOffset 200 with scrollOffset 100 gives
                    // 0.5. It stays at 1 once scrollOffset reaches headerOffset.
                    float alpha = (float)(scrollOffset * 1.0 / headerOffset);
                    headerView.setAlpha(alpha);
                } else {
                    headerView.setAlpha(0);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // Posting waits until after layout, so the measured height is real. Until then
        // headerOffset is 0, and any offset of 0 or more sets alpha to 1.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                headerOffset = headerView.getMeasuredHeight();
            }
        });
    }


    @Override
    protected void readIntent() {
        leagueId = getIntent().getIntExtra("leagueId", 0);
        sportId = getIntent().getIntExtra("sportId", 0);
        teamLogo = getIntent().getStringExtra("teamLogo");
    }

    @Override
    protected void loadData() {
        // Only the statistics request starts here; the first team page is requested by the
        // statistics observer.
        competitionTeamVM.loadHonorStatistics(sportId, leagueId);
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        headerContainer = findView(IdRes.go9);
        headerView = findView(IdRes.gop);
        // Paging is driven by load-more only; pull-to-refresh is off, and onRefreshData does
        // nothing.
        setLoadMoreEnabled(true);
        setRefreshEnabled(false);
    }

    @Override
    protected void createViewModel() {
        competitionTeamVM = getViewModel(CompetitionTeamVM.class);
    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        honorAdapter = new CompetetionTeamHonorAdapter();
        return honorAdapter;
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return LayoutRes.jq;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        layoutManager = new OffsetLinearLayoutManager(this);
        return layoutManager;
    }

    @Override
    protected void onRetry() {

    }

    @Override
    protected void loadMoreData() {
        // Uses the same page size of 10 as the first request, so page numbers line up with the
        // first page.
        competitionTeamVM.loadTeamInfoPage(sportId, leagueId, getNextPageNum(), 10);
    }

    @Override
    protected void onRefreshData() {

    }
}
