package callback;

/**
 * Callback with two values, for example a picked name and its index.
 */
public interface PairCallback<A, B> {

    void call(A first, B second);
}
