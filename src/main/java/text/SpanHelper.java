package text;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

/**
 * Colours text or a range of it.
 */
public final class SpanHelper {

    private SpanHelper() {
    }

    /** The whole text in the given colour value. */
    public static SpannableString colored(CharSequence text, int color) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        s.setSpan(new ForegroundColorSpan(color), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /** Characters {@code start} (inclusive) to {@code end} (exclusive) in the colour resource, clamped to the text. */
    public static SpannableString highlight(Context context, CharSequence text, int colorRes, int start, int end) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        int from = Math.max(0, Math.min(start, s.length()));
        int to = Math.max(from, Math.min(end, s.length()));
        if (to > from) {
            s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), from, to,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }
}
