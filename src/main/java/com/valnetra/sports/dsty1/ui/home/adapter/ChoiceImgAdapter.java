/*
 * Binds each chosen-image bean to a list item by loading the image from the bean's URI into the
 * item's image view. It also sets a 12dp right margin on every item and registers the delete view
 * as a child-click target. Taps on the delete view then reach whatever item-child-click listener
 * the adapter has been given.
 */
package com.valnetra.sports.dsty1.ui.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import res.Dimens;
import res.Ids;
import res.Layouts;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty1.ui.home.bean.InfoPublishImgBean;

import java.util.List;

import util.ImageLoader;

public class ChoiceImgAdapter extends BaseQuickAdapter<InfoPublishImgBean, BaseViewHolder> {

    public ChoiceImgAdapter(@Nullable List<InfoPublishImgBean> data) {
        super(Layouts.item_choice_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoPublishImgBean item, int position) {
        ImageView imageView = helper.getView(Ids.imageView);
        ImageLoader.load(mContext, item.getUri().toString(), imageView);
        // Only registers the view for child clicks; what a delete tap does is decided by the
        // child-click listener attached to this adapter.
        helper.addOnClickListener(Ids.deleteView);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // The margin is set again on every bind because item views are recycled between positions.
        params.rightMargin = (int) helper.itemView.getResources().getDimension(Dimens.dp_12);
        helper.itemView.setLayoutParams(params);
    }
}
