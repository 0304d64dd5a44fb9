package parser;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands parsed IM messages to the handler registered for their name (message type). Messages
 * without a handler are logged.
 */
public final class ParserDispatcher {

    /** Handles the content of one message type. */
    public interface Handler {
        void handle(String content);
    }

    private static final ParserDispatcher INSTANCE = new ParserDispatcher();

    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();

    private ParserDispatcher() {
    }

    public static ParserDispatcher getInstance() {
        return INSTANCE;
    }

    public void register(String name, Handler handler) {
        if (name != null && handler != null) {
            handlers.put(name, handler);
        }
    }

    public void unregister(String name) {
        if (name != null) {
            handlers.remove(name);
        }
    }

    public void dispatch(String name, String content) {
        Handler handler = name == null ? null : handlers.get(name);
        if (handler != null) {
            handler.handle(content);
        } else {
            Log.d("ParserDispatcher", "no handler for " + name);
        }
    }
}
