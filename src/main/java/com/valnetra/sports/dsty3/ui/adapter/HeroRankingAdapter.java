/*
 * Binds a hero ranking table for a spreadsheet-style panel. The base adapter supplies the top
 * header items, the left row items and the cell items, all as the same DataItem type, and this
 * class inflates and fills a view holder for each region. Tapping a header column records that
 * column's type as the selected one, flips a two-state sort flag and reports both values to the
 * registered listener. Binding reads the selected type and the sort flag back to highlight the
 * matching header and cells and to pick the header's sort icon, so a change shows once those views
 * are bound again.
 */
package com.valnetra.sports.dsty3.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resource.DrawableIds;
import app.resource.IdRes;
import app.resource.LayoutRes;

import com.valnetra.sports.baselib.data.HeroRankingBean;
import com.valnetra.sports.baselib.widget.excelpanel.BaseExcelAdapter;
import com.valnetra.sports.common.widget.RateProgress;

import util.DateUtils;
import util.ImageLoader;

/**
 * 英雄战力分栏adapter
 */
public class HeroRankingAdapter extends BaseExcelAdapter<HeroRankingBean.DataItem, HeroRankingBean.DataItem, HeroRankingBean.DataItem> {

    /**
     * Callback for a header tap. newPosition carries the tapped column's type, not its adapter
     * position, and state is 0 or 1 from the toggle.
     */
    public interface OnItemClickListener {

        void onSelectionChanged(int newPosition, int state);
    }

    private Context context;
    /**
     * Type of the currently selected column. It starts at 0, so columns of type 0 are highlighted
     * before any tap.
     */
    private int selectedType = 0;
    // 0 或 1，同一列再次点击时切换
    private int clickState = 0;
    private OnItemClickListener listener;

    public HeroRankingAdapter(Context context) {
        super(context);

        this.context = context;
    }

