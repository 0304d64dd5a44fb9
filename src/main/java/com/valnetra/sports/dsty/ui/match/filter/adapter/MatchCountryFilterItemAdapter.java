/*
 * Shows country entries in a nested filter grid and turns taps into filter events. bindData fills
 * the name and match count, then sets the check icon and text colours from the bean's selected
 * flag. onItemClick flips that flag on the bean itself and posts a FilterEvent on a named
 * LiveEventBus channel. The selection therefore lives in the beans given to setData and is read
 * back on each later bind.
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

public class MatchCountryFilterItemAdapter extends BaseRecyclerAdapter<MatchFilterDataLeagueBean> {

    /**
     * Copied unchanged into every FilterEvent posted on a tap.
     */
    private int filterType;
    /**
     * Value 1 picks the single layout; any other value, including 0, picks the grid layout.
     */
    private int layoutStyle;

    public MatchCountryFilterItemAdapter(Context context, int filterType, int layoutStyle) {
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
        return new CountryViewHolder(getContext(), parent, layoutId);
    }

    class CountryViewHolder extends BaseViewHolder<MatchFilterDataLeagueBean> {

        public CountryViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        /**
         * Each bind resets the background, selected state, icon and both colours, so a recycled
         * holder does not keep the look of the item it showed before.
         */
        @Override
        public void bindData(MatchFilterDataLeagueBean data) {

            setText(IdRes.tv_name, data.getCountry());

            setText(IdRes.tv_count, String.valueOf(data.getMatchCount()));

            ImageView iv_item_img = findView(IdRes.iv_check);
            itemView.setBackgroundResource(DrawableIds.bg_filter_item);
            itemView.setSelected(data.isSelected());


            if (data.isSelected())
                iv_item_img.setVisibility(View.VISIBLE);
            else
                iv_item_img.setVisibility(View.VISIBLE);
            // The icon and colours follow the boolean that setSelected returns for the check view.
            // When checked, name and count share one colour; when unchecked, they use two
            // different colours.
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
            // The flag is flipped before posting, so the event carries the new state, and a second
            // tap on the same item posts the opposite value.
            data.setSelected(!data.isSelected());
            // Country taps send the category id with 3 as the second argument. The event item
            // adapter sends the bean id with 1 on the same channel name.
            LiveEventBus.get("MatchEventFilterRxBusEvent", FilterEvent.class).post(new FilterEvent(data.getCategoryId(), 3 ,filterType ,data.getMatchCount(),data.isSelected()));
        }

    }
}
