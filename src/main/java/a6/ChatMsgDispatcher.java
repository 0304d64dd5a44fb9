package a6;

import com.valnetra.sports.baselib.data.live.ChatMsgBody;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands chat messages that arrive from the IM connection to the registered receivers.
 */
public final class ChatMsgDispatcher {

    private static final ChatMsgDispatcher INSTANCE = new ChatMsgDispatcher();

    private final List<ChatMsgCallback> callbacks = new CopyOnWriteArrayList<>();

    private ChatMsgDispatcher() {
    }

    public static ChatMsgDispatcher getInstance() {
        return INSTANCE;
    }

    public void register(ChatMsgCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregister(ChatMsgCallback callback) {
        callbacks.remove(callback);
    }

    /** Hands a message to every receiver. */
    public void dispatch(ChatMsgBody body) {
        if (body == null) {
            return;
        }
        for (ChatMsgCallback c : callbacks) {
            c.onMessage(body);
        }
    }

    /** Forgets all receivers. */
    public void reset() {
        callbacks.clear();
    }
}
