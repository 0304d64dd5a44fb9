/*
 * Shows a football team's lineup as header rows and player rows, filling each player row with
 * shirt number, photo, name and one combined age-and-position line. Tapping a player row opens
 * FollowBadgeConfigActivity with the player id and the flag false.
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
import com.valnetra.sports.baselib.api.data.LineupPlayer;
import com.valnetra.sports.dsty.ui.z.basketball.FollowBadgeConfigActivity;

import java.util.List;

import util.ImageLoader;

public class MatchLibTeamDetailLineupLeftAdapter extends BaseMultiItemQuickAdapter<LineupPlayer, BaseViewHolder> {
    public MatchLibTeamDetailLineupLeftAdapter(@Nullable List<LineupPlayer> data) {
        super(data);
        addItemType(1, Layouts.lineup_left_header);
        addItemType(2, Layouts.lineup_left_player);
    }
    @Override
    protected void convert(BaseViewHolder helper, final LineupPlayer item, int position) {
        // Header rows (type 1) are left as laid out; only the other rows are bound.
        if(item.getItemType()!=1){
            helper.<TextView>getView(IdRes.tv_shirt_number).setText(item.getShirtNumber());
            ImageLoader.loadImage(mContext, item.getPicUrl(), (ImageView)helper.getView(IdRes.iv_player_pic));
            helper.<TextView>getView(IdRes.tv_name).setText(item.getCnName());
            // Builds the description step by step, for example age 25 with position "前锋" gives
            // "25岁、前锋", a null age with position "前锋" gives "-岁、前锋", and a null age with a null
            // position gives just "-岁".
            String agePos = "";
            if(item.getAge()==null){
                agePos = "-岁";
            }else{
                agePos = item.getAge()+"岁";
            }

            // The separator and position are only added when a position exists, so the text never
            // ends in a dangling separator.
            if(item.getPosition()!=null){
                agePos = agePos+"、"+item.getPosition();
            }
            helper.<TextView>getView(IdRes.tv_player_desc).setText(agePos);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FollowBadgeConfigActivity.start(mContext, String.valueOf(item.getPlayerId()),false);
                }
            });
        }
    }
}
