/*
 * Builds a small horizontal view in code, an icon followed by a count text, and setEvent fills
 * both from an event type and a repeat count. The type is mapped to a drawable by iconOf, which
 * subclasses may override. Type and count are kept so callers can read back what is shown.
 */
package com.valnetra.sports.dsty.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.resources.DrawableIds;

/**
 * A football event mark of a lineup row: the event's icon (goal, card, substitution ...) with
 * the number of times it happened when more than once.
 */
public abstract class FootballEventBaseView extends LinearLayout {
    protected final ImageView iconView;
    protected final TextView countView;
    private int eventType;
    private int count;

    public FootballEventBaseView(Context context) {
        this(context, null);
    }

    public FootballEventBaseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 14 dp to pixels, e.g. density 3 gives a 42 px square icon.
        int size = (int) (14 * getResources().getDisplayMetrics().density);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(size, size));
        countView = new TextView(context);
        // TextView.setTextSize(float) takes scaled pixels, so this is 10 sp.
        countView.setTextSize(10);
        addView(countView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the event of the given type (1..11) happening count times. */
    public void setEvent(int eventType, int count) {
        this.eventType = eventType;
        this.count = count;
        int icon = iconOf(eventType);
        // For a type outside 1..11 iconOf gives 0, and the icon view keeps whatever image it
        // showed before.
        if (icon != 0) {
            iconView.setImageResource(icon);
        }
        // A count of 1 or less shows the icon alone; a count of 3 shows "×3".
        countView.setText(count > 1 ? "×" + count : "");
        countView.setVisibility(count > 1 ? VISIBLE : GONE);
    }

    public int getEventType() {
        return eventType;
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns 0 for any type without an icon, which setEvent treats as nothing to set.
     */
    protected int iconOf(int eventType) {
        switch (eventType) {
            case 1: return DrawableIds.ic_event_1;
            case 2: return DrawableIds.ic_event_2;
            case 3: return DrawableIds.ic_event_3;
            case 4: return DrawableIds.ic_event_4;
            case 5: return DrawableIds.ic_event_5;
            case 6: return DrawableIds.ic_event_6;
            case 7: return DrawableIds.ic_event_7;
            case 8: return DrawableIds.ic_event_8;
            case 9: return DrawableIds.ic_event_9;
            case 10: return DrawableIds.ic_event_10;
            case 11: return DrawableIds.ic_event_11;
            default: return 0;
        }
    }
}
