/*
 * Wraps the news service's personal-page, like, favorite, footprint, report and post-space
 * endpoints as RxJava requests built with RxHttp. Each public method picks an endpoint constant,
 * sometimes filling an id into it, passes the request through the inherited getInfoApi, adds query
 * or form parameters, decodes the reply and forwards it to a caller callback. Errors arrive as
 * ErrorInfo and are unpacked by a private static notify helper into a code and a message. Some
 * chains run on the IO scheduler and deliver on the main thread, others set no scheduler, and one
 * is bound to a lifecycle owner through RxLife. Two methods reshape raw JSON in a map step before
 * handing it on.
 */
package app.news.api;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.valnetra.sports.anchor.AnchorRecordBean;
import com.valnetra.sports.anchor.AnchorRecordBeanList;
import com.valnetra.sports.anchor.AnchorRecordGroup;
import com.valnetra.sports.anchor.AnchorRecordResponse;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.api.ErrorInfo;
import com.valnetra.sports.dsty1.data.PersonalInfo;
import com.valnetra.sports.dsty1.ui.community.data.CommunityPostBean;
import com.valnetra.sports.dsty1.ui.personal.bean.community.PostReleaseList;
import com.valnetra.sports.dsty1.ui.personal.bean.community.ReportAuthorReason;
import com.valnetra.sports.dsty1.ui.personal.bean.info.InfoCommentBeanEntity;
import com.valnetra.sports.dsty1.ui.personal.bean.info.InfoNewsList;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import http.HttpResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callback.ApiCallback2;
import callback.DataCallback;
import callback.ResultCallback;

import rxhttp.RxHttp;

import util.LeagueUtils;

/**
 *newsAPI
 */
public class NewsPersonalApi extends ApiClient {

	/**
	 * Read once when the class loads, so anchorRecordPageUrl keeps the live base URL as it was at
	 * that moment. anchorRecordPageUrl is the only endpoint here built on it rather than on
	 * ApiConstants.apiPrefix.
	 */
	static final String liveBaseUrl = ApiClient.getLiveBaseUrl();

	//资讯删除关注详情
	private static final String focusDeleteUrl = ApiConstants.apiPrefix + "-news/app/personal/focus/delete";

	//资讯足迹删除
	private static final String footprintDeleteUrl = ApiConstants.apiPrefix + "-news/app/homepage/delete/foot/prints";

	//资讯收藏
	private static final String favoritesUrl =   ApiConstants.apiPrefix + "-news/app/favorites";
	//个人收藏
	private static final String personalFavoritesUrl =  ApiConstants.apiPrefix + "-news/app/personal/favorites";
	//个人足迹
	private static final String personalFootprintUrl =  ApiConstants.apiPrefix + "-news/app/personal/footprint";
	//资讯个人页面 我的评论
	private static final String homepageCommentsUrl =  ApiConstants.apiPrefix + "-news/app/homepage/comments";
	//评论&回复 我的评论
	private static final String myCommentAndReplyUrl =  ApiConstants.apiPrefix + "-news/app/news/myCommentAndReply";
	//对评论点赞
	private static final String commentLikeUrl =  ApiConstants.apiPrefix + "-news/app/news/commentlike/%s";
	//文章点赞
	private static final String newsLikeUrl =  ApiConstants.apiPrefix + "-news/app/news/like/%s";
	//我的文章
	private static final String homepageNewsUrl =  ApiConstants.apiPrefix + "-news/app/homepage/news";
	//用户发布的资讯
	private static final String userDetailUrl = ApiConstants.apiPrefix + "-news/app/homepage/userdetail/";
	//关注、取消关注
	private static final String newsFavoritesUrl = ApiConstants.apiPrefix + "-news/app/news/favorites/%s";
	//取消关注
	private static final String removeConcernsUrl = ApiConstants.apiPrefix + "-news/app/news/favorites/removeConcerns/%s";
	//帖子发布 收藏的帖子
	private static final String spaceFavoritesUrl =  ApiConstants.apiPrefix + "-news/app/post/space/favorites";
	//帖子发布 帖子列表
	private static final String spaceListUrl =  ApiConstants.apiPrefix + "-news/app/post/space/list";
	//帖子发布 留言列表
	private static final String spaceReplyUrl =  ApiConstants.apiPrefix + "-news/app/post/space/reply";
	//帖子发布 记录列表
	private static final String spaceRecordUrl =  ApiConstants.apiPrefix + "-news/app/post/space/record";
	//主播空间 列表
	private static final String anchorAppListUrl =  ApiConstants.apiPrefix + "-news/app/post/anchor/applist";
	//主播空间 我的记录
	private static final String anchorRecordPageUrl = liveBaseUrl + "/anonymous/v1/app/anchor/record/page";
	//帖子 点赞
	private static final String postLikeUrl =  ApiConstants.apiPrefix + "-news/app/post/like/%s";
	//作者空间
	private static final String authorSpaceUrl =  ApiConstants.apiPrefix + "-news/app/post/author/space/";
	//用户信息的举报原因
	private static final String reportAuthorUrl =  ApiConstants.apiPrefix + "-news/app/post/report/author";
	//帖子&评论的举报原因
	private static final String reportPostUrl =  ApiConstants.apiPrefix + "-news/app/post/report/post";
	//举报
	private static final String reportUrl =  ApiConstants.apiPrefix + "-news/app/post/report";
	//新闻的举报原因
	private static final String reportInformationUrl =  ApiConstants.apiPrefix + "-news/app/post/report/information";
	//评论的举报原因
	private static final String reportInformationCommentUrl =  ApiConstants.apiPrefix + "-news/app/post/report/information/comment";

