/*
 * Requests of the score service, built on the common ApiClient. Each RxHttp request passes through
 * the inherited getApi, and its URL is getBaseUrl() joined with a path under SERVICE_PREFIX.
 * getMatchDetail and queryMatchInfo return Observables for callers to subscribe to. postSettings
 * and queryOddCompanies subscribe themselves and hand results to an ApiCallback on the main
 * thread, turning errors into a code and a message through ErrorConsumer. postSettings returns its
 * Disposable, and the odds-company request is added to the caller's CompositeDisposable.
 */
package com.valnetra.sports.baselib.api;

import androidx.collection.SimpleArrayMap;

import com.valnetra.sports.baselib.data.SettingData;
import com.valnetra.sports.baselib.data.live.data.entity.MatchInfo;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.dsty.data.MatchItemBean;
import com.valnetra.sports.dsty.data.QueryOdsBookBeen;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import callback.ApiCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import rxhttp.RxHttp;

/**
 * Requests of the score/match service (match detail and state, odds, push settings, players).
 * Requests carry the app's common headers (see the common ApiClient this extends).
 */
public class ApiClient extends com.valnetra.sports.common.api.ApiClient {

    /**
     * Relative paths without a host; each request method prepends getBaseUrl() when it builds the
     * request.
     */
    public static final String ODS_LIST_URL = ApiConstants.SERVICE_PREFIX + "-score/match/odds/list";
    public static final String STATIC_INFO_LIST_URL = ApiConstants.SERVICE_PREFIX + "-score/match/static/list";
    public static final String EXTENDS_LIST_URL = ApiConstants.SERVICE_PREFIX + "-score/match/extends/list";
    public static final String SCHEDULE_TODAY_URL = ApiConstants.SERVICE_PREFIX + "-score/match/schedule/today";
    public static final String SETTING_URL = ApiConstants.SERVICE_PREFIX + "-score/push/setting/get";
    public static final String SETTING_SAVE_URL = ApiConstants.SERVICE_PREFIX + "-score/push/setting/save";
    public static final String MATCH_DETAIL_URL = ApiConstants.SERVICE_PREFIX + "-score/match/detail";
    public static final String MATCH_INFO_URL = ApiConstants.SERVICE_PREFIX + "-score/match/info/query";
    public static final String ODD_COMPANY_URL = ApiConstants.SERVICE_PREFIX + "-score/odds/company/list";
    public static final String PLAYER_INFO_PATH = ApiConstants.SERVICE_PREFIX + "-score/player/info";
    public static final String PLAYER_ABILITY_PATH = ApiConstants.SERVICE_PREFIX + "-score/player/ability";
    /** Full URL template of a match's state; %s is the match id. */
    public static final String MATCH_STATE_URL = getBaseUrl() + ApiConstants.SERVICE_PREFIX + "-score/match/state/%s";

    /** The detail of one match. */
    public Observable<MatchItemBean> getMatchDetail(int matchId) {
        // Only subscribeOn is set, so the MatchItemBean arrives on an io thread unless the caller
        // adds observeOn.
        return getApi(RxHttp.get(getBaseUrl() + MATCH_DETAIL_URL)).add("matchId", matchId)
                .asResponse(MatchItemBean.class)
                .subscribeOn(Schedulers.io());
    }

    /** Saves the push settings of a sport (type 1 football/other, 2 basketball, 3 baseball, 5 tennis). */
    public Disposable postSettings(int type, SimpleArrayMap<String, SettingData> settings, ApiCallback<String> callback) {
        // The map's values are copied in index order and its keys are dropped; a null map sends
        // the empty list "[]".
        List<SettingData> list = new ArrayList<>();
        if (settings != null) {
            for (int i = 0; i < settings.size(); i++) {
                list.add(settings.valueAt(i));
            }
        }
        // The list goes into the JSON body as a single string field holding JSON, not as a nested
        // array. callback must be non-null, because both handlers call it directly.
        return getApi(RxHttp.postJson(getBaseUrl() + SETTING_SAVE_URL))
                .add("type", type)
                .add("settings", new Gson().toJson(list))
                .asResponse(String.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /** Live info of the given matches, keyed by match id (special and normal ids, comma separated). */
    public Observable<Map<String, MatchInfo>> queryMatchInfo(String specialIds, String normalIds) {
        // Read as a raw string and parsed by hand with a TypeToken, because a generic Map type
        // cannot be named by a class literal for asResponse.
        return getApi(RxHttp.postJson(getBaseUrl() + MATCH_INFO_URL))
                .add("specialIds", specialIds)
                .add("normalIds", normalIds)
                .asString()
                .map(json -> {
                    // The result maps each match id as text to its MatchInfo, matching the ids
                    // passed in specialIds and normalIds.
                    Map<String, MatchInfo> map = rxhttp.wrapper.parse.ResponseParser.unwrap(json, new TypeToken<Map<String, MatchInfo>>() {
                    }.getType());
                    return map;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The odds companies. The list goes to the callback and to the extra consumer; the request is
     * kept in the given disposables.
     */
    public void queryOddCompanies(CompositeDisposable disposables, ApiCallback<List<QueryOdsBookBeen>> callback,
                                  Consumer<List<QueryOdsBookBeen>> consumer) {
        // disposables must be non-null, since add is called on it; adding the subscription lets
        // the owner cancel this request with its others.
        disposables.add(getApi(RxHttp.get(getBaseUrl() + ODD_COMPANY_URL))
                .asResponseList(QueryOdsBookBeen.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // The callback gets the list first; the consumer runs after it, and only when
                    // one was given.
                    callback.onSuccess(list);
                    if (consumer != null) {
                        consumer.accept(list);
                    }
                }, (ErrorConsumer) e -> callback.onFailed(e.getErrorCode(), e.getErrorMsg())));
    }

    /** Same request as {@link #queryOddCompanies}. */
    public void queryOddsBooks(CompositeDisposable disposables, ApiCallback<List<QueryOdsBookBeen>> callback,
                               Consumer<List<QueryOdsBookBeen>> consumer) {
        // Delegates unchanged, so each call of either name sends one identical request.
        queryOddCompanies(disposables, callback, consumer);
    }
}
