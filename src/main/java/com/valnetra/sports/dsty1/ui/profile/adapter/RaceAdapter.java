/*
 * Binds a club's season schedule: type 1 items are month titles and type 2 items are match rows,
 * each registered to its layout in the constructor. Both read matchTime as epoch milliseconds and
 * format it in the device's default time zone, the title by year and month, the row by month, day
 * and time. Match rows show VS when status is 1 and the score otherwise.
 */
package com.valnetra.sports.dsty1.ui.profile.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty1.ui.profile.data.ClubSeasonAgendaBean;

import java.text.SimpleDateFormat;
import java.util.List;

import res.IdRes;
import app.resources3.LayoutRes;

import util.ImageLoader;

public class RaceAdapter extends BaseMultiItemQuickAdapter<ClubSeasonAgendaBean, BaseViewHolder> {

    public RaceAdapter(List<ClubSeasonAgendaBean> data) {
        super(data);
        addItemType(1, LayoutRes.item_race_title);
        addItemType(2, LayoutRes.item_race_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubSeasonAgendaBean item, int position) {
        switch (item.getItemType()) {
            case 1:
                TextView textView = helper.getView(IdRes.tv_title);
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
                // DateFormat.format accepts the numeric time as milliseconds; a non-positive
                // matchTime leaves the title text unset.
                if (item.getMatchTime() > 0) textView.setText(format.format(item.getMatchTime()));
                break;

            case 2:
                TextView dataText = helper.getView(IdRes.tv_match_time);
                TextView leagueText = helper.getView(IdRes.tv_league_info);
                TextView scoreText = helper.getView(IdRes.tv_score);
                ImageView logoImage1 = helper.getView(IdRes.iv_host_logo);
                ImageView logoImage2 = helper.getView(IdRes.iv_guest_logo);
                TextView teamText1 = helper.getView(IdRes.tv_host_name);
                TextView teamText2 = helper.getView(IdRes.tv_guest_name);
                SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
                // A non-positive time shows "-" instead of a formatted value.
                if (item.getMatchTime() > 0) {
                    dataText.setText(sdf.format(item.getMatchTime()));
                } else {
                    dataText.setText("-");
                }
                // Day name, league and round are joined by single spaces.
                leagueText.setText(item.getZhDayName() + " " + item.getLeagueName() + " " + item.getRound());

                // status 1 shows VS in #999999; any other status shows host-guest, so scores 2 and
                // 1 give 2-1, in #ff7801.
                if (item.getStatus() == 1) {
                    scoreText.setText("VS");
                    scoreText.setTextColor(Color.parseColor("#999999"));
                } else {
                    scoreText.setText(item.getHostTeamScore() + "-" + item.getGuestTeamScore());
                    scoreText.setTextColor(Color.parseColor("#ff7801"));
                }


                ImageLoader.loadLogo(mContext, item.getHostTeamLogo(), logoImage1);
                ImageLoader.loadLogo(mContext, item.getGuestTeamLogo(), logoImage2);
                teamText1.setText(item.getHostTeamName());
                teamText2.setText(item.getGuestTeamName());

                break;
            default:
                break;
        }
    }
}
