/*
 * Binds one card per match half. Each card shows a title from the half number, both team logos
 * from the shared MatchInfo, and a nested grid of rounds that is rebuilt on every bind. The grid
 * has 15 columns for halves 1 and 2 and 9 for overtime. It receives the rounds, the column count,
 * the host id and both half scores through CsOutsRoundRcvAdapter.
 */
package com.valnetra.sports.dsty3.ui.adapter.cs;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.common.data.bean.MatchInfo;
import com.valnetra.sports.dsty3.model.cs.CsOutsHalf;

import java.util.ArrayList;

import app.resource.IdRes;
import app.resource.LayoutRes;

/**
 * @Description: 半场
 */
public class CsOutsHalfRcvAdapter extends BaseQuickAdapter<CsOutsHalf, BaseViewHolder> {

    private Context context;
    private final MatchInfo matchInfo;


    public CsOutsHalfRcvAdapter(MatchInfo matchInfo, Context context) {
        super(LayoutRes.item_cs_outs_half);
        this.matchInfo = matchInfo;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CsOutsHalf item, int position) {

        if (item == null) {
            return;
        }

        // Without MatchInfo nothing is bound, because the logos and the host id for the round grid
        // come from it.
        if (matchInfo == null) {
            return;
        }

        helper.setText(IdRes.tv_title, getHalfName(item.getHalf()));

        if (matchInfo != null) {
            ImageView imageView1 = helper.getView(IdRes.iv_host_logo);
            Glide.with(context).load(matchInfo.getHostLogo()).into(imageView1);

            ImageView imageView2 = helper.getView(IdRes.iv_away_logo);
            Glide.with(context).load(matchInfo.getAwayLogo()).into(imageView2);
        }

        bindRounds(helper, item);
    }

    /**
     * Half 1 maps to the first half, 2 to the second half and 3 to overtime. Any other number
     * gives an empty title.
     */
    private String getHalfName(int half) {
        String halfFH = "";
        if (half == 1) {
            halfFH = "上半场";
        } else if (half == 2) {
            halfFH = "下半场";
        } else if (half == 3) {
            halfFH = "加时";
        }
        return halfFH;
    }

    /**
     * 分绑定大局数据
     */
    private void bindRounds(BaseViewHolder helper, CsOutsHalf item) {
        // A null rounds list is replaced on the item itself, so the nested adapter always receives
        // a list.
        if (item.getRounds() == null) {
            item.setRounds(new ArrayList<>());
        }

        int column = 15;
        if (item.getHalf() == 3) {//加时赛
            column = 9;
        }

        RecyclerView rcvMap = helper.getView(IdRes.rcv_rounds);
        GridLayoutManager layoutManager = new GridLayoutManager(context, column);
        rcvMap.setLayoutManager(layoutManager);
        // A new layout manager and a new adapter are created on every bind, so the grid always
        // reflects this item's rounds.
        CsOutsRoundRcvAdapter mAdapter = new CsOutsRoundRcvAdapter(context,
                item.getRounds(), column,
                matchInfo.getHostId(),
                item.getHostHalfScore(), item.getAwayHalfScore());
        rcvMap.setAdapter(mAdapter);
        // Nested scrolling is turned off so the inner grid does not scroll on its own inside the
        // outer list.
        rcvMap.setNestedScrollingEnabled(false);

        int finalColumn = column;
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // In the 15-column grid every cell takes one span. In the 9-column overtime grid,
                // position 3 takes two spans and every other position takes one.
                if (finalColumn == 15) {
                    return 1;
                } else {
                    if (position == 3) {
                        return 2;
                    }
                    return 1;
                }
            }
        });
    }
}
