package com.valnetra.sports.common.widget.swiperecyclerview;

/**
 * The tapped swipe menu button: its index in the menu, and a way to close the menu.
 */
public class SwipeMenuBridge {

    private final int position;
    private final Runnable closer;

    SwipeMenuBridge(int position, Runnable closer) {
        this.position = position;
        this.closer = closer;
    }

    /** Index of the tapped button in its menu. */
    public int getPosition() {
        return position;
    }

    public void closeMenu() {
        closer.run();
    }
}