	//关注、取消关注
	public static final String spaceFocusUrl =  ApiConstants.apiPrefix + "-news/app/post/space/focus";

	//动态
	public static final String dynamicUrl =  ApiConstants.apiPrefix + "-news/app/news/dynamic";

	/**
	 * 帖子点赞
	 */
	public Disposable likePost(int postId, final ResultCallback<String> callback) {
		// The %s in the template takes the id, so postId 15 gives .../app/post/like/15. The
		// comment, news and favorite templates below are filled the same way.
		String requestUrl = String.format(postLikeUrl, postId);
		// Posts an empty form and decodes the reply with asResponse as a String. Because of
		// observeOn, the callback runs on the main thread.
		return getInfoApi(RxHttp.postForm(requestUrl))
						.asResponse(String.class)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(callback::onSuccess, (ErrorConsumer) error -> notifyLikeFailed(callback, error));}

	/**
	 * Passes ErrorInfo to onFailed as a code and a message. Every notify…Failed helper in this
	 * class does the same for its own callback type.
	 */
	private static void notifyLikeFailed(final ResultCallback<String> callback, ErrorInfo error) throws Exception {
		callback.onFailed(error.getErrorCode(), error.getErrorMsg());
	}


	/**
	 * post请求-对评论点赞
	 *
	 * @param commentId 评论Id
	 */
	@SuppressLint("CheckResult")
	public void likeComment(int commentId, final DataCallback<HttpResponse> callback) {
		// commentId is rendered in decimal into the path, for example 8 gives .../commentlike/8.
		String requestUrl = String.format(commentLikeUrl, commentId);
		// The Disposable is discarded, which is why CheckResult is suppressed, so the caller
		// cannot cancel this request. There is no observeOn, so this chain does not move the
		// callback to the main thread.
		getInfoApi(RxHttp.postForm(requestUrl)).asClass(HttpResponse.class)
						.subscribe(response -> notifyCommentLikeSuccess(callback, response), (ErrorConsumer) error -> notifyCommentLikeFailed(callback, error));
	}

	/**
	 * Forwards the whole decoded HttpResponse without inspecting its fields, so any check of the
	 * server code is left to the callback.
	 */
	private static void notifyCommentLikeSuccess(final DataCallback<HttpResponse> callback, HttpResponse response) throws Exception {
		callback.onSuccess(response);
	}

	private static void notifyCommentLikeFailed(final DataCallback<HttpResponse> callback, ErrorInfo error) throws Exception {
		callback.onFailed(error.getErrorCode(), error.getErrorMsg());
	}


