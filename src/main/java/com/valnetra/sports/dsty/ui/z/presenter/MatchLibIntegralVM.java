/*
 * Requests a league season's standings data from seven fixed server paths and publishes each reply
 * on a public LiveData field that the screen observes. Every request method builds a fresh
 * parameter map, passes it with its path and reply type to the ApiClient, and hands the resulting
 * subscription to addDisposable of the base view model. Replies arrive through setData, and
 * failures through setError with the error's code and message. The basketball extra info is the
 * exception: it reports a failure as a null value. The methods are independent of each other, and
 * no call depends on an earlier one.
 */
package com.valnetra.sports.dsty.ui.z.presenter;

import android.app.Application;
import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import com.valnetra.sports.baselib.api.data.BasketBallExendBean;
import com.valnetra.sports.baselib.api.data.BasketBallRankBean;
import com.valnetra.sports.baselib.api.data.FootBallRankBean;
import com.valnetra.sports.baselib.api.data.IntegralBasketballUseData;
import com.valnetra.sports.baselib.api.data.IntegralTabBean;
import com.valnetra.sports.baselib.api.data.IntegralUseData;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Standings of a league season in the match library: football standings and tabs, basketball standings with their extra info, and the team ranking lists.
 */
public class MatchLibIntegralVM extends BaseViewModel {
    /**
     * Server paths, each used by the request method of the matching name.
     */
    static final String FETCH_INTEGRAL_PATH = "/app/matchLibIntegral/fetchIntegral";
    static final String LOAD_INTEGRAL_PATH = "/app/matchLibIntegral/loadIntegral";
    static final String RETRY_INTEGRAL_PATH = "/app/matchLibIntegral/retryIntegral";
    static final String LOAD_EXTEND_INFO_PATH = "/app/matchLibIntegral/loadExtendInfo";
    static final String FETCH_TABS_PATH = "/app/matchLibIntegral/fetchTabs";
    static final String LOAD_FOOT_RANK_PATH = "/app/matchLibIntegral/loadFootRank";
    static final String LOAD_BASKET_RANK_PATH = "/app/matchLibIntegral/loadBasketRank";

    private final ApiClient api = new ApiClient();
    public LiveDataWrap<IntegralUseData> integralResult = new LiveDataWrap<>();
    /**
     * Plain MutableLiveData rather than LiveDataWrap, so it carries no error state; after a
     * request, null here means that request failed (see loadExtendInfo).
     */
    public MutableLiveData<BasketBallExendBean> extendLiveData = new MutableLiveData<>();
    /**
     * Shared by loadIntegral and retryIntegral, so an observer cannot tell from the value which
     * call produced it; if both reply, the later reply stays.
     */
    public LiveDataWrap<IntegralBasketballUseData> integralLiveData = new LiveDataWrap<>();
    public LiveDataWrap<List<IntegralTabBean>> tabResult = new LiveDataWrap<>();
    public LiveDataWrap<FootBallRankBean> footRankLiveData = new LiveDataWrap<>();
    public LiveDataWrap<BasketBallRankBean> basketRankLiveData = new LiveDataWrap<>();

    public MatchLibIntegralVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Football standings of a season; the three arguments go to the server unchanged, with the
     * ints boxed into the map.
     */
    public void fetchIntegral(String seasonId, int matchType, int sportType) {
        Map<String, Object> params = new HashMap<>();
        params.put("seasonId", seasonId);
        params.put("matchType", matchType);
        params.put("sportType", sportType);
        addDisposable(api.queryEntity(true, params, FETCH_INTEGRAL_PATH, IntegralUseData.class)
                .subscribe(data -> integralResult.setData(data),
                        (ErrorConsumer) error -> integralResult.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadIntegral(String groupId, String leagueId, int currentFilter) {
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        params.put("leagueId", leagueId);
        params.put("currentFilter", currentFilter);
        addDisposable(api.queryEntity(true, params, LOAD_INTEGRAL_PATH, IntegralBasketballUseData.class)
                .subscribe(data -> integralLiveData.setData(data),
                        (ErrorConsumer) error -> integralLiveData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /**
     * Asks again for basketball standings, sending a retryPage where loadIntegral sends a groupId;
     * the reply replaces whatever loadIntegral last published on integralLiveData.
     */
    public void retryIntegral(String leagueId, int currentFilter, int retryPage) {
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        params.put("currentFilter", currentFilter);
        params.put("retryPage", retryPage);
        addDisposable(api.queryEntity(true, params, RETRY_INTEGRAL_PATH, IntegralBasketballUseData.class)
                .subscribe(data -> integralLiveData.setData(data),
                        (ErrorConsumer) error -> integralLiveData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadExtendInfo(String leagueId) {
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        // The error's code and message are dropped and only the failure is kept, as a null set
        // with setValue. LiveData allows setValue only on the main thread, so this relies on the
        // observable delivering there.
        addDisposable(api.queryEntity(true, params, LOAD_EXTEND_INFO_PATH, BasketBallExendBean.class)
                .subscribe(data -> extendLiveData.setValue(data),
                        (ErrorConsumer) error -> extendLiveData.setValue(null)));
    }

    public void fetchTabs(String seasonId) {
        Map<String, Object> params = new HashMap<>();
        params.put("seasonId", seasonId);
        // Unlike the other requests here, this passes false as the first ApiClient flag and asks
        // for a list, parsed element by element as IntegralTabBean.
        addDisposable(api.queryEntityList(false, params, FETCH_TABS_PATH, IntegralTabBean.class)
                .subscribe(data -> tabResult.setData(data),
                        (ErrorConsumer) error -> tabResult.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    /**
     * Football and basketball team ranks are separate requests on separate fields, both keyed only
     * by leagueId.
     */
    public void loadFootRank(String leagueId) {
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        addDisposable(api.queryEntity(true, params, LOAD_FOOT_RANK_PATH, FootBallRankBean.class)
                .subscribe(data -> footRankLiveData.setData(data),
                        (ErrorConsumer) error -> footRankLiveData.setError(error.getErrorCode(), error.getErrorMsg())));
    }

    public void loadBasketRank(String leagueId) {
        Map<String, Object> params = new HashMap<>();
        params.put("leagueId", leagueId);
        addDisposable(api.queryEntity(true, params, LOAD_BASKET_RANK_PATH, BasketBallRankBean.class)
                .subscribe(data -> basketRankLiveData.setData(data),
                        (ErrorConsumer) error -> basketRankLiveData.setError(error.getErrorCode(), error.getErrorMsg())));
    }
}
