/*
 * Binds one row for each player transfer record: the reason text, logos for the team the player
 * left and the team he joined, the start date cut down to its first word, and the fee with an "m"
 * suffix or "-".
 */
package com.valnetra.sports.dsty.ui.detail.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import app.resources.IdRes;
import app.resources.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.api.data.FootballPlayerTransferRecord;

import util.ImageLoader;

public class FootballPlayerTransferRecordAdapter extends BaseQuickAdapter<FootballPlayerTransferRecord.RecordItem, BaseViewHolder> {

    public FootballPlayerTransferRecordAdapter() {
        // Uses a single layout for every row and passes null as the initial data.
        super(LayoutRes.item_transfer_record, null);
    }

    /**
     * Returns the text before the first space. For example, "day time" gives "day". A null or
     * empty value, or any text without a space, gives "-".
     */
    private String extractDate(String d) {
        if (!TextUtils.isEmpty(d) && d.contains(" ")) {
            return d.split(" ")[0];
        }
        return "-";
    }

    @Override
    protected void convert(BaseViewHolder holder, FootballPlayerTransferRecord.RecordItem item, int position) {
        holder.setText(IdRes.tv_type_reason, item.getTypeReason());
        ImageView emblemLeft = holder.getView(IdRes.iv_from_team);
        ImageLoader.loadLogo(mContext, item.fromTeamLogo, emblemLeft);
        holder.setText(IdRes.tv_start_time, extractDate(item.startTime));
        ImageView emblemRight = holder.getView(IdRes.iv_to_team);
        ImageLoader.loadLogo(mContext, item.teamLogo, emblemRight);
        // A non-empty fee gets an "m" suffix, so "12.5" becomes "12.5m"; an empty or null fee
        // shows "-".
        holder.setText(IdRes.tv_transfer_fee, TextUtils.isEmpty(item.transferFee) ? "-" : item.transferFee + "m");
    }

}
