package span;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Restyles the text already in a TextView: {@code SpanStyler.INSTANCE.with(view)
 * .setForegroundColor(color, start, end).apply()}.
 */
public final class SpanStyler {

    public static final SpanStyler INSTANCE = new SpanStyler();

    private SpanStyler() {
    }

    public Builder with(TextView view) {
        return new Builder(view);
    }

    /** Collects spans for one TextView and sets them on {@link #apply()}. */
    public static final class Builder {
        private final TextView view;
        private final List<int[]> colors = new ArrayList<>();

        Builder(TextView view) {
            this.view = view;
        }

        /** Colours characters {@code start} (inclusive) to {@code end} (exclusive). */
        public Builder setForegroundColor(int color, int start, int end) {
            colors.add(new int[]{color, start, end});
            return this;
        }

        public void apply() {
            if (view == null) {
                return;
            }
            SpannableString s = new SpannableString(view.getText());
            for (int[] c : colors) {
                int from = Math.max(0, Math.min(c[1], s.length()));
                int to = Math.max(from, Math.min(c[2], s.length()));
                if (to > from) {
                    s.setSpan(new ForegroundColorSpan(c[0]), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            view.setText(s);
        }
    }
}
