/*
 * Football live score page that requests match detail and keeps the result in matchItem. It builds
 * up to seven tabs chosen by football feature flags and match data. Unlike the other sports, the
 * tips tab also requires tab mode. The tips and material tabs read matchItem without a null check,
 * so they rely on a non-null result from a successful load.
 */
package com.valnetra.sports.dsty.ui.detail.fragment.live;

import androidx.viewpager.widget.ViewPager;

import app.resources.StringIds;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.base.BaseFragment;
import com.valnetra.sports.common.livedata.LiveDataObserver;
import com.valnetra.sports.dsty.data.IndexParams;
import com.valnetra.sports.dsty.data.MatchItemBean;
import com.valnetra.sports.dsty.ui.detail.fragment.AnchorThisFragment;
import com.valnetra.sports.dsty.ui.detail.fragment.FootballAnalysisFragment;
import com.valnetra.sports.dsty.ui.detail.fragment.FootballMatchBattleArrayFragment;
import com.valnetra.sports.dsty.ui.detail.fragment.FootballMatchOutsFragment;
import com.valnetra.sports.dsty.ui.detail.fragment.IndexFragment;
import com.valnetra.sports.dsty.ui.detail.fragment.MatchTipsFragment;
import com.valnetra.sports.dsty1.data.MaterialParams;

import router.ARouterHelper;

import features.FootballFeatures;

@Route(path = "/SCORE/LiveScoreFootballFragment")
public class LiveScoreFootballFragment extends LiveScoreBaseFragment {

    @Override
    protected void setupTabs() {
        tabTitles.clear();
        tabFragments.clear();
        if (FootballFeatures.isOutsEnabled()) {
            tabTitles.add(ResourceUtils.getString(StringIds.tab_match_outs));
            tabFragments.add(FootballMatchOutsFragment.newInstance(matchItem));
        }
        if (FootballFeatures.isAnchorEnabled()) {
            tabTitles.add("直播");
            tabFragments.add(AnchorThisFragment.newInstance(getMatchIdAsInt(), anchorId));
        }
        if (FootballFeatures.isBattleArrayEnabled()) {
            // Lineup shows for hasLineup "1" or "2"; null, other values or no match leave the tab
            // out.
            if (matchItem != null && ("1".equals(matchItem.getHasLineup()) || "2".equals(matchItem.getHasLineup()))) {
                tabTitles.add(ResourceUtils.getString(StringIds.tab_lineup));
                tabFragments.add(FootballMatchBattleArrayFragment.newInstance(matchItem, 1));
            }
        }
        if (FootballFeatures.isIndexEnabled()) {
            tabTitles.add(ApiConstants.INDEX_TITLE);
            IndexParams params = new IndexParams();
            params.setMatchId("" + matchId);
            // Football sends match type 1 to the index tab.
            params.setMatchType(1);
            if (matchItem != null) {
                params.setMatchTime(matchItem.matchTime);
            }
            tabFragments.add(IndexFragment.newInstance(params, matchItem));
        }
        if (FootballFeatures.isAnalysisEnabled()) {
            tabTitles.add(ResourceUtils.getString(StringIds.tab_analysis));
            tabFragments.add(FootballAnalysisFragment.newInstance(matchItem));
        }
        // Both the flag and tab mode (tabMode equal to 1) are required, and matchItem must be
        // non-null here because the team names are read from it.
        if (FootballFeatures.isTipsEnabled() && isTabModeActive()) {
            tabTitles.add(ResourceUtils.getString(StringIds.tab_match_tips));
            tabFragments.add(MatchTipsFragment.newInstance(getMatchIdAsInt(), matchItem.getHostTeamName(), matchItem.getGuestTeamName()));
        }
        if (FootballFeatures.isMaterialEnabled()) {
            // The title is a literal here, while the basketball page reads its material title from
            // resources.
            tabTitles.add("有料");
            MaterialParams params = new MaterialParams();
            // An unparseable match id is sent as "0"; the sport type "1" differs from basketball's
            // "2".
            params.setMatchId("" + getMatchIdAsInt());
            params.setSportType("1");
            // The time is read from matchItem directly, so this branch needs a loaded match.
            params.setMatchTime("" + matchItem.getMatchTime());
            tabFragments.add((BaseFragment) ARouterHelper.getInstance().build("/MATERIAL/MaterialMatchFragment").withSerializable("params", params).navigation());
        }
    }

    @Override
    protected void initListeners() {
        viewModel.matchDetail.observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onSuccess(MatchItemBean data) {
                // Stored before setupTabPager because setupTabs builds every tab from matchItem.
                matchItem = data;
                setupTabPager();
            }

            @Override
            public void onError(int code, String errorMsg) {
                handleRequestResult(code, errorMsg);
            }
        });
        // Registered in initListeners, so viewPager must already have been found by findViews.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void requestData() {
        // Called on first load and on retry; both paths parse the id with getMatchIdAsInt, so a
        // bad id requests match 0.
        viewModel.requestMatchDetail(getMatchIdAsInt());
    }
}
