/*
 * Tennis live score page offering up to three tabs, namely match outs, live and index, each gated
 * by a tennis feature flag. It requests detail by the parsed match id and rebuilds the tabs from
 * scratch on every successful result. Failures fall through to the base placeholder.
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
import com.valnetra.sports.dsty.ui.detail.fragment.IndexFragment;
import com.valnetra.sports.dsty.ui.detail.fragment.TennisMatchOutsFragment;

import features.TennisBallFeatures;

@Route(path = "/SCORE/LiveScoreTennisBallFragment")
public class LiveScoreTennisBallFragment extends LiveScoreBaseFragment {

    @Override
    protected void setupTabs() {
        tabTitles.clear();
        tabFragments.clear();
        if (TennisBallFeatures.isOutsEnabled()) {
            tabTitles.add(ResourceUtils.getString(StringIds.tab_match_outs));
            tabFragments.add(TennisMatchOutsFragment.newInstance(matchItem));
        }
        if (TennisBallFeatures.isAnchorEnabled()) {
            // The live tab title comes from string resources here, rather than the literal used by
            // the other sports.
            tabTitles.add(ResourceUtils.getString(StringIds.tab_live));
            tabFragments.add(AnchorThisFragment.newInstance(getMatchIdAsInt(), anchorId));
        }
        if (TennisBallFeatures.isIndexEnabled()) {
            tabTitles.add(ApiConstants.INDEX_TITLE);
            IndexParams params = new IndexParams();
            params.setMatchId("" + matchId);
            // Tennis sends match type 5 to the index tab.
            params.setMatchType(5);
            if (matchItem != null) {
                // Without a loaded match, setMatchTime is skipped for the index params.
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
                // matchItem is set before the tabs are rebuilt because setupTabs passes it to the
                // outs and index tabs.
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
