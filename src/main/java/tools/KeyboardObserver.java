package tools;

import androidx.appcompat.app.AppCompatActivity;

import keyboard.KeyboardChangeObserver;

/**
 * Soft keyboard open/close watcher for a chat screen; see {@link KeyboardChangeObserver}.
 */
public class KeyboardObserver extends KeyboardChangeObserver {

    public KeyboardObserver(AppCompatActivity activity) {
        super(activity);
    }
}
