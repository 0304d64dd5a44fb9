/*
 * Wraps the live room endpoints in Rx requests: each method turns its arguments into a parameter
 * map or a JSON body and builds an Observable, either through the inherited query, one and list
 * helpers or through RxHttp directly. The override of run subscribes on the IO scheduler, delivers
 * to the callback on the main thread, switches an ApiCallback's loading flag, and keeps each
 * Disposable in the shared pending set that reset empties. Replies read with a generic TypeToken
 * type go through data, which unwraps the reply's data field. getMatchIndexes and
 * getMatchItemObservable hand back the bare Observable instead.
 */
package o5;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.valnetra.sports.anchor.AnchorInfo;
import com.valnetra.sports.baselib.data.live.CommonBannerInfo;
import com.valnetra.sports.baselib.data.live.data.AnchorContribution;
import com.valnetra.sports.baselib.data.live.data.entity.AnchorAppointment;
import com.valnetra.sports.baselib.data.live.data.entity.AnchorVipSeat;
import com.valnetra.sports.baselib.data.live.data.entity.BtingInfo;
import com.valnetra.sports.baselib.data.live.data.entity.BtingRequest;
import com.valnetra.sports.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.valnetra.sports.baselib.data.live.data.itemdata.TheHornItem;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.data.bean.ResponseListBean;
import com.valnetra.sports.dsty.data.ExchangeLimit;
import com.valnetra.sports.dsty.data.MatchIndex;
import com.valnetra.sports.dsty.data.MatchItemBean;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import api.ResultApiClient;
import callback.ApiCallback;
import callback.ResultCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import lq.PageResult;
import rxhttp.RxHttp;

/**
 * Server calls of the live room side pages: match odds and betting with points, anchor details,
 * ranks, appointments, VIP seats, horns and banners. Each call answers through the given callback
 * on the main thread and returns its Disposable; a callback made with a view model's loading
 * flag has the flag on while the request runs.
 */
public class ApiService extends ResultApiClient {

    static final String P = ApiConstants.SERVICE_PREFIX;

    /** The user info address ({userId} to fill in), full address. */
    public static final String USER_INFO_URL = ApiClient.getBaseUrl() + P + "-usercenter/app/user/{userId}";

    /**
     * Relative paths: placeOrder, getBetRecords and the two paged lists join them to getBaseUrl()
     * themselves, while the rest hand them to the inherited helpers; unlike USER_INFO_URL, none
     * carries the host.
     */
    static final String MATCH_INDEXES = P + "-live/app/match/indexes";
    static final String MATCH_ITEM = P + "-live/app/match/item";
    static final String PLACE_ORDER = P + "-live/app/guess/order";
    static final String BET_RECORDS = P + "-live/app/guess/records";
    static final String CANCEL_ORDER = P + "-live/app/guess/order/cancel";
    static final String EXCHANGE = P + "-live/app/guess/exchange";
    static final String EXCHANGE_LIMIT = P + "-live/app/guess/exchange/limit";
    static final String BANNERS = P + "-support/app/banner/list";
    static final String ANCHOR_DETAIL = P + "-live/app/anchor/detail";
    static final String FOLLOW = P + "-live/app/anchor/follow";
    static final String LIVE_DETAIL = P + "-live/app/live/detail";
    static final String CANCEL_FOLLOW = P + "-live/app/anchor/unfollow";
    static final String CONTRIBUTION_RANK = P + "-live/app/anchor/contribution/rank";
    static final String SECONDARY_CONTRIBUTION_RANK = P + "-live/app/anchor/contribution/rank/secondary";
    static final String ANCHOR_MATCHES = P + "-live/app/anchor/match/list";
    static final String APPOINTMENT = P + "-live/app/appointment";
    static final String ANCHOR_APPOINTMENT = P + "-live/app/appointment/anchor";
    static final String ANCHOR_APPOINTMENTS = P + "-live/app/appointment/list";
    static final String VIP_SEATS = P + "-live/app/anchor/vip/seats";
    static final String HORN_LIST = P + "-live/app/horn/records";

    /**
     * One Gson instance for all calls, used for the order body in placeOrder and for reading data
     * replies; Gson is thread-safe, which matters since data runs off the main thread.
     */
    private static final Gson GSON = new Gson();

