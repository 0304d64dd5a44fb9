package eventbus;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Posts an event object on the app bus under its class name; {@code event.EventRegistry}
 * observes the same key.
 */
public final class EventBusUtils {

    private EventBusUtils() {
    }

    /** The bus key of an event class. */
    public static String keyOf(Class<?> type) {
        return type.getName();
    }

    @SuppressWarnings("unchecked")
    public static void post(Object event) {
        if (event != null) {
            LiveEventBus.get(keyOf(event.getClass()), (Class<Object>) event.getClass()).post(event);
        }
    }
}
