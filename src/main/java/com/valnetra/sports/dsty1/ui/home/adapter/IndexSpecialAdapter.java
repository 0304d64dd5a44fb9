/*
 * Renders match cards for a horizontal list, sized so that two cards fit across containerWidth.
 * Each card shows the league, team logos and names, and both scores, with score colours chosen by
 * which side leads. A status label and a live icon are picked from the numeric match status.
 * Tapping a card opens match detail with the match id and sport id captured during the bind.
 * containerWidth is package-private and has to be set before items are bound, because each card's
 * width is derived from it.
 */
package com.valnetra.sports.dsty1.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.imageloader.Navigator;
import res.Colors;
import res.Drawables;
import res.Ids;
import res.Strings;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.dsty1.ui.home.bean.MatchData;

import util.DensityUtils;

import util.ImageLoader;

public class IndexSpecialAdapter extends BaseQuickAdapter<MatchData, BaseViewHolder> {

    /**
     * Width in pixels that the two cards share. Left at zero, the width formula below gives a
     * negative value.
     */
    int containerWidth;

    @Override
    protected void convert(BaseViewHolder helper, MatchData item, int position) {
        View itemContainer = helper.getView(Ids.itemContainer);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemContainer.getLayoutParams();
        // two cards per screen width
        layoutParams.width = (containerWidth - DensityUtils.dp2px(32f)) / 2;

        // The first card gets a 12dp left inset and every later card an 8dp gap. Both branches
        // assign a value because recycled views carry over the params from their last position.
        if (position == 0) {
            layoutParams.leftMargin = DensityUtils.dp2px(12f);
        } else {
            layoutParams.leftMargin = DensityUtils.dp2px(8f);
        }

        itemContainer.setLayoutParams(layoutParams);

        final TextView tvLeague = helper.getView(Ids.leagueView);
        TextView tvStatus = helper.getView(Ids.statusView);
        ImageView ivTeamHomeLogo = helper.getView(Ids.hostLogoView);
        TextView tvTeamHomeName = helper.getView(Ids.hostNameView);
        TextView tvTeamPointsHome = helper.getView(Ids.hostScoreView);
        ImageView ivTeamAwayLogo = helper.getView(Ids.guestLogoView);
        TextView tvTeamAwayName = helper.getView(Ids.guestNameView);
        TextView tvTeamPointsAway = helper.getView(Ids.guestScoreView);
        ImageView ivLiveImg = helper.getView(Ids.liveIconView);

        final int id = item.getMatchId();
        final int status = item.getMatchStatus();
        final String statusDesc = item.getMatchStatusDesc();
        item.getMatchTime();
        final String leagueName = item.getLeagueName();
        final String teamHomeLogo = item.getHostTeamLogo();
        final String teamHomeName = item.getHostTeamName();
        final int pointsHome = item.getHostTeamScore();
        final String teamAwayLogo = item.getGuestTeamLogo();
        final String teamAwayName = item.getGuestTeamName();
        final int pointsAway = item.getGuestTeamScore();
        final int sportId = item.getSportId();

        tvLeague.setText(orEmpty(leagueName));
        ImageLoader.loadLogo(mContext, teamHomeLogo, ivTeamHomeLogo);
        tvTeamHomeName.setText(orEmpty(teamHomeName));
        ImageLoader.loadLogo(mContext, teamAwayLogo, ivTeamAwayLogo);
        tvTeamAwayName.setText(orEmpty(teamAwayName));

        // 比分颜色
        if (pointsHome > pointsAway) {
            tvTeamPointsHome.setTextColor(mContext.getResources().getColor(Colors.color_1e1e1e));
            tvTeamPointsAway.setTextColor(mContext.getResources().getColor(Colors.color_999999));
        } else if (pointsHome == pointsAway) {
            tvTeamPointsHome.setTextColor(mContext.getResources().getColor(Colors.color_1e1e1e));
            tvTeamPointsAway.setTextColor(mContext.getResources().getColor(Colors.color_1e1e1e));
        } else {
            tvTeamPointsHome.setTextColor(mContext.getResources().getColor(Colors.color_999999));
            tvTeamPointsAway.setTextColor(mContext.getResources().getColor(Colors.color_1e1e1e));
        }

        // Concatenating an int never gives an empty string, so orEmpty passes it through unchanged
        // and a score of 0 shows as "0".
        tvTeamPointsHome.setText(orEmpty("" + pointsHome));
        tvTeamPointsAway.setText(orEmpty("" + pointsAway));

        // 直播图标 文字显示
        if (status == 1) {
            ivLiveImg.setVisibility(View.GONE);
            tvStatus.setText("\u672a\u5f00\u59cb");
        } else if (status == 2) {
            ivLiveImg.setVisibility(View.VISIBLE);
            // hasLive 1 picks the live drawable. hasLive 0 picks the not-live drawable only when
            // lmtMode is non-zero.
            if (1 == item.getHasLive()) {
                ivLiveImg.setImageResource(Drawables.ic_live);
            } else if (item.getHasLive() == 0 && item.getLmtMode() != 0) {
                ivLiveImg.setImageResource(Drawables.ic_not_live);
            }
            tvStatus.setText(!TextUtils.isEmpty(statusDesc) ? statusDesc : "");
        } else if (status == 3) {
            ivLiveImg.setVisibility(View.GONE);
            tvStatus.setText(ResourceUtils.getString(Strings.finished));
        } else {
            ivLiveImg.setVisibility(View.GONE);
            tvStatus.setText("");
        }
        // A new listener is attached on every bind, so a recycled view always opens the match it
        // currently shows, through the captured final id and sportId.
        helper.getView(Ids.itemContainer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.toMatchDetail(mContext, id, sportId);
            }
        });
    }

    /**
     * Maps null and empty strings to "", so the TextView never receives null.
     */
    private String orEmpty(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * Passes 0 as the layout id to the base adapter.
     */
    protected IndexSpecialAdapter() {
        super(0);
    }
}
