/*
 * Backs a club profile with two independent requests, both keyed by team id. requestClubInfo loads
 * the club's basic details into clubBasicsInfoData, and requestTeamInfo loads the team and season
 * ids into teamSeasonIdData. Each method builds its own parameter map and subscription, so they
 * can be called in any order and neither waits for the other. Results and errors go only to the
 * LiveDataWrap that belongs to that request.
 */
package com.valnetra.sports.dsty1.ui.profile.presenter;

import android.app.Application;
import androidx.annotation.NonNull;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.dsty1.ui.profile.data.ClubBasicsInfoBean;
import com.valnetra.sports.dsty1.ui.profile.data.ClubTeamSeasonIdBean;
import java.util.HashMap;
import java.util.Map;

/**
 * Club profile: basic info and the team's season ids.
 */
public class ProfileClubVM extends BaseViewModel {
    static final String REQUEST_CLUB_INFO_PATH = "/app/profileClub/requestClubInfo";
    static final String REQUEST_TEAM_INFO_PATH = "/app/profileClub/requestTeamInfo";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<ClubTeamSeasonIdBean> teamSeasonIdData = new LiveDataWrap<>();
    public LiveDataWrap<ClubBasicsInfoBean> clubBasicsInfoData = new LiveDataWrap<>();

    public ProfileClubVM(@NonNull Application application) {
        super(application);
    }

    public void requestClubInfo(String teamId) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        addDisposable(api.queryEntity(true, params, REQUEST_CLUB_INFO_PATH, ClubBasicsInfoBean.class)
                .subscribe(data -> clubBasicsInfoData.setData(data),
                        (ErrorConsumer) error -> clubBasicsInfoData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /**
     * The result holds a seasonId and a teamId, the same pair of arguments that
     * PlayerVM.requestData and RaceVM.requestData take.
     */
    public void requestTeamInfo(String teamId) {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        addDisposable(api.queryEntity(true, params, REQUEST_TEAM_INFO_PATH, ClubTeamSeasonIdBean.class)
                .subscribe(data -> teamSeasonIdData.setData(data),
                        (ErrorConsumer) error -> teamSeasonIdData.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
