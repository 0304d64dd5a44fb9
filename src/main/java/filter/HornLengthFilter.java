package filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Length limit of the horn (broadcast) input: at most max characters, prefix included. Once the
 * text has been marked over the limit, nothing more can be typed until it is cleared.
 */
public class HornLengthFilter implements InputFilter {

    private final int max;
    private boolean overLimit;

    public HornLengthFilter(int max) {
        this.max = max;
    }

    public void setOverLimit(boolean overLimit) {
        this.overLimit = overLimit;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int keep = max - (dest.length() - (dend - dstart));
        if (overLimit && end > start) {
            if (dest.length() - (dend - dstart) == 0) {
                overLimit = false;
            } else {
                return "";
            }
        }
        if (keep <= 0) {
            return "";
        }
        if (keep >= end - start) {
            return null;
        }
        keep += start;
        if (Character.isHighSurrogate(source.charAt(keep - 1))) {
            --keep;
            if (keep == start) {
                return "";
            }
        }
        return source.subSequence(start, keep);
    }
}
