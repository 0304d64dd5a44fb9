package span;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

/**
 * Builds spanned text: text in one colour, or a placeholder character shown as a drawable.
 */
public final class SpanUtils {

    private SpanUtils() {
    }

    /** The whole text in the given colour (a colour value, not a resource id). */
    public static SpannableString colorText(CharSequence text, int color) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        if (s.length() > 0) {
            s.setSpan(new ForegroundColorSpan(color), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    public static SpannableString colorSpan(CharSequence text, int color) {
        return colorText(text, color);
    }

    public static SpannableString buildColorSpan(CharSequence text, int color) {
        return colorText(text, color);
    }

    public static SpannableString colored(CharSequence text, int color) {
        return colorText(text, color);
    }

    public static SpannableString getColorText(CharSequence text, int color) {
        return colorText(text, color);
    }

    public static SpannableString getColorSpan(CharSequence text, int color) {
        return colorText(text, color);
    }

    /**
     * The placeholder text drawn as the drawable, aligned to the baseline. A drawable without
     * bounds gets its intrinsic size; a null drawable leaves the placeholder as plain text.
     */
    public static SpannableString imageSpan(CharSequence placeholder, Drawable drawable) {
        SpannableString s = new SpannableString(placeholder == null || placeholder.length() == 0 ? " " : placeholder);
        if (drawable != null) {
            if (drawable.getBounds().isEmpty()) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            s.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    public static SpannableString buildImageSpan(CharSequence placeholder, Drawable drawable) {
        return imageSpan(placeholder, drawable);
    }

    public static SpannableString imageText(CharSequence placeholder, Drawable drawable) {
        return imageSpan(placeholder, drawable);
    }
}
