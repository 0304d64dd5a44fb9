/*
 * Binds league filter rows whose look follows each item's selected flag. The flag sets the
 * selected state of the row and its check image, and it picks skin-aware colors for the league
 * name and the count.
 */
package com.valnetra.sports.dsty3.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import skin.ResourceHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty3.model.MatchFilter;

import java.util.List;

import app.resource.ColorRes;
import app.resource.IdRes;
import app.resource.LayoutRes;

public class MatchFilterRcvAdapter extends BaseQuickAdapter<MatchFilter, BaseViewHolder> {

    public MatchFilterRcvAdapter(List<MatchFilter> dataList) {
        super(LayoutRes.item_match_filter, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchFilter item, int position) {
        helper.itemView.setSelected(item.isSelected());
        helper.setText(IdRes.tv_league_name, item.getLeagueName());
        // Appending to "" passes a String. An int alone would pick the setText overload that takes
        // a string resource id.
        helper.setText(IdRes.tv_league_number,item.getNumber()+"");
        ImageView leagueImg = helper.getView(IdRes.iv_league_select);
        TextView leagueName = helper.getView(IdRes.tv_league_name);
        TextView number = helper.getView(IdRes.tv_league_number);
        leagueImg.setSelected(item.isSelected());
        // Both branches set both colors, so a recycled row never keeps the other state's colors.
        // Unselected rows use separate colors for the name and the count.
        if (item.isSelected()){
            leagueName.setTextColor(ResourceHelper.getColor(mContext,ColorRes.skin_67B6FF_A4D3FF));
            number.setTextColor(ResourceHelper.getColor(mContext,ColorRes.skin_67B6FF_A4D3FF));
        }else {
            leagueName.setTextColor(ResourceHelper.getColor(mContext,ColorRes.skin_B6BFCE_66FFFFFF));
            number.setTextColor(ResourceHelper.getColor(mContext,ColorRes.skin_d0d7e5_4cffffff));
        }
    }
}
