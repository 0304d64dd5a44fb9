/*
 * Match-screen view model that issues RxHttp requests for match info, survey, battle ids and
 * teams, follow switches, read marks and type submissions. Each request runs on a background
 * scheduler, and its result is delivered on the main thread to a private handler. The handler
 * writes the data or an ErrorInfo code and message into the matching LiveDataWrap field, where
 * observers pick it up. Every subscription is registered through addDisposable. Some success
 * handlers publish the request's own arguments instead of the response body.
 */
package com.valnetra.sports.common.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.valnetra.sports.baselib.data.MatchSurvey;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.api.ErrorInfo;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.data.bean.MatchInfo;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.common.manager.UserManager;

import io.reactivex.schedulers.Schedulers;

import logging.Logger;

import java.util.ArrayList;

import io.reactivex.functions.Function;

import urls.MatchUrls;

import service.ApiService;

import parse.TypeParser;

import rxhttp.RxHttp;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public class CommonMatchVM extends BaseViewModel {

    /**
     * Format template whose %s is replaced by the match id, so markMatchRead with "42" yields
     * ".../matches/" + sportCode + "/42/read".
     */
    public static String scoreReadUrlTemplate = ApiConstants.scoreHost + "-score/openai/matches/" + ApiConstants.sportCode + "/%s/read";
    public LiveDataWrap<MatchInfo> matchInfoData = new LiveDataWrap();
    public LiveDataWrap<Integer> typeData = new LiveDataWrap();
    public LiveDataWrap<MatchSurvey> matchSurveyData = new LiveDataWrap();
    /**
     * Two holders, battleIdsData and battleTeamsData, receive the requested matchId on success
     * rather than the response text, so observers learn which match finished loading.
     */
    public LiveDataWrap<String> battleIdsData = new LiveDataWrap();
    public LiveDataWrap<String> battleTeamsData = new LiveDataWrap();
    /**
     * Fed by updateFollow: the raw response of a follow or unfollow call, or its error.
     */
    public LiveDataWrap<String> playerDataA = new LiveDataWrap();
    /**
     * Fed by switchFollow, not by markMatchRead, despite the name; markMatchRead reports through
     * readResultData instead.
     */
    public LiveDataWrap<String> readFlagData = new LiveDataWrap();
    public LiveDataWrap<Boolean> readResultData = new LiveDataWrap();

    public CommonMatchVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Posts game and matchId as JSON to the battle-ids endpoint; onBattleIdsLoaded then publishes
     * matchId to battleIdsData.
     */
    public void loadBattleIds(int game, String matchId) {
        String url = ApiClient.getBaseUrl() + MatchUrls.battleIds;
        addDisposable(request(RxHttp.postJson(url)).add("game", game)
                .add("matchId", matchId).asResponse(String.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(s -> onBattleIdsLoaded(matchId, s), (ErrorConsumer) this::onBattleIdsError));
    }

    public void loadBattleTeams(int game, String matchId) {
        String url = ApiClient.getBaseUrl() + MatchUrls.battleTeams;
        addDisposable(request(RxHttp.postJson(url)).add("game", game)
                .add("matchId", matchId).asResponse(String.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(s -> onBattleTeamsLoaded(matchId, s), (ErrorConsumer) this::onBattleTeamsError));
    }

    /**
     * The isfollow flag selects the follow or unfollow endpoint. The id and type are sent as "id"
     * and "sportId", and the outcome lands in playerDataA.
     */
    public void updateFollow(int id, int type, boolean isfollow) {
        String url;
        if (isfollow) url = MatchUrls.follow;
        else url = MatchUrls.unfollow;
        url = ApiClient.getBaseUrl() + url;
        addDisposable(request(RxHttp.postJson(url)).add("id", id)
                .add("sportId", type).asParser(new TypeParser<String>() {
                }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> onPlayerLoaded(s), (ErrorConsumer) this::onPlayerError));
    }

    public void getMatchInfo(String matchId) {
        Logger.log("getMatchInfo", "matchId=" + matchId);
        fetchMatchInfo(matchId, false);
    }

    /**
     * isTimeRefresh is carried through to both the success and error handlers, so observers can
     * tell a timed refresh from an initial load.
     */
    public void fetchMatchInfo(String matchId, boolean isTimeRefresh) {
        String url = ApiClient.getBaseUrl() + MatchUrls.matchInfo;
        addDisposable(request(RxHttp.get(url)).add("matchId", matchId)
                .asParser(new TypeParser<MatchInfo>() {
                }).map(new Function<MatchInfo, MatchInfo>() {

                    @Override
                    public MatchInfo apply(MatchInfo matchInfo) {
                        ApiService.state = 7;
                        // A null body becomes an empty MatchInfo, so the success handler always
                        // receives an object.
                        if (matchInfo == null) {
                            return new MatchInfo();
                        }
                        // A missing battle id list is replaced with an empty one, so consumers can
                        // iterate without a null check.
                        if (matchInfo.getBattleIds() == null) {
                            matchInfo.setBattleIds(new ArrayList<>());
                        }
                        matchInfo.getBattleIds();
                        return matchInfo;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(m -> onMatchInfoLoaded(isTimeRefresh, m), (ErrorConsumer) (e) -> onMatchInfoError(isTimeRefresh, e)));
    }

    public void fetchMatchSurvey(String matchId) {
        String url = ApiClient.getBaseUrl() + MatchUrls.survey;
        addDisposable(request(RxHttp.get(url)).add("matchId", matchId)
                .asResponse(MatchSurvey.class).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(s -> onSurveyLoaded(s), (ErrorConsumer) this::onSurveyError));
    }

    /**
     * TextUtils.isEmpty covers both null and "", and in either case no request is made and
     * readResultData is not touched.
     */
    public void markMatchRead(String matchId) {
        if (TextUtils.isEmpty(matchId)) return;
        // The base URL is prepended to the already formatted template, so the final address is the
        // base URL followed by scoreHost and the rest of the path.
        String url = ApiClient.getBaseUrl() + String.format(scoreReadUrlTemplate, matchId);
        addDisposable(request(RxHttp.get(url)).asResponse(String.class)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> onReadMarked(s), (ErrorConsumer) this::onReadError));
    }

    /**
     * Same request shape as updateFollow, but the match id goes in as "id" and status as
     * "sportId", and the results go to readFlagData.
     */
    public void switchFollow(String matchId, int status, boolean isFollow) {
        String url;
        if (isFollow) url = MatchUrls.followSwitchOn;
        else url = MatchUrls.followSwitchOff;
        url = ApiClient.getBaseUrl() + url;
        addDisposable(request(RxHttp.postJson(url)).add("id", matchId)
                .add("sportId", status).asParser(new TypeParser<String>() {
                }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> onFollowSwitched(s), (ErrorConsumer) this::onFollowSwitchError));
    }

    /**
     * The current user id from UserManager is added to the body. On success, typeData receives the
     * submitted type, not the response.
     */
    public void submitType(String matchId, int type) {
        String url = ApiClient.getBaseUrl() + MatchUrls.submitType;
        addDisposable(request(RxHttp.postJson(url)).
                add("matchId", matchId).add("userId", UserManager.getUid()).
                add("type", type).asResponse(String.class).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(userInfo -> onTypeSubmitted(type, userInfo), (ErrorConsumer) this::onTypeSubmitError));
    }

    /**
     * The refresh flag is stored on the MatchInfo itself and also passed as the extra to
     * setDataWithExtra; the null check guards only the setter call.
     */
    private void onMatchInfoLoaded(boolean isTimeRefresh, MatchInfo data) throws Exception {
        Logger.log("getMatchInfo", data);
        if (data != null) data.setTimeRefresh(isTimeRefresh);
        this.matchInfoData.setDataWithExtra(data, isTimeRefresh);
    }

    private void onMatchInfoError(boolean isTimeRefresh, ErrorInfo e) throws Exception {
        Logger.log("getMatchInfo", e);
        this.matchInfoData.setErrorWithExtra(e.getErrorCode(), e.getErrorMsg(), isTimeRefresh);
    }

    private void onBattleIdsLoaded(String matchId, String data) throws Exception {
        this.battleIdsData.setData(matchId);
    }

    private void onBattleIdsError(ErrorInfo e) throws Exception {
        this.battleIdsData.setError(e.getErrorCode(), e.getErrorMsg());
    }

    private void onBattleTeamsLoaded(String matchId, String data) throws Exception {
        this.battleTeamsData.setData(matchId);
    }

    private void onBattleTeamsError(ErrorInfo e) throws Exception {
        this.battleTeamsData.setError(e.getErrorCode(), e.getErrorMsg());
    }

    /**
     * Shared by follow and unfollow, so observers cannot tell from the value alone which of the
     * two calls produced it.
     */
    private void onPlayerLoaded(String data) throws Exception {
        this.playerDataA.setData(data);
    }

    private void onPlayerError(ErrorInfo e) throws Exception {
        this.playerDataA.setError(e.getErrorCode(), e.getErrorMsg());
    }

    private void onSurveyLoaded(MatchSurvey data) throws Exception {
        this.matchSurveyData.setData(data);
    }

    private void onSurveyError(ErrorInfo e) throws Exception {
        this.matchSurveyData.setError(e.getErrorCode(), e.getErrorMsg());
    }

    private void onReadMarked(String data) throws Exception {
        // postData is used here while the other handlers use setData. The response counts as true
        // only if it equals "true" ignoring case, so "TRUE" gives true, and null or any other text
        // gives false.
        this.readResultData.postData("true".equalsIgnoreCase(data));
    }

    private void onReadError(ErrorInfo e) throws Exception {
        this.readResultData.setError(e.getErrorCode(), e.getErrorMsg());
    }

    private void onFollowSwitched(String data) throws Exception {
        this.readFlagData.setData(data);
    }

    private void onFollowSwitchError(ErrorInfo e) throws Exception {
        this.readFlagData.setError(e.getErrorCode(), e.getErrorMsg());
    }

    private void onTypeSubmitted(int type, String data) throws Exception {
        this.typeData.setData(type);
    }

    private void onTypeSubmitError(ErrorInfo e) throws Exception {
        this.typeData.setError(e.getErrorCode(), e.getErrorMsg());
    }

}
