/*
 * Runs 1500 ms after login: if AppContextHolder still holds a match saved before login, it follows
 * that match through the fragment's FollowedVM and then clears it, so it is followed only once.
 */
package com.valnetra.sports.dsty.ui.f.ui;

import com.valnetra.sports.baselib.data.match.MatchScheduleListItemBean;

import appstate.AppContextHolder;

/** 登录成功后关注登录前点击的赛事 */
class PendingFollowTask implements Runnable {
   final BaseScoreListFragment fragment;
   @Override
   public void run() {
      MatchScheduleListItemBean pendingMatch = AppContextHolder.getPendingMatch();
      if (pendingMatch != null) {
         fragment.followedVM.follow(pendingMatch.matchId, pendingMatch.sportType, String.valueOf(pendingMatch.leagueId));
         AppContextHolder.setPendingMatch(null);
      }
   }
   PendingFollowTask(BaseScoreListFragment fragment) {
      this.fragment = fragment;
   }
}
