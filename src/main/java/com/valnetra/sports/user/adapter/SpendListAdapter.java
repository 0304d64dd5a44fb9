/*
 * Fills one row of the wallet flow list per WallSpendData.WallSpendListData item: type image,
 * title, creation time, status text and a signed amount whose colour comes from BallTkStatus.
 * BaseQuickAdapter calls convert for each bound row. The adapter keeps no state, but a blank
 * status is written back into the item.
 */
package com.valnetra.sports.user.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.user.data.BallTkStatus;
import com.valnetra.sports.user.data.WallSpendData;

import java.util.List;

import app.drawables.IdRes;
import app.drawables.LayoutRes;

import util.ImageLoader;

public class SpendListAdapter extends BaseQuickAdapter<WallSpendData.WallSpendListData, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, WallSpendData.WallSpendListData item, int position) {
        ImageView ivType = helper.getView(IdRes.iv_type);
        TextView tvTitle = helper.getView(IdRes.tv_title);
        TextView tvTime = helper.getView(IdRes.tv_time);
        TextView tvMoney = helper.getView(IdRes.tv_money);
        TextView tvStatus = helper.getView(IdRes.tv_status);

        ImageLoader.loadImage(mContext, item.getFlowTypeImg(),ivType);
        // Only a flow type name equal to "915" is swapped for a fixed prefix plus
        // ApiConstants.getEventSuffix(); any other name is shown unchanged.
        tvTitle.setText(item.getFlowTypeName().equals("915")?"赛事"+ApiConstants.getEventSuffix():item.getFlowTypeName());
        tvTime.setText(item.getCreateTime());
        // Empty text and the literal text "null" both default to "2", and setStatus keeps that
        // value in the item for later binds.
        if (TextUtils.isEmpty(item.getStatus()) || item.getStatus().equals("null")) {
            item.setStatus("2");
        }
        BallTkStatus status = BallTkStatus.getStatus(NumberUtils.parseInt(item.getStatus()));
        tvMoney.setTextColor(status.getColor());
        tvStatus.setText(status.getText());
        if (TextUtils.isEmpty(item.getAmount())) {
            tvMoney.setText("");
        } else {
            // A '-' anywhere in the text marks the amount as negative; otherwise '+' is prefixed,
            // so "12.50" shows as "+12.50" and "-3" stays "-3".
            if (!item.getAmount().contains("-"))
                tvMoney.setText("+" + item.getAmount());
            else {
                tvMoney.setText(item.getAmount());
            }

        }
    }

    public SpendListAdapter(@Nullable List<WallSpendData.WallSpendListData> data) {
        super(LayoutRes.item_wallet_account_list, data);

    }
}
