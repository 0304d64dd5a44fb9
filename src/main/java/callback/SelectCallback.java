package callback;

/**
 * An item was picked from a list: its value and its index.
 */
public interface SelectCallback<A, B> extends PairCallback<A, B> {
}
