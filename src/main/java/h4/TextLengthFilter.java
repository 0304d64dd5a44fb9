package h4;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter limiting text by weight: plain characters weigh 1 and wide (CJK) characters weigh
 * {@code maxUnits / maxWide}, so at most {@code maxUnits} plain or {@code maxWide} wide characters
 * fit. Input that does not fit is cut.
 */
public class TextLengthFilter implements InputFilter {

    private final int maxUnits;
    private final int wideWeight;

    public TextLengthFilter(int maxUnits, int maxWide) {
        this.maxUnits = maxUnits;
        this.wideWeight = maxWide > 0 ? Math.max(1, maxUnits / maxWide) : 1;
    }

    private int weight(char c) {
        return c > 0x2E7F ? wideWeight : 1;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int used = 0;
        for (int i = 0; i < dest.length(); i++) {
            if (i < dstart || i >= dend) {
                used += weight(dest.charAt(i));
            }
        }
        int keep = start;
        while (keep < end && used + weight(source.charAt(keep)) <= maxUnits) {
            used += weight(source.charAt(keep));
            keep++;
        }
        if (keep == end) {
            return null;
        }
        return source.subSequence(start, keep);
    }
}
