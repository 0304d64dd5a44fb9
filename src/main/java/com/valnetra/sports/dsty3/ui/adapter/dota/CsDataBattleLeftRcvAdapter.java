/*
 * Binds a two-type list of matches: header rows show the teams and content rows show match time
 * and league. The reversed flag switches both row types from a host-versus-away pair to a single
 * named team. In that mode headers replace the "VS" label and away logo with the host name, and
 * content rows drop one view and fill in the right-hand team's logo and name.
 */
package com.valnetra.sports.dsty3.ui.adapter.dota;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty3.model.dota.CsDataBattle;

import java.util.ArrayList;

import app.resource.IdRes;
import app.resource.LayoutRes;

import adapter.ItemType;

import util.ImageLoader;

public class CsDataBattleLeftRcvAdapter extends BaseMultiItemQuickAdapter<CsDataBattle, BaseViewHolder> {

    private Context mContext;

    // When set, rows show a single team instead of the host-vs-away pair.
    private boolean reversed;

    public CsDataBattleLeftRcvAdapter(Context context) {
        super(new ArrayList<>());
        // Header and content rows use different layouts, chosen by each item's type.
        addItemType(ItemType.HEADER, LayoutRes.ik);
        addItemType(ItemType.CONTENT, LayoutRes.uv);
        mContext = context;
    }

    private void convertInfo(BaseViewHolder holder, CsDataBattle item) {
        holder.setText(IdRes.gzz, item.getMatchTimeStr());
        holder.setText(IdRes.gzw, item.getLeagueName());
        // When reversed, this view is removed from the layout and the right-hand team's logo and
        // name are written into the row; otherwise those views are left as the layout defines
        // them.
        holder.setGone(IdRes.gzv, reversed);

        if (reversed) {
            ImageLoader.loadLogo(mContext, item.getRightLogo(), (ImageView) holder.getView(IdRes.gwk));
            holder.setText(IdRes.gwp, item.getRightName());
        }
    }

    private void convertBattle(BaseViewHolder holder, CsDataBattle item) {
        ImageLoader.loadLogo(mContext, item.getHostLogo(), (ImageView) holder.getView(IdRes.gwk));
        if (!reversed) {
            holder.setText(IdRes.gwp, "VS");
            // Set visible explicitly because a recycled holder may have been hidden by the
            // reversed branch.
            holder.setVisible(IdRes.gcz, true);

            ImageLoader.loadLogo(mContext, item.getAwayLogo(), (ImageView) holder.getView(IdRes.gcz));
        } else {
            holder.setText(IdRes.gwp, item.getHostName());
            holder.setVisible(IdRes.gcz, false);
        }
        holder.setGone(IdRes.gzd, reversed);
    }

    @Override
    protected void convert(BaseViewHolder holder, CsDataBattle item, int position) {
        if (item == null) {
            return;
        }
        // Header rows go to convertBattle and content rows to convertInfo, so the type set on each
        // CsDataBattle decides which of its fields are read.
        if (holder.getItemViewType() == ItemType.HEADER) {
            convertBattle(holder, item);
        } else {
            convertInfo(holder, item);
        }
    }

    /**
     * Only the flag changes; rows already on screen keep their old look until they are bound
     * again.
     */
    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }
}
