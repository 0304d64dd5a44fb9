package listener;

import com.valnetra.sports.baselib.data.live.ChatMsgBody;

/**
 * Long press on a chat message: the message, what was pressed and its list position.
 */
public interface ChatLongClickListener {

    void onLongClick(ChatMsgBody body, int type, int position);

    /** Same as {@link #onLongClick}. */
    default void onChatLongClick(ChatMsgBody body, int type, int position) {
        onLongClick(body, type, position);
    }
}
