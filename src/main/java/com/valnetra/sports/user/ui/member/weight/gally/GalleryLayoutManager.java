/*
 * Lays cards out in one row or column, snaps the nearest card to the middle and reshapes each card
 * by its distance from the middle. attach wires everything: it sets itself on the list, hooks up
 * the snap helper and a scroll listener, and centers the start card after the first layout. On
 * every scroll and after every layout, transformItems gives the transformer a fraction from -1 to
 * 1 for each card. When scrolling stops, reportSelected asks the snap helper for the middle card
 * and notifies the listener if its position changed.
 */
package com.valnetra.sports.user.ui.member.weight.gally;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gallery of cards in one row (orientation 0) or column (1): the card in the middle snaps into
 * place, is reported as selected, and the transformer reshapes each card by its distance from
 * the middle.
 */
public class GalleryLayoutManager extends LinearLayoutManager {

    /** The card at position came to rest in the middle. */
    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }

    /** Reshapes a card; fraction is -1 .. 1, 0 for the card in the middle. */
    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private RecyclerView recyclerView;
    private ItemTransformer itemTransformer;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * Stays -1 until the first report, so the first card found in the middle always counts as a
     * change and notifies the listener.
     */
    private int selectedPosition = -1;

    public GalleryLayoutManager(int orientation) {
        // 0 gives a row and any other value a column; no context is passed and items are not
        // reversed.
        super(null, orientation == 0 ? HORIZONTAL : VERTICAL, false);
    }

    /** Shows the gallery in the list, starting at the given card. */
    public void attach(RecyclerView recyclerView, int selectedPosition) {
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(this);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportSelected();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                transformItems();
            }
        });
        // A negative start is clamped to 0. The scroll brings the card into view but need not put
        // it in the middle, so the posted step measures the snap distance and scrolls by it once
        // the card is laid out.
        scrollToPosition(Math.max(0, selectedPosition));
        recyclerView.post(() -> {
            // Reads the parameter, not the field; the field changes only in reportSelected.
            View view = findViewByPosition(Math.max(0, selectedPosition));
            if (view != null) {
                int[] distance = snapHelper.calculateDistanceToFinalSnap(this, view);
                if (distance != null) {
                    recyclerView.scrollBy(distance[0], distance[1]);
                }
            }
            transformItems();
            reportSelected();
        });
    }

    public void setItemTransformer(ItemTransformer transformer) {
        this.itemTransformer = transformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public int getCurrentSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Reapplied after each layout pass so cards added or rebound without a scroll get their
        // shape too.
        transformItems();
    }

    private void reportSelected() {
        View center = snapHelper.findSnapView(this);
        if (center == null || recyclerView == null) {
            return;
        }
        int position = getPosition(center);
        // Only a change of position notifies, so stopping again on the same card stays silent.
        if (position != selectedPosition) {
            selectedPosition = position;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(recyclerView, center, position);
            }
        }
    }

    private void transformItems() {
        if (itemTransformer == null) {
            return;
        }
        boolean horizontal = getOrientation() == HORIZONTAL;
        float middle = (horizontal ? getWidth() : getHeight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            float childMiddle = horizontal ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                    : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
            float size = horizontal ? child.getWidth() : child.getHeight();
            // Distance from the middle in card sizes, clamped to -1..1. In a 1000-px row the
            // middle is 500, so a 400-px card centered at 700 gets 0.5 and one centered at 1000
            // gets 1.25, clamped to 1. A zero-sized card gets 0, so no division by zero happens.
            float fraction = size == 0 ? 0f : Math.max(-1f, Math.min(1f, (childMiddle - middle) / size));
            itemTransformer.transformItem(this, child, fraction);
        }
    }
}
