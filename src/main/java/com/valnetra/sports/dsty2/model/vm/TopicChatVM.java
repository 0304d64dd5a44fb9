/*
 * Backs a chat room screen: it sends messages after a server-side check, splits link messages into
 * parts, checks whether the current user is muted, and loads text colors, a banner, the user's
 * room identity and VIP data. sendMessage and sendRoomMessage post every result, good or bad, to
 * chatMsgLive with the original message attached as extra, so the screen can match a reply to the
 * message it sent. The loaders each post to their own LiveData. textColorLoaded records whether
 * loading text colors last worked.
 */
package com.valnetra.sports.dsty2.model.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.data.live.ChatMsgBody;
import com.valnetra.sports.baselib.data.live.CommonBannerInfo;
import com.valnetra.sports.baselib.data.live.HornBean;
import com.valnetra.sports.baselib.data.live.NoticeBean;
import com.valnetra.sports.baselib.data.live.UserVipInfo;
import com.valnetra.sports.baselib.data.live.data.entity.VipConfig;
import com.valnetra.sports.baselib.data.match.ChatTxtColor;
import com.valnetra.sports.baselib.data.match.LivePackData;
import com.valnetra.sports.baselib.utils.ListUtils;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.im.entity.MsgCheckResult;
import com.valnetra.sports.common.im.ImApi;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.dsty1.data.ChatRoomIdentity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import resource.Resource;

import java.util.List;

import service.ApiService;

import callback.ApiCallback;
import callback.ApiCallback2;

import banner.BannerRepository;

/**
 * Topic chat ViewModel.
 */
public class TopicChatVM extends BaseViewModel {

    ApiService chatRepo = new ApiService();
    ImApi imManager = new ImApi();
    private BannerRepository bannerRepo = new BannerRepository();

    public LiveDataWrap<String> toastLive = new LiveDataWrap<>();
    public MutableLiveData<UserVipInfo> nobilityLive = new MutableLiveData<>();
    public MutableLiveData<ChatTxtColor> textColorLive = new MutableLiveData<>();
    public MutableLiveData<List<LivePackData>> packLive = new MutableLiveData<>();
    public MutableLiveData<List<HornBean>> hornLive = new MutableLiveData<>();
    public MutableLiveData<Integer> identityLive = new MutableLiveData<>();
    public MutableLiveData<Resource<ChatMsgBody>> chatMsgLive = new MutableLiveData<>();
    public MutableLiveData<Resource<NoticeBean>> noticeLive = new MutableLiveData<>();
    public LiveDataWrap<CommonBannerInfo> bannerLive = new LiveDataWrap<>();

    /**
     * textColorLoaded is set true by any non-null colors response, even one with no colors, and
     * false after a failure.
     */
    public boolean textColorLoaded = false;
    public boolean bannerLoaded = false;
    public boolean identityLoaded = false;

    public TopicChatVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Splits content on "**" when isLink is "1". Example: "see **url** now" gives preLink "see ",
     * link "url", sufLink " now"; "a**b**c**d" gives sufLink "cd", joining the remaining pieces
     * without the markers.
     */
    public void parseLink(ChatMsgBody chatMsgBody) {
        if (chatMsgBody == null) {
            return;
        }
        String isLink = chatMsgBody.getIsLink();
        if (!"1".equals(isLink)) {
            return;
        }
        String cont = chatMsgBody.getContent();
        if (!TextUtils.isEmpty(cont) && cont.contains("**")) {
            // String.split drops trailing empty pieces, so "url**" gives one piece, set as the
            // link only, and "****" gives none, which leaves the message unchanged.
            String[] items = cont.split("\\*\\*");
            if (items != null && items.length > 0) {
                if (items.length == 1) {
                    chatMsgBody.setLink(items[0]);
                } else {
                    chatMsgBody.setPreLink(items[0]);
                    chatMsgBody.setLink(items[1]);
                    StringBuilder other = new StringBuilder();
                    for (int i = 2; i < items.length; i++) {
                        other.append(ListUtils.nullToEmpty(items[i]));
                    }
                    chatMsgBody.setSufLink(other.toString());
                }
            }
        }
    }

