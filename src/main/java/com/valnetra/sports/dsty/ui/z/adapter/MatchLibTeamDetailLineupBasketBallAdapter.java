/*
 * Renders a basketball team's lineup list with two row kinds: header rows that show their layout
 * as is, and player rows that get number, photo, name, age and position, height, weight and
 * playing years. Tapping a player row opens FollowBadgeConfigActivity for that player with the
 * flag set to true.
 */
package com.valnetra.sports.dsty.ui.z.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.resources.IdRes;
import resources.Layouts;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.api.data.TeamDataBasketPlayer;
import com.valnetra.sports.dsty.ui.z.basketball.FollowBadgeConfigActivity;

import java.util.List;

import util.ImageLoader;

public class MatchLibTeamDetailLineupBasketBallAdapter extends BaseMultiItemQuickAdapter<TeamDataBasketPlayer, BaseViewHolder> {
    public MatchLibTeamDetailLineupBasketBallAdapter(@Nullable List<TeamDataBasketPlayer> data) {
        super(data);
        // Item type 1 maps to the header layout and type 2 to the player layout, so each
        // TeamDataBasketPlayer must report one of these from getItemType().
        addItemType(1, Layouts.lineup_basketball_header);
        addItemType(2, Layouts.lineup_basketball_player);
    }
    @Override
    protected void convert(BaseViewHolder helper, final TeamDataBasketPlayer item, int position) {
        // Any type other than 1 is treated as a player row, so header rows skip all binding and
        // keep only their static layout.
        if(item.getItemType()!=1){
            helper.<TextView>getView(IdRes.tv_shirt_number).setText(item.getShirtNumber());
            ImageLoader.loadImage(mContext, item.getPicUrl(), (ImageView)helper.getView(IdRes.iv_player_pic));
            //名称
            helper.<TextView>getView(IdRes.tv_name).setText(item.getName() + "");
            //数据
            helper.<TextView>getView(IdRes.tv_player_desc).setText(item.getAge()+"岁、"+item.getPosition());
            // Prefixing with an empty string turns the numeric value into text, so the String
            // overload of setText is used rather than the int one that looks up a string resource.
            helper.<TextView>getView(IdRes.tv_height).setText(""+item.getHeight());
            helper.<TextView>getView(IdRes.tv_weight).setText(""+item.getWeight());
            helper.<TextView>getView(IdRes.tv_ball_age).setText(""+item.getBallAge());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The player id is passed as text with the flag true, while the football
                    // lineup adapter passes false for the same screen.
                    FollowBadgeConfigActivity.start(mContext, String.valueOf(item.getPlayerId()),true);
                }
            });
        }
    }
}
