package com.valnetra.sports.baselib.widget.drag;

/** An adapter whose items can be moved by dragging. */
public interface OnItemMoveListener {

    void onItemMove(int fromPosition, int toPosition);
}
