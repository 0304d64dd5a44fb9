package filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Length limit of an input field. With one number: at most that many characters. With two
 * (maxUnits, maxChars): at most maxChars characters and at most maxUnits units, where a character
 * outside ASCII (CJK, emoji, ...) takes 2 units and any other 1.
 */
public class MaxLengthFilter implements InputFilter {

    private final int maxUnits;
    private final int maxChars;

    public MaxLengthFilter(int maxChars) {
        this(Integer.MAX_VALUE, maxChars);
    }

    public MaxLengthFilter(int maxUnits, int maxChars) {
        this.maxUnits = maxUnits;
        this.maxChars = maxChars;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int keptChars = dest.length() - (dend - dstart);
        int keptUnits = units(dest, 0, dstart) + units(dest, dend, dest.length());
        int i = start;
        while (i < end) {
            char c = source.charAt(i);
            int step = Character.isHighSurrogate(c) && i + 1 < end ? 2 : 1;
            int u = c < 0x80 ? 1 : 2;
            if (keptChars + step > maxChars || keptUnits + u > maxUnits) {
                break;
            }
            keptChars += step;
            keptUnits += u;
            i += step;
        }
        if (i == end) {
            return null;
        }
        return source.subSequence(start, i);
    }

    private static int units(CharSequence s, int from, int to) {
        int n = 0;
        for (int i = from; i < to; i++) {
            char c = s.charAt(i);
            if (Character.isLowSurrogate(c)) {
                continue;
            }
            n += c < 0x80 ? 1 : 2;
        }
        return n;
    }
}
