/*
 * Shared movement method that maps a touch to a text offset and looks for a clickable span there.
 * A span is clicked only on release, and the gesture is consumed. Other touches return false.
 */
package text;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Movement method for chat rows: taps on clickable spans (names, links) are handled, any other
 * touch is left to the row, and no selection highlight is kept after a tap.
 */
public class LinkMovementHelper extends LinkMovementMethod {

    /**
     * Created lazily; getInstance is synchronized so only one instance is made.
     */
    private static LinkMovementHelper instance;

    public static synchronized LinkMovementHelper getInstance() {
        if (instance == null) {
            instance = new LinkMovementHelper();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Removes padding and adds scroll so the point is in the layout's own coordinates.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            if (widget.getLayout() == null) {
                // There is no layout before the view is measured, so the touch is left to the row.
                return false;
            }
            int line = widget.getLayout().getLineForVertical(y);
            int off = widget.getLayout().getOffsetForHorizontal(line, x);
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            if (links.length > 0) {
                // The down event must be consumed too, otherwise the up event would not arrive
                // here.
                if (action == MotionEvent.ACTION_UP) {
                    links[0].onClick(widget);
                }
                Selection.removeSelection(buffer);
                return true;
            }
            // Move and cancel events, and touches off a span, skip the superclass and return
            // false.
            Selection.removeSelection(buffer);
        }
        return false;
    }
}
