package filter;

import android.text.InputFilter;

/**
 * Keeps an input field to at most the given number of characters.
 */
public class MaxLengthInputFilter extends InputFilter.LengthFilter {

    public MaxLengthInputFilter(int max) {
        super(max);
    }
}
