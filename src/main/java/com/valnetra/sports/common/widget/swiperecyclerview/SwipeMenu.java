package com.valnetra.sports.common.widget.swiperecyclerview;

import java.util.ArrayList;
import java.util.List;

/**
 * The buttons of one side of a row's swipe menu.
 */
public class SwipeMenu {

    private final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        if (item != null) {
            items.add(item);
        }
    }

    public List<SwipeMenuItem> getMenuItems() {
        return items;
    }
}
