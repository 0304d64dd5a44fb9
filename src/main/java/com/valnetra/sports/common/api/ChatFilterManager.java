package com.valnetra.sports.common.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.valnetra.sports.common.baseapp.BaseApplication;

/**
 * The chat message filter settings ({@link ChatFilterConfig}) stored by the app under
 * "KEY_CHAT_FILTER_CONFIG" (JSON). Without stored settings there is no filter (null).
 */
public class ChatFilterManager {

    private static final ChatFilterManager INSTANCE = new ChatFilterManager();

    private ChatFilterManager() {
    }

    public static ChatFilterManager getInstance() {
        return INSTANCE;
    }

    public ChatFilterConfig getConfig() {
        Context context = BaseApplication.getAppContext();
        if (context == null) {
            return null;
        }
        SharedPreferences sp = context.getSharedPreferences("chat_filter", Context.MODE_PRIVATE);
        String json = sp.getString("KEY_CHAT_FILTER_CONFIG", null);
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, ChatFilterConfig.class);
    }
}