    /**
     * Tapping a different column type resets the toggle to 0; tapping the same type flips it.
     * abs(0 - 1) gives 1 and abs(1 - 1) gives 0, so repeated taps on one column give 0, 1, 0. Only
     * the fields and the listener are touched here, and views show the change when they are
     * rebound.
     */
    private void onItemClicked(HeroRankingBean.DataItem rankingItem, View view) {

        if (selectedType != rankingItem.type) {
            clickState = 0;
        } else {
            clickState = Math.abs(clickState - 1);
        }

        selectedType = rankingItem.type;

        if (listener != null) {
            listener.onSelectionChanged(selectedType, clickState);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_hero_ranking_cell, parent, false);
        return new ScoreHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateLeftViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_hero_ranking_left, parent, false);
        return new LogoHolder(view);
    }

    /**
     * 填充内容
     */
    @Override
    public void onBindCellViewHolder(RecyclerView.ViewHolder holder, int fPosition, int cPosition) {
        // fPosition is the row and cPosition the column. Nothing is drawn when the holder is of
        // another kind or there is no item at that position.
        HeroRankingBean.DataItem bean = getCellItem(fPosition, cPosition);
        if (holder == null || !(holder instanceof ScoreHolder) || bean == null) {
            return;
        }

        ScoreHolder scoreHolder = (ScoreHolder) holder;

        // The background comes from the base class's isShadedRow for this row. It is set on every
        // bind so a recycled cell does not keep another row's shade.
        scoreHolder.container.setBackgroundResource(isShadedRow(fPosition) ? DrawableIds.bg_cell_shaded : DrawableIds.bg_cell_normal);

        // 选中
        scoreHolder.container.setSelected(selectedType == bean.type);
        // Each branch makes exactly one of the three value layouts visible. Type 5 shows two
        // separate values side by side.
        if (bean.type == 5) {
            scoreHolder.valueText.setVisibility(View.GONE);
            scoreHolder.scoreLayout.setVisibility(View.VISIBLE);
            scoreHolder.rateLayout.setVisibility(View.GONE);
            scoreHolder.leftText.setText(bean.fistValue);
            scoreHolder.rightText.setText(bean.secondValue);
        } else if (bean.type == 1) {

            scoreHolder.valueText.setVisibility(View.GONE);
            scoreHolder.scoreLayout.setVisibility(View.GONE);
            scoreHolder.rateLayout.setVisibility(View.VISIBLE);

            // "%%" yields a literal percent sign, so "52.3" becomes "52.3%". The same string is
            // parsed for the progress bar, and Float.valueOf throws NumberFormatException on
            // non-numeric text and NullPointerException on null.
            scoreHolder.rateText.setText(String.format("%s%%", bean.fistValue));
            scoreHolder.rateProgress.setRatePress(Float.valueOf(bean.fistValue));

        } else {
            scoreHolder.valueText.setVisibility(View.VISIBLE);
            scoreHolder.scoreLayout.setVisibility(View.GONE);
            scoreHolder.rateLayout.setVisibility(View.GONE);
            if (bean.type == 0 ||
                    bean.type == 3 ||
                    bean.type == 11 ||
                    bean.type == 12 ||
                    bean.type == 13) {
                scoreHolder.valueText.setText(bean.fistValue);

            } else if (bean.type == 10) {
                // The value is parsed as a long and formatted by DateUtils with the pattern mm:ss.
                // Parsing throws on non-numeric text.
                scoreHolder.valueText.setText(DateUtils.format(Long.valueOf(bean.fistValue),"mm:ss"));

            } else {
                // Any type not matched above, such as 2, gets a percent sign appended, so "48"
                // shows as "48%".
                scoreHolder.valueText.setText(bean.fistValue + "%");
            }
        }
    }

    @Override
    public void onBindTopViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeroRankingBean.DataItem bean = getTopItem(position);
        if (holder == null || !(holder instanceof TitleHolder) || bean == null) {
            return;
        }

        TitleHolder titleHolder = (TitleHolder) holder;

        titleHolder.titleText.setText(bean.fistValue);
        titleHolder.row.setSelected(bean.type == selectedType);

        // Unselected columns show the default sort icon. The selected column shows the descending
        // icon for state 0 and the ascending icon for state 1.
        int drawableId = DrawableIds.ic_sort_default;

        if (bean.type == selectedType) {
            drawableId = clickState == 0 ? DrawableIds.ic_sort_desc : DrawableIds.ic_sort_asc;
        }

        titleHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableId, 0);
        // The lambda captures this bean, so a tap reports the column type that was bound at this
        // position.
        titleHolder.row.setOnClickListener(v -> onItemClicked(bean, v));
    }

    @Override
    public void onBindLeftViewHolder(RecyclerView.ViewHolder holder, int row) {
        HeroRankingBean.DataItem bean = getLeftItem(row);
        if (holder == null || !(holder instanceof LogoHolder) || bean == null) {
            return;
        }

        LogoHolder logoHolder = (LogoHolder) holder;
        // fistValue is used as the image source and secondValue as the label.
        ImageLoader.load(context, bean.fistValue, logoHolder.icon);

        logoHolder.labelText.setText(bean.secondValue);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTopViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_hero_ranking_top, parent, false);
        return new TitleHolder(view);
    }

    @Override
    public View onCreateTopLeftView() {
        // The view is inflated with no parent, so the root's layout attributes from XML are not
        // turned into layout params here.
        return LayoutInflater.from(context).inflate(LayoutRes.item_hero_ranking_top_left, null);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    static class TitleHolder extends RecyclerView.ViewHolder {

        public final TextView titleText;
        public final FrameLayout row;

        public TitleHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(IdRes.tv_column_title);
            row = itemView.findViewById(IdRes.fl_column);
        }
    }

    static class LogoHolder extends RecyclerView.ViewHolder {

        public final ImageView icon;
        public final TextView labelText;

        public LogoHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(IdRes.iv_icon);
            labelText = itemView.findViewById(IdRes.tv_label);
        }
    }

    static class ScoreHolder extends RecyclerView.ViewHolder {

        public final FrameLayout container;
        public final TextView valueText;
        public final LinearLayout scoreLayout;
        public final TextView leftText;
        public final TextView rightText;
        public final LinearLayout rateLayout;
        public final TextView rateText;
        public final RateProgress rateProgress;

        public ScoreHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(IdRes.fl_cell);
            valueText = itemView.findViewById(IdRes.tv_value);
            scoreLayout = itemView.findViewById(IdRes.ll_score);
            leftText = itemView.findViewById(IdRes.tv_left);
            rightText = itemView.findViewById(IdRes.tv_right);
            rateLayout = itemView.findViewById(IdRes.ll_rate);
            rateText = itemView.findViewById(IdRes.tv_rate);
            rateProgress = itemView.findViewById(IdRes.rate_progress);
        }
    }
}
