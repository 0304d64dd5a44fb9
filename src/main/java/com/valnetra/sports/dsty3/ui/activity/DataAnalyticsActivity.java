/*
 * Opens a DOTA match detail screen and decides which tabs it shows. Each tab is added only when
 * its feature flag is on. Each added tab puts a title into tabTitles and a fragment into
 * tabFragments in the same block, so the two lists line up by index. The launch helpers pass the
 * match and battle ids as intent extras named matchId and battleId.
 */
package com.valnetra.sports.dsty3.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.data.bean.MatchInfo;
import com.valnetra.sports.dsty3.ui.fragment.dota.DotaDataESportsFragment;
import com.valnetra.sports.dsty3.ui.fragment.dota.DotaOutsESportsFragment;
import com.valnetra.sports.dsty3.ui.fragment.dota.DotaPlayerESportsFragment;

import router.ARouterHelper;

import x7.FeatureFlags;

import navigation.MatchNavigator;

@Route(path = "/E_MATCH/DOTA_DETAIL_ACTIVITY")
public class DataAnalyticsActivity extends MatchDetailESportsActivity {

  /**
   * Does nothing when the context is null. Otherwise it starts this screen with both ids as
   * extras, and a null or empty battleId is passed through unchanged.
   */
  public static void launchWithBattle(Context c, String matchId, String battleId) {
    if (c == null) {
      return;
    }
    Intent intent = new Intent(c, DataAnalyticsActivity.class);
    intent.putExtra("matchId", matchId);
    intent.putExtra("battleId", battleId);

    c.startActivity(intent);
  }

  /**
   * Tabs appear in the order of these blocks, so moving a block moves its tab. Every fragment gets
   * the same MatchInfo. The outs and lineup tabs both use DotaOutsESportsFragment and differ only
   * in the DOTA_OUTS or DOTA_BATTLE key passed with the battle id.
   */
  @Override
  protected void initTabs() {
    // 比赛基础数据对象
    final MatchInfo matchInfo = getMatchInfo();
    tabFragments.clear();
    // 赛况
    if(FeatureFlags.showDotaOutsTab()){
      tabTitles.add("赛况");
      tabFragments.add(DotaOutsESportsFragment.newInstance(matchInfo, "DOTA_OUTS", getBattleId()));
    }
    // 聊天
    if (FeatureFlags.showDotaChatTab()) {
      tabTitles.add("聊天");
      // The chat fragment is looked up by route path and cast to Fragment. The match id is used as
      // both the room id and the live id, and the league name becomes the room title.
      tabFragments.add((Fragment) ARouterHelper.getInstance().build("/E_LIVE/LIVE_CHAT_ROOM_FRAGMENT")
          .withString("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId())
          .withString("LIVE_ID", matchInfo.getMatchId())
          .withString("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName())
          .withSerializable("params", chatRoomParams)
          .navigation());
    }
    // 直播
    if (FeatureFlags.showDotaLiveTab()) {
      tabTitles.add("直播");
      // The live tab also takes its ids from the match, and the esport marker is set to 1.
      tabFragments.add((Fragment) ARouterHelper.getInstance().build("/SCORE/AnchorThisFragment")
          .withString("LIVE_CHAT_ROOM_ID", matchInfo.getMatchId())
          .withString("LIVE_ID", matchInfo.getMatchId())
          .withString("LIVE_CHAT_ROOM_TITLE", matchInfo.getLeagueName())
          .withInt("LIVE_MATCH_IS_ESPORT", 1)
          .navigation());
    }
    // 阵容
    if (FeatureFlags.showDotaLineupTab()) {
      tabTitles.add("阵容");
      tabFragments.add(DotaOutsESportsFragment.newInstance(matchInfo, "DOTA_BATTLE", getBattleId()));
    }
    // 选手
    if (FeatureFlags.showDotaPlayerTab()){
      tabTitles.add("选手");
      tabFragments.add(DotaPlayerESportsFragment.newInstance(matchInfo));
    }

    if (FeatureFlags.showDotaOddsTab()){
      Fragment oddsFragment = MatchNavigator.createOddsFragment(matchInfo);
      tabTitles.add(ApiConstants.TAB_ODDS);
      tabFragments.add(oddsFragment);
    }
    // 数据
    if(FeatureFlags.showDotaDataTab()) {
      DotaDataESportsFragment esportsFragment = DotaDataESportsFragment.newInstance(matchInfo);
      tabTitles.add("数据");
      tabFragments.add(esportsFragment);
    }

    // 联赛
    if (FeatureFlags.showDotaLeagueTab()) {
      Fragment leagueFragment = MatchNavigator.createLeagueFragment(matchInfo);
      tabTitles.add("联赛");
      tabFragments.add(leagueFragment);
    }
  }

  /**
   * Opens the match with an empty battle id.
   */
  public static void launch(Context c, String matchId) {
    launchWithBattle(c, matchId, "");
  }

  @Override public int getSportType() {
    return 6;
  }

  @Override protected MatchEnum getMatchEnum() {
    return MatchEnum.DOTA;
  }

  /**
   * Live and odds availability come from feature flags, which are read again on every call.
   */
  @Override public boolean isLiveEnabled() {
    return FeatureFlags.isDotaLiveEnabled();
  }

  @Override public boolean isOddsEnabled() {
    return FeatureFlags.isDotaOddsEnabled();
  }
}
