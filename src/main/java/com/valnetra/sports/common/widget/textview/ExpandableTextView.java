/*
 * Shows text capped at COLLAPSED_LINES lines, switching to unlimited lines and back on each tap,
 * and wraps every web address found in the text in a ClickableSpan that hands a LinkItem to the
 * listener. Whether setText adds those spans depends on linksEnabled, so setOnLinkClickListener
 * has to be called before the text is set for it to take effect.
 */
package com.valnetra.sports.common.widget.textview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;

import textlink.LinkItem;

/**
 * Post text that is collapsed to four lines until tapped; web links in it are clickable and go
 * to the link listener.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 4;

    /** Told the tapped link. */
    public interface OnLinkClickListener {
        void onLinkClick(LinkItem item);
    }

    private OnLinkClickListener linkListener;
    /**
     * True by default, so addresses become spans even before any listener is set; taps on them
     * then do nothing.
     */
    private boolean linksEnabled = true;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        setOnClickListener(v -> {
            // The expanded state lives only in this view; setText does not reset it to collapsed.
            expanded = !expanded;
            setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        });
    }

    /** Sets the link listener; showLinks false leaves links as plain text. */
    public void setOnLinkClickListener(OnLinkClickListener listener, boolean showLinks) {
        this.linkListener = listener;
        // A non-null listener turns links on even when showLinks is false.
        this.linksEnabled = showLinks || listener != null;
    }

    /**
     * An overload for String arguments; a call through the inherited CharSequence setText skips
     * the link scan.
     */
    public void setText(String text) {
        if (text == null) {
            super.setText("");
            return;
        }
        SpannableString span = new SpannableString(text);
        if (linksEnabled) {
            Matcher m = Patterns.WEB_URL.matcher(text);
            while (m.find()) {
                final String url = m.group();
                span.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (linkListener != null) {
                            // The literal "url" is passed first and the matched text as both the
                            // second and third arguments.
                            linkListener.onLinkClick(new LinkItem("url", url, url));
                        }
                    }
                }, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Without LinkMovementMethod the spans would be drawn but would not react to taps.
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        super.setText(span);
    }
}
