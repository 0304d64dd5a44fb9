/*
 * Binds head-to-head history rows for one of three index kinds chosen by rankType: 1 Asian
 * handicap, 2 European odds, 3 over/under. Each row shows a date (optionally with the league
 * name), a compact score line and three value columns. One of the three columns is highlighted by
 * a sign test that differs per kind and is applied in applyRankColors. Only the last row shows the
 * bottom divider.
 */
package com.valnetra.sports.dsty.ui.detail.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.resources.ColorRes;
import app.resources.IdRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.api.entity.HistoryMatchBean;
import com.valnetra.sports.baselib.utils.DateUtils;
import com.valnetra.sports.baselib.utils.NumberUtils;

import helper.TeamNameUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

import time.MatchTimeUtils;

/**
 * 历史对战 亚盘/欧赔/大小球 适配器
 */
public class HistoryTPAdapter extends BaseQuickAdapter<HistoryMatchBean, BaseViewHolder> {

    /**
     * 1 亚盘，2 欧赔，3 大小球
     */
    private String rankType;
    /**
     * When true, the left cell shows only the date. When false, it shows the league name above a
     * grey date.
     */
    private boolean dateOnly;

    @Override
    protected void convert(BaseViewHolder helper, HistoryMatchBean item, int position) {
        if (item == null) {
            return;
        }

        // timeText stays empty if the time cannot be normalized or parsed. The row still binds,
        // with a blank date.
        String timeText = "";
        String timeStr = item.getMatchTime();
        try {
            // The raw match time is normalized first, then parsed as a long and formatted as
            // yy/MM/dd in the default locale.
            timeStr = MatchTimeUtils.normalize(timeStr);
            timeText = DateUtils.format(Long.parseLong(timeStr), new SimpleDateFormat("yy/MM/dd", Locale.getDefault()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView leagueName = helper.getView(IdRes.tv_league_time);
        // Date-only mode skips the HTML path entirely.
        if (dateOnly) {
            leagueName.setText(timeText);
        } else {
            try {
                // The league name and the grey date are split across two lines with a br tag
                // inside an HTML string.
                leagueName.setText(Html.fromHtml(""
                        + item.getLeagueName() + "<br>" + "<font color='#999999'>" + timeText + "</font>"));
            } catch (Exception e) {
                e.printStackTrace();
                // If the HTML path throws, the same two lines are set as plain text joined by a
                // newline.
                leagueName.setText(item.getLeagueName() + "\n" + timeText);
            }
        }
        TextView score = helper.getView(IdRes.tv_match_score);
        String hostTeamName = item.getHostTeamName();
        String guestName = item.getGuestTeamName();
        // Both team names go through TeamNameUtils.format before they are put together.
        hostTeamName = TeamNameUtils.format(hostTeamName);
        guestName = TeamNameUtils.format(guestName);
        // Names and scores are joined with no spaces. For example, host A, scores 2 and 1, and
        // guest B give "A2-1B".
        score.setText(new StringBuffer()
                .append(hostTeamName).append(item.getHostTeamScore())
                .append("-").append(item.getGuestTeamScore())
                .append(guestName).toString());


        TextView home = helper.getView(IdRes.tv_home_value);
        home.setText(item.getOvalueForType1());
        TextView middle = helper.getView(IdRes.tv_middle_value);
        // The middle column shows the line value for handicap and over/under, and the draw value
        // for European odds.
        if ("1".equals(rankType) || "3".equals(rankType)) {
            middle.setText(item.getOvalue());
        } else if ("2".equals(rankType)) {
            middle.setText(item.getOvalueForTypeX());
        }
        TextView away = helper.getView(IdRes.tv_away_value);
        away.setText(item.getOvalueForType2());

        // Each branch reduces the score to one number whose sign applyRankColors uses to pick the
        // home, middle or away column.
        if ("1".equals(rankType)) {
            // 亚盘色值
            try {
                String h = item.getHostTeamScore();
                String g = item.getGuestTeamScore();
                String ovalue = item.getOvalue();
                // Handicap result is host minus guest plus the line. For example, 2-1 with a line
                // of -0.5 gives 0.5, which highlights home.
                float result = NumberUtils.toFloat(h) - NumberUtils.toFloat(g) + NumberUtils.toFloat(ovalue);
                applyRankColors(home, middle, away, result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("2".equals(rankType)) {
            // 欧赔色值
            try {
                String h = item.getHostTeamScore();
                String g = item.getGuestTeamScore();
                // European odds use only the goal difference: a home win is positive, a draw is
                // zero and an away win is negative.
                float result = NumberUtils.toFloat(h) - NumberUtils.toFloat(g);
                applyRankColors(home, middle, away, result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("3".equals(rankType)) {
            // 大小球色值
            try {
                String h = item.getHostTeamScore();
                String g = item.getGuestTeamScore();
                String ovalue = item.getOvalue();
                // Over/under result is total goals minus the line. For example, 1-1 against 2.5
                // gives -0.5, which highlights the away column.
                float result = NumberUtils.toFloat(h) + NumberUtils.toFloat(g) - NumberUtils.toFloat(ovalue);
                applyRankColors(home, middle, away, result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        View div = helper.getView(IdRes.view_bottom_divider);
        // The divider is visible only on the row at the last index of getItemCount and hidden on
        // every other row, including recycled ones.
        if (position == getItemCount() - 1) {
            div.setVisibility(View.VISIBLE);
        } else {
            div.setVisibility(View.GONE);
        }
    }

    /**
     * Sets all three columns on every call, so a recycled row loses its old highlight. A positive
     * result highlights home, exactly zero highlights middle and a negative result highlights
     * away. In each case the other two columns go back to white with dark text.
     */
    private void applyRankColors(TextView home, TextView middle, TextView away, float result) {
        if (result > 0) {
            home.setBackgroundColor(mContext.getResources().getColor(ColorRes.color_e75959));
            home.setTextColor(mContext.getResources().getColor(ColorRes.white));
            middle.setBackgroundColor(mContext.getResources().getColor(ColorRes.white));
            middle.setTextColor(mContext.getResources().getColor(ColorRes.color_4a4a4a));
            away.setBackgroundColor(mContext.getResources().getColor(ColorRes.white));
            away.setTextColor(mContext.getResources().getColor(ColorRes.color_4a4a4a));
        } else if (result == 0) {
            home.setBackgroundColor(mContext.getResources().getColor(ColorRes.white));
            home.setTextColor(mContext.getResources().getColor(ColorRes.color_4a4a4a));
            middle.setBackgroundColor(mContext.getResources().getColor(ColorRes.color_559b05));
            middle.setTextColor(mContext.getResources().getColor(ColorRes.white));
            away.setBackgroundColor(mContext.getResources().getColor(ColorRes.white));
            away.setTextColor(mContext.getResources().getColor(ColorRes.color_4a4a4a));
        } else {
            home.setBackgroundColor(mContext.getResources().getColor(ColorRes.white));
            home.setTextColor(mContext.getResources().getColor(ColorRes.color_4a4a4a));
            middle.setBackgroundColor(mContext.getResources().getColor(ColorRes.white));
            middle.setTextColor(mContext.getResources().getColor(ColorRes.color_4a4a4a));
            away.setBackgroundColor(mContext.getResources().getColor(ColorRes.color_61a0e6));
            away.setTextColor(mContext.getResources().getColor(ColorRes.white));
        }
    }

    /**
     * rankType and dateOnly are fixed at construction and read on every bind.
     */
    protected HistoryTPAdapter(String rankType, boolean dateOnly) {
        super(0);
        this.rankType = rankType;
        this.dateOnly = dateOnly;
    }

}
