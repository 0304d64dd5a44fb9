/*
 * Static holder for the logged-in user. It keeps a cached UserInfo backed by a JSON copy in
 * SharedPrefs, plus single fields such as token, tk, invite URL, phone, area code, anchor and
 * wealth in SpHelper or TokenStore. Login state comes only from whether a UserInfo can be loaded,
 * so saveUserInfo logs a user in and clearUser logs them out. getUserInfo restores the cache from
 * preferences on first use after a restart.
 */
package com.valnetra.sports.common.manager;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.valnetra.sports.baselib.data.UserAnchor;
import com.valnetra.sports.baselib.data.UserInfo;
import com.valnetra.sports.baselib.data.UserWealth;
import com.google.gson.Gson;

import util.SharedPrefs;
import storage.TokenStore;

public class UserManager {

  
    /**
     * Kept only in memory, so it resets with the process.
     */
    private static boolean userFlag;
    private static UserInfo userInfo;
    public static String getAreaCode() {
        String value = storage.SpHelper.getString("SP_COMMON_AREA_CODE");
        if (TextUtils.isEmpty(value)) {
            // Falls back to 86 when nothing is stored, including after clearUser removes the key.
            return "86";
        }
        return value;
    }

    public static String getToken() {
        // The stored token is hidden while logged out, so callers get an empty string instead.
        if (UserManager.isLogin()) {
            return TokenStore.getInstance().getToken();
        } else {
            return "";
        }

    }

    public static long getUid() {
        // Returns 0 when no user is cached or the uid is null; it reads the field directly and
        // does not load from preferences the way getUserInfo does.
        return userInfo != null && userInfo.getUid() != null ? userInfo.getUid().longValue() : 0;
    }


    @Nullable
    public static UserInfo getUserInfo() {
        if (userInfo == null) {
            // Preferences are read only while the cache is empty. A JSON string that fails to
            // parse is caught and leaves the result null, which makes isLogin false.
            String jsonStr = SharedPrefs.getString("SP_COMMON_USER_INFO", "");
            try {
                if (!TextUtils.isEmpty(jsonStr)) {
                    userInfo = new Gson().fromJson(jsonStr, UserInfo.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return userInfo;
    }

    public static void clearUser() {
        // The cache is set to null before the JSON is removed, so the next getUserInfo finds
        // nothing to restore; the phone number and user anchor keys are not removed here.
        UserManager.userInfo = null;
        SharedPrefs.remove("SP_COMMON_USER_INFO");
        storage.SpHelper.remove("SP_COMMON_USER_ID");
        storage.SpHelper.remove("SP_COMMON_USERNAME");
        storage.SpHelper.remove("SP_COMMON_TOKEN");
        storage.SpHelper.remove("SP_COMMON_TK");
        storage.SpHelper.remove("SP_COMMON_INVITE_URL");
        storage.SpHelper.remove("SP_COMMON_AVATAR_URL");
        storage.SpHelper.remove("SP_COMMON_USER_WEALTH");
        storage.SpHelper.remove("SP_COMMON_AREA_CODE");
        storage.SpHelper.remove("SP_ShowRecharge");
        TokenStore.getInstance().setToken("");
    }


    public static void setInviteUrl(String inviteUrl) {
        // An empty or null value removes the key instead of storing an empty string; setPhoneNum,
        // setTk, setUserAnchor and setUserWealth follow the same rule.
        if (TextUtils.isEmpty(inviteUrl)) {
            storage.SpHelper.remove("SP_COMMON_INVITE_URL");
        } else {
            storage.SpHelper.putString("SP_COMMON_INVITE_URL", inviteUrl);
        }
    }

    public static void setPhoneNum(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            storage.SpHelper.remove("SP_COMMON_PHONE_NUM");
        } else {
            storage.SpHelper.putString("SP_COMMON_PHONE_NUM", phoneNum);
        }
    }

    public static void setTk(String tk) {
        if (TextUtils.isEmpty(tk)) {
            storage.SpHelper.remove("SP_COMMON_TK");
        } else {
            storage.SpHelper.putString("SP_COMMON_TK", tk);
        }
    }

    public static void setToken(String token) {
        if (TextUtils.isEmpty(token)) {
            TokenStore.getInstance().setToken(token);
        } else {
            TokenStore.getInstance().setToken(token);
        }
    }

    public static void setUserAnchor(UserAnchor cfgAnchor) {
        if (cfgAnchor == null) {
            storage.SpHelper.remove("SP_COMMON_USER_ANCHOR");
        } else {
            storage.SpHelper.putObject("SP_COMMON_USER_ANCHOR", cfgAnchor);
        }
    }

    public static void saveUserInfo(UserInfo info) {
        if (info == null) {
            return;
        }
        // The cache is set before preferences are written, so isLogin is true at once. Optional
        // fields are written only when non-empty, so an empty value in info keeps any older stored
        // one.
        userInfo = info;
        SharedPrefs.put("SP_COMMON_USER_INFO", new Gson().toJson(info));
        storage.SpHelper.putLong("SP_COMMON_USER_ID", info.getUid());
        storage.SpHelper.putString("SP_COMMON_USERNAME", info.getUserName());
        if (!TextUtils.isEmpty(info.getToken())) {
            setToken(info.getToken());
        }
        if (!TextUtils.isEmpty(info.getTk())) {
            storage.SpHelper.putString("SP_COMMON_TK", info.getTk());
        }
        if (!TextUtils.isEmpty(info.getInviteUrl())) {
            storage.SpHelper.putString("SP_COMMON_INVITE_URL", info.getInviteUrl());
        }
        if (!TextUtils.isEmpty(info.getImg())) {
            storage.SpHelper.putString("SP_COMMON_AVATAR_URL", info.getImg());
        }
        if (!TextUtils.isEmpty(info.getAreaNo())) {
            storage.SpHelper.putString("SP_COMMON_AREA_CODE", info.getAreaNo());
        }
        if (!TextUtils.isEmpty(info.getMobile())) {
            storage.SpHelper.putString("SP_COMMON_PHONE_NUM", info.getMobile());
        }
    }

    public static void setUserWealth(UserWealth userWealth) {
        if (userWealth == null) {
            storage.SpHelper.remove("SP_COMMON_USER_WEALTH");
        } else {
            storage.SpHelper.putObject("SP_COMMON_USER_WEALTH", userWealth);
        }
    }

    public static String getInviteUrl() {
        return storage.SpHelper.getString("SP_COMMON_INVITE_URL");
    }

    public static String getPhoneNum() {
        return storage.SpHelper.getString("SP_COMMON_PHONE_NUM");
    }

    public static String getTk() {
        return storage.SpHelper.getString("SP_COMMON_TK");
    }

    public static UserAnchor getUserAnchor() {
        return storage.SpHelper.getObject("SP_COMMON_USER_ANCHOR", UserAnchor.class);
    }

    public static UserWealth getUserWealth() {
        return storage.SpHelper.getObject("SP_COMMON_USER_WEALTH", UserWealth.class);
    }

    public static boolean isLogin() {
        // Each call may read preferences until a user is cached.
        return getUserInfo() != null;
    }

    public static boolean getUserFlag() {
        return userFlag;
    }

    /**
     * 新注册用户
     */
    public static boolean isNewUser() {
        // The second getUserInfo call returns the cached object, so both calls see the same user.
        return getUserInfo() != null && 1 == getUserInfo().getIsNewUser();
    }

    public static void setUserFlag(boolean isUserFlag) {
        UserManager.userFlag = isUserFlag;
    }
}
