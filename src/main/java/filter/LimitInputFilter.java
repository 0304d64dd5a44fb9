package filter;

import android.text.InputFilter;

/**
 * Keeps an input field to at most the given number of characters.
 */
public class LimitInputFilter extends InputFilter.LengthFilter {

    public LimitInputFilter(int max) {
        super(max);
    }
}