    /**
     * chatMsgBody is updated in place with the server's copy of the message before it is posted.
     */
    public void sendMessage(final ChatMsgBody chatMsgBody, final String room, String pre, String message) {
        if (chatMsgBody == null) {
            return;
        }
        // Example: pre "abc" gives 4, the prefix length plus one; a null or empty prefix gives 0.
        int preLen = pre == null || pre.isEmpty() ? 0 : pre.length() + 1;
        imManager.checkMsgLength(chatMsgBody.getContent(), preLen, room, message, new ApiCallback2<MsgCheckResult>(this) {
            @Override
            public void onSuccess(MsgCheckResult result) {
                // The server reply is applied when the check succeeds, or in any case when no user
                // is logged in; a null result always fails.
                if (result != null && (result.isSuccess() || UserManager.getUserInfo() == null)) {
                    Resource<ChatMsgBody> msgResource = new Resource<>();
                    // The server's user id and nickname replace the local ones only when they are
                    // non-empty, while content, sign, push time and isLink are always replaced.
                    if (!TextUtils.isEmpty(result.getUserId())) {
                        chatMsgBody.setUserId(result.getUserId());
                    }
                    if (!TextUtils.isEmpty(result.getNickname())) {
                        chatMsgBody.setNickName(result.getNickname());
                    }
                    chatMsgBody.setContent(result.getContent());
                    chatMsgBody.setSign(result.getSign());
                    chatMsgBody.setPushTime(result.getPushTime());
                    chatMsgBody.setIsLink(result.getIsLink());
                    // Run again because the server may have changed the content or the isLink
                    // flag.
                    parseLink(chatMsgBody);
                    msgResource.setSuccess(chatMsgBody);
                    msgResource.setExtra(chatMsgBody);
                    chatMsgLive.setValue(msgResource);
                } else {
                    // A rejected check is posted with code Integer.MIN_VALUE and the server's
                    // description, or "" when the result is null.
                    onFailed(Integer.MIN_VALUE, result != null ? result.getDesc() : "");
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                Resource<ChatMsgBody> msgResource = new Resource<>();
                // An empty message is replaced with a fixed text, and the message body goes with
                // the error as extra.
                msgResource.setError(errorCode, TextUtils.isEmpty(errorMsg) ? "发送消息失败" : errorMsg);
                msgResource.setExtra(chatMsgBody);
                chatMsgLive.setValue(msgResource);
            }
        });
    }

    /**
     * mutedUsers is expected to be a JSON array of user ids; false for a guest, a missing uid, or
     * JSON that cannot be parsed.
     */
    public boolean isUserMuted(String mutedUsers) {
        if (TextUtils.isEmpty(mutedUsers) || !UserManager.isLogin()) {
            return false;
        }
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo == null || userInfo.getUid() == null) {
            return false;
        }
        String uid = userInfo.getUid() + "";
        // A cheap substring test skips parsing when the uid cannot be present; it can also match
        // inside a longer id, such as "12" in "123", so exact membership is checked in the parsed
        // list.
        if (mutedUsers.contains(uid)) {
            try {
                List<String> tmp = new Gson().fromJson(mutedUsers, new TypeToken<List<String>>() {
                }.getType());
                if (tmp.contains(uid)) {
                    return true;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }

    public void loadTextColors() {
        chatRepo.getChatTextColors(new ApiCallback2<ChatTxtColor>(this) {
            @Override
            public void onSuccess(ChatTxtColor result) {
                if (result != null) {
                    List<ChatTxtColor.ColorList> colors = result.getList();
                    textColorLoaded = true;
                    // Observers get a value only when there is at least one color, so an empty
                    // list leaves the earlier value in place.
                    if (colors != null && !colors.isEmpty()) {
                        textColorLive.setValue(result);
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                textColorLoaded = false;
            }
        });
    }

    public void loadBanner() {
        // Only the first banner is posted; an empty list, a null first entry or a failure leaves
        // bannerLive unchanged.
        bannerRepo.getBanners(8, new ApiCallback2<List<CommonBannerInfo>>(this) {
            @Override
            public void onSuccess(List<CommonBannerInfo> banners) {
                if (banners != null && !banners.isEmpty()) {
                    CommonBannerInfo banner = banners.get(0);
                    if (banner != null) {
                        bannerLive.setData(banner);
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
            }
        });
    }

    public void loadIdentity(String roomId, String userId) {
        chatRepo.getChatRoomIdentity(roomId, userId, new ApiCallback2<ChatRoomIdentity>(this) {
            @Override
            public void onSuccess(ChatRoomIdentity identity) {
                // Priority is admin 2, then anchor 3, then room manager 1, else 0, and each flag
                // must equal the string "true". Example: a user who is both admin and anchor gets
                // 2.
                int ident = 0;
                if (identity != null) {
                    if ("true".equals(identity.getIsAdmin())) {
                        ident = 2;
                    } else {
                        if ("true".equals(identity.getIsAnchor())) {
                            ident = 3;
                        } else {
                            if ("true".equals(identity.getIsRoomManager())) {
                                ident = 1;
                            }
                        }
                    }
                }
                identityLive.setValue(ident);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // A failure posts 0, so observers always get some identity value.
                identityLive.setValue(0);
            }
        });
    }

    public void loadVipConfig() {
        chatRepo.getVipConfig(new ApiCallback2<VipConfig>(this) {
            @Override
            public void onSuccess(VipConfig result) {
                // A response without nobility data posts null so observers can clear what they
                // showed before; a null response or a failure posts nothing.
                if (result != null) {
                    UserVipInfo nobility = result.getNobility();
                    if (nobility != null) {
                        nobilityLive.setValue(nobility);
                    } else {
                        nobilityLive.setValue(null);
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
            }
        });
    }

    public void loadHornList(String roomId, String evType, String evSid, String scheduleId, String liveId, String teamId, ApiCallback<List<HornBean>> callback) {
        // Forwards all arguments unchanged; results go only to the caller's callback, and hornLive
        // is not updated here.
        chatRepo.getHornList(roomId, evType, evSid, scheduleId, liveId, teamId, callback);
    }

    public void sendRoomMessage(ChatMsgBody chatMessage, String message) {
        // Sends to the fixed room "LIVE_CHAT_ROOM" with no prefix, so the prefix length passed to
        // the check is 0.
        sendMessage(chatMessage, "LIVE_CHAT_ROOM", null, message);
    }
}