    /**
     * Every Disposable made by run is added here and stays until reset, including those of
     * requests that already finished.
     */
    private final CompositeDisposable pending = new CompositeDisposable();

    /** Stops the requests still running. */
    public void reset() {
        // clear disposes the running requests but, unlike dispose, leaves the set usable, so calls
        // made after reset are still tracked.
        pending.clear();
    }

    // ---- match and points betting ----

    public Observable<List<MatchIndex>> getMatchIndexes(String matchId) {
        // Returned without going through run, so no loading flag, scheduler choice or pending
        // entry applies; the caller subscribes and disposes it.
        return queryEntityList(true, params("matchId", matchId), MATCH_INDEXES, MatchIndex.class);
    }

    public Observable<MatchItemBean> getMatchItemObservable(String matchId) {
        return queryEntity(true, params("matchId", matchId), MATCH_ITEM, MatchItemBean.class);
    }

    public Disposable getMatchItem(String matchId, ResultCallback<MatchItemBean> cb) {
        return run(getMatchItemObservable(matchId), cb);
    }

    public Disposable placeOrder(BtingRequest order, ResultCallback<Object> cb) {
        // The order is serialized to JSON with GSON and sent as the POST body; the reply is passed
        // on as an untyped Object.
        return run(getApi(RxHttp.postJson(getBaseUrl() + PLACE_ORDER)).B(GSON.toJson(order)).asResponse(Object.class), cb);
    }

    public Disposable getBetRecords(Map<String, String> params, ResultCallback<PageResult<BtingInfo>> cb) {
        // The anonymous TypeToken subclass keeps the generic PageResult<BtingInfo> type, which a
        // plain class literal would lose to erasure, so data can build the right page object.
        Type type = new TypeToken<PageResult<BtingInfo>>() { }.getType();
        return run(data(getApi(RxHttp.get(getBaseUrl() + BET_RECORDS)).addAll(copy(params)).asString(), type), cb);
    }

    public Disposable cancelOrder(String orderId, ResultCallback<Object> cb) {
        // The first helper argument is false only here, in exchange and in the follow and unfollow
        // calls, and true for the others.
        return one(false, CANCEL_ORDER, params("orderId", orderId), Object.class, cb);
    }

    public Disposable exchange(String integralAmount, String exchangeRate, ResultCallback<Object> cb) {
        return one(false, EXCHANGE, params("integralAmount", integralAmount, "exchangeRate", exchangeRate), Object.class, cb);
    }

    public Disposable getExchangeLimit(ResultCallback<ExchangeLimit> cb) {
        return one(true, EXCHANGE_LIMIT, params(), ExchangeLimit.class, cb);
    }

    // ---- banners ----

    public Disposable getBanners(String position, ResultCallback<List<CommonBannerInfo>> cb) {
        return list(true, BANNERS, params("position", position), CommonBannerInfo.class, cb);
    }

    // ---- anchors ----

    public Disposable getAnchorDetail(String anchorId, Long uid, String extra, ResultCallback<LiveDetailEntityV4> cb) {
        return one(true, ANCHOR_DETAIL, params("anchorId", anchorId, "uid", uid, "extra", extra), LiveDetailEntityV4.class, cb);
    }

