/*
 * Binds a list of teams that switches between a normal mode and an edit mode. In normal mode a row
 * shows the team's logo and name, and a tap opens the member search screen for that team and game
 * type. In edit mode a tap does nothing, and the row shows a detail panel with up to five player
 * cards built in code. setEditMode stores the flag and rebinds every row. addPlayerCard adds a
 * per-position text label for DOTA teams, a position icon for LOL teams, and no marker for other
 * game types.
 */
package com.valnetra.sports.dsty3.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.dsty3.model.CompetitionTeamMemberBean;
import com.valnetra.sports.dsty3.ui.activity.IMSearchMemberActivity;

import java.util.List;

import app.resource.ColorRes;
import app.resource.DrawableIds;
import app.resource.IdRes;
import app.resource.LayoutRes;

import util.ImageLoader;

import skin.ResourceHelper;
import support.DimenUtils;

public class CompetitionTeamRcvAdapter extends BaseQuickAdapter<CompetitionTeamMemberBean, BaseViewHolder> {

    /**
     * Read by convert and by the click handler at tap time, so switching mode changes what an
     * existing listener does.
     */
    private boolean editMode;
    /**
     * Game type code passed to the member search screen and compared with MatchEnum codes to pick
     * each card's position marker.
     */
    private int teamType;
    /**
     * Holds the players container of the row bound most recently. It is replaced on every bind.
     */
    private LinearLayout currentLayout;

