/*
 * Wraps the chat-room and tips endpoints, each a path constant under the shared service prefix.
 * Most methods build a parameter map and pass it, with a path and a result class, to the inherited
 * list or one helper. The keyword check and the tip pages build their own RxHttp requests through
 * getApi, read the body as text and hand the stream to run with the callback. The conversation
 * detail is the exception: it returns the Observable itself. Optional ids go through put, which
 * leaves out null values.
 */
package repository;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.data.bean.ResponseListBean;
import com.valnetra.sports.dsty2.model.entity.BeforePublishDetailBean;
import com.valnetra.sports.dsty2.model.entity.FocusListBean;
import com.valnetra.sports.dsty2.model.entity.MaterialAuthorSchemeList;
import com.valnetra.sports.dsty2.model.entity.MaterialBuyList;
import com.valnetra.sports.dsty2.model.entity.MaterialData;
import com.valnetra.sports.dsty2.model.entity.MaterialDetail;
import com.valnetra.sports.dsty2.model.entity.MaterialRankRule;
import com.valnetra.sports.dsty2.model.entity.MaterialSpecialSearch;
import com.valnetra.sports.dsty2.model.entity.ProphecyListBean;
import com.valnetra.sports.dsty2.model.entity.TopicChatConversation;
import com.valnetra.sports.dsty2.model.entity.TopicChatConversationWrap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ResultApiClient;
import callback.ResultCallback;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import rxhttp.RxHttp;

/**
 * Server calls of the chat rooms and of the tips ("material") pages: conversations, keyword
 * checks, tip lists and details, rankings and searches. Each call answers through the given
 * callback on the main thread and returns its Disposable.
 */
public class ChatRepository extends ResultApiClient {

    /**
     * RANKING_URL and FOCUS_LIST_URL also carry the base address; the other constants are relative
     * paths.
     */
    static final String P = ApiConstants.SERVICE_PREFIX;

    /** Expert ranking list (full address). */
    public static final String RANKING_URL = ApiClient.getBaseUrl() + P + "-material/app/ranking/list";
    /** Followed experts list (full address). */
    public static final String FOCUS_LIST_URL = ApiClient.getBaseUrl() + P + "-material/app/focus/list";

    /**
     * search and page prepend getBaseUrl() to these themselves; the other methods pass the bare
     * path to list or one.
     */
    static final String KEYWORD_SEARCH = P + "-support/app/keyword/search";
    static final String CONVERSATIONS = P + "-live/app/chat/conversation/list";
    static final String CONVERSATION_DETAIL = P + "-live/app/chat/conversation/detail";
    static final String SEARCH_HISTORY = P + "-material/app/search/history";
    static final String RANK_RULE = P + "-material/app/ranking/rule";
    static final String MATERIAL_LIST = P + "-material/app/material/list";
    static final String MATCH_MATERIALS = P + "-material/app/material/match/list";
    static final String ANCHOR_MATCH_MATERIALS = P + "-material/app/material/anchor/match/list";
    static final String CONSUME_MATERIALS = P + "-material/app/material/consume/list";
    static final String AUTHOR_SCHEMES = P + "-material/app/material/author/list";
    static final String MATERIAL_BUYS = P + "-material/app/material/buy/list";
    static final String RANKINGS = P + "-material/app/ranking/top";
    static final String MATERIAL_DETAIL = P + "-material/app/material/detail";
    static final String MATERIAL_BUY = P + "-material/app/material/buy";
    static final String CONTENT = P + "-material/app/material/content";
    static final String BEFORE_PUBLISH = P + "-material/app/material/before/publish";
    static final String SEARCH_FOCUS_USERS = P + "-material/app/search/user";

    /**
     * One Gson instance is shared by all calls; Gson is thread-safe, so concurrent requests can
     * use it.
     */
    private static final Gson GSON = new Gson();
    /**
     * Built once with TypeToken so Gson keeps MaterialData as the element type; reading with
     * ResponseListBean.class alone would lose the generic type.
     */
    private static final Type MATERIAL_PAGE = new TypeToken<ResponseListBean<MaterialData>>() { }.getType();

    // ---- chat ----

    /**
     * Checks a text for blocked keywords (tag names the place); answers the server's whole reply
     * (JSON with "code", "msg" and the keywords in "data").
     */
    public Disposable search(String text, String tag, ResultCallback<String> cb) {
        // Posted as a form and read with asString, so no entity parsing happens before run gets
        // the stream.
        Observable<String> reply = getApi(RxHttp.postForm(getBaseUrl() + KEYWORD_SEARCH))
                .addAll(params("content", text, "tag", tag))
                .asString();
        return run(reply, cb);
    }

    public Disposable fetchConversations(ResultCallback<List<TopicChatConversationWrap>> cb) {
        return list(true, CONVERSATIONS, params(), TopicChatConversationWrap.class, cb);
    }

    /** The detail of a conversation as the server's JSON text. */
    public Observable<String> fetchConversationDetail(TopicChatConversation conversation) {
        // Turns the conversation into parameters by writing it to JSON and reading that back as a
        // map. Each non-null field becomes a parameter under its JSON name. Gson reads JSON
        // numbers in such a map as Double, so an id of 12 is sent as 12.0. A null conversation
        // sends no parameters.
        Map<String, Object> params = conversation == null ? new HashMap<>()
                : GSON.fromJson(GSON.toJson(conversation), new TypeToken<Map<String, Object>>() { }.getType());
        // This is the only method that returns the stream rather than a Disposable; the caller
        // must subscribe and dispose it.
        return queryEntity(true, params, CONVERSATION_DETAIL, String.class);
    }

