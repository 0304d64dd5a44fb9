/*
 * Shows one row per past basketball match for a player, with team names, date and time, minutes
 * played, a score cell, the full-time and half-time scores, and a tap that opens the match. The
 * showPoints flag, fixed at construction, picks between two styles for the score cell. In points
 * mode the cell shows plain skinned text. In rating mode it shows white text on a background
 * chosen by the value. The same flag sets the mode number passed to the match detail navigator.
 */
package com.valnetra.sports.dsty.ui.detail.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import skin.ResourceHelper;

import app.resources.ColorRes;
import app.resources.DrawableIds;
import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.SkinAttrIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.api.data.BasketBallPlayerMatch;

import navigation.MatchNavigator;

import util.DateUtils;

public class BasketballPlayerMatchRcvAdapter extends BaseQuickAdapter<BasketBallPlayerMatch, BaseViewHolder> {

    private float defaultRatio = 1.4f;
    /**
     * 是否显示的是得分统计
     */
    private boolean showPoints;

    public BasketballPlayerMatchRcvAdapter(boolean showPoints) {
        super(LayoutRes.g43, null);
        this.showPoints = showPoints;
    }

    /**
     * Keeps only the whole-minute part of a played-time string, for example "32:15" becomes "32"
     * and "28.5" becomes "28". It is called only after an emptiness check, so it never sees null.
     */
    private String parseMinute(String minutes) {
        if (minutes.contains(":")) {
            return minutes.split(":")[0];
        } else if (minutes.contains(".")) {
            return minutes.split("\\.")[0];
        } else {
            return minutes;
        }
    }

    /**
     * Both scores must be non-empty and numeric, or Integer.valueOf throws. Equal scores get
     * 0xff4185ff, home below away gets 0xff009900, and home above away gets 0xffff4343. For
     * example, "98" and "102" give 0xff009900. If either score is empty, the colour is 0xff55ae56.
     */
    private int getScoreColor(BasketBallPlayerMatch item) {
        if (!TextUtils.isEmpty(item.homeTeamScore) && !TextUtils.isEmpty(item.awayTeamScore)) {
            int homeTeamScore = Integer.valueOf(item.homeTeamScore);
            int awayTeamScore = Integer.valueOf(item.awayTeamScore);
            if (homeTeamScore == awayTeamScore) {
                return 0xff4185ff;
            } else if (homeTeamScore < awayTeamScore) {
                return 0xff009900;
            } else if (homeTeamScore > awayTeamScore) {
                return 0xffff4343;
            }
        }
        return 0xff55ae56;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final BasketBallPlayerMatch item, int position) {
        viewHolder.setText(IdRes.rxj, item.homeTeamName);
        viewHolder.setText(IdRes.rxc, item.awayTeamName);
        viewHolder.setText(IdRes.rxf, DateUtils.format(item.matchTime, "MM-dd"));

        viewHolder.setText(IdRes.rx0, DateUtils.format(item.matchTime, "HH:mm"));
        // 上场时间
        int rxz = IdRes.rxz;
        // An empty or null played time shows "-".
        viewHolder.setText(rxz, TextUtils.isEmpty(item.playerTime) ? "-" : parseMinute(item.playerTime));
        if (showPoints) {
            // 得分统计，显示得分
            int gql = IdRes.gql;
            viewHolder.setText(gql, "" + item.points);
            // Both the score and minutes cells take skin-aware colours, so they follow the active
            // skin theme.
            ResourceHelper.setSkinTextColor((TextView) viewHolder.getView(gql), SkinAttrIds.skin_text_333333_e6ffffff, ColorRes.skin_333333_e6ffffff);
            ResourceHelper.setSkinTextColor((TextView) viewHolder.getView(rxz), SkinAttrIds.skin_text_333333_e6ffffff, ColorRes.skin_333333_e6ffffff);
        } else {
            // 全场评分统计，显示评分
            int gql = IdRes.gql;
            viewHolder.setTextColor(gql, Color.parseColor("#FFFFFF"));
            ResourceHelper.setSkinTextColor((TextView) viewHolder.getView(rxz), SkinAttrIds.skin_text_9BA7BD_66ffffff, ColorRes.skin_9BA7BD_66ffffff);
            viewHolder.setText(gql, "" + item.points);
            // Background tiers for the value: 9 or more uses r9m, 8 or more uses r9n, 7 or more
            // uses r9d, and anything lower uses r98. For example, 7 lands on r9d.
            if (item.points >= 9) {
                viewHolder.setBackgroundRes(gql, DrawableIds.r9m);
            } else if (item.points >= 8) {
                viewHolder.setBackgroundRes(gql, DrawableIds.r9n);
            } else if (item.points >= 7) {
                viewHolder.setBackgroundRes(gql, DrawableIds.r9d);
            } else {
                viewHolder.setBackgroundRes(gql, DrawableIds.r98);
            }
        }

        // The score strings are joined as they are with a hyphen. The half-time line is built the
        // same way and shown without colouring.
        String gameScore = item.homeTeamScore + "-" + item.awayTeamScore;
        String halfScore = item.homeTeamHalfTimeScore + "-" + item.awayTeamHalfTimeScore;
        int rxb = IdRes.rxb;
        viewHolder.setText(rxb, gameScore);
        viewHolder.setTextColor(rxb, getScoreColor(item));

        viewHolder.setText(IdRes.rxr, halfScore);

        viewHolder.itemView.setOnClickListener(v -> onMatchClick(item, v));
    }

    private void onMatchClick(BasketBallPlayerMatch match, View view) {
        // The navigator receives mode 2 when the adapter shows points and mode 1 when it shows
        // ratings.
        MatchNavigator.openMatchDetail(mContext, match.matchId, showPoints ? 2 : 1);
    }


}
