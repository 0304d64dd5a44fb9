package com.valnetra.sports.baselib.widget.excelpanel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter of an {@link ExcelPanel}: a header row of T (one per column), a left column of L (one
 * per row) and the cells of M (rows of columns). Subclasses make and fill the views; the data
 * setters only store the data, and the refresh/notify calls redraw the panel's parts.
 */
public abstract class BaseExcelAdapter<T, L, M> {

    protected final Context context;
    private List<T> topData;
    private List<L> leftData;
    private List<List<M>> majorData;
    private ExcelPanel panel;

    public BaseExcelAdapter(Context context) {
        this.context = context;
    }

    void attach(ExcelPanel panel) {
        this.panel = panel;
    }

    // ---- data ----

    /** The left column, the header and the rows; any may be null (an empty table). */
    public void setAllData(List<L> leftData, List<T> topData, List<List<M>> majorData) {
        this.leftData = leftData;
        this.topData = topData;
        this.majorData = majorData;
    }

    public void updateData(List<L> leftData, List<T> topData, List<List<M>> majorData) {
        setAllData(leftData, topData, majorData);
    }

    public void setData(List<L> leftData, List<T> topData, List<List<M>> majorData) {
        setAllData(leftData, topData, majorData);
    }

    public int getTopCount() {
        return topData == null ? 0 : topData.size();
    }

    public int getLeftCount() {
        return leftData == null ? 0 : leftData.size();
    }

    public T getTopItem(int column) {
        return topData == null || column < 0 || column >= topData.size() ? null : topData.get(column);
    }

    public L getLeftItem(int row) {
        return leftData == null || row < 0 || row >= leftData.size() ? null : leftData.get(row);
    }

    public M getCellItem(int row, int column) {
        if (majorData == null || row < 0 || row >= majorData.size()) {
            return null;
        }
        List<M> cells = majorData.get(row);
        return cells == null || column < 0 || column >= cells.size() ? null : cells.get(column);
    }

    /** Number of cells in a row. */
    public int getCellCount(int row) {
        if (majorData == null || row < 0 || row >= majorData.size() || majorData.get(row) == null) {
            return 0;
        }
        return majorData.get(row).size();
    }

    public int getRowCount() {
        return majorData == null ? 0 : majorData.size();
    }

    /** Every second row is drawn shaded. */
    public boolean isShadedRow(int row) {
        return row % 2 == 1;
    }

    // ---- redraw ----

    public void refreshHeader() {
        if (panel != null) panel.buildHeader();
    }

    public void refreshLeftColumn() {
        if (panel != null) panel.buildLeftColumn();
    }

    public void refreshRows() {
        if (panel != null) panel.buildRows();
    }

    public void notifyTopChanged() {
        refreshHeader();
    }

    public void notifyLeftChanged() {
        refreshLeftColumn();
    }

    public void notifyContentChanged() {
        refreshRows();
    }

    public void notifyDataChanged() {
        refreshHeader();
        refreshLeftColumn();
        refreshRows();
    }

    /** Scrolls the panel back to its top-left corner. */
    public void resetScroll() {
        if (panel != null) panel.scrollToOrigin();
    }

    // ---- views ----

    public abstract RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int row);

    public abstract RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(RecyclerView.ViewHolder holder, int row, int column);

    /** The view in the top-left corner, or null for an empty corner. */
    public abstract View onCreateTopLeftView();
}
