/*
 * Binds anchor cards, loading cover and avatar images through ImageLoader and giving each row an
 * id derived from its anchor id.
 */
package com.valnetra.sports.main.anchor.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.R;
import com.valnetra.sports.anchor.AnchorInfo;

import java.util.List;

import util.ImageLoader;

/**
 * Live anchor cards: room cover, live title, the anchor's avatar and name.
 */
public class AnchorsAdapter extends BaseQuickAdapter<AnchorInfo, BaseViewHolder> {

    public AnchorsAdapter(@Nullable List<AnchorInfo> data) {
        super(R.layout.pp_anchor_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorInfo item, int position) {
        // Room image first; when it is null or empty the live image field is used instead, and the
        // avatar below follows the same rule with liveHeadImage.
        String cover = !TextUtils.isEmpty(item.getRoomImg()) ? item.getRoomImg() : item.liveImage;
        ImageLoader.load(mContext, cover, helper.getView(R.id.pp_anchor_cover));
        ImageLoader.loadHead(mContext, !TextUtils.isEmpty(item.getHeadImageUrl()) ? item.getHeadImageUrl() : item.liveHeadImage,
                helper.getView(R.id.pp_anchor_avatar));
        helper.setText(R.id.pp_anchor_title, item.liveTitle == null ? "" : item.liveTitle);
        helper.setText(R.id.pp_anchor_name, item.nickname == null ? "" : item.nickname);
    }

    @Override
    public long getItemId(int position) {
        AnchorInfo item = getItem(position);
        // Rows with an anchor id use that string's hashCode, so the same anchor keeps the same id
        // across reloads; without one the position is used, so row 3 gets 3.
        return item != null && item.getAnchorId() != null ? item.getAnchorId().hashCode() : position;
    }
}
