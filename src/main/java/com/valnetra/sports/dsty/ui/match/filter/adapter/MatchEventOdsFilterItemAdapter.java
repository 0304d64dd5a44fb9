/*
 * Renders odds options as grid cells showing a label and a count, and posts a filter event when
 * one is tapped. The label is built from the bean's odds value, with a suffix unless the value is
 * the all-odds constant. Selection is stored on each FilterOdsBean and toggled in place before the
 * event is sent, so the next bind shows the new state.
 */
package com.valnetra.sports.dsty.ui.match.filter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import skin.ResourceHelper;

import app.resources.ColorRes;
import app.resources.DrawableIds;
import app.resources.IdRes;
import app.resources.LayoutRes;

import com.valnetra.sports.baselib.base.recycler.BaseRecyclerAdapter;
import com.valnetra.sports.baselib.base.recycler.BaseViewHolder;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.dsty.data.FilterOdsBean;
import com.jeremyliao.liveeventbus.LiveEventBus;

import event.FilterEvent;

public class MatchEventOdsFilterItemAdapter extends BaseRecyclerAdapter<FilterOdsBean> {
    /**
     * Passed into every FilterEvent; this adapter has no layout-style switch.
     */
    private int filterType;

    public MatchEventOdsFilterItemAdapter(Context context, int filterType) {
        super(context);
        this.filterType = filterType;
    }

    @Override
    public BaseViewHolder<FilterOdsBean> createHolder(ViewGroup parent, int viewType) {
        // Odds options always use the grid item layout, whatever the parent's span count.
        int layoutId = LayoutRes.item_match_filter_grid;
        return new MatchEventOdsFilterItemAdapter.OdsViewHolder(getContext(), parent, layoutId);
    }

    class OdsViewHolder extends BaseViewHolder<FilterOdsBean> {

        public OdsViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        /**
         * Every branch reapplies the background, the selected state, the icon and both colours, so
         * a recycled cell does not show a stale state.
         */
        @Override
        public void bindData(FilterOdsBean data) {

            // oValue must not be null, since equals is called on it. If it equals
            // ApiConstants.ODDS_ALL, the label is the value alone; any other value gets the
            // suffix, so a value of 2.5 shows as 2.5 followed by that suffix.
            String oValue = data.getoValue() + ((data.getoValue().equals(ApiConstants.ODDS_ALL)) ? "" : "球");
            setText(IdRes.tv_name, oValue);

            setText(IdRes.tv_count, String.valueOf(data.getSize()));
            ImageView iv_item_img = findView(IdRes.iv_check);

            itemView.setBackgroundResource(DrawableIds.bg_filter_item);
            itemView.setSelected(data.isSelected());

            if (data.isSelected()) {
                iv_item_img.setVisibility(View.VISIBLE);
            } else {
                iv_item_img.setVisibility(View.VISIBLE);
            }

            // The checked icon and a shared highlight colour are applied when setSelected returns
            // true; otherwise the unchecked icon and two muted colours are applied.
            if (setSelected(IdRes.iv_check, data.isSelected())) {
                setImageResource(iv_item_img, DrawableIds.ic_filter_checked);

                ((TextView) findView(IdRes.tv_name)).setTextColor(ResourceHelper.getColor(getContext(), ColorRes.skin_67B6FF_A4D3FF));
                ((TextView) findView(IdRes.tv_count)).setTextColor(ResourceHelper.getColor(getContext(), ColorRes.skin_67B6FF_A4D3FF));

            } else {
                setImageResource(iv_item_img, DrawableIds.ic_filter_unchecked);
                ((TextView) findView(IdRes.tv_name)).setTextColor(ResourceHelper.getColor(getContext(), ColorRes.skin_B6BFCE_66FFFFFF));
                ((TextView) findView(IdRes.tv_count)).setTextColor(ResourceHelper.getColor(getContext(), ColorRes.skin_d0d7e5_4cffffff));
            }


        }

        @Override
        protected void onItemClick(FilterOdsBean data) {
            super.onItemClick(data);
            data.setSelected(!data.isSelected());
            // Uses the four-argument FilterEvent with the bean's select key and size, and sends no
            // numeric kind as the country and event adapters do.
            LiveEventBus.get("MatchEventFilterRxBusEvent", FilterEvent.class).post(new FilterEvent(data.getSelectKey(), filterType, data.getSize(), data.isSelected()));
        }
    }
}
