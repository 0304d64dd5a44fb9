package com.valnetra.sports.baselib.data.live.callback;

import com.valnetra.sports.baselib.data.live.ChatMsgBody;

/** Progress of sending a chat message. */
public interface SendMsgCallback {

    void onSending(ChatMsgBody msgBody);

    void onSuccess(ChatMsgBody msgBody);

    void onFailed(ChatMsgBody msgBody, int code, String msg);

    /** The message was removed (for example withdrawn by the server). */
    void onDelete(ChatMsgBody msgBody);
}
