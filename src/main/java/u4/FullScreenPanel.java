package u4;

/**
 * A keyboard-switch panel that adapts to a full-screen window: told whether the window is full
 * screen and the top padding to keep.
 */
public interface FullScreenPanel {

    void setFullScreen(boolean full);

    void setTopPadding(int top);
}
