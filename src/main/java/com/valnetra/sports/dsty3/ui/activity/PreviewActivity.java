/*
 * Match detail screen for the KOG type, reachable through the route path or the static start
 * helpers. It builds its tab titles and page fragments from a fixed sequence of feature-flag
 * checks, inherits the rest of its behaviour from MatchDetailESportsActivity, and is told the
 * match type and chat and live switches through overrides.
 */
package com.valnetra.sports.dsty3.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.data.bean.MatchInfo;
import com.valnetra.sports.dsty3.ui.fragment.dota.DotaOutsESportsFragment;

import router.ARouterHelper;

import x7.FeatureFlags;

import navigation.MatchNavigator;

@Route(path = "/E_MATCH/KOG_DETAIL_ACTIVITY")
public class PreviewActivity extends MatchDetailESportsActivity {


    @Override
    protected void addTabs() {
        MatchInfo matchInfo = getMatchInfo();
        if (FeatureFlags.hasOutsTab()) {
            tabTitles.add("赛况");
            // The outs tab reuses the DOTA outs fragment, given the KOG_OUTS tag and the current
            // battle id.
            pageFragments.add(DotaOutsESportsFragment.newInstance(matchInfo,
                    "KOG_OUTS",
                    getBattleId()));
        }
        if (FeatureFlags.hasChatTab()) {
            tabTitles.add("聊天");
            pageFragments.add((Fragment) ARouterHelper.getInstance().build("/E_LIVE/LIVE_CHAT_ROOM_FRAGMENT")
                    .withString("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId())
                    .withString("LIVE_ID", matchInfo.getMatchId())
                    .withString("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName())
                    .withSerializable("params", detailParams)
                    .navigation());
        }
        if (FeatureFlags.hasLiveTab()) {
            tabTitles.add("直播");
            pageFragments.add((Fragment) ARouterHelper.getInstance().build("/SCORE/AnchorThisFragment")
                    .withString("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId())
                    .withString("LIVE_ID", matchInfo.getMatchId())
                    .withString("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName())
                    .withInt("LIVE_MATCH_IS_ESPORT", 1)
                    .navigation());
        }
        if (FeatureFlags.hasInfoTab()) {
            tabTitles.add(ApiConstants.INFO_TAB_TITLE);
            pageFragments.add(MatchNavigator.createInfoFragment(matchInfo));
        }
        if (FeatureFlags.hasDataTab()) {
            tabTitles.add("数据");
            pageFragments.add(MatchNavigator.createDataFragment(matchInfo));
        }
        if (FeatureFlags.hasLeagueTab()) {
            tabTitles.add("联赛");
            pageFragments.add(MatchNavigator.createLeagueFragment(matchInfo));
        }
    }

    public static void start(Context context, String matchId) {
        // Starts without a battle, passing an empty battle id.
        startWithIds(context, matchId, "");
    }

    public static void startWithIds(Context context, String matchId, String battleId) {
        // A null context makes this a no-op; otherwise match and battle ids go in as extras.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("battleId", battleId);
        context.startActivity(intent);
    }

    @Override
    protected MatchEnum getMatchType() {
        return MatchEnum.KOG;
    }

    /**
     * These switches read FeatureFlags.isChatEnabled and isLiveEnabled, which are separate calls
     * from the hasChatTab and hasLiveTab checks that addTabs uses.
     */
    @Override
    public boolean isChatTabEnabled() {
        return FeatureFlags.isChatEnabled();
    }

    @Override
    public boolean isLiveTabEnabled() {
        return FeatureFlags.isLiveEnabled();
    }

    @Override
    public int getPageLimit() {
        return 9;
    }
}
