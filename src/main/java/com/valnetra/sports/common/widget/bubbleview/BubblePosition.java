package com.valnetra.sports.common.widget.bubbleview;

/**
 * Where a bubble popup goes relative to its anchor view: horizontal 0 centred, -1 left, 1 right;
 * vertical 0 centred, -1 above, 1 below.
 */
public class BubblePosition {
    public final int horizontal;
    public final int vertical;

    public BubblePosition(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
