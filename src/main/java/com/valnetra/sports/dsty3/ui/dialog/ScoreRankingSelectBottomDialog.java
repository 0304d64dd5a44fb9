/*
 * A bottom sheet for picking one ranking type from a list, titled with one of two fixed labels.
 * updateData sets the title, the selection, the list height and the rows, and it needs
 * bindContentView to have created the title view, the adapter and the RecyclerView. Tapping a row
 * stores its index, reports it to the listener, dismisses the sheet if it auto-dismisses, and
 * redraws the rows so the highlight follows.
 */
package com.valnetra.sports.dsty3.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.valnetra.sports.common.widget.xpopup.BottomPopupView;
import com.valnetra.sports.dsty3.model.CompetitionTeamWorldRankingType;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.resource.ColorRes;
import app.resource.IdRes;
import app.resource.LayoutRes;

import skin.ResourceHelper;

import util.DensityUtils;

/**
 * 选择积分榜的排行的dialog
 */
public class ScoreRankingSelectBottomDialog extends BottomPopupView implements View.OnClickListener {


    private TextView titleView;

    private EasyAdapter<CompetitionTeamWorldRankingType> adapter;

    private RecyclerView recyclerView;
    /**
     * Index of the highlighted row, compared with each bound position.
     */
    private int selectedIndex = 0;

    public ScoreRankingSelectBottomDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns true only when newData is empty; newData itself must not be null.
     */
    public boolean updateData(List<CompetitionTeamWorldRankingType> newData, int newSelectedIndex, boolean isTimeTitle) {
        titleView.setText(isTimeTitle ? "时间" : "赛区");
        this.selectedIndex = newSelectedIndex;
        // Up to 6 items wrap their content, while 7 or more fix the list at 315dp so it scrolls.
        // For example, 4 items wrap, while 10 are capped.
        if (newData.size() <= 6) {
            recyclerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            recyclerView.getLayoutParams().height = DensityUtils.dpToPx(315.0F);
        }
        adapter.setData(newData);
        // The full redraw applies the new selectedIndex to every row, not only the changed ones.
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(newSelectedIndex);
        return newData.size() == 0;
    }

    @Override
    public void onClick(View view) {
        // Only the cancel view uses this handler; row taps go through the adapter's listener.
        if (view.getId() == IdRes.tv_cancel) {
            dismiss();
        }
    }

    @Override
    protected void bindContentView(@NonNull View contentView) {
        super.bindContentView(contentView);
        contentView.findViewById(IdRes.tv_cancel).setOnClickListener(this);
        this.titleView = contentView.findViewById(IdRes.tv_dialog_title);
        recyclerView = contentView.findViewById(IdRes.recycler_view);
        adapter = new EasyAdapter<CompetitionTeamWorldRankingType>(new ArrayList<>(), LayoutRes.item_score_ranking_select) {
            @Override
            protected void bind(@NonNull ViewHolder holder, @NonNull CompetitionTeamWorldRankingType data, int position) {
                TextView tvContent = holder.getView(IdRes.tv_content);
                tvContent.setText(data.value);
                // The selected color is resolved with the row's context and the other color with
                // the dialog's context.
                int textColor = selectedIndex == position ? ResourceHelper.getColor(tvContent.getContext(), ColorRes.color_theme_text_color) : ResourceHelper.getColor(ScoreRankingSelectBottomDialog.this.getContext(), ColorRes.color_333333);
                tvContent.setTextColor(textColor);
                // Every row but the last shows a divider.
                holder.getView(IdRes.view_line).setVisibility(position == getData().size() - 1 ? View.GONE : View.VISIBLE);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.SimpleOnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only the index is reported, so the caller maps it to an item in its own copy of
                // the list.
                selectedIndex = position;
                if (listener != null) {
                    listener.onRankingSelected(position);
                }
                if (popupInfo.autoDismiss) {
                    dismiss();
                }
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
    }


    /**
     * Optional. The row click handler checks it for null before calling it.
     */
    private RankingSelectListener listener;

    public void setListener(RankingSelectListener listener) {
        this.listener = listener;
    }

    public interface RankingSelectListener {
        void onRankingSelected(int index);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(LayoutRes.dialog_score_ranking_select, container, false);
    }

}
