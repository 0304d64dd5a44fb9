package com.valnetra.sports.common.widget.sticky;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ColorIds;
import skin.ResourceHelper;
import sticky.StickyHeaderCallback;

/**
 * Sets up a list with sticky group headers in one call: the layout manager and a
 * {@link PowerfulStickyDecoration} whose headers are the given height, on a solid background
 * that hides the rows under the pinned one. The callers keep no handle to clear a header cache
 * when their rows are replaced, so the headers are made anew on each draw.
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
                .setHeaderBackground(ResourceHelper.getColor(recyclerView.getContext(), ColorIds.skin_eef1f7_transparent))
                .setCacheEnabled(false)
                .build();
        recyclerView.addItemDecoration(decoration);
        return decoration;
    }
}
