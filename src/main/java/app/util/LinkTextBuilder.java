package app.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.regex.Matcher;

/**
 * Chat text with its web links made clickable: the text in one colour, each link in the link
 * colour; a tap on a link hands it to the listener.
 */
public final class LinkTextBuilder {

    /** A link in the text was tapped. */
    public interface OnLinkClickListener {
        void onLinkClick(String link);
    }

    private LinkTextBuilder() {
    }

    public static SpannableString build(String text, int textColor, int linkColor, OnLinkClickListener listener) {
        String t = text == null ? "" : text;
        SpannableString span = new SpannableString(t);
        span.setSpan(new ForegroundColorSpan(textColor), 0, t.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Matcher m = Patterns.WEB_URL.matcher(t);
        while (m.find()) {
            String link = m.group();
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (listener != null) {
                        listener.onLinkClick(link);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(linkColor);
                    ds.setUnderlineText(false);
                }
            }, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
