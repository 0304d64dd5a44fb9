/*
 * Defines the CS match detail screen on top of MatchDetailESportsActivity. It supplies the CS
 * match type, the feature-flag gates for data and outs, a tab limit of 8, and the tab list. start
 * passes the match id and battle id as extras, and startWithoutBattle passes an empty battle id.
 * initFragments walks nine flag checks in a fixed order. Each enabled check appends a title to
 * tabTitles and a fragment to fragments together, so tab order equals append order and the two
 * lists stay index-aligned. Fragments come from direct factories, ARouter routes, or
 * MatchNavigator.
 */
package com.valnetra.sports.dsty3.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.data.bean.MatchInfo;
import com.valnetra.sports.dsty3.ui.fragment.cs.CsLogESportsFragment;
import com.valnetra.sports.dsty3.ui.fragment.cs.CsMapESportsFragment;
import com.valnetra.sports.dsty3.ui.fragment.cs.CsPlayerESportsFragment;
import com.valnetra.sports.dsty3.ui.fragment.dota.DotaDataESportsFragment;
import com.valnetra.sports.dsty3.ui.fragment.dota.DotaOutsESportsFragment;

import navigation.MatchNavigator;

import router.ARouterHelper;

import x7.FeatureFlags;

@Route(path = "/E_MATCH/CS_DETAIL_ACTIVITY")
public class ComplaintsAndFeedbackActivity extends MatchDetailESportsActivity {

    /**
     * A null context is ignored; the receiving screen reads the "matchId" and "battleId" extras.
     */
    public static void start(Context context, String matchId, String battleId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ComplaintsAndFeedbackActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("battleId", battleId);
        context.startActivity(intent);
    }

    public static void startWithoutBattle(Context context, String matchId) {
        // Passes an empty string rather than null as the battle id.
        start(context, matchId, "");
    }

    @Override
    public boolean isDataEnabled() {
        return FeatureFlags.isDataEnabled();
    }

    @Override
    public boolean isOutsEnabled() {
        return FeatureFlags.isOutsEnabled();
    }

    @Override
    protected MatchEnum getMatchType() {
        return MatchEnum.CS;
    }

    @Override
    public int getTabLimit() {
        return 8;
    }

    @Override
    protected void initFragments() {
        // The same match info is shared by every tab built below.
        MatchInfo matchInfo = getMatchInfo();
        if (FeatureFlags.isOutsTabEnabled()) {
            // 赛况
            tabTitles.add("赛况");
            // The outs tab reuses the Dota outs fragment, with the "CS_OUTS" key and the current
            // battle id.
            fragments.add(DotaOutsESportsFragment.newInstance(matchInfo, "CS_OUTS", getBattleId()));
        }
        if (FeatureFlags.isChatTabEnabled()) {
            // 聊天
            tabTitles.add("聊天");
            // The chat fragment is built through an ARouter route. The match id serves as both the
            // room id and the live id, the league name is the room title, and matchParams is
            // passed as a serializable. The cast is needed because navigation() returns Object.
            fragments.add((Fragment) ARouterHelper.getInstance().build("/E_LIVE/LIVE_CHAT_ROOM_FRAGMENT")
                    .withString("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId())
                    .withString("LIVE_ID", matchInfo.getMatchId())
                    .withString("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName())
                    .withSerializable("params", matchParams)
                    .navigation());
        }
        if (FeatureFlags.isLiveTabEnabled()) {
            // 直播
            tabTitles.add("直播");
            // The live tab passes the same id and title extras as chat, plus LIVE_MATCH_IS_ESPORT
            // set to 1.
            fragments.add((Fragment) ARouterHelper.getInstance().build("/SCORE/AnchorThisFragment")
                    .withString("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId())
                    .withString("LIVE_ID", matchInfo.getMatchId())
                    .withString("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName())
                    .withInt("LIVE_MATCH_IS_ESPORT", 1)
                    .navigation());
        }
        if (FeatureFlags.isLogTabEnabled()) {
            // 日志
            tabTitles.add("日志");
            fragments.add(CsLogESportsFragment.newInstance(matchInfo));
        }
        if (FeatureFlags.isMapTabEnabled()) {
            // 地图
            tabTitles.add("地图");
            fragments.add(CsMapESportsFragment.newInstance(matchInfo));
        }
        if (FeatureFlags.isPlayerTabEnabled()) {
            // 选手
            tabTitles.add("选手");
            fragments.add(CsPlayerESportsFragment.newInstance(matchInfo));
        }
        if (FeatureFlags.isInfoTabEnabled()) {
            // The info tab's title comes from ApiConstants, unlike the literal titles of the other
            // tabs.
            tabTitles.add(ApiConstants.INFO_TAB_TITLE);
            fragments.add(MatchNavigator.newInfoFragment(matchInfo));
        }

        if (FeatureFlags.isDataTabEnabled()) {
            // 数据
            tabTitles.add("数据");
            // The data tab reuses the Dota data fragment, fed with the CS match info.
            fragments.add(DotaDataESportsFragment.newInstance(matchInfo));
        }
        if (FeatureFlags.isLeagueTabEnabled()) {
            // 联赛
            tabTitles.add("联赛");
            // The league tab comes last, so it is always the rightmost tab when enabled.
            fragments.add(MatchNavigator.newLeagueFragment(matchInfo));
        }
    }
}