	/**
	 * 关注
	 * post请求
	 */
	public Disposable favoriteNews(String newsId, final DataCallback<HttpResponse> callback) {
		String requestUrl = String.format(newsFavoritesUrl, newsId);

		// Sends a JSON POST with no body added here, so newsId travels only in the path. No
		// scheduler is set, so the callback thread is whatever the request emits on.
		return getInfoApi(RxHttp.postJson(requestUrl))
						.asClass(HttpResponse.class)
						.subscribe(callback::onSuccess, (ErrorConsumer) error -> notifyFavoriteFailed(callback, error));
	}

	private static void notifyFavoriteFailed(final DataCallback<HttpResponse> callback, ErrorInfo error) throws Exception {
		callback.onFailed(error.getErrorCode(), error.getErrorMsg());
	}

	/**
	 * 点赞
	 * post请求
	 */
	@SuppressLint("CheckResult")
	public void likeNews(String newsId, final DataCallback<HttpResponse> callback) {
		String requestUrl = String.format(newsLikeUrl, newsId);
		// Same shape as likeComment: a form POST whose whole reply is decoded as HttpResponse,
		// with the Disposable dropped.
		getInfoApi(RxHttp.postForm(requestUrl))
						.asClass(HttpResponse.class)
						.subscribe(response -> notifyNewsLikeSuccess(callback, response), (ErrorConsumer) error -> notifyNewsLikeFailed(callback, error));
	}

	private static void notifyNewsLikeSuccess(final DataCallback<HttpResponse> callback, HttpResponse response) throws Exception {
		callback.onSuccess(response);
	}

	private static void notifyNewsLikeFailed(final DataCallback<HttpResponse> callback, ErrorInfo error) throws Exception {
		callback.onFailed(error.getErrorCode(), error.getErrorMsg());
	}

	/**
	 * 取关
	 * post
	 */

	public Disposable removeNewsFavorite(String newsId, final DataCallback<String> callback) {
		String requestUrl = String.format(removeConcernsUrl, newsId);
		// The reply is decoded as plain text rather than a bean, so the callback receives the raw
		// body and must read any status from it.
		return getInfoApi(RxHttp.postForm(requestUrl))
						.asClass(String.class)
						.subscribe(s -> notifyRemoveFavoriteSuccess(callback, s), (ErrorConsumer) error -> notifyRemoveFavoriteFailed(callback, error));
	}

	private static void notifyRemoveFavoriteSuccess(final DataCallback<String> callback, String s) throws Exception {
		callback.onSuccess(s);
	}

	private static void notifyRemoveFavoriteFailed(final DataCallback<String> callback, ErrorInfo error) throws Exception {
		callback.onFailed(error.getErrorCode(), error.getErrorMsg());
	}

	/**
	 * 取关
	 * post
	 */

