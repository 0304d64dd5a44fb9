package listener;

/**
 * Told which report reason row was tapped, and its position.
 */
public interface ReasonClickListener<T> {

    void onReasonClick(T item, int position);
}
