package com.valnetra.sports.main.anchor.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.R;
import com.valnetra.sports.baselib.data.live.data.anchor.entity.AnchorInfo2;

import java.util.List;

import util.ImageLoader;

/**
 * Anchors of a match to pick from: avatar, live title, popularity and whether the room is live.
 * displayMode "1" lists live rooms to watch; other modes list rooms to enter.
 */
public class AnchorSelectAdapter extends BaseQuickAdapter<AnchorInfo2, BaseViewHolder> {
    protected final String displayMode;

    public AnchorSelectAdapter(@Nullable List<AnchorInfo2> data, String displayMode) {
        super(R.layout.pp_anchor_select_item, data);
        this.displayMode = displayMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorInfo2 item, int position) {
        ImageLoader.loadHead(mContext, item.getHeadImageUrl(), helper.getView(R.id.pp_anchor_avatar));
        String hot = item.getAnchorHot() == null || item.getAnchorHot().isEmpty() ? "" : "  热度 " + item.getAnchorHot();
        helper.setText(R.id.pp_anchor_name, ("1".equals(item.getRoomStatus()) ? "直播中" : "未开播") + hot);
        helper.setText(R.id.pp_anchor_title, item.getTitle() == null ? "" : item.getTitle());
        helper.setText(R.id.tv_get_anchor_in, "进入");
    }
}