	public Disposable cancelNewsFavorite(String newsId, final DataCallback<HttpResponse> callback) {
		// Targets the same endpoint as removeNewsFavorite, but the reply is decoded as
		// HttpResponse.
		String requestUrl = String.format(removeConcernsUrl, newsId);
		JSONObject param = new JSONObject();
		try {
			param.put("newsId", newsId);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return getInfoApi(RxHttp.postForm(requestUrl))
						.asClass(HttpResponse.class)
						.subscribe(response -> notifyCancelFavoriteSuccess(callback, response), (ErrorConsumer) error -> notifyCancelFavoriteFailed(callback, error));
	}

	private static void notifyCancelFavoriteSuccess(final DataCallback<HttpResponse> callback, HttpResponse response) throws Exception {
		callback.onSuccess(response);
	}

	private static void notifyCancelFavoriteFailed(final DataCallback<HttpResponse> callback, ErrorInfo error) throws Exception {
		callback.onFailed(error.getErrorCode(), error.getErrorMsg());
	}

	/**
	 * 删除足迹
	 * post
	 */

	public Disposable deleteFootprint(String newsId, final DataCallback<String> callback) {

		// A GET request with newsId as a query parameter on the footprint delete endpoint. The
		// reply text goes to the callback unparsed.
		return getInfoApi(RxHttp.get(footprintDeleteUrl))
						.add("newsId", newsId)
						.asClass(String.class)
						.subscribe(callback::onSuccess, (ErrorConsumer) error -> notifyDeleteFootprintFailed(callback, error));
	}

	private static void notifyDeleteFootprintFailed(final DataCallback<String> callback, ErrorInfo error) throws Exception {
		callback.onFailed(error.getErrorCode(), error.getErrorMsg());
	}

	/**
	 * 举报
	 * post
	 */

	public Disposable reportContent(String reasonName, String ids, int reasonId, int type, final ResultCallback<HttpResponse> callback) {

		// The JSON body carries the reason text, reasonId, the ids string as reportBy and type as
		// idType. On Android's org.json, putting a null reasonName or ids removes that key instead
		// of storing null.
		JSONObject param = new JSONObject();
		try {
			param.put("reason", reasonName);
			param.put("reasonId", reasonId);
			param.put("reportBy", ids);
			param.put("idType", type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The text of param is handed to B on the request before the reply is decoded as
		// HttpResponse on the IO scheduler and delivered on the main thread.
		return getInfoApi(RxHttp.postJson(reportUrl))
						.B(param.toString())
						.asClass(HttpResponse.class)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(response -> notifyReportSuccess(callback, response), (ErrorConsumer) error -> notifyReportFailed(callback, error));
	}

	private static void notifyReportSuccess(final ResultCallback<HttpResponse> callback, HttpResponse response) throws Exception {
		callback.onSuccess(response);
	}

	private static void notifyReportFailed(final ResultCallback<HttpResponse> callback, ErrorInfo error) throws Exception {
		callback.onFailed(error.getErrorCode(), error.getErrorMsg());
	}


	/**
	 * get请求-获取主播的我的记录
	 *
	 * @param anchorId 主播Id
	 */
	public Disposable getAnchorRecords(Map<String, String> params, String anchorId, final ResultCallback<AnchorRecordResponse> callback) {
		// A null params is replaced by an empty map so addAll always receives a map. anchorId is
		// added after the caller's entries.
		if (params == null) {
			params = new HashMap<>();
		}
		// Calls the anonymous anchor record page on the live service, then turns each raw entry
		// string into dated groups in the map step below.
		return getInfoApi(RxHttp.get(anchorRecordPageUrl))
						.addAll(params)
						.add("anchorId", anchorId)
						.asResponse(AnchorRecordBeanList.class)
						.map(new Function<AnchorRecordBeanList, AnchorRecordResponse>() {
							@Override
							public AnchorRecordResponse apply(AnchorRecordBeanList listBean) throws Exception {
								// A response object is always returned, so this mapper never
								// passes null to onSuccess. When listBean is null, the paging
								// fields keep their defaults and list stays null.
								AnchorRecordResponse responseData = new AnchorRecordResponse();
								if (listBean != null) {
									responseData.pageNum = listBean.pageNum;
									responseData.pageSize = listBean.pageSize;
									responseData.totalPage = listBean.totalPage;
									responseData.totalCount = listBean.totalCount;
									// When the page holds no entries, list stays null rather than
									// becoming an empty list.
									if (listBean.list != null && listBean.list.size() > 0) {
										Gson gson = new Gson();
										responseData.list = new ArrayList<AnchorRecordGroup>();
										// Grouping runs only when LeagueUtils.check returns false.
										// Otherwise the response keeps an allocated but empty
										// list.
										if (!LeagueUtils.check("")) {
											// 每条记录是 {日期: 记录数组} 形式的JSON
											for (String obj : listBean.list) {
												// The entry is parsed outside the inner try, so a
												// malformed entry string throws out of apply and
												// ends the chain at the error consumer.
												JSONObject jsonObj = new JSONObject(obj);
												Iterator<String> it = jsonObj.keys();
												// Each key yields one group, in the order keys()
												// returns. For example, the entry {"a":[…],"b":[…]}
												// adds two groups dated "a" and "b".
												while (it.hasNext()) {
													try {
														String date = it.next();
														AnchorRecordGroup group = new AnchorRecordGroup();
														// The group is added before its records are parsed.
														// If Gson then fails, the caught exception leaves a
														// group that holds only its date.
														responseData.list.add(group);
														group.setDate(date);
														// optString returns the array as JSON text. An empty
														// value skips parsing and leaves the group's list
														// unset.
														String arrayObj = jsonObj.optString(date);
														if (!TextUtils.isEmpty(arrayObj)) {
															// The TypeToken keeps the generic element type, so
															// Gson builds AnchorRecordBean objects rather than
															// untyped maps.
															List<AnchorRecordBean> list = gson.fromJson(arrayObj, new TypeToken<ArrayList<AnchorRecordBean>>() {
															}.getType());
															group.setList(list);
														}
													} catch (Exception e) {
														e.printStackTrace();
													}
												}
											}
										}

									}
								}
								return responseData;
							}
						})
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(callback::onSuccess, (ErrorConsumer) error -> notifyAnchorRecordsFailed(callback, error));
	}

	private static void notifyAnchorRecordsFailed(final ResultCallback<AnchorRecordResponse> callback, ErrorInfo error) throws Exception {
		callback.onFailed(error.getErrorCode(), error.getErrorMsg());
	}


	/**
	 * 获取待审核文章
	 */
	public Disposable getReviewNews(String currentOwnerId, Map<String, String> params, final ApiCallback2<InfoNewsList> callback) {
		RxHttp request = getInfoApi(RxHttp.get(homepageNewsUrl));
		// currentUserId and userId both take ApiClient.loadUserId(), so both carry the same id.
		// The caller's params follow, and reviewStatus is added last.
		request.add("currentUserId", ApiClient.loadUserId());
		request.add("userId", ApiClient.loadUserId());
		request.addAll(params);
		//reviewStatus 0-待审核
		request.add("reviewStatus", 0);
		// No scheduler is set here, unlike getHomepageNews, which calls the same endpoint.
		return request
						.asResponse(InfoNewsList.class)
						.subscribe(callback::onSuccess, (ErrorConsumer) error -> notifyReviewNewsFailed(callback, error));

	}

	private static void notifyReviewNewsFailed(final ApiCallback2<InfoNewsList> callback, ErrorInfo error) throws Exception {
		callback.onFailed(error.getErrorCode(), error.getErrorMsg());
	}

	/**
	 * 获取动态关注详情
	 */
	public Disposable getDynamicNews(final String key, final int pageNum, final int pageSize, final DataCallback<InfoNewsList> callback) {
		// key, pageNum and pageSize are the only query parameters added here, besides anything
		// getInfoApi adds.
		RxHttp request = getInfoApi(RxHttp.get(dynamicUrl));
		request.add("key", key);
		request.add("pageNum", pageNum);
		request.add("pageSize", pageSize);
		return request
						.asResponse(InfoNewsList.class)
						.subscribe(callback::onSuccess, (ErrorConsumer) error -> notifyDynamicNewsFailed(callback, error));
	}

	private static void notifyDynamicNewsFailed(final DataCallback<InfoNewsList> callback, ErrorInfo error) throws Exception {
		callback.onFailed(error.getErrorCode(), error.getErrorMsg());
	}

	/**
	 * 资讯个人页面-get
	 */
	public Disposable getHomepageNews(Map<String, String> params, final ResultCallback<InfoNewsList> callback) {

		// currentUserId is added before params, and the page is decoded as InfoNewsList on the IO
		// scheduler.
		return getInfoApi(RxHttp.get(homepageNewsUrl))
						.add("currentUserId", ApiClient.loadUserId())
						.addAll(params)
						.asResponse(InfoNewsList.class)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(callback::onSuccess, (ErrorConsumer) error -> notifyHomepageNewsFailed(callback, error));
	}

	private static void notifyHomepageNewsFailed(final ResultCallback<InfoNewsList> callback, ErrorInfo error) throws Exception {
		callback.onFailed(error.getErrorCode(), error.getErrorMsg());
	}

	/**
	 * 资讯收藏-get
	 *
	 * @param isAll true全部资讯
	 */
	public Disposable getFavoriteNews(boolean isAll, Map<String, String> params, final ResultCallback<InfoNewsList> callback) {
		// isAll true reads the general favorites endpoint and false reads the personal one. Both
		// decode into InfoNewsList.
		return getInfoApi(RxHttp.get(isAll ? favoritesUrl : personalFavoritesUrl))
						.addAll(params)
						.asResponse(InfoNewsList.class)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(callback::onSuccess, (ErrorConsumer) error -> notifyFavoriteNewsFailed(callback, error));
	}

	private static void notifyFavoriteNewsFailed(final ResultCallback<InfoNewsList> callback, ErrorInfo error) throws Exception {
		callback.onFailed(error.getErrorCode(), error.getErrorMsg());
	}


	/**
	 * 个人页面（isAll=false）/评论&回复（isAll=true） 我的评论和回复-get
	 */
	public Disposable getMyComments(Map<String, String> params, boolean isAll, final ResultCallback<InfoCommentBeanEntity> callback) {
		// isAll true reads the comment-and-reply endpoint and false reads the homepage comments.
		// The body is fetched as raw text because the list may sit at the top level or under data,
		// and the map step below normalizes both shapes.
		return getInfoApi(RxHttp.get(isAll ? myCommentAndReplyUrl : homepageCommentsUrl))
						.addAll(params)
						.asClass(String.class)
						.map(new Function<String, InfoCommentBeanEntity>() {
							@Override
							public InfoCommentBeanEntity apply(String s) throws Exception {
								try {
									// The whole reply is parsed as an object. Invalid text throws
									// and is rethrown by the catch below.
									JSONObject json = new JSONObject(s);
									JSONObject data = null;
									JSONArray list = null;
									// optString renders a numeric 200 as "200", so the code
									// matches whether the server sends it as a number or as a
									// string.
									if ("200".equals(json.optString("code"))) {
										data = json.optJSONObject("data");
										if (data == null) {
											//如果没有data节点，说明HTTP返回的是对象，而非规定的{"data":{}}
											// 列表在第一层,所以采用这样的方式取到list列表
											list = json.getJSONArray("list");
										} else {
											// Lifts the paging fields out of "data" to the top
											// level beside "list", so Gson sees one flat object.
											// For example
											// {"code":200,"data":{"list":[…],"totalCount":5,"pageNum":1,"pageSize":10,"totalPage":1}}
											// becomes
											// {"code":200,"totalCount":5,"pageNum":1,"pageSize":10,"totalPage":1,"list":[…]}.
											// getInt throws if any of the four is missing or not
											// numeric, and the outer catch then passes the error on.
											list = data.getJSONArray("list");
											json.put("totalCount", data.getInt("totalCount"));
											json.put("pageNum", data.getInt("pageNum"));
											json.put("pageSize", data.getInt("pageSize"));
											json.put("totalPage", data.getInt("totalPage"));
											json.put("list", list);
											json.remove("data");
										}
										// Each item gets an extra string field copied from its id.
										// An Integer id 42 adds commenId "42", and a String id
										// "x9" adds originalId "x9". An id of any other type adds
										// neither.
										for (int i = 0; i < list.length(); i++) {
											JSONObject item = list.getJSONObject(i);
											// get throws when an item has no id, which fails the
											// whole mapping through the catch below.
											Object id = item.get("id");
											if (id instanceof Integer) {
												item.put("commenId", String.valueOf(id));
											} else if (id instanceof String) {
												item.put("originalId", String.valueOf(id));
											}
										}
									} else {
										// In RxJava 2, returning null from map makes the chain
										// signal an error, so a non-200 code reaches the error
										// consumer instead of onSuccess.
										return null;
									}

									String content = json.toString();
									Gson gson = new Gson();
									// Gson reads the flattened JSON, including any commenId or
									// originalId fields added above.
									InfoCommentBeanEntity response = gson.fromJson(content, InfoCommentBeanEntity.class);
									// Keeps the result non-null once conversion has run, so null
									// from this mapper means only a non-200 code.
									if (response == null) {
										response = new InfoCommentBeanEntity();
									}
									return response;
								} catch (Exception e) {
									e.printStackTrace();
									// The exception is rethrown after logging so that map turns it
									// into an error event and the callback's onFailed runs.
									throw e;
								}
							}
						})
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(callback::onSuccess, (ErrorConsumer) error -> notifyMyCommentsFailed(callback, error));
	}

	private static void notifyMyCommentsFailed(final ResultCallback<InfoCommentBeanEntity> callback, ErrorInfo error) throws Exception {
		callback.onFailed(error.getErrorCode(), error.getErrorMsg());
	}

	/**
	 * 我的足迹-get
	 */
	public Disposable getFootprints(Map<String, String> params, final ResultCallback<InfoNewsList> callback) {
		// Footprints are decoded into the same InfoNewsList shape as the homepage and favorites
		// lists.
		return getInfoApi(RxHttp.get(personalFootprintUrl))
						.addAll(params)
						.asResponse(InfoNewsList.class)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(callback::onSuccess, (ErrorConsumer) error -> notifyFootprintsFailed(callback, error));
	}

	private static void notifyFootprintsFailed(final ResultCallback<InfoNewsList> callback, ErrorInfo error) throws Exception {
		callback.onFailed(error.getErrorCode(), error.getErrorMsg());
	}


	/**
	 * 帖子发布收藏帖子-get
	 */
	public Disposable getFavoritePosts(int authorId, Map<String, String> params, final ResultCallback<PostReleaseList> callback) {
		// authorId goes in before params, and the page is decoded as a PostReleaseList like the
		// other space lists.
		return getInfoApi(RxHttp.get(spaceFavoritesUrl))
						.add("authorId", authorId)
						.addAll(params)
						.asResponse(PostReleaseList.class)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(callback::onSuccess, (ErrorConsumer) error -> notifyFavoritePostsFailed(callback, error));
	}

	private static void notifyFavoritePostsFailed(final ResultCallback<PostReleaseList> callback, ErrorInfo error) throws Exception {
		callback.onFailed(error.getErrorCode(), error.getErrorMsg());
	}

	/**
	 * 作者信息-get
	 */
	public Disposable getAuthorSpace(String authorId, final ResultCallback<PersonalInfo> callback) {
		// authorId is appended after the trailing slash of the template, so "7" gives
		// .../author/space/7. There is no separate query parameter.
		return getInfoApi(RxHttp.get(authorSpaceUrl + authorId))
						.asResponse(PersonalInfo.class)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(callback::onSuccess, (ErrorConsumer) error -> notifyPersonalInfoFailed(callback, error));
	}

	private static void notifyPersonalInfoFailed(final ResultCallback<PersonalInfo> callback, ErrorInfo error) throws Exception {
		callback.onFailed(error.getErrorCode(), error.getErrorMsg());
	}

	/**
	 * 主播空间帖子列表-get
	 */
	public Disposable getUserPosts(Map<String, String> params, String userId, String type, String order, String orderField, final ResultCallback<CommunityPostBean> callback) {
		// A null params is replaced by an empty map so addAll always receives a map.
		if (params == null) {
			params = new HashMap<>();
		}

		// userId, type, order and orderField are added after the caller's params. The reply is
		// decoded as a CommunityPostBean.
		return getInfoApi(RxHttp.get(anchorAppListUrl))
						.addAll(params)
						.add("userId", userId)
						.add("type", type)
						.add("order", order)
						.add("orderField", orderField)
						.asResponse(CommunityPostBean.class)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(callback::onSuccess, (ErrorConsumer) error -> notifyPostsFailed(callback, error));
	}

	private static void notifyPostsFailed(final ResultCallback<CommunityPostBean> callback, ErrorInfo error) throws Exception {
		callback.onFailed(error.getErrorCode(), error.getErrorMsg());
	}

	/**
	 * 帖子发布记录列表-get
	 */
	public Disposable getSpaceRecords(int ownerId, Map<String, String> params, final ResultCallback<PostReleaseList> callback) {
		// ownerId is sent as authorId. getSpaceList and getSpaceReplies use the same parameter
		// layout against different endpoints.
		return getInfoApi(RxHttp.get(spaceRecordUrl))
						.add("authorId", ownerId)
						.addAll(params)
						.asResponse(PostReleaseList.class)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(callback::onSuccess, (ErrorConsumer) error -> notifyPostReleaseFailed(callback, error));
	}

	private static void notifyPostReleaseFailed(final ResultCallback<PostReleaseList> callback, ErrorInfo error) throws Exception {
		callback.onFailed(error.getErrorCode(), error.getErrorMsg());
	}

	/**
	 * 帖子发布帖子列表-get
	 */
	public Disposable getSpaceList(int ownerId, Map<String, String> params, final ResultCallback<PostReleaseList> callback) {
		// Same layout as getSpaceRecords, reading the post list endpoint instead.
		return getInfoApi(RxHttp.get(spaceListUrl))
						.add("authorId", ownerId)
						.addAll(params)
						.asResponse(PostReleaseList.class)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(callback::onSuccess, (ErrorConsumer) error -> notifyPostListFailed(callback, error));
	}

	private static void notifyPostListFailed(final ResultCallback<PostReleaseList> callback, ErrorInfo error) throws Exception {
		callback.onFailed(error.getErrorCode(), error.getErrorMsg());
	}

	/**
	 * 个人中心帖子留言-get
	 */
	public Disposable getSpaceReplies(int ownerId, Map<String, String> params, final ResultCallback<PostReleaseList> callback) {
		// Same layout as getSpaceRecords, reading the reply list endpoint.
		return getInfoApi(RxHttp.get(spaceReplyUrl))
						.add("authorId", ownerId)
						.addAll(params)
						.asResponse(PostReleaseList.class)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(callback::onSuccess, (ErrorConsumer) error -> notifyReplyListFailed(callback, error));
	}

	private static void notifyReplyListFailed(final ResultCallback<PostReleaseList> callback, ErrorInfo error) throws Exception {
		callback.onFailed(error.getErrorCode(), error.getErrorMsg());
	}

	/**
	 * 获取用户信息的举报原因-get
	 */
	public Disposable getAuthorReportReasons(final ResultCallback<List<ReportAuthorReason>> callback) {

		// asResponseList decodes a list of ReportAuthorReason. The news, comment and post reason
		// methods below reuse this element type.
		return getInfoApi(RxHttp.get(reportAuthorUrl))
						.asResponseList(ReportAuthorReason.class)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(callback::onSuccess, (ErrorConsumer) error -> notifyReportReasonsFailed(callback, error));
	}

	private static void notifyReportReasonsFailed(final ResultCallback<List<ReportAuthorReason>> callback, ErrorInfo error) throws Exception {
		callback.onFailed(error.getErrorCode(), error.getErrorMsg());
	}

	/**
	 * 获取新闻的举报原因-get
	 */
	public Disposable loadAuthorReportReasons(final ApiCallback2<List<ReportAuthorReason>> callback) {

		// RxLife.asOnMain binds the subscription to the callback's lifecycle owner and delivers on
		// the main thread. This is the only method in the class that uses the lifecycle owner
		// instead of explicit schedulers.
		return getInfoApi(RxHttp.get(reportInformationUrl))
						.asResponseList(ReportAuthorReason.class)
						.as(com.rxjava.rxlife.RxLife.asOnMain(callback.getLifecycleOwner()))
						.subscribe(callback::onSuccess, (ErrorConsumer) error -> notifyReportReasonsAsyncFailed(callback, error));
	}

	private static void notifyReportReasonsAsyncFailed(final ApiCallback2<List<ReportAuthorReason>> callback, ErrorInfo error) throws Exception {
		callback.onFailed(error.getErrorCode(), error.getErrorMsg());
	}



	/**
	 * 获取评论的举报原因-get
	 */
	public Disposable getInformationReportReasons(final ResultCallback<List<ReportAuthorReason>> callback) {

		// Fetches the reasons list for reporting a comment, decoded the same way as the author
		// reasons.
		return getInfoApi(RxHttp.get(reportInformationCommentUrl))
						.asResponseList(ReportAuthorReason.class)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(callback::onSuccess, (ErrorConsumer) error -> notifyInformationReasonsFailed(callback, error));
	}

	private static void notifyInformationReasonsFailed(final ResultCallback<List<ReportAuthorReason>> callback, ErrorInfo error) throws Exception {
		callback.onFailed(error.getErrorCode(), error.getErrorMsg());
	}

	/**
	 * 获取帖子&评论的举报原因-get
	 */
	public Disposable getPostReportReasons(final ResultCallback<List<ReportAuthorReason>> callback) {

		// Fetches the reasons list for reporting a post or its comment, with the same scheduling
		// as the other reason lookups.
		return getInfoApi(RxHttp.get(reportPostUrl))
						.asResponseList(ReportAuthorReason.class)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(callback::onSuccess, (ErrorConsumer) error -> notifyPostReasonsFailed(callback, error));
	}

	private static void notifyPostReasonsFailed(final ResultCallback<List<ReportAuthorReason>> callback, ErrorInfo error) throws Exception {
		callback.onFailed(error.getErrorCode(), error.getErrorMsg());
	}
}
