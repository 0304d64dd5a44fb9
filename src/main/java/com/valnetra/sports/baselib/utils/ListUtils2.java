package com.valnetra.sports.baselib.utils;

import java.util.Collection;
import java.util.List;

/** Index-safe list access. */
public class ListUtils2 {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    /** The item at the index, or null when the list is null or too short. */
    public static <T> T getItem(List<T> list, int index) {
        return list == null || index < 0 || index >= list.size() ? null : list.get(index);
    }

    public static <T> T get(List<T> list, int index) {
        return getItem(list, index);
    }

    public static <T> T getOrNull(List<T> list, int index) {
        return getItem(list, index);
    }
}
