package callback;

/**
 * An item was picked from a list or dialog. Override {@link #onItemSelect}; the dialog side may
 * call either method.
 */
public abstract class OnItemSelectListener<T> {

    public void onItemSelect(T item, int position) {
    }

    /** Same event with the position first; hands it to {@link #onItemSelect}. */
    public void onItemSelected(int position, T item) {
        onItemSelect(item, position);
    }
}
