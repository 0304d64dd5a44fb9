/*
 * Backs a live-room screen: each public request method calls liveApi or requestApi and puts the
 * result into a LiveDataWrap field that the screen observes, such as liveDetail, followState,
 * onlineCount or liveAd. Some calls are registered through addDisposable and others are started
 * without it. Between startOnlineTimer and stopOnlineTimer, a java.util.Timer posts elapsed
 * seconds to onlineTick every ten seconds. buildShareInfo and loadBitmaps return their results
 * directly or through a callback instead of through the observable fields, and requestStreamInfo
 * signs its parameters before sending a GET request whose message ends up in errorMessage.
 */
package com.valnetra.sports.main.liveroom.vm;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.data.UserWealth;
import com.valnetra.sports.baselib.data.live.data.entity.BtInfo;
import com.valnetra.sports.baselib.data.live.data.entity.BtResultGiftData;
import com.valnetra.sports.baselib.data.live.data.entity.LiveAd;
import com.valnetra.sports.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.valnetra.sports.baselib.data.live.data.entity.PrivateChateSwitchEntity;
import com.valnetra.sports.baselib.utils.TitleFormatter;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.utils.ListUtils;
import com.valnetra.sports.common.api.ApiClient;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.baserx.CloneCallback;
import com.valnetra.sports.common.baserx.RxHelper;
import com.valnetra.sports.common.baserx.SubThreadCallback;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.common.manager.UserManager;
import com.valnetra.sports.launcher.entity.LiveRoomParams;
import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;

import share.ShareContent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import config.HostConfig;

import api.ApiService;

import callback.ResultCallback;
import callback.ApiCallback2;

import storage.SpHelper;
import helper.SignUtils;

public class PCLiveVM extends BaseViewModel {


    public PCLiveVM(@NonNull Application application) {
        super(application);
    }


    private ApiService liveApi = new ApiService();
    public LiveDataWrap<Boolean> followState = new LiveDataWrap<>();
    public LiveDataWrap<Boolean> fanStatus = new LiveDataWrap<>();
    public LiveDataWrap<String> onlineCount = new LiveDataWrap<>();
    public LiveDataWrap<String> errorMessage = new LiveDataWrap<>();
    public LiveDataWrap<List<BtInfo>> btInfos = new LiveDataWrap<>();
    public LiveDataWrap<BtResultGiftData> btResultGift = new LiveDataWrap<>();

    public LiveDataWrap<LiveDetailEntityV4> liveDetail = new LiveDataWrap<>();
    /**
     * Gets elapsed seconds from CountTickTask in the sequence 0, 10, 20 and so on, posted from the
     * timer's own thread.
     */
    public LiveDataWrap<Long> onlineTick = new LiveDataWrap<>();
    public LiveDataWrap<LiveAd> liveAd = new LiveDataWrap<>();
    /**
     * At most one timer is kept, because startOnlineTimer cancels the previous one before creating
     * a new one.
     */
    private Timer timer;

    /**
     * True only when a user is logged in with a non-zero uid and the decimal form of that uid
     * equals userId; for example, uid 42 matches "42" but not "042", and an empty userId always
     * gives false.
     */
    public static boolean isCurrentUser(String userId) {
        if (TextUtils.isEmpty(userId)) return false;
        long uid = UserManager.getUid();
        if (uid == 0) return false;
        return String.valueOf(uid).equals(userId);
    }


