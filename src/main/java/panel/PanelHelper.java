package panel;

import android.view.View;

/**
 * Keeps the state of a soft-keyboard panel (the area that replaces the keyboard with emoji or
 * extra buttons): whether the window is full screen, where the panel must keep its own height
 * because the window does not resize for the keyboard.
 */
public class PanelHelper {

    private final View panel;
    private boolean fullScreen;

    public PanelHelper(View panel) {
        this.panel = panel;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        panel.requestLayout();
    }

    public boolean isFullScreen() {
        return fullScreen;
    }
}
