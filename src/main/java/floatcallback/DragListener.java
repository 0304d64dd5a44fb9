package floatcallback;

import android.view.MotionEvent;
import android.view.View;

/**
 * Events of a floating window (see {@code floatwindow.FloatHelper}): shown or hidden, touched,
 * dragged and released.
 */
public interface DragListener {

    /** The window with the tag was shown (true) or hidden/closed (false). */
    default void onDragStateChanged(boolean isShow, String tag, View view) {
    }

    default void onTouchUp(View view, MotionEvent event) {
    }

    default void onDragStart(View view) {
    }

    default void onDrag(View view, MotionEvent event) {
    }

    /**
     * The drag ended. side is above 10 when the window was released on the right half of its
     * bounds and 0 on the left half; isDismiss is true when it was dragged off to close.
     */
    default void onDragEnd(View view, boolean isDismiss, int side) {
    }

    default void onDragCancel(View view) {
    }

    /** The window was dismissed. */
    default void dismiss() {
    }
}
