package a6;

import com.valnetra.sports.baselib.data.live.ChatMsgBody;

/**
 * Receives a chat message that arrived from the IM connection.
 */
public interface ChatMsgCallback {

    void onMessage(ChatMsgBody body);
}