    /**
     * Uses the live-detail request only to read the anchor's fans type; if the call fails, or the
     * detail or anchor is missing, fanStatus keeps its previous value.
     */
    public void loadFansStatus(String liveId){
        UserInfo userInfo = UserManager.getUserInfo();
        // Stays null for an anonymous viewer, and the request is still sent in that case.
        Long userId = null;
        if (userInfo != null){
            userId =  userInfo.getUid();
        }
        addDisposable(liveApi.getLiveDetail(liveId, userId, "", new ApiCallback2<LiveDetailEntityV4>(this) {
            @Override
            public void onSuccess(LiveDetailEntityV4 liveDetail) {
                if (liveDetail != null) {
                    LiveDetailEntityV4.AnchorDetailBean anchorDetail = liveDetail.getAnchorDetail();
                    if (anchorDetail != null) {
                        // A fans type that parses to 1 marks the viewer as a fan; any other parsed
                        // value publishes false.
                        boolean isFans = NumberUtils.parseInt(anchorDetail.getFansType()) == 1;
                        fanStatus.setData(isFans);
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {

            }
        }));
    }




    /**
     * Sends two independent requests: the private-chat switch, which is saved to SpHelper, and the
     * live detail, which is published to liveDetail. Neither request waits for the other.
     */
    public void loadLiveDetail(String liveId) {
        liveApi.getPrivateChatSwitch(new ResultCallback<PrivateChateSwitchEntity>() {
            @Override
            public void onSuccess(PrivateChateSwitchEntity Entity) {
                // A null entity is treated as closed with an empty link, the same values the
                // failure branch writes.
                boolean show = Entity != null ? Entity.isOpen : false;
                String url = Entity != null ? Entity.privateLink : "";
                SpHelper.putBoolean("show_private_chat",show);
                SpHelper.putString("privateLink",url);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Overwrites both stored values so that a switch or link saved by an earlier
                // successful call does not remain.
                SpHelper.putBoolean("show_private_chat",false);
                SpHelper.putString("privateLink","");
            }
        });


        UserInfo userInfo = UserManager.getUserInfo();
        Long userId = null;
        if (userInfo != null) {
            userId = userInfo.getUid();
        }
        liveApi.preloadLiveRoom();
        addDisposable(liveApi.getLiveDetail(liveId, userId, "", new ApiCallback2<LiveDetailEntityV4>(this) {
            @Override
            public void onSuccess(LiveDetailEntityV4 liveDetail) {
                // A detail without anchor data is sent through onFailed with code -1 and an empty
                // message, so observers receive the fallback text and never a partial detail.
                if (liveDetail == null || liveDetail.getAnchorDetail() == null) {
                    onFailed(-1, "");
                    return;
                }
                PCLiveVM.this.liveDetail.setData(liveDetail);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // An empty server message is replaced with a fixed fallback string, so the error
                // always has text to show.
                PCLiveVM.this.liveDetail.setError(errCode, TextUtils.isEmpty(errMsg) ? "网络异常,请稍后再试" : errMsg);
            }
        }));
    }


    /**
     * Reports the watch duration for liveId; an anonymous viewer sends an empty userId string, and
     * both outcomes are ignored.
     */
    public void sendRecord(String liveId,long duration) {
        UserInfo userInfo = UserManager.getUserInfo();
        String userId = "";
        Long uid = null;
        if (userInfo != null) {
            uid = userInfo.getUid();
            if (uid != null) {
                userId = uid + "";
            }
        }
        addDisposable(liveApi.uploadWatchRecord(userId, liveId,duration, new ApiCallback2<String>(this) {
            @Override
            public void onSuccess(String liveDetail) {}
            @Override
            public void onFailed(int errCode, String errMsg) {}
        }));
    }

    /**
     * On success followState becomes false; on failure the server's error code is passed on, and a
     * fixed fallback text is used when the message is empty.
     */
    public void unfollow(String liveId) {
        liveApi.unfollowAnchor(liveId, new ApiCallback2(this) {
            @Override
            public void onSuccess(Object followStateData) {
                followState.setData(false);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                followState.setError(errCode, TextUtils.isEmpty(errMsg) ? "取消失败" : errMsg);
            }
        });
    }

    /**
     * Saves the fetched wealth globally through UserManager instead of in a field; a null result
     * or a failure leaves the stored wealth unchanged.
     */
    public void loadUserWealth() {
        liveApi.getUserWealth(new ApiCallback2<UserWealth>(this) {
            @Override
            public void onSuccess(UserWealth wealth) {
                if (wealth != null) {
                    UserManager.setUserWealth(wealth);
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
            }
        });
    }

    public void loadOnlineCount(String liveId) {
        addDisposable(liveApi.getOnlineCount(liveId, new ApiCallback2<String>(this) {
            @Override
            public void onSuccess(String countStr) {
                logging.Logger.d("OnlineCount--->" + countStr);
                // An empty value or the literal text "null" is shown as "0"; for example "null"
                // becomes "0" and "128" stays "128".
                onlineCount.setData((TextUtils.isEmpty(countStr) || countStr.equals("null")) ? "0" : countStr);
            }
            @Override
            public void onFailed(int errCode, String errMsg) {
            }
        }));
    }

        /**
         * Publishes the ad exactly as received, including null, so observers have to handle a
         * missing ad; a failure leaves liveAd unchanged.
         */
        public void loadLiveAd(String liveId) {
        liveApi.getLiveAd(liveId, new ApiCallback2<LiveAd>(this) {
            @Override
            public void onSuccess(LiveAd liveAd) {
                PCLiveVM.this.liveAd.setData(liveAd);
            }


            @Override
            public void onFailed(int errCode, String errMsg) {
            }
        });
    }

    /**
     * Works like unfollow, except that failures always report code -1 instead of the server's
     * code.
     */
    public void follow(String liveId) {
        liveApi.followAnchor(liveId, new ApiCallback2(this) {
            @Override
            public void onSuccess(Object liveDetail) {
                followState.setData(true);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                followState.setError(-1, TextUtils.isEmpty(errMsg) ? "关注失败" : errMsg);
            }
        });
    }


    /**
     * Returns null if either argument is null. Posters and reporting are turned off, while link
     * copying and both WeChat targets are turned on.
     */
    public ShareContent buildShareInfo(LiveDetailEntityV4 liveDetail, LiveRoomParams params) {
        if (liveDetail == null || params == null)
            return null;

        ShareContent content = new ShareContent(TitleFormatter.format(liveDetail.getLiveTitle()),
                liveDetail.getShareUrl(),
                liveDetail.getLiveTitle(),
                "",
                liveDetail.getShareUrl(),
                liveDetail.getAnchorId(),
                "3");
        content.setPosterEnabled(false);
        content.setReportEnabled(false);
        content.setCopyLinkEnabled(true);
        content.setWechatEnabled(true);
        content.setMomentsEnabled(true);
        String h5addr = liveDetail.getH5addr();

        String shareText = "";

        // When h5addr is empty, shareText stays empty and the link is set to h5addr as it is.
        if (!TextUtils.isEmpty(h5addr)) {
            try {
                Uri uri = Uri.parse(h5addr);
                shareText = !TextUtils.isEmpty(h5addr) ? uri.getQueryParameter("android") : "";
            } catch (Exception e) {
                e.printStackTrace();
                shareText= ListUtils.format("");
            }
            // For example, anchor name A, title T, anchor id 7 and an android query value of x
            // produce text containing "$$A$$ T##7-x##", then a newline, then the full h5addr.
            shareText = "邀您共享" + ResourceUtils.getAppName() + "精彩赛事 $$" + params.getAnchorName() + "$$ " + params.getTitle() + "##" + params.getAnchorId() + "-" + shareText + "##\n" + h5addr;
        }
        content.setShareText(shareText);
        content.setLinkUrl(h5addr);
        return content;
    }


    /**
     * Loads the three images one after another on a worker thread using Glide's blocking
     * submit().get(). The callback gets a list in url0, url1, url2 order only when all three
     * decode; any exception or null bitmap gives null.
     */
    public void loadBitmaps(final String url0, final String url1, final String url2, final CloneCallback<List<Bitmap>> callback) {
        RxHelper.runOnSubThread(new SubThreadCallback<List<Bitmap>>() {
            @Override
            public List<Bitmap> onSubThread() {
                List<Bitmap> bitmaps = null;
                try {
                    Bitmap bitmap0 = com.bumptech.glide.Glide.with(getApplication()).asBitmap().load(url0).submit().get();
                    Bitmap bitmap1 = com.bumptech.glide.Glide.with(getApplication()).asBitmap().load(url1).submit().get();
                    Bitmap bitmap2 = com.bumptech.glide.Glide.with(getApplication()).asBitmap().load(url2).submit().get();
                    if (bitmap0 != null && bitmap1 != null && bitmap2 != null) {
                        bitmaps = new ArrayList<>();
                        bitmaps.add(bitmap0);
                        bitmaps.add(bitmap1);
                        bitmaps.add(bitmap2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return bitmaps;
            }
        }, callback);
    }

    /**
     * Holds the target wrapper through a weak reference, and keeps its counter inside the task, so
     * every new timer starts counting again from 0.
     */
    private static class CountTickTask extends TimerTask {
        private WeakReference<LiveDataWrap<Long>> wrapRef;
        private long elapsedSeconds;

        public CountTickTask(LiveDataWrap<Long> wrap) {
            wrapRef = new WeakReference<>(wrap);
        }

        @Override
        public void run() {
            if (wrapRef != null) {
                LiveDataWrap<Long> wrap = wrapRef.get();
                if (wrap != null) {
                    // The value is posted before it is incremented, so ticks at 0 s, 10 s and 20 s
                    // carry 0, 10 and 20.
                    wrap.postData(elapsedSeconds);
                    elapsedSeconds += 10;
                }
            }
        }
    }


    /**
     * Cancels any running timer first, so repeated calls never leave two tasks posting; the first
     * tick fires immediately because the delay is 0.
     */
    public void startOnlineTimer() {
        stopOnlineTimer();
        timer = new Timer();
        timer.schedule(new CountTickTask(onlineTick), 0, 10000);// 每10秒计时一次
    }

    /**
     * After the first call timer is null, so further calls do nothing until startOnlineTimer runs
     * again.
     */
    public void stopOnlineTimer() {
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Created lazily once; 0 means it has not been generated yet.
     */
    private int nonce;


    public int getNonce() {
        if (nonce == 0) {
            Random random = new Random();
            // nextInt(899999) returns 0 to 899998, so the nonce falls in 100000 to 999998: always
            // six digits and never 0, which keeps the cache check above working.
            nonce = random.nextInt(999999 - 100000) + 100000;
        }
        return nonce;
    }

    private ApiClient requestApi = new ApiClient();

    /**
     * Builds the appid, vid and millisecond time parameters, then adds the sign computed from
     * them, and sends all four as a GET request to HostConfig's URL. RxLife ties the subscription
     * to this view model and delivers the result on the main thread.
     */
    public void requestStreamInfo(String vid) {
        Map<String, String> params = new HashMap<>();
        params.put("appid", "YOUR_APP_ID");
        params.put("vid", vid);
        params.put("time", System.currentTimeMillis() + "");
        final SignUtils signUtils1 = new SignUtils();
        String sourceUrl1 = signUtils1.buildSource(params);
        final SignUtils signUtils2 = new SignUtils();
        // The sign is computed before it is put into the map, so the signed source covers only
        // appid, vid and time.
        String sign1 = signUtils2.sign(sourceUrl1);
        params.put("sign", sign1);
        requestApi.getApi(rxhttp.RxHttp.get(HostConfig.getUrl()))
                .addAll(params)
                .asClass(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                            postParsedMessage(s);
                        }
                        , t -> {
                            onRequestError(t);
                        });
    }




    /**
     * Parses the raw response into SignUtils.Response and publishes its message to errorMessage
     * for both success and error replies.
     */
    private void postParsedMessage(String response) throws Exception{
        Gson gson = new Gson();
        SignUtils.Response signUtilsResponse = gson.fromJson(response,SignUtils.Response.class);
        errorMessage.setData(signUtilsResponse.getMessage());
    }

    /**
     * Any request failure publishes an empty string, so observers get no detail from the
     * throwable.
     */
    private void onRequestError(Throwable throwable) throws Exception{
        errorMessage.setData("");

    }


}
