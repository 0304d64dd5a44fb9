/*
 * Holds the user's followed matches for each game and keeps them current. init creates the state,
 * picks the game codes from feature flags, subscribes to the timer and collection-change events
 * and starts a first refresh. Every refresh sends one follows request per game code. storeMatches
 * flattens each response into one list per game, a per-game change event announces it, and
 * getMatches hands those lists to readers. init must run first, since gameCodes and requestManager
 * are only created there.
 */
package app.callback;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.baselib.data.MatchItem;
import com.valnetra.sports.baselib.data.MatchRes;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.api.ErrorInfo;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import o4.UrlUtils;

import rq.ResultParser;

import rxhttp.RxHttp;

import logging.Logger;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import x7.FeatureFlags;

public class MatchCollectionManager {
    private static MatchCollectionManager instance;
    /**
     * Game codes to poll. They are filled only once, in init, from the feature flags, so a flag
     * that changes later is not picked up.
     */
    private Set<Integer> gameCodes;
    /**
     * Latest flattened follows list for each game code. storeMatches writes it and getMatches
     * reads it, both under the instance lock.
     */
    private Map<Integer, List<MatchItem>> matchesByType;
    private Map<Integer, Map<Integer, List<MatchItem>>> nestedMatches;
    private Observer<Boolean> timerObserver;
    private Observer<Boolean> collectionObserver;

    private CompositeDisposable requestManager;
    /**
     * Latest request for each game code, so the container never tracks more than one request for
     * the same game.
     */
    private final Map<Integer, Disposable> lastRequests = new HashMap<>();

    public void init() {
        if (nestedMatches == null) nestedMatches = new HashMap<>();
        if (matchesByType == null) matchesByType = new HashMap<>();
        if (gameCodes == null) {
            gameCodes = new HashSet<>();
            if (FeatureFlags.isDotaEnabled()) gameCodes.add(MatchEnum.DOTA.code);
            if (FeatureFlags.isCsEnabled()) gameCodes.add(MatchEnum.CS.code);
            if (FeatureFlags.isLolEnabled()) gameCodes.add(MatchEnum.LOL.code);
            if (FeatureFlags.isKogEnabled()) gameCodes.add(MatchEnum.KOG.code);
        }
        if (requestManager == null)
            requestManager = new CompositeDisposable();

        if (timerObserver == null)
            timerObserver = data -> onTimerTick(data);
        if (collectionObserver == null)
            collectionObserver = data -> onCollectionAdded(data);

        // Both events only trigger a full refresh; their Boolean payload is ignored.
        LiveEventBus.get("COMMON_TIMER_POST_30", Boolean.class).observeForever(timerObserver);
        LiveEventBus.get("MATCH_COLLECTION_ADD_CHANGE", Boolean.class).observeForever(collectionObserver);

        refreshAll();
    }

    private void onTimerTick(Boolean aBoolean) {
        refreshAll();
    }

    private void onCollectionAdded(Boolean aBoolean) {
        refreshAll();
    }

    public static MatchCollectionManager getInstance() {
        if (instance == null) {
            synchronized (MatchCollectionManager.class) {
                if (instance == null) {
                    instance = new MatchCollectionManager();
                }
            }
        }
        return instance;
    }

    private MatchCollectionManager() {
    }

    private void refreshAll() {
        // Needs init first, because gameCodes is null until then. Each code gets its own request,
        // so four enabled games mean four requests per refresh.
        for (Integer gameCode : gameCodes) {
            fetchFollows(gameCode);
        }
    }

    private void fetchFollows(int gameCode) {
        // Before init there is no CompositeDisposable, so no request is made.
        if (requestManager == null) return;
        ApiClient apiClient = new ApiClient();
        // No observeOn is applied, so results arrive on the background thread that runs the
        // request, not on the main thread. storeMatches and getMatches are therefore reached from
        // different threads.
        Disposable disposable = apiClient.getApi(RxHttp.get(UrlUtils.buildUrl("/data/api/v1/match/follows")))
                .add("game", gameCode)
                .asParser(new ResultParser<MatchRes>() {
                })
                .subscribeOn(Schedulers.io())
                .subscribe(data -> onCollectionLoaded(gameCode, data), (ErrorConsumer) error -> onCollectionError(error));
        // Map.put returns this game's earlier request. delete drops it from the container without
        // disposing it, so it can still finish while the new request is the one tracked.
        Disposable previous = lastRequests.put(gameCode, disposable);
        if (previous != null) requestManager.delete(previous);
        requestManager.add(disposable);
    }

    private void onCollectionLoaded(int gameCode, MatchRes matchRes) throws Exception {
        Logger.log("getCollectionList",matchRes);
        if(matchRes == null){
            return;
        }
        storeMatches(gameCode, matchRes);
        // Listeners subscribe per game: for game code 3 the event key is
        // MATCH_COLLECTION_NUM_CHANGE3. A null response posts nothing.
        LiveEventBus.get("MATCH_COLLECTION_NUM_CHANGE" + gameCode, Boolean.class).post(true);
    }

    /**
     * Errors are only logged, and the game's previous list stays as it was.
     */
    private static void onCollectionError(ErrorInfo errorinfo) throws Exception {
        Logger.log("getCollectionList",errorinfo);
    }

    /**
     * Synchronized so responses for different games do not write the map at the same time. Each
     * game's list is replaced by a new one filled in order: live, upcoming, finished. Null sections
     * are skipped, so all-null sections leave an empty list.
     */
    private synchronized void storeMatches(int matchType, MatchRes matchRes) {
        if (matchRes == null)
            return;
        List<MatchItem> live = matchRes.getGoing();
        List<MatchItem> waiting = matchRes.getUncoming();
        List<MatchItem> finished = matchRes.getFinish();

        if (matchesByType == null) {
            matchesByType = new HashMap<>();
        }
        List<MatchItem> typedMatches = new ArrayList<>();

        if (live != null) {
            typedMatches.addAll(live);
        }
        if (waiting != null) {
            typedMatches.addAll(waiting);
        }
        if (finished != null) {
            typedMatches.addAll(finished);
        }
        matchesByType.put(matchType, typedMatches);
    }

    /**
     * Never returns null. An unknown game gets an empty list, which is also stored. The result is
     * the stored list itself; a refresh replaces it with a new list.
     */
    @NonNull
    public synchronized List<MatchItem> getMatches(int matchType) {
        if (matchesByType == null) {
            matchesByType = new HashMap<>();
        }
        List<MatchItem> typedMatches = matchesByType.get(matchType);
        if (typedMatches == null) {
            typedMatches = new ArrayList<>();
            matchesByType.put(matchType, typedMatches);
        }
        return typedMatches;
    }
}
