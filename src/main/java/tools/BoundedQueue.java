package tools;

import java.util.ArrayDeque;
import java.util.function.Consumer;

/**
 * A first-in first-out queue that holds at most a given number of items: adding to a full queue
 * drops the oldest item (handed to the optional listener).
 */
public class BoundedQueue<T> {

    private final int capacity;
    private final Consumer<T> onDropped;
    private final ArrayDeque<T> items = new ArrayDeque<>();

    public BoundedQueue(int capacity, Consumer<T> onDropped) {
        this.capacity = Math.max(1, capacity);
        this.onDropped = onDropped;
    }

    public synchronized void add(T item) {
        if (item == null) {
            return;
        }
        if (items.size() >= capacity) {
            T dropped = items.pollFirst();
            if (onDropped != null && dropped != null) {
                onDropped.accept(dropped);
            }
        }
        items.addLast(item);
    }

    /** Takes the oldest item, or null when empty. */
    public synchronized T poll() {
        return items.pollFirst();
    }

    public synchronized int size() {
        return items.size();
    }

    public synchronized void clear() {
        items.clear();
    }
}
