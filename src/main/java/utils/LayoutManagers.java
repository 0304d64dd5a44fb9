/*
 * Each call builds a new RecyclerView layout manager: a vertical or horizontal list, neither
 * reversed, or a grid. createGrid simply delegates to grid, so both behave the same.
 */
package utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Ready-made RecyclerView layout managers.
 */
public final class LayoutManagers {

    private LayoutManagers() {
    }

    public static LinearLayoutManager linear(Context context) {
        return new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
    }

    public static LinearLayoutManager horizontal(Context context) {
        return new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
    }

    /**
     * spanCount goes straight to GridLayoutManager, which lays out vertically by default and
     * rejects a count below 1.
     */
    public static GridLayoutManager grid(Context context, int spanCount) {
        return new GridLayoutManager(context, spanCount);
    }

    public static GridLayoutManager createGrid(Context context, int spanCount) {
        return grid(context, spanCount);
    }
}
