/*
 * Shows report photos as a grid in which an item with a null URI is drawn as the add tile and the
 * others are loaded from their URI. Every row except the last shows a delete button. Deleting
 * removes the same index from the selection list passed to setDataAndSelection and from the data,
 * then rebinds the last row. Only positions 0 to 4 are visible, so at most five tiles show.
 */
package com.valnetra.sports.user.ui.account.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.drawables.DrawableRes2;
import app.drawables.IdRes;
import app.drawables.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.DimenUtils;
import com.valnetra.sports.user.data.ReportPhotoBean;
import com.zhihu.matisse.internal.entity.Item;

import java.util.List;

import util.ImageLoader;

/**
 * 举报图片列表
 */

public class ReportPhotoAdapter extends BaseQuickAdapter<ReportPhotoBean, BaseViewHolder> {
    /**
     * Held by reference from setDataAndSelection, so deletions here change the caller's list; null
     * until that call.
     */
    List<Item> selectedItems;
    public ReportPhotoAdapter() {
        super(LayoutRes.gg5);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportPhotoBean item, int position) {
        ImageView imageView = helper.getView(IdRes.qvc);
        if (item.getReportPhotoUri() == null) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(DrawableRes2.ko);
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadUriImage(mContext, item.getReportPhotoUri(), imageView, DrawableRes2.ko);
        }

        // The last row never shows delete, matching an add tile appended at the end of the data.
        if (position < getItemCount()-1) {
            helper.setVisible(IdRes.qvz, true);
            helper.getView(IdRes.qvz).setEnabled(true);
            helper.getView(IdRes.qvz).setOnClickListener(v -> {
                // The size check keeps a shorter or missing selection list from throwing; the data
                // row is removed either way.
                if(selectedItems != null && selectedItems.size() > position){
                    selectedItems.remove(position);
                }
                remove(position);
                notifyItemChanged(mData.size()-1);//刷新+号按钮，添加按钮
            });
        } else {
            helper.setVisible(IdRes.qvz, false);
            helper.getView(IdRes.qvz).setEnabled(false);
        }

        // E.g. five photos plus an add tile puts the add tile at position 5, so it is hidden.
        if(position < 5) {
            DimenUtils.setVisibility(helper.itemView, View.VISIBLE);
        } else {
            DimenUtils.setVisibility(helper.itemView, View.GONE);
        }
    }

    public void setDataAndSelection(@Nullable List<ReportPhotoBean> data, List<Item> selectedItems) {
        super.setNewData(data);
        this.selectedItems = selectedItems;
    }
}
