package service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.valnetra.sports.dsty5.entity.PreloaderResult;

/**
 * ARouter service of the match module ("/MATCH/match_service"): loads the score-list data (odds,
 * static info, extends) into the local store, and fetches today's schedule, a match's detail and
 * a match's state as blocking calls (for preloading).
 */
public interface MatchDataService extends IProvider {

    void requestOdsList();

    void requestStaticInfoList();

    void requestExtendsList();

    PreloaderResult requestScheduleToday();

    PreloaderResult requestMatchDetail(int matchId);

    PreloaderResult requestMatchState(long matchId);
}
