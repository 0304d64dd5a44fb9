/*
 * LOL match-detail screen, opened by route or through the static starters with a match id and
 * optional battle id. The parent MatchDetailESportsActivity supplies match info, the battle id,
 * the chat params and the tab lists, which addTabs fills. Each tab is added only when its feature
 * flag is on, and always in the same order. The overrides report the sport type and the LOL match
 * enum, and gate two options behind flags.
 */
package com.valnetra.sports.dsty3.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.data.bean.MatchInfo;
import com.valnetra.sports.dsty3.ui.fragment.MatchOdsESportsFragment;
import com.valnetra.sports.dsty3.ui.fragment.dota.DotaDataESportsFragment;
import com.valnetra.sports.dsty3.ui.fragment.dota.DotaOutsESportsFragment;
import com.valnetra.sports.dsty3.ui.fragment.lol.LolPlayerESportsFragment;

import navigation.MatchNavigator;

import router.ARouterHelper;

import x7.FeatureFlags;

/**
 * Reachable through this route path as well as through startForMatch and startWithBattle.
 */
@Route(path = "/E_MATCH/LOL_DETAIL_ACTIVITY")
public class StrangerMsgActivity extends MatchDetailESportsActivity {

    /**
     * Delegates with an empty battle id.
     */
    public static void startForMatch(Context context, String matchId) {
        startWithBattle(context, matchId, "");
    }

    /**
     * A null context does nothing; the extras are keyed "matchId" and "battleId".
     */
    public static void startWithBattle(Context context, String matchId, String battleId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, StrangerMsgActivity.class);
        intent.putExtra("matchId", matchId);
        intent.putExtra("battleId", battleId);
        context.startActivity(intent);
    }

    /**
     * tabTitles and tabFragments are appended in pairs, so index i of one always matches index i
     * of the other. For example, with only the chat and odds flags on, the tabs are 聊天 then the
     * odds label.
     */
    @Override
    protected void addTabs() {
        MatchInfo matchInfo = getMatchInfo();

        // 赛况 outs
        if (FeatureFlags.isLolOutsTabEnabled()) {
            tabTitles.add("赛况");
            // The outs and lineup tabs reuse one fragment class and differ only in the mode
            // string, LOL_OUTS here and LOL_BATTLE below.
            tabFragments.add(DotaOutsESportsFragment.newInstance(matchInfo, "LOL_OUTS", getBattleId()));
        }

        if (FeatureFlags.isLolChatTabEnabled()) {
            tabTitles.add("聊天");
            // Built by ARouter path and cast to Fragment; the match id serves as both chat-room id
            // and live id.
            tabFragments.add((Fragment) ARouterHelper.getInstance().build("/E_LIVE/LIVE_CHAT_ROOM_FRAGMENT").withString("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId())
                    .withString("LIVE_ID", matchInfo.getMatchId())
                    .withString("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName())
                    .withSerializable("params", chatParams)
                    .navigation());
        }

        if (FeatureFlags.isLolLiveTabEnabled()) {
            tabTitles.add("直播");
            // Same arguments as the chat tab, plus LIVE_MATCH_IS_ESPORT set to 1.
            tabFragments.add((Fragment) ARouterHelper.getInstance().build("/SCORE/AnchorThisFragment")
                    .withString("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId())
                    .withString("LIVE_ID", matchInfo.getMatchId())
                    .withString("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName())
                    .withInt("LIVE_MATCH_IS_ESPORT", 1)
                    .navigation());
        }

        if (FeatureFlags.isLolLineupTabEnabled()) {
            tabTitles.add("阵容");
            tabFragments.add(DotaOutsESportsFragment.newInstance(matchInfo, "LOL_BATTLE", getBattleId()));
        }
        if (FeatureFlags.isLolPlayerTabEnabled()) {
            tabTitles.add("选手");
            tabFragments.add(LolPlayerESportsFragment.newInstance(matchInfo));
        }
        // 赔率
        if (FeatureFlags.isLolOddsTabEnabled()) {
            tabTitles.add(ApiConstants.ODDS_LABEL);
            tabFragments.add(MatchOdsESportsFragment.newInstance(matchInfo));
        }
        if (FeatureFlags.isLolDataTabEnabled()) {
            tabTitles.add("数据");
            tabFragments.add(DotaDataESportsFragment.newInstance(matchInfo));
        }
        if (FeatureFlags.isLolLeagueTabEnabled()) {
            tabTitles.add("联赛");
            tabFragments.add(MatchNavigator.createLeagueFragment(matchInfo));
        }
    }

    @Override
    public int getSportType() {
        // A fixed numeric sport type for this screen, returned next to getMatchType's
        // MatchEnum.LOL.
        return 7;
    }

    @Override
    protected MatchEnum getMatchType() {
        return MatchEnum.LOL;
    }

    /**
     * Both option switches come straight from LOL-specific feature flags.
     */
    @Override
    public boolean isExtraOptionEnabled() {
        return FeatureFlags.isLolExtraOptionEnabled();
    }

    @Override
    public boolean isDetailOptionEnabled() {
        return FeatureFlags.isLolDetailOptionEnabled();
    }
}
