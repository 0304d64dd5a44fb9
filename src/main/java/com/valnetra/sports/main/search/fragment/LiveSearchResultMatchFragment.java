/*
 * Search-result tab listing matches for a keyword under sticky date headers. prepareData reads an
 * optional "search" argument into LiveSearchResultMatchVM, and requestData or search trigger a
 * refresh whose refreshResult is rendered by onMatchesLoaded. Tapping a match with status "2" that
 * has anchors opens the live room of the anchor chosen by the view model; any other tap opens the
 * match detail page. findViews attaches a sticky decoration that reads each item's match date from
 * matchAdapter.
 */
package com.valnetra.sports.main.search.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valnetra.sports.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.valnetra.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.common.base.BaseRcvFragment;
import com.valnetra.sports.common.widget.sticky.PowerfulStickyDecoration;
import com.valnetra.sports.launcher.entity.LiveParams;
import com.valnetra.sports.main.anchor.adapter.AnchorSearchMatchAdapter;
import com.valnetra.sports.main.search.vm.LiveSearchResultMatchVM;

import resource.Resource;

import live.LiveRouter;

import app.resources2.ColorIds;
import app.resources2.LayoutIds;
import app.resources2.ResourceIds;
import app.resources2.ViewIds;

import appcontext.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

import sticky.StickyHeaderCallback;

import navigation.MatchNavigator;

import utils.NetworkUtils;

import util.DensityUtils;

import skin.ResourceHelper;

public class LiveSearchResultMatchFragment extends BaseRcvFragment {
    private LiveSearchResultMatchVM viewModel;
    private AnchorSearchMatchAdapter matchAdapter = new AnchorSearchMatchAdapter(new ArrayList<>());

    private void onMatchesLoaded(Resource res) {
        // The refresh indicator stops before any early return, including a null result.
        finishRefresh();
        if (res == null) return;
        if (res.isSuccess()) {
            List<MatchInfo> data = (List<MatchInfo>) res.getData();
            if (data != null && data.size() > 0) {
                matchAdapter.setNewData(data);
            } else {
                showEmpty("暂无相关赛程");
            }
        } else {
            // A failure empties the list; while connected it shows the no-schedule placeholder,
            // and only offline does it show the server message as an error.
            if (NetworkUtils.isNetworkConnected(AppContextHolder.getContext())) {
                matchAdapter.setNewData(new ArrayList<>());
                showEmpty("暂无相关赛程");
            } else {
                matchAdapter.setNewData(new ArrayList<>());
                showError(res.getMessage());
            }
        }
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        viewModel.refreshResult.observe(this, this::onMatchesLoaded);
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // An out-of-range position or a missing field throws, and the catch below only prints
            // it, so the tap is ignored.
            MatchInfo matchInfo = matchAdapter.getData().get(position);
            // Status "2" with a non-empty anchor list goes straight to a live room, using the
            // anchor id chosen by getTopAnchorId. A match with status "2" but no anchors falls
            // back to match detail, the same as any other status.
            if ("2".equals(matchInfo.getStatus())) {
                List<AnchorInfo2> items = matchInfo.getAnchors();
                if (items != null && !items.isEmpty()) {
                    String anchorId = viewModel.getTopAnchorId(items);
                    LiveRouter.openLiveRoom(getActivity(), new LiveParams(anchorId));
                } else {
                    // The match id and sport type are strings converted through NumberUtils.toInt
                    // before they are passed on.
                    MatchNavigator.openMatchDetail(getActivity(), NumberUtils.toInt(matchInfo.getMatchId()),
                            NumberUtils.toInt(matchInfo.getSportType()), "直播");
                }
            } else {
                MatchNavigator.openMatchDetail(getActivity(), NumberUtils.toInt(matchInfo.getMatchId()),
                        NumberUtils.toInt(matchInfo.getSportType()), "直播");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }


    /**
     * Sets a new keyword and reloads immediately for reuse after creation.
     */
    public void search(String search) {
        viewModel.setKeyword(search);
        viewModel.refresh();
    }

    @Override
    protected void prepareData() {
        // viewModel is first assigned here, and observer registration, refresh and getTopAnchorId
        // all rely on it.
        viewModel = getViewModel(LiveSearchResultMatchVM.class);
        Bundle args = getArguments();
        // There is no factory method in this class, so the keyword comes only from arguments a
        // caller supplies, or later through search.
        if(args != null) {
            viewModel.setKeyword(args.getString("search"));
        }
    }

    @Override
    protected void findViews() {
        super.findViews();
        placeholderView.setEmptyImage(ResourceIds.search_empty_image);
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);

        PowerfulStickyDecoration.Builder builder = PowerfulStickyDecoration.Builder.create(new StickyHeaderCallback() {
            @Override
            public String getHeaderText(int position) {
                // Header text is the item's match date, and an empty string is returned when the
                // lookup fails.
                String matchDate = "";
                try {
                    MatchInfo matchInfo = matchAdapter.getData().get(position);
                    matchDate = matchInfo.getMatchDate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return matchDate;
            }

            @Override
            public View createHeaderView(int pos) {
                // Each call inflates a new header view with no parent, fills it with the match
                // date, and returns it even when filling fails.
                View view = getLayoutInflater().inflate(LayoutIds.item_match_date_header, null, false);
                try {
                    MatchInfo matchInfo = matchAdapter.getData().get(pos);

                    String matchDate = matchInfo.getMatchDate();

                    TextView text = view.findViewById(ViewIds.date_text);
                    text.setText(matchDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return view;
            }
        }).setHeaderHeight(DensityUtils.dp2px(getContext(), 40)).setCacheEnable(false);
        // The header background and the divider share one skin color resolved from the
        // RecyclerView's context.
        PowerfulStickyDecoration decoration = builder.setHeaderBackground(ResourceHelper.getColor(recyclerView.getContext(), ColorIds.skin_eef1f7_transparent))
                .setDividerColor(ResourceHelper.getColor(recyclerView.getContext(), ColorIds.skin_eef1f7_transparent)).build();
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return matchAdapter;
    }

    @Override
    protected void requestData() {
        viewModel.refresh();
    }

    @Override
    protected void loadMoreData() {
        viewModel.loadMore();
    }
}
