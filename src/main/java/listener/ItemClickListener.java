package listener;

import com.valnetra.sports.baselib.data.live.ChatMsgBody;

/**
 * Tap on part of a chat message row: the message, which part was tapped (a category / view id)
 * and the row position.
 */
public interface ItemClickListener {

    void onItemClick(ChatMsgBody body, int category, int position);
}
