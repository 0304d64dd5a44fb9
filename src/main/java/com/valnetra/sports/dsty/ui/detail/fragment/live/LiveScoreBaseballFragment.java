/*
 * Baseball live score page that requests match detail by the parsed match id. Each successful
 * result is stored in matchItem before the tab pager is rebuilt from the feature flags enabled for
 * baseball. Errors go to the base class placeholder handling.
 */
package com.valnetra.sports.dsty.ui.detail.fragment.live;

import app.resources.StringIds;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty.data.IndexParams;
import com.valnetra.sports.dsty.data.MatchItemBean;
import com.valnetra.sports.dsty.ui.detail.fragment.AnchorThisFragment;
import com.valnetra.sports.dsty.ui.detail.fragment.BaseballMatchOutsFragment;
import com.valnetra.sports.dsty.ui.detail.fragment.IndexFragment;

import features.BaseballFeatures;

@Route(path = "/SCORE/LiveScoreBaseballFragment")
public class LiveScoreBaseballFragment extends LiveScoreBaseFragment {

    @Override
    protected void setupTabs() {
        // Clearing first keeps the lists from growing when a later success rebuilds the tabs.
        tabTitles.clear();
        tabFragments.clear();
        // Tabs appear in this fixed order, each only if its feature flag is on; with every flag
        // off the pager gets no pages.
        if (BaseballFeatures.isOutsEnabled()) {
            tabTitles.add(ResourceUtils.getString(StringIds.tab_match_outs));
            tabFragments.add(BaseballMatchOutsFragment.newInstance(matchItem));
        }
        if (BaseballFeatures.isAnchorEnabled()) {
            tabTitles.add("直播");
            tabFragments.add(AnchorThisFragment.newInstance(getMatchIdAsInt(), anchorId));
        }
        if (BaseballFeatures.isIndexEnabled()) {
            tabTitles.add(ApiConstants.INDEX_TITLE);
            IndexParams params = new IndexParams();
            params.setMatchId("" + matchId);
            // Baseball sends match type 3 to the index tab; the other sports use their own values.
            params.setMatchType(3);
            if (matchItem != null) {
                params.setMatchTime(matchItem.matchTime);
            }
            tabFragments.add(IndexFragment.newInstance(params, matchItem));
        }
    }

    @Override
    protected void requestData() {
        viewModel.requestMatchDetail(getMatchIdAsInt());
    }

    @Override
    protected void initListeners() {
        viewModel.matchDetail.observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onSuccess(MatchItemBean data) {
                // The result must be stored before setupTabPager, since setupTabs reads matchItem.
                matchItem = data;
                setupTabPager();
            }

            @Override
            public void onError(int code, String errorMsg) {
                handleRequestResult(code, errorMsg);
            }
        });
    }
}
