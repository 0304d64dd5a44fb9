package callback;

/**
 * A list item was picked: its label and its index.
 */
public interface ItemSelectCallback<A, B> extends PairCallback<A, B> {
}
