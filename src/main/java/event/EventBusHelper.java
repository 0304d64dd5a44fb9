package event;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Tells listeners on the bus key {@value #KEY_WINDOW_CLOSED} that the floating window page
 * closed.
 */
public final class EventBusHelper {

    public static final String KEY_WINDOW_CLOSED = "key_suspension_window_closed";

    private static final EventBusHelper INSTANCE = new EventBusHelper();

    private EventBusHelper() {
    }

    public static EventBusHelper getInstance() {
        return INSTANCE;
    }

    public void notifyWindowClosed() {
        LiveEventBus.get(KEY_WINDOW_CLOSED, Boolean.class).post(true);
    }
}
