package listener;

import com.valnetra.sports.baselib.data.live.ChatMsgBody;

/**
 * Tap on a chat message: the message, what was tapped (1 name, 2 content, or the message type)
 * and its list position.
 */
public interface ChatClickListener {

    void onClick(ChatMsgBody body, int type, int position);

    /** Same as {@link #onClick}. */
    default void onChatClick(ChatMsgBody body, int type, int position) {
        onClick(body, type, position);
    }
}
