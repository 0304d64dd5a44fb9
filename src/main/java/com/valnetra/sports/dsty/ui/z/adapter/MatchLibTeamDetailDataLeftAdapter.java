/*
 * Fills the left part of a team's player table. Type 1 items use a title layout and bind nothing.
 * Items of type 2, or of any other type, show shirt number, avatar, name and an age-and-position
 * line. Tapping a player row opens FollowBadgeConfigActivity with the player id as text.
 */
package com.valnetra.sports.dsty.ui.z.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.resources.IdRes;
import app.resources.LayoutRes;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.api.data.TeamDataPlayer;
import com.valnetra.sports.dsty.ui.z.basketball.FollowBadgeConfigActivity;

import java.util.List;

import util.ImageLoader;

public class MatchLibTeamDetailDataLeftAdapter extends BaseMultiItemQuickAdapter<TeamDataPlayer, BaseViewHolder> {

    public MatchLibTeamDetailDataLeftAdapter(@Nullable List<TeamDataPlayer> data) {
        super(data);
        addItemType(1, LayoutRes.item_team_data_player_title);
        addItemType(2, LayoutRes.item_team_data_player);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamDataPlayer item, int i) {
        if (item.getItemType()!=1){
            // Empty or null shirt numbers show "-", so recycled rows do not keep an old number.
            if (!TextUtils.isEmpty(item.getShirtNumber())){
                ((TextView)helper.getView(IdRes.tv_shirt_number)).setText(item.getShirtNumber());
            }else{
                ((TextView)helper.getView(IdRes.tv_shirt_number)).setText("-");
            }
            ImageLoader.showImage(mContext,item.getPlayerAvatar(), (ImageView) helper.getView(IdRes.iv_avatar));
            String name = item.getPlayerName();
            ((TextView)helper.getView(IdRes.tv_name)).setText(name);
            // A null age shows "-岁", and a position is appended after "、", so age 23 with position
            // "后卫" gives "23岁、后卫".
            String ageStr = item.getPlayerAge()==null?"-岁":(item.getPlayerAge()+"岁");
            if (!TextUtils.isEmpty(item.getPosition())){
                ageStr = ageStr + "、" + item.getPosition();
            }
            ((TextView)helper.getView(IdRes.tv_age_position)).setText(ageStr);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // String.valueOf converts the player id to the text form the activity's start
                    // method takes.
                    FollowBadgeConfigActivity.start(mContext, String.valueOf(item.getPlayerId()),true);
                }
            });


        }
    }
}
