package event;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.valnetra.sports.dsty2.model.entity.FinishMatchEvent;

import eventbus.EventBusUtils;

/**
 * Observes events posted with {@link EventBusUtils#post} for as long as the owner lives.
 */
public final class EventRegistry {

    private EventRegistry() {
    }

    /** Observes the "finish match" event. */
    public static void register(LifecycleOwner owner, Observer<FinishMatchEvent> observer) {
        LiveEventBus.get(EventBusUtils.keyOf(FinishMatchEvent.class), FinishMatchEvent.class).observe(owner, observer);
    }
}
