/*
 * Lays out a frozen-pane table from plain views: a top strip with the corner and a header that
 * scrolls sideways, and below it one vertical NestedScrollView holding the left column beside a
 * block of rows that scrolls sideways. The left column and the cells share that one vertical
 * scroller, so they move up and down together with no extra code, while the two horizontal
 * scrollers are kept in step by listeners. setAdapter links the adapter back to the panel and
 * builds every part; after that, the adapter's refresh calls rebuild single parts. Each build
 * throws away all views of its part and makes new ones, with no recycling.
 */
package com.valnetra.sports.baselib.widget.excelpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A table with a fixed header row and a fixed left column: the top-left corner, a header that
 * scrolls sideways with the cells, a left column that scrolls up and down with them, and the
 * cells. Its views come from a {@link BaseExcelAdapter}.
 */
public class ExcelPanel extends LinearLayout {

    private final FrameLayout topLeft;
    private final HorizontalScrollView headerScroll;
    private final LinearLayout header;
    private final NestedScrollView bodyScroll;
    private final LinearLayout leftColumn;
    private final HorizontalScrollView cellScroll;
    private final LinearLayout rows;
    private BaseExcelAdapter<?, ?, ?> adapter;

    public ExcelPanel(Context context) {
        this(context, null);
    }

    public ExcelPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExcelPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LinearLayout top = new LinearLayout(context);
        topLeft = new FrameLayout(context);
        headerScroll = new HorizontalScrollView(context);
        headerScroll.setHorizontalScrollBarEnabled(false);
        header = new LinearLayout(context);
        headerScroll.addView(header);
        top.addView(topLeft, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The header takes the width left beside the corner and the cells take the width left
        // beside the left column, so header and cells line up only when the corner and the left
        // column have the same width.
        top.addView(headerScroll, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        bodyScroll = new NestedScrollView(context);
        LinearLayout body = new LinearLayout(context);
        leftColumn = new LinearLayout(context);
        leftColumn.setOrientation(VERTICAL);
        cellScroll = new HorizontalScrollView(context);
        cellScroll.setHorizontalScrollBarEnabled(false);
        rows = new LinearLayout(context);
        rows.setOrientation(VERTICAL);
        cellScroll.addView(rows);
        body.addView(leftColumn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        body.addView(cellScroll, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bodyScroll.addView(body);
        // Height 0 with weight 1 lets the body fill whatever height the top strip leaves.
        addView(bodyScroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        // The header and the cells scroll sideways together.
        cellScroll.setOnScrollChangeListener((v, x, y, oldX, oldY) -> headerScroll.scrollTo(x, 0));
        // Each listener mirrors the other; a scrollTo to the position a view already has causes no
        // further scroll change, so the echo stops after one step.
        headerScroll.setOnScrollChangeListener((v, x, y, oldX, oldY) -> cellScroll.scrollTo(x, 0));
    }

    public void setAdapter(BaseExcelAdapter<?, ?, ?> adapter) {
        this.adapter = adapter;
        if (adapter == null) {
            return;
        }
        // Attached first so that the adapter's refresh and resetScroll calls reach this panel from
        // now on.
        adapter.attach(this);
        topLeft.removeAllViews();
        View corner = adapter.onCreateTopLeftView();
        if (corner != null) {
            topLeft.addView(corner);
        }
        buildHeader();
        buildLeftColumn();
        buildRows();
    }

    void buildHeader() {
        header.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getTopCount(); i++) {
            // The view type is always 0 and the holder is dropped once bound; only its itemView is
            // kept.
            RecyclerView.ViewHolder holder = adapter.onCreateTopViewHolder(header, 0);
            adapter.onBindTopViewHolder(holder, i);
            header.addView(holder.itemView);
        }
    }

    void buildLeftColumn() {
        leftColumn.removeAllViews();
        if (adapter == null) {
            return;
        }
        // The length of the left column comes from getLeftCount, separately from the row count
        // used by buildRows.
        for (int i = 0; i < adapter.getLeftCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateLeftViewHolder(leftColumn, 0);
            adapter.onBindLeftViewHolder(holder, i);
            leftColumn.addView(holder.itemView);
        }
    }

    void buildRows() {
        rows.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int r = 0; r < adapter.getRowCount(); r++) {
            // Each row is a new horizontal LinearLayout whose length comes from getCellCount for
            // that row, so rows may differ in length, and a null row in the data still adds an
            // empty row.
            LinearLayout row = new LinearLayout(getContext());
            for (int c = 0; c < adapter.getCellCount(r); c++) {
                RecyclerView.ViewHolder holder = adapter.onCreateCellViewHolder(row, 0);
                adapter.onBindCellViewHolder(holder, r, c);
                row.addView(holder.itemView);
            }
            rows.addView(row);
        }
    }

    void scrollToOrigin() {
        bodyScroll.scrollTo(0, 0);
        // cellScroll's listener would move the header as well; the header is also set directly so
        // all three end at 0.
        cellScroll.scrollTo(0, 0);
        headerScroll.scrollTo(0, 0);
    }
}
