package com.valnetra.sports.common.widget.sticky;

import androidx.recyclerview.widget.RecyclerView;

import sticky.StickyHeaderCallback;

/**
 * Sets up a list with sticky group headers in one call; same as {@link StickyHeaderHelper}.
 */
public final class StickyItemDecoration {

    private StickyItemDecoration() {
    }

    public static PowerfulStickyDecoration attach(RecyclerView recyclerView, int headerHeight,
                                                  RecyclerView.LayoutManager layoutManager,
                                                  StickyHeaderCallback callback) {
        return StickyHeaderHelper.attach(recyclerView, headerHeight, layoutManager, callback);
    }
}
