/*
 * Binds one honour row per team record, picking a ranking badge from the number found in its
 * ranking text. ASCII letters and both full-width and ASCII parentheses are stripped first. For a
 * range such as "5-8" only the part before the first dash is used. Places 1 to 3 get their own
 * background and icon, other numbers a shared style, and the row always shows the original ranking
 * text.
 */
package com.valnetra.sports.dsty3.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.dsty3.model.CompetetionTeamInfoBean;

import app.resource.DrawableIds;
import app.resource.IdRes;
import app.resource.LayoutRes;

public class CompetetionTeamHonorAdapter extends BaseQuickAdapter<CompetetionTeamInfoBean,
        BaseViewHolder> {
    public CompetetionTeamHonorAdapter() {
        super(LayoutRes.item_competetion_teaminfo_honor);
    }

    @Override
    protected void convert(BaseViewHolder holder, CompetetionTeamInfoBean item) {

        // Any run of ASCII letters and parentheses is removed wherever it occurs. For example,
        // "3(A)" becomes "3" and "(2)" becomes "2".
        String fiterNum = item.ranking.replaceAll("[a-zA-Z]*(（|）|\\(|\\))*", "");
        // If nothing is left after filtering, the ranking text and badge are cleared for this row.
        if (!TextUtils.isEmpty(fiterNum)) {
            int real;
            if (fiterNum.contains("-")) {
                String[] tmps = fiterNum.split("-");
                real = NumberUtils.parseInt(tmps[0]);
            } else {
                real = NumberUtils.parseInt(fiterNum);
            }
            // Results below 4 other than -1 take the podium branch. A value of -1 goes to the
            // shared style.
            if (real < 4 && real != -1) {
                //排名文本
                holder.setText(IdRes.tvRanking, item.ranking);
                switch (real) {
                    case 1:
                        holder.setBackgroundResource(IdRes.layoutRanking, DrawableIds.bg_honor_rank_first);
                        holder.setImageResource(IdRes.ivRanking, DrawableIds.icon_honor_rank_first);
                        break;
                    case 2:
                        holder.setBackgroundResource(IdRes.layoutRanking, DrawableIds.bg_honor_rank_second);
                        holder.setImageResource(IdRes.ivRanking, DrawableIds.icon_honor_rank_second);
                        break;
                    case 3:
                        holder.setBackgroundResource(IdRes.layoutRanking, DrawableIds.bg_honor_rank_third);
                        holder.setImageResource(IdRes.ivRanking, DrawableIds.icon_honor_rank_third);
                        break;
                }
            } else {
                holder.setText(IdRes.tvRanking, item.ranking);
                holder.setBackgroundResource(IdRes.layoutRanking, DrawableIds.bg_honor_rank_other);
                holder.setImageResource(IdRes.ivRanking, DrawableIds.icon_honor_rank_other);
            }
        } else {
            holder.setText(IdRes.tvRanking, "");
            holder.setBackgroundResource(IdRes.layoutRanking, 0);
            holder.setImageResource(IdRes.ivRanking, 0);
        }


        //金额
        holder.setText(IdRes.tvPrice, TextUtils.isEmpty(item.price) ? "" : item.price);
        holder.setText(IdRes.tvMiddleText, item.middleText);
    }
}
