/*
 * Builds, in code, a dialog pinned to the bottom of the screen at full width: a list of report
 * reasons shown by TipOffAdapter, then a cancel row that dismisses it. setReasons refills the list
 * the adapter was built with and notifies it. A tap on a row is checked against that list, and the
 * reason with its position goes to each of the four listener kinds that has been set, in a fixed
 * order. The dialog does not dismiss itself after a reason is tapped.
 */
package com.valnetra.sports.dsty1.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnetra.sports.dsty1.ui.personal.adapter.TipOffAdapter;
import com.valnetra.sports.dsty1.ui.personal.bean.community.ReportAuthorReason;

import java.util.ArrayList;
import java.util.List;

import callback.OnItemSelectListener;
import listener.ReasonClickListener;
import select.ReasonSelectListener;

/**
 * Bottom dialog listing report reasons with a cancel row; a tapped reason goes to whichever
 * listener the caller set.
 */
public class TipOffDialog extends Dialog {
    /**
     * Kept final and changed only in place, since this is the list object the adapter was given.
     */
    private final List<ReportAuthorReason> reasons = new ArrayList<>();
    private final TipOffAdapter adapter = new TipOffAdapter(reasons);
    private b7.OnItemClickListener<ReportAuthorReason> itemClickListener;
    private ReasonClickListener<ReportAuthorReason> reasonClickListener;
    private ReasonSelectListener<ReportAuthorReason> reasonSelectListener;
    private OnItemSelectListener<ReportAuthorReason> itemSelectListener;

    public TipOffDialog(Context context) {
        // A theme of 0 makes Dialog use its default theme.
        this(context, 0);
    }

    public TipOffDialog(Context context, int themeResId) {
        super(context, themeResId);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView cancel = new TextView(context);
        cancel.setText(android.R.string.cancel);
        cancel.setGravity(Gravity.CENTER);
        // Padding in raw pixels, not dp.
        cancel.setPadding(0, 36, 0, 36);
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel);
        setContentView(root);
        // The adapter's callback supplies only the position; the reason itself is looked up in
        // onReasonTapped.
        adapter.setOnItemClickListener((a, view, position) -> onReasonTapped(position));
        Window window = getWindow();
        // Bottom gravity and full width are applied to the window after the content is set, and
        // only when a window exists.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void onReasonTapped(int position) {
        // Ignores a position outside the current list, such as one from a row shown before a
        // refill.
        if (position < 0 || position >= reasons.size()) {
            return;
        }
        ReportAuthorReason reason = reasons.get(position);
        // The listeners are independent: any or all may be set, and each one that is set gets
        // called, in this order.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(reason, position);
        }
        if (reasonClickListener != null) {
            reasonClickListener.onReasonClick(reason, position);
        }
        if (reasonSelectListener != null) {
            reasonSelectListener.onReasonSelected(reason, position);
        }
        if (itemSelectListener != null) {
            itemSelectListener.onItemSelect(reason, position);
        }
    }

    public void setReasons(List<ReportAuthorReason> reasons) {
        this.reasons.clear();
        if (reasons != null) {
            this.reasons.addAll(reasons);
        }
        adapter.notifyDataSetChanged();
    }

    public List<ReportAuthorReason> getReasons() {
        return reasons;
    }

    /**
     * Two overloads share this name; which field gets set depends on the type of listener passed.
     */
    public void setOnReasonClickListener(b7.OnItemClickListener<ReportAuthorReason> listener) {
        this.itemClickListener = listener;
    }

    public void setOnReasonClickListener(ReasonClickListener<ReportAuthorReason> listener) {
        this.reasonClickListener = listener;
    }

    public void setOnReasonSelectListener(ReasonSelectListener<ReportAuthorReason> listener) {
        this.reasonSelectListener = listener;
    }

    public void setOnItemSelectListener(OnItemSelectListener<ReportAuthorReason> listener) {
        this.itemSelectListener = listener;
    }
}
