// Stand-in for BaseRecyclerViewAdapterHelper v2 (com.chad.library.adapter.base), not served by any registry.
package com.chad.library.adapter.base.entity;

/**
 * A list item that tells a multi-type adapter which row layout it needs.
 */
public interface MultiItemEntity {
    int getItemType();
}
