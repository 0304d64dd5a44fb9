/*
 * Lists lucky packets with a shortened nickname, a whole-unit amount and a formatted duration, set
 * by one chained binding in convert.
 */
package com.valnetra.sports.main.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.data.live.data.entity.LuckyPkg;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.utils.StringUtils;
import com.valnetra.sports.main.vm.LuckyPkgVM;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import java.util.List;

public class LuckyPkgListAdapter extends BaseQuickAdapter<LuckyPkg, BaseViewHolder> {

    public LuckyPkgListAdapter(@Nullable List<LuckyPkg> data) {
        super(LayoutIds.item_lucky_pkg, data);
    }

    /**
     * Null or empty names give ""; names of up to 4 chars pass through unchanged, and longer ones
     * go through StringUtils.subString with limit 4 and get "..." appended.
     */
    private String formatNickname(String nickname) {
        if (TextUtils.isEmpty(nickname)) {
            return "";
        }
        String result = nickname;
        if (nickname.length() > 4) {
            result = StringUtils.subString(nickname, 4) + "...";
        }
        return result;
    }

    @Override
    protected void convert(BaseViewHolder helper, LuckyPkg item, int position) {
        // The amount string is parsed to a double, divided by 100 and truncated to a long before
        // the unit suffix: "1999" gives 19.99 and then 19. The duration text comes from
        // LuckyPkgVM.formatDuration.
        helper.setText(ViewIds.tv_lucky_nickname, formatNickname(item.getNickname()))
                .setText(ViewIds.tv_lucky_amount, (long) (NumberUtils.toDouble(item.getAmount()) / 100.0) + "球钻")
                .setText(ViewIds.tv_lucky_duration, LuckyPkgVM.formatDuration(item.getDuration()));
    }
}
