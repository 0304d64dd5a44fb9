/*
 * Binds one tennis set per row: home and away scores, a serve marker, and up to 11 point cells for
 * each side. Point cells are the children at indexes 2 to 12 of the home and away point layouts,
 * so each of those layouts needs at least 13 children. Within each cell pair, the side that leads
 * is coloured with one skin colour and the other side with a dimmer one. Every visibility and
 * colour is set on every bind, so recycled holders keep no stale state.
 */
package com.valnetra.sports.dsty.ui.detail.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import skin.ResourceHelper;

import app.resources.ColorRes;
import resources.IdRes;
import app.resources.LayoutRes;
import app.resources.SkinAttrIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.api.data.TennisMatchEventBean;

import java.util.ArrayList;

/**
 * 网球局数
 */
public class TennisMatchOutsAdapter extends BaseQuickAdapter<TennisMatchEventBean, BaseViewHolder> {

    public TennisMatchOutsAdapter() {
        super(LayoutRes.item_tennis_match_outs, new ArrayList());
    }

    @Override
    protected void convert(BaseViewHolder helper, TennisMatchEventBean item, int position) {
        TextView homeScoreTv = helper.getView(IdRes.tv_home_score);
        // Concatenating with "" turns the score into text whatever its type.
        homeScoreTv.setText("" + item.getScore().getHomeScore());

        TextView guestScoreTv = helper.getView(IdRes.tv_away_score);
        guestScoreTv.setText("" + item.getScore().getAwayScore());

        // Both markers are hidden first. Serving 1 then shows the home marker, 2 shows the away
        // marker, and any other value leaves both hidden.
        helper.getView(IdRes.view_home_serving).setVisibility(View.INVISIBLE);
        helper.getView(IdRes.view_away_serving).setVisibility(View.INVISIBLE);
        if (item.getScore().getServing() == 1) {
            helper.getView(IdRes.view_home_serving).setVisibility(View.VISIBLE);
        } else if (item.getScore().getServing() == 2) {
            helper.getView(IdRes.view_away_serving).setVisibility(View.VISIBLE);
        }

        LinearLayout hostView = helper.getView(IdRes.ll_home_points);
        LinearLayout awayView = helper.getView(IdRes.ll_away_points);

        // Eleven fixed slots; slot i uses child i+2 in each layout, so slots beyond the points
        // list are hidden rather than removed.
        for (int i = 0; i < 11; i++) {
            if (item.getPoints().size() > i) {
                String hostScore = item.getPoints().get(i).getHomePoint();
                String guestScore = item.getPoints().get(i).getAwayPoint();
                //局数
                ((TextView) hostView.getChildAt(i + 2)).setText(hostScore);
                ((TextView) awayView.getChildAt(i + 2)).setText(guestScore);

                /**
                 * 分数高亮运算
                 * 1.主队
                 * 2.客队
                 * 3.默认
                 */
                int hl = 3;
                //都没有广告分
                if (!hostScore.equals("A") && !guestScore.equals("A")) {
                    // Here neither value is "A", so both must parse as integers. For example, "40"
                    // against "30" gives hl 1, "15" against "30" gives hl 2, and equal numbers
                    // keep hl 3. When exactly one side has "A", that side leads; when both have
                    // "A", hl stays 3.
                    if (Integer.parseInt(hostScore) > Integer.parseInt(guestScore)) {
                        hl = 1;
                    } else if (Integer.parseInt(hostScore) < Integer.parseInt(guestScore)) {
                        hl = 2;
                    }
                } else {
                    if (hostScore.equals("A") && !guestScore.equals("A")) {
                        //主队有广告分
                        hl = 1;
                    } else if (!hostScore.equals("A") && guestScore.equals("A")) {
                        //客队有广告分
                        hl = 2;
                    }
                }

                // The leading side gets the skin_text_333333_e6ffffff colour and the other the
                // skin_text_9BA7BD_66ffffff colour; a tie (hl 3) gives both the latter.
                if (hl == 1) {
                    /**
                     * 局数评分规则
                     * 1.主队高亮
                     * 2.客队高亮
                     * 3.主客队都不亮
                     */
                    TextView hostTv = ((TextView) hostView.getChildAt(i + 2));
                    TextView guestTv = ((TextView) awayView.getChildAt(i + 2));

                    ResourceHelper.setSkinTextColor(hostTv, SkinAttrIds.skin_text_333333_e6ffffff, ColorRes.skin_333333_e6ffffff);
                    ResourceHelper.setSkinTextColor(guestTv, SkinAttrIds.skin_text_9BA7BD_66ffffff, ColorRes.skin_959db0_66ffffff);
                } else if (hl == 2) {
                    TextView hostTv = ((TextView) hostView.getChildAt(i + 2));
                    TextView guestTv = ((TextView) awayView.getChildAt(i + 2));

                    ResourceHelper.setSkinTextColor(guestTv, SkinAttrIds.skin_text_333333_e6ffffff, ColorRes.skin_333333_e6ffffff);
                    ResourceHelper.setSkinTextColor(hostTv, SkinAttrIds.skin_text_9BA7BD_66ffffff, ColorRes.skin_959db0_66ffffff);
                } else {
                    TextView hostTv = ((TextView) hostView.getChildAt(i + 2));
                    TextView guestTv = ((TextView) awayView.getChildAt(i + 2));

                    ResourceHelper.setSkinTextColor(guestTv, SkinAttrIds.skin_text_9BA7BD_66ffffff, ColorRes.skin_959db0_66ffffff);
                    ResourceHelper.setSkinTextColor(hostTv, SkinAttrIds.skin_text_9BA7BD_66ffffff, ColorRes.skin_959db0_66ffffff);
                }

                // The cells are made visible again because a previous bind with fewer points may
                // have hidden them.
                awayView.getChildAt(i + 2).setVisibility(View.VISIBLE);
                hostView.getChildAt(i + 2).setVisibility(View.VISIBLE);
            } else {
                awayView.getChildAt(i + 2).setVisibility(View.INVISIBLE);
                hostView.getChildAt(i + 2).setVisibility(View.INVISIBLE);
            }
        }
    }
}
