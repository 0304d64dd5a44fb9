/*
 * Binds the player column of a match result table. Header rows keep their static layout, and
 * content rows show each player's photo and name.
 */
package com.valnetra.sports.dsty3.ui.adapter.dota;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty3.model.cs.CsOutsPlayer;

import java.util.ArrayList;

import app.resource.IdRes;
import app.resource.LayoutRes;
import app.resource.MipmapRes;

import adapter.ItemType;

public class CsMatchResultTeamAdapterLeft extends BaseMultiItemQuickAdapter<CsOutsPlayer, BaseViewHolder> {

    private Context context;

    public CsMatchResultTeamAdapterLeft(Context cxt) {
        super(new ArrayList<>());
        addItemType(ItemType.HEADER, LayoutRes.us);
        addItemType(ItemType.CONTENT, LayoutRes.uj);
        this.context = cxt;
    }

    private void convertHeader(BaseViewHolder holder, CsOutsPlayer item) {
    }

    private void convertContent(BaseViewHolder holder, CsOutsPlayer item) {
        ImageView imageView = holder.getView(IdRes.gzu);
        // Glide shows the h0 mipmap while the photo loads.
        Glide.with(context).load(item.getPlayerPicUrl()).placeholder(MipmapRes.h0).into(imageView);
        // Joining with an empty string hands setText a String whatever getPlayerCnName returns.
        holder.setText(IdRes.gz6, "" + item.getPlayerCnName());
    }

    @Override
    protected void convert(BaseViewHolder holder, CsOutsPlayer item, int position) {
        // Null items are skipped, and header rows need no binding.
        if (item == null) {
            return;
        }
        if (holder.getItemViewType() == ItemType.HEADER) {
            convertHeader(holder, item);
        } else {
            convertContent(holder, item);
        }
    }
}
