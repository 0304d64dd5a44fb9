package com.valnetra.sports.baselib.widget.drag;

import com.chad.library.adapter.base.BaseViewHolder;

/** Told when a draggable cell is pressed (edit mode) or long-pressed (starts edit mode). */
public interface OnDragAdapterListener {

    void onLongPress(BaseViewHolder viewHolder, int position);

    void onPress(BaseViewHolder viewHolder, int position);
}
