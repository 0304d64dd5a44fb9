package options;

import androidx.annotation.Nullable;

/**
 * Told the selected index and item of each column of an options picker after a selection
 * settles (columns that are not shown give -1 and null).
 */
public interface OnOptionsSelectedListener<T> {
    void onOptionsSelected(int opt1Index, @Nullable T opt1Data, int opt2Index, @Nullable T opt2Data,
                           int opt3Index, @Nullable T opt3Data);
}
