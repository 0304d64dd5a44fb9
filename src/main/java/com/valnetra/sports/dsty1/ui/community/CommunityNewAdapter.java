/*
 * Binds a grid of CommunityImageVideoItem entries. Types 1001 and 1002 share layout sm, and type
 * 1003 is a footer cell with layout so. Media cells load filePath and register gy7 as a child
 * click. The footer's icon follows dark mode and registers g3y. hasFooter, removeFooter and
 * addFooter manage the footer through the item's type field.
 */
package com.valnetra.sports.dsty1.ui.community;

import android.net.Uri;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty1.ui.community.data.CommunityImageVideoItem;

import java.util.ArrayList;

import app.resources3.IdRes;
import app.resources3.LayoutRes;
import app.resources3.ResourceIds;

import skin.SkinManager;

import util.ImageLoader;

import files.FileUtils;

public class CommunityNewAdapter extends BaseMultiItemQuickAdapter<CommunityImageVideoItem, BaseViewHolder> {

    public CommunityNewAdapter() {
        super(new ArrayList<>());
        int itemId = LayoutRes.sm;
        addItemType(1002, itemId);
        addItemType(1001, itemId);
        addItemType(1003,
                LayoutRes.so);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityImageVideoItem item, int position) {
        int itemType = item.getItemType();
        switch (itemType) {
            case 1001:
                // The cell is bound only when both the item-type key and the type field are 1001;
                // if they differ, the cell is left as the recycled view had it.
                if (item.type == 1001) {
                    helper.addOnClickListener(IdRes.gy7);
                    // With no URI, filePath is loaded as a plain image. With a URI, a GIF path
                    // goes through loadGif and anything else through load.
                    if (item.getItem().uri == null) {
                        Uri.parse("content://media" + item.filePath);
                        ImageLoader.load(mContext, item.filePath, (ImageView) helper.getView(IdRes.gyi));
                    } else {
                        if (FileUtils.isGif(item.filePath)) {
                            ImageLoader.loadGif(mContext, item.filePath, (ImageView) helper.getView(IdRes.gyi));
                        } else {
                            ImageLoader.load(mContext, item.filePath, (ImageView) helper.getView(IdRes.gyi));
                        }
                    }
                }
                break;
            case 1002:
                if (item.type == 1002) {
                    helper.addOnClickListener(IdRes.gy7);
                    ImageLoader.load(mContext, item.filePath, (ImageView) helper.getView(IdRes.gyi));
                }
                break;
            case 1003:
                // The dark-mode check runs at bind time, so a theme change shows only after the
                // footer is bound again.
                if (SkinManager.getInstance().isDarkMode()) {
                    helper.setImageResource(IdRes.g3y, ResourceIds.gqn);
                } else {
                    helper.setImageResource(IdRes.g3y, ResourceIds.d5);
                }
                helper.addOnClickListener(IdRes.g3y);
                break;
            default:
                break;
        }
    }

    /**
     * Looks only at the last item, so a footer anywhere else counts as none.
     */
    public boolean hasFooter() {
        boolean hasFooter = false;
        if (getItemCount() > 0) {
            CommunityImageVideoItem item = getItem(getItemCount() - 1);
            if (item != null && item.type == 1003) {
                hasFooter = true;
            }
        }
        return hasFooter;
    }

    public void removeFooter() {
        if (getItemCount() > 0) {
            // Stops after the first footer is removed, so later indices are never read after the
            // list shifts. Only one footer is removed per call.
            for (int i = 0; i < getItemCount(); i++) {
                CommunityImageVideoItem item = getItem(i);
                if (item != null && item.type == 1003) {
                    remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Does not check for an existing footer: two calls append two type-1003 items.
     */
    public void addFooter() {
        // Only the type 1003 matters to the checks above; the path is empty and the numbers are
        // zero.
        CommunityImageVideoItem item = new CommunityImageVideoItem(
                0L, "", 0L, 0L, 1003);
        this.addData(item);
    }
}
