package b7;

/**
 * Tap on an item of a list: the item and its position.
 */
public interface OnItemClickListener<T> {

    void onItemClick(T item, int position);
}
