package listener;

import com.valnetra.sports.baselib.data.live.ChatMsgBody;

/**
 * Long press on part of a chat message row: the message, which part (a category / view id) and
 * the row position.
 */
public interface ItemLongClickListener {

    void onItemLongClick(ChatMsgBody body, int category, int position);
}
