package base;

/**
 * A view that can be put back to its empty state before it is reused.
 */
public interface Resettable {

    void reset();
}
