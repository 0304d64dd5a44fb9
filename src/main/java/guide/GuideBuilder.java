/*
 * Builds a guide in chained calls: from(activity), the setters and addHighlight collect the
 * options, then show() adds a dimmed, clickable FrameLayout over the activity's whole decor view,
 * with one inflated tip per usable highlight. The overlay field links show() and remove().
 * remove() detaches the overlay and tells the listener, and it does so only while the overlay
 * still has a parent.
 */
package guide;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import guidelistener.GuideListener;
import highlight.HighlightBuilder;

/**
 * A one-screen user guide: a dimmed overlay over the activity with, for each highlighted view,
 * its explaining layout placed next to it. A tap removes the overlay when auto-dismiss is on.
 * The listener's Controller argument is null (the overlay is controlled by this builder).
 */
public final class GuideBuilder {

    /**
     * Black at alpha 0xB3 (179 of 255), so the activity shows through dimmed.
     */
    private static final int DIM_COLOR = Color.argb(0xB3, 0, 0, 0);

    private final Activity activity;
    private final List<HighlightBuilder.Highlight> highlights = new ArrayList<>();
    private String guideTag;
    private boolean autoDismiss = true;
    private GuideListener listener;
    /**
     * Set by show() and cleared by remove(); null while no overlay is attached.
     */
    private FrameLayout overlay;

    private GuideBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GuideBuilder from(Activity activity) {
        return new GuideBuilder(activity);
    }

    /** Names the guide (the overlay view carries it as its tag). */
    public GuideBuilder setGuideTag(String tag) {
        this.guideTag = tag;
        return this;
    }

    public GuideBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public GuideBuilder setListener(GuideListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder addHighlight(HighlightBuilder.Highlight highlight) {
        if (highlight != null) {
            highlights.add(highlight);
        }
        return this;
    }

    public void show() {
        // In these cases nothing is added and the listener is not told.
        if (activity == null || activity.isFinishing() || highlights.isEmpty()) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        overlay = new FrameLayout(activity);
        overlay.setTag(guideTag);
        overlay.setBackgroundColor(DIM_COLOR);
        overlay.setClickable(true);
        float density = activity.getResources().getDisplayMetrics().density;
        int[] decorPos = new int[2];
        // Tip positions are made relative to the decor view, since they become margins inside an
        // overlay that fills it.
        decor.getLocationOnScreen(decorPos);
        for (HighlightBuilder.Highlight h : highlights) {
            // A highlight with no view, no options or no layout resource gets no tip, but it still
            // counts toward the non-empty check above.
            if (h.view == null || h.options == null || h.options.layoutRes == 0) {
                continue;
            }
            View tip = LayoutInflater.from(activity).inflate(h.options.layoutRes, overlay, false);
            int[] pos = new int[2];
            h.view.getLocationOnScreen(pos);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The tip goes at the view's left edge and just below its bottom, shifted by the dp
            // offsets times the density. For example, a view at screen y 300 that is 100 px tall,
            // a decor at y 0 and offsetYDp 8 at density 2 give topMargin 416. Target views should
            // be laid out first, since their position and height are read now.
            lp.leftMargin = pos[0] - decorPos[0] + (int) (h.options.offsetXDp * density);
            lp.topMargin = pos[1] - decorPos[1] + h.view.getHeight() + (int) (h.options.offsetYDp * density);
            overlay.addView(tip, lp);
        }
        // Because the overlay is clickable it takes every tap meant for the views under it. With
        // auto-dismiss off, a tap is swallowed and only remove() takes the overlay away.
        overlay.setOnClickListener(v -> {
            if (autoDismiss) {
                remove();
            }
        });
        decor.addView(overlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onShowed(null);
        }
    }

    /** Takes the overlay away. */
    public void remove() {
        // The parent check makes remove() do nothing before show() or after an earlier remove(),
        // so onRemoved fires once for each overlay that was shown.
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            overlay = null;
            if (listener != null) {
                listener.onRemoved(null);
            }
        }
    }
}
