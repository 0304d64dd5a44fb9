/*
 * Basketball live score page with the same request, observe and rebuild flow as the other sports,
 * but with more optional tabs. Besides the basketball feature flags, the material tab is
 * controlled by FootballFeatures and is created through the router by path instead of a direct
 * factory. Each successful detail result replaces matchItem and rebuilds every tab.
 */
package com.valnetra.sports.dsty.ui.detail.fragment.live;

import app.resources.StringIds;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty.data.IndexParams;
import com.valnetra.sports.dsty.data.MatchItemBean;
import com.valnetra.sports.dsty.ui.detail.fragment.AnchorThisFragment;
import com.valnetra.sports.dsty.ui.detail.fragment.BasketballAnalysisFragment;
import com.valnetra.sports.dsty.ui.detail.fragment.IndexFragment;
import com.valnetra.sports.dsty.ui.detail.fragment.basketball.BasketballMatchBattleArrayFragment;
import com.valnetra.sports.dsty.ui.detail.fragment.basketball.BasketballMatchOutsLiveFragment;
import com.valnetra.sports.dsty1.data.MaterialParams;

import router.ARouterHelper;

import features.BasketballFeatures;
import features.FootballFeatures;

@Route(path = "/SCORE/LiveScoreBasketballFragment")
public class LiveScoreBasketballFragment extends LiveScoreBaseFragment {

    @Override
    protected void setupTabs() {
        tabTitles.clear();
        tabFragments.clear();
        if (BasketballFeatures.isOutsEnabled()) {
            tabTitles.add(ResourceUtils.getString(StringIds.tab_match_outs));
            tabFragments.add(BasketballMatchOutsLiveFragment.newInstance(matchItem));
        }
        if (BasketballFeatures.isAnchorEnabled()) {
            tabTitles.add("直播");
            tabFragments.add(AnchorThisFragment.newInstance(getMatchIdAsInt(), anchorId));
        }
        if (BasketballFeatures.isBattleArrayEnabled()) {
            // The player stats tab needs a loaded match whose hasPlayerStat is exactly "1"; any
            // other value, or no match, leaves it out even when the flag is on.
            if (matchItem != null && "1".equals(matchItem.getHasPlayerStat())) {
                tabTitles.add(ResourceUtils.getString(StringIds.tab_player_stats));
                tabFragments.add(BasketballMatchBattleArrayFragment.newInstance(matchItem));
            }
        }
        if (BasketballFeatures.isIndexEnabled()) {
            tabTitles.add(ApiConstants.INDEX_TITLE);
            IndexParams params = new IndexParams();
            params.setMatchId("" + matchId);
            // Basketball sends match type 2 to the index tab.
            params.setMatchType(2);
            if (matchItem != null) {
                params.setMatchTime(matchItem.matchTime);
            }
            tabFragments.add(IndexFragment.newInstance(params, matchItem));
        }
        if (BasketballFeatures.isAnalysisEnabled()) {
            tabTitles.add(ResourceUtils.getString(StringIds.tab_analysis));
            tabFragments.add(BasketballAnalysisFragment.newInstance(matchItem));
        }
        if (FootballFeatures.isMaterialEnabled()) {
            // Without a loaded match the time falls back to 0 and is sent as the string "0".
            long matchTime = matchItem != null ? matchItem.getMatchTime() : 0L;
            tabTitles.add(ResourceUtils.getString(StringIds.tab_material));
            MaterialParams params = new MaterialParams();
            // The id goes through getMatchIdAsInt, so an unparseable id is sent as "0", unlike the
            // index tab, which sends the raw string.
            params.setMatchId("" + getMatchIdAsInt());
            params.setSportType("2");
            params.setMatchTime("" + matchTime);
            // The router resolves the path to a fragment that receives params under the key
            // "params"; the cast assumes that target is a BaseFragment.
            tabFragments.add((BaseFragment) ARouterHelper.getInstance().build("/MATERIAL/MaterialMatchFragment").withSerializable("params", params).navigation());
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
                // Storing first matters because setupTabs reads matchItem for several tabs.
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
