/*
 * Binds ShareItem rows into the item_share layout for the article share sheet. The item type
 * chooses the icon and label: 11 for sharing to the app, 7 for copying content, and anything else
 * for the default share entry. Each row registers share_item as a clickable child so the dialog's
 * child-click listener fires. Only the last row gets a 20dp bottom margin.
 */
package com.valnetra.sports.common.sharesdk;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.dialog.DialogIdRes;
import app.dialog.LayoutRes;
import app.dialog.ResourceIds;

import util.DensityUtils;

import share.ShareItem;

import text.Strings;

import java.util.List;

public class InfoShareAdapter extends BaseQuickAdapter<ShareItem, BaseViewHolder> {

    public InfoShareAdapter(@Nullable List<ShareItem> data) {
        super(LayoutRes.item_share, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareItem item, int position) {
        if (item == null) {
            return;
        }
        int action = item.getType();
        ImageView iconView = helper.getView(DialogIdRes.share_item_icon);
        TextView iconTextView = helper.getView(DialogIdRes.share_item_text);
        helper.addOnClickListener(DialogIdRes.share_item);
        // The default branch means every type sets both views, so a recycled row never shows an
        // earlier row's icon or label.
        switch (action) {
            case 11:
                iconView.setBackgroundResource(ResourceIds.share_to_app);
                iconTextView.setText(Strings.SHARE_TO_APP);
                break;
            case 7:
                iconView.setBackgroundResource(ResourceIds.share_copy);
                iconTextView.setText(Strings.COPY_CONTENT);
                break;
            default:
                iconView.setBackgroundResource(ResourceIds.share_default);
                iconTextView.setText(Strings.SHARE_DEFAULT);
                break;
        }

        // The cast assumes share_item is the row's root view, laid out directly by RecyclerView.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) helper.getView(DialogIdRes.share_item).getLayoutParams();
        // Example: with one item, position 0 equals getItemCount() - 1, so that row gets the 20dp
        // margin.
        if (position == getItemCount() - 1) {
            layoutParams.bottomMargin = DensityUtils.dp2px(20.0F);
        } else {
            layoutParams.bottomMargin = 0;
        }
    }
}