    public CompetitionTeamRcvAdapter(List<CompetitionTeamMemberBean> data,int teamType) {
        super(LayoutRes.item_competition_team, data);
        this.teamType = teamType;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompetitionTeamMemberBean item) {
        currentLayout = helper.getView(IdRes.layout_players);
        if(editMode){
            helper.getView(IdRes.layout_normal).setVisibility(View.GONE);
            helper.getView(IdRes.layout_detail).setVisibility(View.VISIBLE);
            // Recycled rows still hold the previous team's cards, so they are removed before new
            // ones are added. Without this step, cards would pile up.
            currentLayout.removeAllViews();
            currentLayout.setVisibility(View.VISIBLE);
            if(item.players != null && item.players.size() > 0){
                int playerSize = item.players.size();
                // At most five cards are shown: a team with seven players shows its first five, at
                // indices 0 to 4.
                playerSize = Math.min(playerSize,5);
                for (int index = 0; index < playerSize; index++) {
                    CompetitionTeamMemberBean.Players player = item.players.get(index);
                    addPlayerCard(currentLayout,player,index);
                }
            }
        }else {
            helper.getView(IdRes.layout_normal).setVisibility(View.VISIBLE);
            helper.getView(IdRes.layout_detail).setVisibility(View.GONE);
        }
        // The listener checks editMode when the row is tapped, not when it is bound.
        helper.itemView.setOnClickListener(v -> onItemClick(item,v));
        ImageLoader.loadTeamLogo(getContext(), item.teamLogo, (ImageView) helper.getView(IdRes.iv_team_logo));
        helper.setText(IdRes.tv_team_name,item.getCompetetionTeamName());
        helper.setText(IdRes.tv_team_name_detail,item.getCompetetionTeamName());
        // Registers the logo as a child-click view on every bind, so logo taps go to the adapter's
        // child-click listener.
        addChildClickViewIds(IdRes.iv_team_logo);
    }
    private void onItemClick(CompetitionTeamMemberBean item, View v) {
        if(!editMode){
            // Casts the context to Activity, so the adapter needs an Activity context.
            IMSearchMemberActivity.launch((Activity) getContext(),item.teamId,teamType);
        }
    }
    /**
     * Builds one horizontal card holding a marker, a logo and a name, and appends it to the
     * container. position is the player's index and picks the marker.
     */
    private void addPlayerCard(LinearLayout layout,CompetitionTeamMemberBean.Players player,int position){
        LinearLayout layoutCard = new LinearLayout(getContext());
        // Height 0 with weight 1 lets the cards share the container's height
        // equally when it is vertical.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        layoutParams.weight = 1;
        layoutCard.setGravity(Gravity.CENTER_VERTICAL);
        // DOTA gets a text label, LOL gets a 12dp position icon, and any other game type gets no
        // marker.
        if(teamType == MatchEnum.DOTA.code){
            TextView textView = new TextView(getContext());
            LinearLayout.LayoutParams positionParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            positionParam.leftMargin = DimenUtils.dpToPx(2.0F);
            textView.setTextColor(ResourceHelper.getColor(textView.getContext(), ColorRes.skin_9BA7BD_99FFFFFF));
            // This is 10sp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,10f);
            textView.setText(positionLabel(position));
            textView.setLayoutParams(positionParam);
            layoutCard.addView(textView);
        }else if(teamType == MatchEnum.LOL.code){
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams imgParam = new LinearLayout.LayoutParams(DimenUtils.dpToPx(12.0F), DimenUtils.dpToPx(12.0F));
            imgParam.leftMargin = DimenUtils.dpToPx(2.0F);
            if(position == 0){
                imageView.setBackgroundResource(DrawableIds.ic_lol_position_1);
            }else if(position == 1){
                imageView.setBackgroundResource(DrawableIds.ic_lol_position_2);
            }else if(position == 2){
                imageView.setBackgroundResource(DrawableIds.ic_lol_position_3);
            }else if(position == 3){
                imageView.setBackgroundResource(DrawableIds.ic_lol_position_4);
            }else if(position == 4){
                imageView.setBackgroundResource(DrawableIds.ic_lol_position_5);
            }
            imageView.setLayoutParams(imgParam);
            layoutCard.addView(imageView);
        }

        ImageView playLogo = new ImageView(getContext());
        // The player logo is 20dp wide and 12dp high and is loaded with a default drawable as
        // placeholder.
        LinearLayout.LayoutParams logoParam = new LinearLayout.LayoutParams(DimenUtils.dpToPx(20.0F), DimenUtils.dpToPx(12.0F));
        ImageLoader.loadWithPlaceholder(getContext(), player.logo, playLogo, DrawableIds.ic_player_logo_default);
        logoParam.leftMargin = DimenUtils.dpToPx(2.0F);
        playLogo.setLayoutParams(logoParam);
        layoutCard.addView(playLogo);

        TextView playName = new TextView(getContext());
        LinearLayout.LayoutParams nameParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        nameParam.leftMargin = DimenUtils.dpToPx(1.0F);
        // A single ellipsized line keeps long names from wrapping inside the card.
        playName.setMaxLines(1);
        playName.setEllipsize(TextUtils.TruncateAt.END);
        playName.setTextColor(ResourceHelper.getColor(playName.getContext(), ColorRes.skin_20242D_e5FFFFFF));
        playName.setTextSize(TypedValue.COMPLEX_UNIT_SP,10f);
        playName.setText(player.getPlayerName());
        playName.setLayoutParams(nameParam);
        layoutCard.addView(playName);
        layout.addView(layoutCard,layoutParams);
    }

    public void setEditMode(boolean editMode){
        this.editMode = editMode;
        // Every row must rebind, because both panels and the click behavior depend on the flag.
        notifyDataSetChanged();
    }
    /**
     * Maps indices 0 to 4 to the labels for positions one through five. Other values give "", but
     * convert never passes one.
     */
    private String positionLabel(int mPos){
        String mPosition;
        switch (mPos){
            case 0:
                mPosition = "一号位";
                break;
            case 1:
                mPosition = "二号位";
                break;
            case 2:
                mPosition = "三号位";
                break;
            case 3:
                mPosition = "四号位";
                break;
            case 4:
                mPosition = "五号位";
                break;
            default:
                mPosition = "";
                break;
        }
        return mPosition;
    }
}
