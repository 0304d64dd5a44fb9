package com.valnetra.sports.common.widget.sticky;

import androidx.recyclerview.widget.RecyclerView;

import sticky.StickyHeaderCallback;

/**
 * Sets up a list with sticky group headers in one call: the layout manager and a
 * {@link PowerfulStickyDecoration} whose headers are the given height.
 */
public final class StickyHeaderHelper {

    private StickyHeaderHelper() {
    }

    public static PowerfulStickyDecoration attach(RecyclerView recyclerView, int headerHeight,
                                                  RecyclerView.LayoutManager layoutManager,
                                                  StickyHeaderCallback callback) {
        recyclerView.setLayoutManager(layoutManager);
        PowerfulStickyDecoration decoration = PowerfulStickyDecoration.Builder.create(callback)
                .setHeaderHeight(headerHeight)
                .build();
        recyclerView.addItemDecoration(decoration);
        return decoration;
    }
}
