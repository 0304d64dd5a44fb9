/*
 * Groups the server endpoints for VIP, chat room, horn list, anchors and community posts, each one
 * ApiConstants.SERVICE_PREFIX plus a path. Most methods hand an inherited helper four things: a
 * path, parameters written as name, value, name, value, the expected class and the callback. They
 * use one when the callback takes that class and list when it takes a List of it. Creating a post
 * and uploading media instead build an RxHttp request themselves and hand its typed response to
 * run.
 */
package service;

import com.valnetra.sports.baselib.data.live.HornBean;
import com.valnetra.sports.baselib.data.live.data.anchor.data.AnchorRankBean;
import com.valnetra.sports.baselib.data.live.data.entity.VipConfig;
import com.valnetra.sports.baselib.data.match.ChatTxtColor;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty.data.FileDataBean;
import com.valnetra.sports.dsty1.data.ChatRoomIdentity;
import com.valnetra.sports.dsty1.data.CommunityPost;

import java.io.File;
import java.util.List;

import api.ResultApiClient;
import callback.ResultCallback;
import io.reactivex.disposables.Disposable;
import rxhttp.RxHttp;

/**
 * Server calls of the chat room, VIP, anchor and post pages. Each call answers through the given
 * callback on the main thread and returns its Disposable.
 */
public class ApiService extends ResultApiClient {

    /** Load state of the last match detail request (set by the match view model). */
    public static volatile int state;

    static final String VIP_CONFIG = ApiConstants.SERVICE_PREFIX + "-usercenter/app/vip/config";
    static final String VIP_DATA = ApiConstants.SERVICE_PREFIX + "-live/app/vip/data";
    static final String CHAT_TEXT_COLORS = ApiConstants.SERVICE_PREFIX + "-live/app/chat/text/colors";
    static final String CHAT_ROOM_IDENTITY = ApiConstants.SERVICE_PREFIX + "-live/app/chat/room/identity";
    static final String HORN_LIST = ApiConstants.SERVICE_PREFIX + "-live/app/horn/list";
    static final String CREATE_POST = ApiConstants.SERVICE_PREFIX + "-news/app/community/post";
    static final String FOLLOW_USER = ApiConstants.SERVICE_PREFIX + "-usercenter/app/user/follow";
    static final String ANCHOR_RANK = ApiConstants.SERVICE_PREFIX + "-live/app/anchor/rank";
    static final String ANCHOR_STATUS = ApiConstants.SERVICE_PREFIX + "-live/app/anchor/status";

    // ---- VIP ----

    public Disposable getVipConfig(ResultCallback<VipConfig> cb) {
        return one(true, VIP_CONFIG, params(), VipConfig.class, cb);
    }

    public Disposable getVipData(String chatId, String userId, String anchorId, ResultCallback<String> cb) {
        // The three ids are sent as chatId, userId and anchorId, and the answer is read as a plain
        // String.
        return one(true, VIP_DATA, params("chatId", chatId, "userId", userId, "anchorId", anchorId), String.class, cb);
    }

    // ---- chat room ----

    public Disposable getChatTextColors(ResultCallback<ChatTxtColor> cb) {
        return one(true, CHAT_TEXT_COLORS, params(), ChatTxtColor.class, cb);
    }

    public Disposable getChatRoomIdentity(String roomId, String userId, ResultCallback<ChatRoomIdentity> cb) {
        return one(true, CHAT_ROOM_IDENTITY, params("roomId", roomId, "userId", userId), ChatRoomIdentity.class, cb);
    }

    public Disposable getHornList(String roomId, String evType, String evSid, String scheduleId, String liveId,
                                  String teamId, ResultCallback<List<HornBean>> cb) {
        return list(true, HORN_LIST, params("roomId", roomId, "evType", evType, "evSid", evSid,
                "scheduleId", scheduleId, "liveId", liveId, "teamId", teamId), HornBean.class, cb);
    }

    // ---- anchors and posts ----

    public Disposable getAnchorStatus(ResultCallback<String> cb) {
        // The uid is not passed in by the caller; it is read from UserManager at the moment of the
        // call.
        return one(true, ANCHOR_STATUS, params("uid", UserManager.getUid()), String.class, cb);
    }

    public Disposable followUser(Object anchorId, ResultCallback<Object> cb) {
        // This is the only call here that passes false as the leading flag; every other call
        // through one or list passes true.
        return one(false, FOLLOW_USER, params("anchorId", anchorId), Object.class, cb);
    }

    public Disposable getAnchorRank(Object anchorType, ResultCallback<List<AnchorRankBean>> cb) {
        return list(true, ANCHOR_RANK, params("anchorType", anchorType), AnchorRankBean.class, cb);
    }

    public Disposable createPost(CommunityPost post, ResultCallback<CommunityPost> cb) {
        // A new Gson with default settings turns the whole post into JSON text. The request goes
        // to the base URL plus CREATE_POST after getApi is applied, and its answer is parsed as
        // CommunityPost.
        RxHttp request = getApi(RxHttp.postJson(getBaseUrl() + CREATE_POST)).B(new com.google.gson.Gson().toJson(post));
        return run(request.asResponse(CommunityPost.class), cb);
    }

    /** Uploads a picture or video (type) to the file service; count is the number in the batch. */
    public Disposable uploadMedia(File file, Object type, Object count, ResultCallback<FileDataBean> cb) {
        // Unlike the other calls, this one goes to getUpBaseUrl through getUpApi as a form. The
        // file is sent under the part name file, alongside uid, type and count fields.
        RxHttp request = getUpApi(RxHttp.postForm(getUpBaseUrl()))
                .addFile("file", file)
                .add("uid", UserManager.getUid())
                .add("type", type)
                .add("count", count);
        return run(request.asResponse(FileDataBean.class), cb);
    }
}
