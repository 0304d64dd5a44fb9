package excel;

/**
 * Told the column to sort by (the header item's type) and the mode: 0 descending, 1 ascending.
 */
public interface OnSortListener {
    void onSort(int column, int mode);
}
