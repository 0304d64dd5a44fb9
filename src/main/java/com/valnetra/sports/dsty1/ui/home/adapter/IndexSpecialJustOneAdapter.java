/*
 * Renders one match card with the same data and rules as IndexSpecialAdapter, but without its
 * per-position width and margin sizing. The away score goes into guestScoreAltView, and status 1
 * reads its label from the not_started string resource. League, logos, names, scores coloured by
 * which side leads, a status label and a live icon are filled from the MatchData bean. Tapping the
 * card opens match detail with the bound match id and sport id.
 */
package com.valnetra.sports.dsty1.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.imageloader.Navigator;
import res.Colors;
import res.Drawables;
import res.Ids;
import res.Strings;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.dsty1.ui.home.bean.MatchData;

import util.ImageLoader;

public class IndexSpecialJustOneAdapter extends BaseQuickAdapter<MatchData, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, MatchData item, int position) {
        final TextView tvLeague = helper.getView(Ids.leagueView);
        TextView tvStatus = helper.getView(Ids.statusView);
        ImageView ivTeamHomeLogo = helper.getView(Ids.hostLogoView);
        TextView tvTeamHomeName = helper.getView(Ids.hostNameView);
        TextView tvTeamPointsHome = helper.getView(Ids.hostScoreView);
        // Unlike the two-card adapter, the away score is written to guestScoreAltView rather than
        // guestScoreView.
        TextView tvTeamPointsAway = helper.getView(Ids.guestScoreAltView);
        ImageView ivTeamAwayLogo = helper.getView(Ids.guestLogoView);
        TextView tvTeamAwayName = helper.getView(Ids.guestNameView);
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
        ImageLoader.loadLogo(mContext, teamAwayLogo, ivTeamAwayLogo);
        tvTeamHomeName.setText(orEmpty(teamHomeName));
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

        // String concatenation of an int is never empty, so orEmpty only matters for the other
        // text fields, and 0 shows as "0".
        tvTeamPointsHome.setText(orEmpty("" + pointsHome));
        tvTeamPointsAway.setText(orEmpty("" + pointsAway));

        // 直播图标 文字显示
        if (status == 1) {
            ivLiveImg.setVisibility(View.GONE);
            tvStatus.setText(ResourceUtils.getString(Strings.not_started));
        } else if (status == 2) {
            ivLiveImg.setVisibility(View.VISIBLE);
            // hasLive 1 shows the live drawable. hasLive 0 shows the not-live drawable only when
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
        // The listener is replaced on each bind so a recycled card navigates with the id and
        // sportId of the item now bound.
        helper.getView(Ids.itemContainer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.toMatchDetail(mContext, id, sportId);
            }
        });
    }

    /**
     * Returns "" for null or empty input so setText never receives null.
     */
    private String orEmpty(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * Hands 0 to the base adapter as the layout id.
     */
    protected IndexSpecialJustOneAdapter() {
        super(0);
    }

}
