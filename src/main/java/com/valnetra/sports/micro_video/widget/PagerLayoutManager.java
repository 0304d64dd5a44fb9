/*
 * A LinearLayoutManager with a PagerSnapHelper, so a fling settles on one whole item. Once
 * attached to a RecyclerView it listens for child attach and detach and records the sign of the
 * latest vertical scroll. It reports to the SelectionListener on idle, on first bind and on each
 * detach. Detaching from the window unregisters it and releases the VideoCacheProxy, so the proxy
 * must be set before then to be released.
 */
package com.valnetra.sports.micro_video.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.SelectionListener;
import cache.VideoCacheProxy;

/**
 * Full-page paging list (one video per page). The listener hears when the first page is bound,
 * when a page settles (with whether it is the last) and when a page leaves the screen.
 */
public class PagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private SelectionListener listener;
    private VideoCacheProxy cacheProxy;
    private RecyclerView recyclerView;
    /**
     * Last dy passed to scrollVerticallyBy: positive moves toward later positions, negative toward
     * earlier ones.
     */
    private int lastDy;

    public PagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(SelectionListener listener) {
        this.listener = listener;
    }

    /** Cache used for the videos of the pages (released when the list goes). */
    public void setCacheProxy(VideoCacheProxy proxy) {
        this.cacheProxy = proxy;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // Unregisters so the detached list no longer calls back into this manager; the cache proxy
        // is released only if one was set.
        view.removeOnChildAttachStateChangeListener(this);
        if (cacheProxy != null) {
            cacheProxy.release();
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only vertical scrolling is recorded here; a horizontal orientation never updates lastDy,
        // which stays 0.
        lastDy = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && listener != null) {
            // The snap helper names the item that fills the page once scrolling stops; a null
            // result, as with an empty list, means no callback.
            View snap = snapHelper.findSnapView(this);
            if (snap != null) {
                int position = getPosition(snap);
                // The last-page flag compares against the count: with 20 items, position 19 gives
                // true.
                listener.onItemChanged(position, position == getItemCount() - 1, snap);
            }
        }
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        // Fires only when the newly attached view is the sole child; attaches while other children
        // are shown are not reported.
        if (listener != null && getChildCount() == 1) {
            listener.onViewBound(view);
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        if (listener != null && recyclerView != null) {
            // lastDy >= 0 reports a forward scroll, or none, as true and a backward scroll as
            // false; a set recyclerView shows that onAttachedToWindow has run.
            listener.onSelectionChanged(lastDy >= 0, getPosition(view), view);
        }
    }
}
