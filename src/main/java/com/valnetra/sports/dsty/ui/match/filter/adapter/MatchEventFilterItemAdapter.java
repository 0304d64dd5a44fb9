/*
 * Shows event entries in a nested filter grid, labelled by the bean's alias, and reports taps as
 * filter events. Binding reads the selected flag to set the check icon, the background state and
 * the text colours. A tap toggles that flag in place and posts a FilterEvent on the shared
 * LiveEventBus channel, so listeners and later binds see the same bean state.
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
import com.valnetra.sports.dsty.data.MatchFilterDataLeagueBean;
import com.jeremyliao.liveeventbus.LiveEventBus;

import event.FilterEvent;

public class MatchEventFilterItemAdapter extends BaseRecyclerAdapter<MatchFilterDataLeagueBean> {

    /**
     * Forwarded into each FilterEvent and not used for layout.
     */
    private int filterType;
    /**
     * 1 selects the single item layout, and every other value selects the grid layout.
     * MatchFilterSubAdapter passes its column count here.
     */
    private int layoutStyle;

    public MatchEventFilterItemAdapter(Context context, int filterType, int layoutStyle) {
        super(context);
        this.filterType = filterType;
        this.layoutStyle = layoutStyle;
    }

    @Override
    public BaseViewHolder<MatchFilterDataLeagueBean> createHolder(ViewGroup parent, int viewType) {
        int layoutId;
        // a single column uses its own item layout
        if(layoutStyle == 1){
            layoutId = LayoutRes.item_match_filter_single;
        }else {
            layoutId = LayoutRes.item_match_filter_grid;
        }
        return new EventViewHolder(getContext(), parent, layoutId);
    }

    class EventViewHolder extends BaseViewHolder<MatchFilterDataLeagueBean> {

        public EventViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        /**
         * Both selected and unselected paths set every visual property, because holders are reused
         * for other beans while scrolling.
         */
        @Override
        public void bindData(MatchFilterDataLeagueBean data) {

            setText(IdRes.tv_name, data.getCnAlias());

            setText(IdRes.tv_count, String.valueOf(data.getMatchCount()));
            ImageView iv_item_img = findView(IdRes.iv_check);

            itemView.setBackgroundResource(DrawableIds.bg_filter_item);
            itemView.setSelected(data.isSelected());

            if (data.isSelected()) {
                iv_item_img.setVisibility(View.VISIBLE);
            } else {
                iv_item_img.setVisibility(View.VISIBLE);

            }

            // The checked branch gives name and count the same colour. The unchecked branch gives
            // them separate colours, so the count can be styled apart from the name.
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
        protected void onItemClick(MatchFilterDataLeagueBean data) {
            super.onItemClick(data);
            // The toggle happens before the post, so the event reports the state after this tap.
            data.setSelected(!data.isSelected());
            // The id here comes from getId with 1 as the second argument, unlike the country
            // adapter, which sends the category id with 3.
            LiveEventBus.get("MatchEventFilterRxBusEvent", FilterEvent.class).post(new FilterEvent(data.getId(), 1 ,filterType ,data.getMatchCount(),data.isSelected()));
        }
    }
}
