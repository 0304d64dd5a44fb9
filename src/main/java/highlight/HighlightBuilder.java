package highlight;

import android.view.View;

/**
 * Makes the highlights a guide overlay points at.
 */
public final class HighlightBuilder {

    /** A view to point at and how to explain it. */
    public static final class Highlight {
        public final View view;
        public final HighlightOptions options;

        Highlight(View view, HighlightOptions options) {
            this.view = view;
            this.options = options;
        }
    }

    private static final HighlightBuilder INSTANCE = new HighlightBuilder();

    private HighlightBuilder() {
    }

    public static HighlightBuilder getInstance() {
        return INSTANCE;
    }

    public Highlight build(View view, HighlightOptions options) {
        return new Highlight(view, options);
    }
}
