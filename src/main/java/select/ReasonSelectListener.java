package select;

/**
 * Told which report reason was picked, and its position in the list.
 */
public interface ReasonSelectListener<T> {

    void onReasonSelected(T item, int position);
}
