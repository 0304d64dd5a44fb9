package request;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.api.ErrorConsumer;
import com.valnetra.sports.common.data.bean.Vote;
import com.valnetra.sports.common.data.bean.VoteResult;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty1.data.CommunityPost;
import com.valnetra.sports.dsty1.ui.community.bean.UpPartBean;
import com.valnetra.sports.dsty1.ui.community.data.CommunityBlockBean;
import com.valnetra.sports.dsty1.ui.community.data.CommunityBlockPop;
import com.valnetra.sports.dsty1.ui.community.data.CommunityNew;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ApiCallback;
import callback.DataCallback;
import callback.ResultCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import rxhttp.RxHttp;

/**
 * Community requests: the user's posting status (verified / allowed to post), posting with an
 * optional vote, likes, votes, moderation (ban, admin delete, ban info) and the multipart upload
 * of large files. Answers arrive on the main thread.
 */
public class VerifyStatusRequest extends ApiClient {

    private static final String COMMUNITY = ApiConstants.SERVICE_PREFIX + "-news/app/community";
    static final String VERIFY_STATUS = COMMUNITY + "/verify/status";
    static final String POST = COMMUNITY + "/post";
    static final String LIKE = COMMUNITY + "/like";
    static final String VOTE = COMMUNITY + "/vote";
    static final String BAN_USER = COMMUNITY + "/admin/ban";
    static final String ADMIN_DELETE = COMMUNITY + "/admin/post/delete";
    static final String BAN_INFO = COMMUNITY + "/admin/ban/info";
    static final String MULTIPART_INIT = COMMUNITY + "/upload/multipart/init";
    static final String MULTIPART_PART = COMMUNITY + "/upload/multipart/part";
    static final String MULTIPART_COMPLETE = COMMUNITY + "/upload/multipart/complete";

    private final Gson gson = new Gson();

    private static Map<String, Object> params(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                map.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
            }
        }
        return map;
    }

    private Map<String, Object> fields(Object bean) {
        Map<String, Object> map = bean == null ? null
                : gson.fromJson(gson.toJson(bean), new TypeToken<Map<String, Object>>() { }.getType());
        return map == null ? new HashMap<>() : map;
    }

    private <T> Disposable send(boolean get, String path, Map<String, Object> p, Class<T> type, ApiCallback<T> cb) {
        return queryEntity(get, p, path, type).subscribe(cb::onSuccess,
                (ErrorConsumer) e -> cb.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    // ---- posting status ----

    /** True when the user may not post right now (not verified or blocked); false allows posting. */
    public Disposable request(ApiCallback<Boolean> cb) {
        return send(true, VERIFY_STATUS, params("uid", UserManager.getUid()), Boolean.class, cb);
    }

    /** Same status as {@link #request(ApiCallback)}. */
    public Disposable fetchVerifyStatus(ApiCallback<Boolean> cb) {
        return request(cb);
    }

    /** Same status as {@link #request(ApiCallback)}, for a plain result callback. */
    public Disposable fetchStatus(ResultCallback<Boolean> cb) {
        return queryEntity(true, params("uid", UserManager.getUid()), VERIFY_STATUS, Boolean.class)
                .subscribe(cb::onSuccess, (ErrorConsumer) e -> cb.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    // ---- posts, likes, votes ----

    /** Publishes a post; a selected vote is sent along with it. */
    public Disposable postCommunity(CommunityNew post, Vote vote, ApiCallback<CommunityPost> cb) {
        Map<String, Object> p = fields(post);
        if (vote != null) {
            p.put("vote", fields(vote));
        }
        return send(false, POST, p, CommunityPost.class, cb);
    }

    public Disposable requestLike(String postId, ApiCallback<String> cb) {
        return send(false, LIKE, params("postId", postId), String.class, cb);
    }

    public Disposable submitVote(String uid, Object voteId, Object itemId, ApiCallback<VoteResult> cb) {
        return send(false, VOTE, params("uid", uid, "voteId", voteId, "itemId", itemId), VoteResult.class, cb);
    }

    // ---- moderation ----

    /** The answer is the server's whole reply text (code, msg, data), which the popup reads. */
    public Disposable banUser(CommunityBlockBean target, ApiCallback<String> cb) {
        return sendForReply(BAN_USER, fields(target), cb);
    }

    /** The answer is the server's whole reply text (code, msg, data). */
    public Disposable deleteAdminPost(String postId, String content, String index, ApiCallback<String> cb) {
        return sendForReply(ADMIN_DELETE, params("postId", postId, "content", content, "index", index), cb);
    }

    private Disposable sendForReply(String path, Map<String, Object> p, ApiCallback<String> cb) {
        return getApi(RxHttp.postJson(getBaseUrl() + path)).addAll(p).asString()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cb::onSuccess, (ErrorConsumer) e -> cb.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    public Disposable getBannedInfo(String userId, ApiCallback<CommunityBlockPop> cb) {
        return send(true, BAN_INFO, params("userId", userId), CommunityBlockPop.class, cb);
    }

    // ---- multipart upload ----

    /** Starts a multipart upload of the file with this MD5; the answer is the upload id. */
    public Disposable initMultipart(String md5, DataCallback<String> cb) {
        return queryEntity(false, params("md5", md5), MULTIPART_INIT, String.class)
                .subscribe(cb::onSuccess, (ErrorConsumer) e -> cb.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }

    /** Uploads one part (the whole given file) of a multipart upload. */
    public Observable<UpPartBean> uploadPart(File part, long length, String md5, String partNumber, String uploadId) {
        Observable<UpPartBean> upload = getUpApi(RxHttp.postForm(ApiClient.getUpBaseUrl() + MULTIPART_PART))
                .addFile("file", part)
                .add("length", length)
                .add("md5", md5 == null ? "" : md5)
                .add("partNumber", partNumber)
                .add("uploadId", uploadId)
                .asResponse(UpPartBean.class);
        return upload;
    }

    /** Finishes a multipart upload with the parts' tags in order; the answer is the file URL. */
    public Disposable completeMultipart(List<String> tags, String uploadId, ResultCallback<String> cb) {
        return queryEntity(false, params("tags", tags, "uploadId", uploadId), MULTIPART_COMPLETE, String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cb::onSuccess, (ErrorConsumer) e -> cb.onFailed(e.getErrorCode(), e.getErrorMsg()));
    }
}
