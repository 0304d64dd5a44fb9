/*
 * Checks whether the current user is muted in a chat room and reports the result to the screen.
 * muteUser asks ImApi for the room's muted user ids and posts them to mutedUsersLive, then posts a
 * success or an error to muteMessage. getCurrentUserId, used in that check, and isLoggedIn both
 * read the user from UserManager.
 */
package com.valnetra.sports.dsty2.model.vm;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.data.live.ChatUserInfo;
import com.valnetra.sports.common.base.BaseViewModel;
import com.valnetra.sports.common.im.ImApi;
import com.valnetra.sports.common.livedata.LiveDataWrap;
import com.valnetra.sports.common.manager.UserManager;

import java.util.List;

import callback.ApiCallback2;

import service.ApiService;

/**
 * Topic chat mute ViewModel.
 */
public class TopicChatMuteVM extends BaseViewModel {

    private ApiService chatRepo = new ApiService();
    ImApi imManager = new ImApi();

    /**
     * Success carries the current user id; an error carries the server code, or Integer.MIN_VALUE
     * when the current user is muted.
     */
    public LiveDataWrap<String> muteMessage = new LiveDataWrap<>();
    public LiveDataWrap<ChatUserInfo> userInfoLive = new LiveDataWrap<>();
    public LiveDataWrap<String> tipLive = new LiveDataWrap<>();
    /**
     * The raw list of muted user ids from the last successful check; it may be null.
     */
    public LiveDataWrap<List<String>> mutedUsersLive = new LiveDataWrap<>();

    public TopicChatMuteVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Joins the uid with "" to make a string, and gives "" when no user or uid is present.
     */
    public String getCurrentUserId() {
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null && userInfo.getUid() != null) {
            return userInfo.getUid() + "";
        }
        return "";
    }

    /**
     * Asks for the muted users of the room: they go to mutedUsersLive, and muteMessage succeeds
     * unless the current user is one of them (or the state could not be had).
     */
    public void muteUser(String userId) {
        addDisposable(imManager.fetchRoomUserStatus(userId, new ApiCallback2<List<String>>(this) {
            @Override
            public void onSuccess(List<String> muted) {
                mutedUsersLive.setData(muted);
                // When no one is logged in the id is "", so a match is only possible if the list
                // holds an empty string.
                if (muted != null && muted.contains(getCurrentUserId())) {
                    muteMessage.setError(Integer.MIN_VALUE, "您已被禁言");
                } else {
                    // The success value is the current user id, which is "" for a guest.
                    muteMessage.setData(getCurrentUserId());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                muteMessage.setError(code, msg);
            }
        }));
    }

    public boolean isLoggedIn() {
        UserInfo userInfo = UserManager.getUserInfo();
        // Only checks that UserManager holds a user object; whether its uid is set is not checked.
        return userInfo != null;
    }
}
