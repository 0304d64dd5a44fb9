package re;

import android.app.Activity;

import keyboard.KeyboardChangeObserver;

/**
 * Tells a screen when the soft keyboard opens or closes and how tall it is, so the screen can move
 * its content out of the way. Create it for the activity, set the listener, release it with the
 * screen.
 */
public class ImageLoader {

    /** Keyboard shown or hidden; height is 0 when hidden. */
    public interface Listener {
        void onKeyboardChanged(boolean isVisible, int keyboardHeight);
    }

    private final KeyboardChangeObserver observer;
    private Listener listener;

    private ImageLoader(Activity activity) {
        observer = new KeyboardChangeObserver(activity);
        observer.addKeyBoardChangeListener((isShow, height) -> {
            if (listener != null) {
                listener.onKeyboardChanged(isShow, height);
            }
        });
    }

    public static ImageLoader create(Activity activity) {
        return new ImageLoader(activity);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void release() {
        listener = null;
        observer.release();
    }
}
