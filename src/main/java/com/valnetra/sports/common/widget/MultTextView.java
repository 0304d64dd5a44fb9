/*
 * Rebuilds a horizontal row of single-line centred text views on every setTexts call, one for each
 * item. Columns share the width equally unless an IndexCell gives its own width. The default
 * colour applies to columns built after it is set.
 */
package com.valnetra.sports.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.List;

import cell.IndexCell;

/**
 * A row of equal columns of text. Each item is a plain value (shown as text; a list is shown
 * joined) or an {@link IndexCell} that carries its own width, colour and size.
 */
public class MultTextView<T> extends LinearLayout {

    /**
     * Dark grey unless changed; existing columns keep their colour when it changes.
     */
    private int defTextColor = 0xFF333333;

    public MultTextView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public MultTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setDefTextColor(int color) {
        defTextColor = color;
    }

    public void setDefTextColorResId(int colorRes) {
        defTextColor = ContextCompat.getColor(getContext(), colorRes);
    }

    public void setTexts(Object... items) {
        setTexts(Arrays.asList(items));
    }

    public void setTexts(List<?> items) {
        // Old columns are removed first; a null list leaves the row empty.
        removeAllViews();
        if (items == null) {
            return;
        }
        for (Object item : items) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setTextColor(defTextColor);
            // By default every column has weight 1, so columns split the width evenly.
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            if (item instanceof IndexCell) {
                IndexCell cell = (IndexCell) item;
                tv.setText(cell.getText());
                // A colour of 0 keeps the default colour, and a size of 0 or less keeps the
                // default size.
                if (cell.getTextColor() != 0) {
                    tv.setTextColor(cell.getTextColor());
                }
                if (cell.getTextSize() > 0) {
                    // TextView.setTextSize with one argument takes scaled pixels.
                    tv.setTextSize(cell.getTextSize());
                }
                if (cell.getWidth() > 0) {
                    // A positive width becomes a fixed width in pixels without weight, so that
                    // column takes no share of the leftover space.
                    lp = new LayoutParams(cell.getWidth(), LayoutParams.WRAP_CONTENT);
                }
            } else if (item instanceof List) {
                // List elements are joined with single spaces using their string forms.
                tv.setText(TextUtils.join(" ", (List<?>) item));
            } else {
                // A null item still gets an empty column, so later columns keep their places.
                tv.setText(item == null ? "" : String.valueOf(item));
            }
            addView(tv, lp);
        }
    }
}
