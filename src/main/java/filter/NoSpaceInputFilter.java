/*
 * Removes whitespace from inserted text, copying it into a builder only from the first whitespace
 * found.
 */
package filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops whitespace from what is typed or pasted into a field.
 */
public class NoSpaceInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder sb = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isWhitespace(c)) {
                if (sb == null) {
                    // The builder starts with the text before the first whitespace; a null result
                    // keeps the insertion unchanged.
                    sb = new StringBuilder(source.subSequence(start, i));
                }
            } else if (sb != null) {
                sb.append(c);
            }
        }
        return sb == null ? null : sb.toString();
    }
}
