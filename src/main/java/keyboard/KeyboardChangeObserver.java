package keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches an activity's window for the soft keyboard opening and closing, from the visible height
 * of its content, and reports the change with the keyboard height in pixels.
 */
public class KeyboardChangeObserver {

    /** Keyboard shown or hidden; height is 0 when hidden. */
    public interface OnKeyboardChangeListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    /** A height difference below this fraction of the screen is not a keyboard (bars, insets). */
    private static final float MIN_KEYBOARD_RATIO = 0.15f;

    private final View rootView;
    private final List<OnKeyboardChangeListener> listeners = new ArrayList<>();
    private boolean shown;
    private int lastHeight;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::onLayout;

    public KeyboardChangeObserver(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public KeyboardChangeObserver addKeyBoardChangeListener(OnKeyboardChangeListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
        return this;
    }

    /** Stops watching. */
    public void release() {
        listeners.clear();
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

    private void onLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = rootView.getRootView().getHeight();
        if (screenHeight <= 0) {
            return;
        }
        int height = screenHeight - visible.bottom;
        boolean isShow = height > screenHeight * MIN_KEYBOARD_RATIO;
        if (!isShow) {
            height = 0;
        }
        if (isShow != shown || height != lastHeight) {
            shown = isShow;
            lastHeight = height;
            for (OnKeyboardChangeListener l : new ArrayList<>(listeners)) {
                l.onKeyboardChange(isShow, height);
            }
        }
    }
}