    /** The contribution rank's unfollow of a contributor (AnchorRankVM.loadDetail). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Disposable getAnchorDetail(String anchorId, ResultCallback cb) {
        // The raw callback is cast unchecked; what reaches onSuccess is the reply the helper reads
        // for Object.class, whatever type the caller declared.
        return one(false, CANCEL_FOLLOW, params("anchorId", anchorId), Object.class, (ResultCallback<Object>) cb);
    }

    /** The contribution rank's follow of a contributor (AnchorRankVM.loadSummary). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Disposable getAnchorSummary(String anchorId, ResultCallback cb) {
        return one(false, FOLLOW, params("anchorId", anchorId), Object.class, (ResultCallback<Object>) cb);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public Disposable getLiveDetail(String liveId, ResultCallback cb) {
        // Cast unchecked as well: the callback receives the reply read as LiveDetailEntityV4
        // whatever its declared type.
        return one(true, LIVE_DETAIL, params("liveId", liveId), LiveDetailEntityV4.class, (ResultCallback<LiveDetailEntityV4>) cb);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public Disposable cancelFollow(String anchorId, ResultCallback cb) {
        // Same request as the two-argument getAnchorDetail: both send anchorId to CANCEL_FOLLOW.
        return one(false, CANCEL_FOLLOW, params("anchorId", anchorId), Object.class, (ResultCallback<Object>) cb);
    }

    public Disposable getContributionRank(String anchorId, ResultCallback<List<AnchorContribution>> cb) {
        return list(true, CONTRIBUTION_RANK, params("anchorId", anchorId), AnchorContribution.class, cb);
    }

    public Disposable getSecondaryContributionRank(String anchorId, ResultCallback<List<AnchorContribution>> cb) {
        return list(true, SECONDARY_CONTRIBUTION_RANK, params("anchorId", anchorId), AnchorContribution.class, cb);
    }

    public Disposable getMatchList(String liveType, ResultCallback<List<AnchorInfo>> cb) {
        return list(true, ANCHOR_MATCHES, params("liveType", liveType), AnchorInfo.class, cb);
    }

    // ---- appointments ----

    public Disposable requestAppointment(String keyword, ResultCallback<String> cb) {
        return one(true, APPOINTMENT, params("keyword", keyword), String.class, cb);
    }

    public Disposable requestAnchorAppointment(String keyword, String anchorId, ResultCallback<String> cb) {
        return one(true, ANCHOR_APPOINTMENT, params("keyword", keyword, "anchorId", anchorId), String.class, cb);
    }

    public Disposable getAnchorAppointments(String anchorId, ResultCallback<List<AnchorAppointment>> cb) {
        return list(true, ANCHOR_APPOINTMENTS, params("anchorId", anchorId), AnchorAppointment.class, cb);
    }

    // ---- paged lists ----

    public Disposable getAnchorVipSeats(String anchorId, Map<String, String> page, ResultCallback<ResponseListBean<AnchorVipSeat>> cb) {
        Map<String, Object> p = copy(page);
        // anchorId is put after the page entries, so it replaces any anchorId the page map holds.
        p.put("anchorId", anchorId);
        Type type = new TypeToken<ResponseListBean<AnchorVipSeat>>() { }.getType();
        return run(data(getApi(RxHttp.get(getBaseUrl() + VIP_SEATS)).addAll(p).asString(), type), cb);
    }

    public Disposable getHornList(Map<String, String> page, ResultCallback<ResponseListBean<TheHornItem>> cb) {
        Type type = new TypeToken<ResponseListBean<TheHornItem>>() { }.getType();
        return run(data(getApi(RxHttp.get(getBaseUrl() + HORN_LIST)).addAll(copy(page)).asString(), type), cb);
    }

    // ---- plumbing ----

    /** The reply's "data" read as the given type. */
    private static <T> Observable<T> data(Observable<String> body, Type type) {
        // Runs as a map step on the reply text, so a parse failure or the exception below ends the
        // stream with an error that run passes to its error handler.
        return body.map(text -> {
            JsonElement root = JsonParser.parseString(text);
            // A reply such as {"code":0,"data":{...}} yields the inner object; a top-level array,
            // or an object without a data key, is read whole.
            JsonElement data = root.isJsonObject() && ((JsonObject) root).has("data") ? ((JsonObject) root).get("data") : root;
            T value = GSON.fromJson(data, type);
            // Gson gives null for "data":null, and an RxJava map step may not return null, so that
            // case becomes an explicit error instead.
            if (value == null) {
                throw new IllegalStateException("empty data");
            }
            return value;
        });
    }

    /** Runs the request like the base, showing the callback's loading state and keeping it until {@link #reset()}. */
    @Override
    protected <T> Disposable run(Observable<T> observable, final ResultCallback<T> cb) {
        // Only an ApiCallback has a loading flag; other ResultCallbacks go through without one.
        final ApiCallback<?> loading = cb instanceof ApiCallback ? (ApiCallback<?>) cb : null;
        if (loading != null) {
            // Set before subscribing, on the caller's thread, so the flag is on before any reply
            // can arrive.
            loading.setLoading(true);
        }
        Disposable d = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (loading != null) {
                        loading.setLoading(false);
                    }
                })
                .subscribe(cb::onSuccess, (ErrorConsumer) e -> cb.onFailed(e.getErrorCode(), e.getErrorMsg()));
        pending.add(d);
        // The same Disposable goes to the caller, who can cancel this one request without clearing
        // the others.
        return d;
    }
}