    // ---- tips ----

    public Disposable getMaterialList(Map<String, String> params, ResultCallback<ResponseListBean<MaterialData>> cb) {
        // The four tip-list methods differ only in their path; each goes through page.
        return page(MATERIAL_LIST, params, cb);
    }

    public Disposable getMatchMaterials(Map<String, String> params, ResultCallback<ResponseListBean<MaterialData>> cb) {
        return page(MATCH_MATERIALS, params, cb);
    }

    public Disposable getAnchorMatchMaterials(Map<String, String> params, ResultCallback<ResponseListBean<MaterialData>> cb) {
        return page(ANCHOR_MATCH_MATERIALS, params, cb);
    }

    public Disposable getConsumeMaterials(Map<String, String> params, ResultCallback<ResponseListBean<MaterialData>> cb) {
        return page(CONSUME_MATERIALS, params, cb);
    }

    public Disposable getAuthorSchemes(Object userId, Object excludeMaterialId, Map<String, String> params,
                                       ResultCallback<MaterialAuthorSchemeList> cb) {
        // put skips null ids, so passing null for userId or excludeMaterialId leaves that key out
        // rather than sending it empty.
        Map<String, Object> p = copy(params);
        put(p, "userId", userId);
        put(p, "excludeMaterialId", excludeMaterialId);
        // Every call to one or list passes true as the first argument, except
        // getMaterialDetailById.
        return one(true, AUTHOR_SCHEMES, p, MaterialAuthorSchemeList.class, cb);
    }

    public Disposable getMaterialBuys(Object materialId, Map<String, String> params, ResultCallback<MaterialBuyList> cb) {
        Map<String, Object> p = copy(params);
        put(p, "materialId", materialId);
        return one(true, MATERIAL_BUYS, p, MaterialBuyList.class, cb);
    }

    public Disposable getRankings(Map<String, String> params, ResultCallback<List<ProphecyListBean.RankingBean>> cb) {
        return list(true, RANKINGS, copy(params), ProphecyListBean.RankingBean.class, cb);
    }

    public Disposable getRankRule(Object ruleId, ResultCallback<MaterialRankRule> cb) {
        return one(true, RANK_RULE, params("ruleId", ruleId), MaterialRankRule.class, cb);
    }

    public Disposable getMaterialDetail(Object materialId, ResultCallback<MaterialDetail> cb) {
        return one(true, MATERIAL_DETAIL, params("id", materialId), MaterialDetail.class, cb);
    }

    /** Buys the tip (DetailMaterialVM.loadDetailById): the detail as it is once paid. */
    public Disposable getMaterialDetailById(Object materialId, ResultCallback<MaterialDetail> cb) {
        // Same id parameter as getMaterialDetail, but the request goes to MATERIAL_BUY and passes
        // false as the first argument.
        return one(false, MATERIAL_BUY, params("id", materialId), MaterialDetail.class, cb);
    }

    public Disposable queryContent(Object materialId, ResultCallback<String> cb) {
        // The content is asked for as String.class, so the callback receives text rather than an
        // entity.
        return one(true, CONTENT, params("id", materialId), String.class, cb);
    }

    public Disposable getBeforePublishDetail(Object matchId, ResultCallback<BeforePublishDetailBean> cb) {
        return one(true, BEFORE_PUBLISH, params("matchId", matchId), BeforePublishDetailBean.class, cb);
    }

    public Disposable getSearchHistory(ResultCallback<List<MaterialSpecialSearch>> cb) {
        return list(true, SEARCH_HISTORY, params(), MaterialSpecialSearch.class, cb);
    }

    public Disposable searchFocusUsers(String keyword, ResultCallback<List<FocusListBean.FocusBean>> cb) {
        // The keyword is passed on as given; null or empty text is not checked here.
        return list(true, SEARCH_FOCUS_USERS, params("keyword", keyword), FocusListBean.FocusBean.class, cb);
    }

    // ---- plumbing ----

    private static void put(Map<String, Object> map, String key, Object value) {
        // Leaving null out keeps an optional id off the request entirely instead of adding a null
        // entry to the map.
        if (value != null) {
            map.put(key, value);
        }
    }

    /** A page of tips: the answer's "data" object read as a page of {@link MaterialData}. */
    private Disposable page(String path, Map<String, String> params, ResultCallback<ResponseListBean<MaterialData>> cb) {
        // The page is read by hand as text, not through one or list, so it can be parsed with the
        // generic MATERIAL_PAGE type.
        Observable<ResponseListBean<MaterialData>> pages = getApi(RxHttp.get(getBaseUrl() + path))
                .addAll(copy(params))
                .asString()
                .map(text -> {
                    JsonElement root = JsonParser.parseString(text);
                    // Accepts an envelope or a bare page. For {"code":0,"data":{...}} the inner
                    // object is read. A root that is not an object, or an object with no data key,
                    // is read whole.
                    JsonElement data = root.isJsonObject() && ((JsonObject) root).has("data")
                            ? ((JsonObject) root).get("data") : root;
                    ResponseListBean<MaterialData> page = GSON.fromJson(data, MATERIAL_PAGE);
                    // Gson gives null when the value is JSON null, as with "data": null. RxJava's
                    // map may not emit null, so an empty page is sent instead.
                    return page != null ? page : new ResponseListBean<MaterialData>();
                });
        // An exception in the map step, such as a body that is not JSON, ends the stream with an
        // error instead of a page.
        return run(pages, cb);
    }
}
