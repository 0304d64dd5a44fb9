/*
 * Binds hero statistics grouped by team. Each header row names one team of the match, using the
 * host or away logo and name from the MatchInfo given at construction. The content rows under it
 * list heroes with their rates. Header margins separate each group from the one above, except for
 * the first.
 */
package com.valnetra.sports.dsty3.ui.adapter.dota;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.common.data.bean.MatchInfo;
import com.valnetra.sports.dsty3.model.lol.DotaBattle;

import java.util.ArrayList;

import app.resource.IdRes;
import app.resource.LayoutRes;

import adapter.ItemType;

import util.CountFormatter;
import util.ImageLoader;

public class DotaBattleRcvAdapter extends BaseMultiItemQuickAdapter<DotaBattle, BaseViewHolder> {

    /**
     * Holds the team names and logos for headers; each item only says which side it belongs to,
     * through isHostFlag.
     */
    private MatchInfo matchInfo;
    private Context context;

    public DotaBattleRcvAdapter(Context cxt, MatchInfo info) {
        super(new ArrayList<>());
        addItemType(ItemType.HEADER, LayoutRes.uw);
        addItemType(ItemType.CONTENT, LayoutRes.uz);
        this.context = cxt;
        this.matchInfo = info;
    }

    private void convertHeader(BaseViewHolder holder, DotaBattle item, int position) {
        // Every header carries the same title from ApiConstants.
        holder.setText(IdRes.gif, ApiConstants.BATTLE_HEADER_TITLE);

        if (item.isHostFlag()) {
            ImageLoader.loadLogo(context, matchInfo.getHostLogo(), (ImageView) holder.getView(IdRes.gzr));
            holder.setText(IdRes.gbe, matchInfo.getHostName());
        } else {
            ImageLoader.loadLogo(context, matchInfo.getAwayLogo(), (ImageView) holder.getView(IdRes.gzr));
            holder.setText(IdRes.gbe, matchInfo.getAwayName());
        }


        RecyclerView.LayoutParams lp = ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams());
        // Each header except the one at position 0 gets a 4 dp top margin. Position 0 is reset to
        // 0 explicitly because a recycled holder may still carry the 4 dp margin.
        if (position != 0) {
            lp.topMargin = CountFormatter.dpToPx(4);
        } else {
            lp.topMargin = 0;
        }
        // Setting the params again makes the view lay out with the new margin.
        holder.itemView.setLayoutParams(lp);
    }


    private void convertContent(BaseViewHolder holder, DotaBattle item) {
        int colorIndex = item.getItemColorIndex();
        ImageLoader.loadHeroImage(context, item.getHeroImg(), (ImageView) holder.getView(IdRes.gz2));
        holder.setText(IdRes.gzx, item.getHeroName());
        // Each rate is printed as stored with a percent sign appended; a value of 52.5 reads
        // "52.5%".
        holder.setText(IdRes.gzf, item.getWRate() + "%");
        holder.setText(IdRes.gz0, item.getOneBloodRate() + "%");
        holder.setText(IdRes.gzj, item.getOneTowerRate() + "%");
        holder.setText(IdRes.gzs, item.getFiveKillRate() + "%");
        holder.setText(IdRes.gzb, item.getTenKillRate() + "%");
    }

    @Override
    protected void convert(BaseViewHolder holder, DotaBattle item, int position) {
        if (item == null) {
            return;
        }
        if (holder.getItemViewType() == ItemType.HEADER) {
            convertHeader(holder, item, position);
        } else {
            convertContent(holder, item);
        }
    }
}
