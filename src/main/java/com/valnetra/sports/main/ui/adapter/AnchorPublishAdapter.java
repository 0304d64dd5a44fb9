/*
 * Lists media picked for a post, followed by an add tile. Types 1001 and 1002 share the media
 * layout and 1003 uses the add layout. Callers manage the tile with hasAddButton, removeAddButton
 * and addAddButton. Taps on the media action and on the add button go to the adapter's child click
 * listener.
 */
package com.valnetra.sports.main.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty1.ui.community.data.CommunityImageVideoItem;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import java.util.ArrayList;

import util.ImageLoader;

import files.FileUtils;

public class AnchorPublishAdapter extends BaseMultiItemQuickAdapter<CommunityImageVideoItem, BaseViewHolder> {

    public AnchorPublishAdapter() {
        super(new ArrayList<>());
        addItemType(1002, LayoutIds.item_publish_media);
        addItemType(1001, LayoutIds.item_publish_media);
        addItemType(1003, LayoutIds.item_publish_add);

    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityImageVideoItem info, int position) {
        int itemType = info.getItemType();
        // Media is loaded only when the item's type field agrees with getItemType; an item whose
        // two values differ binds nothing.
        if (itemType == 1002 && info.type == 1002) {
            helper.addOnClickListener(ViewIds.media_action);
            ImageLoader.loadFile(mContext, info.filePath, helper.getView(ViewIds.iv_media));
        } else if ((itemType == 1001) && info.type == 1001) {
            helper.addOnClickListener(ViewIds.media_action);
            // For type 1001 a null thumbnail loads the file directly; otherwise video files load a
            // frame and other files load directly, and getItem() must not be null.
            if (null == info.getItem().thumbnail) {
                ImageLoader.loadFile(mContext, info.filePath, helper.getView(ViewIds.iv_media));
            } else if (FileUtils.isVideoFile(info.filePath)) {
                ImageLoader.loadVideoFrame(mContext, info.filePath, helper.getView(ViewIds.iv_media));
            } else {
                ImageLoader.loadFile(mContext, info.filePath, helper.getView(ViewIds.iv_media));
            }
        } else if (itemType == 1003) {
            helper.addOnClickListener(ViewIds.add_media_button);
        }
    }

    /**
     * Only the last item is checked, so a tile anywhere else is reported as absent.
     */
    public boolean hasAddButton() {
        if (getItemCount() > 0) {
            CommunityImageVideoItem imageInfo = getItem(getItemCount() - 1);
            return imageInfo != null && imageInfo.type == 1003;
        }
        return false;
    }

    /**
     * Scans from the start and removes only the first tile found.
     */
    public void removeAddButton() {
        if (getItemCount() > 0) {
            for (int i = 0; i < getItemCount(); i++) {
                CommunityImageVideoItem imageInfo = getItem(i);
                if (imageInfo != null && imageInfo.type == 1003) {
                    remove(i);
                    return;
                }
            }
        }
    }

    public void addAddButton() {
        // The tile is appended at the end, which is where hasAddButton looks for it.
        addData(new CommunityImageVideoItem(0, "", 0, 0, 1003));
    }
}
