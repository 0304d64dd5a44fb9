package com.valnetra.sports.common.api;

/** Told that a list item changed: the old item, the change event and the item's position. */
public interface ItemChangeCallback<T, E> {

    void onItemChanged(T oldItem, E event, int position);

    /** Same as {@link #onItemChanged}. */
    default void onChanged(T oldItem, E event, int position) {
        onItemChanged(oldItem, event, position);
    }
}
