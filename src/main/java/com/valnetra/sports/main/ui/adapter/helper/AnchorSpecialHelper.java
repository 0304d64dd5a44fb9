/*
 * Shows a horizontal strip of special cards that pages one card at a time, each card being an
 * image loaded with a placeholder. Taps on a card go to the given ItemClickListener, and the strip
 * has no header or footer.
 */
package com.valnetra.sports.main.ui.adapter.helper;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.data.live.data.entity.AnchorSpecial;

import app.resources2.LayoutIds;
import app.resources2.PlaceholderIds;

import java.util.List;

import util.ImageLoader;

import app.adapter.ItemClickListener;

/**
 * 横向滚动cardview锚点辅助类
 */
public class AnchorSpecialHelper extends HorizentalRecycleViewGroupHelper<AnchorSpecial> {

    /**
     * A RecyclerView takes only one fling listener, and attaching a snap helper while one is
     * already set throws. So a PagerSnapHelper is attached only when none is present, which
     * matters when the same RecyclerView is handed to a new helper.
     */
    public AnchorSpecialHelper(RecyclerView recyclerView, List<AnchorSpecial> list, ItemClickListener<AnchorSpecial> clickListener) {
        super(recyclerView, list, clickListener);
        if (recyclerView.getOnFlingListener() == null) {
            new PagerSnapHelper().attachToRecyclerView(recyclerView);
        }
    }

    @Override
    public int getItemLayoutId() {
        return LayoutIds.item_anchor_special;
    }

    @Override
    public int getHeaderLayoutId() {
        return 0;
    }

    @Override
    public int getFooterLayoutId() {
        return 0;
    }

    @Override
    public void bindHeader(View headerView) {

    }

    @Override
    public void bindFooter(View footerView) {

    }

    @Override
    public void convertItem(BaseViewHolder holder, final AnchorSpecial anchor, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClick(anchor, position);
            }
        });
        // The cast requires the root view of item_anchor_special to be an ImageView.
        ImageView imageView = (ImageView) holder.itemView;
        ImageLoader.loadImage(recyclerView.getContext(),anchor.getImage(),imageView, PlaceholderIds.ic_anchor_special_placeholder);
    }
}
