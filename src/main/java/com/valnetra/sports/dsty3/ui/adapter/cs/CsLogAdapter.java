/*
 * Renders a live text log of match events as a multi-type list. Each CsLogData item's type picks a
 * layout registered in the constructor, and convert sends the same type to a matching bind method.
 * Join and leave events share one layout, the three round status types share another, kills share
 * a third, and bomb plant and defuse share a fourth. The round result and the player message each
 * have a layout of their own. Several binders pick a player label's background by side: the CT
 * background when the side equals "ct" in any letter case, the T background otherwise.
 */
package com.valnetra.sports.dsty3.ui.adapter.cs;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.dsty3.model.cs.CsLogData;

import java.util.ArrayList;

import app.resource.DrawableIds;
import app.resource.IdRes;
import app.resource.LayoutRes;

/**
 * 实时文字直播日志适配器
 */
public class CsLogAdapter extends BaseMultiItemQuickAdapter<CsLogData, BaseViewHolder> {

    private Context context;

    public CsLogAdapter(Context context) {
        // The list starts empty; items are supplied later through the base adapter.
        super(new ArrayList<>());

        // Each type number must match what CsLogData.getItemType returns and the cases in convert.
        // A type that is not registered here has no layout to inflate.
        addItemType(1, LayoutRes.item_cs_log_player_join);
        addItemType(2, LayoutRes.item_cs_log_player_join);
        addItemType(3, LayoutRes.item_cs_log_round_status);
        addItemType(4, LayoutRes.item_cs_log_round_status);
        addItemType(5, LayoutRes.item_cs_log_round_status);
        addItemType(6, LayoutRes.item_cs_log_round_result);
        addItemType(7, LayoutRes.item_cs_log_kill);
        addItemType(8, LayoutRes.item_cs_log_kill);
        addItemType(9, LayoutRes.item_cs_log_player_message);
        addItemType(10, LayoutRes.item_cs_log_bomb);
        addItemType(11, LayoutRes.item_cs_log_bomb);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CsLogData item, int position) {
        if (item == null) {
            return;
        }
        switch (item.getItemType()) {
            case 1:
            case 2:
                this.bindPlayerJoin(helper, item);
                break;

            case 3:
            case 4:
            case 5:
                this.bindRoundStatus(helper, item);
                break;

            case 6:
                this.bindRoundResult(helper, item);
                break;

            case 7:
            case 8:
                this.bindKillEvent(helper, item);
                break;

            case 9:
                this.bindPlayerMessage(helper, item);
                break;

            case 10:
            case 11:
                this.bindBombAction(helper, item);
                break;

            // Unknown types bind nothing and leave the inflated layout as it is.
            default :
        }
    }

    private void bindBombAction(BaseViewHolder helper, CsLogData item) {
        ImageView playerCover = helper.itemView.findViewById(IdRes.iv_bomb);
        TextView playerHead = helper.itemView.findViewById(IdRes.tv_bomb_player);
        playerHead.setText(item.getPlayerNick());

        TextView typeText = helper.itemView.findViewById(IdRes.tv_bomb_action);
        // This switch branches on getTypeId, not getItemType. For any other type id, the icon,
        // background and action text keep whatever the view showed before.
        switch (item.getTypeId()){
            case 10:
                playerCover.setImageResource(DrawableIds.ic_bomb_plant);
                playerHead.setBackgroundResource(DrawableIds.bg_side_t);
                typeText.setText("放置了炸弹");
                break;
            case 11:
                playerCover.setImageResource(DrawableIds.ic_bomb_defuse);
                playerHead.setBackgroundResource(DrawableIds.bg_side_ct);
                typeText.setText("解除了炸弹");
                break;
        }
    }

    /**
     * 玩家出入场
     */
    private void bindPlayerJoin(BaseViewHolder helper, CsLogData item) {
        TextView typeText = helper.itemView.findViewById(IdRes.tv_join_message);
        // Types 1 and 2 each set their own text and color. Any other type leaves the text and
        // color unchanged.
        if (item.getItemType() == 1) {
            typeText.setText(item.getPlayerNick() + " 加入游戏");
            typeText.setTextColor(Color.parseColor("#333333"));
        } else if (item.getItemType() == 2) {
            typeText.setText(item.getPlayerNick() + " 退出游戏");
            typeText.setTextColor(Color.parseColor("#afb8c6"));
        }
        helper.setImageResource(IdRes.iv_join_icon, DrawableIds.ic_player_join);
    }

    /**
     * 比赛状态
     */
    private void bindRoundStatus(BaseViewHolder helper, CsLogData item) {
        TextView typeText = helper.itemView.findViewById(IdRes.tv_round_status);

        // The status text comes from the type id. An unmatched id leaves the previous text in a
        // recycled view.
        switch (item.getTypeId()){
            case 3:
                typeText.setText("比赛开始");
                break;
            case 4:
                typeText.setText("比赛重置");
                break;
            case 5:
                typeText.setText("回合开始");
                break;
            default:
                break;
        }
    }

    /**
     * 胜利信息
     */
    private void bindRoundResult(BaseViewHolder helper, CsLogData item) {

        TextView campText = helper.itemView.findViewById(IdRes.tv_winner);
        campText.setText(item.getWinner());
        if ("ct".equalsIgnoreCase(item.getPlayerSide())) {
            campText.setBackgroundResource(DrawableIds.bg_side_ct);
        } else {
            campText.setBackgroundResource(DrawableIds.bg_side_t);
        }


        TextView typeText = helper.itemView.findViewById(IdRes.tv_round_score);
        // Concatenating with "" turns the scores into strings, so their lengths can be used as
        // span offsets.
        String ct = "" + item.getCtScore();
        String tScore = "" + item.getTscore();
        String string = "胜利（" + ct + " - " + tScore + ")";
        SpannableString spannableString = new SpannableString(string);
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#4980f1"));
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#f84442"));

        // CT 比分紧跟在 "胜利（" 之后
        int start1 = "胜利（".length();
        // This counts back from the end, past the closing ")" and the T score. With CT 16 and T 14
        // the text has 11 characters: the CT span covers 3 to 5 and the T span covers 8 to 10.
        int start2 = string.length() - 1 - tScore.length();
        // SPAN_INCLUSIVE_EXCLUSIVE covers characters from start through end - 1, which is exactly
        // the score digits.
        spannableString.setSpan(span1, start1, start1 + ct.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(span2, start2, start2 + tScore.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        typeText.setText(spannableString);
    }

    /**
     * 击杀事件
     */
    private void bindKillEvent(BaseViewHolder helper, CsLogData item) {
        TextView player1Text = helper.itemView.findViewById(IdRes.tv_killer);
        TextView player2Text = helper.itemView.findViewById(IdRes.tv_victim);
        TextView player3Text = helper.itemView.findViewById(IdRes.tv_assist);
        player1Text.setText(item.getPlayerNick());
        player2Text.setText(item.getVictimNick());

        // The victim always gets the side opposite the player, and the assist gets the player's
        // side.
        if ("ct".equalsIgnoreCase(item.getPlayerSide())) {
            player1Text.setBackgroundResource(DrawableIds.bg_side_ct);
            player3Text.setBackgroundResource(DrawableIds.bg_side_ct);
            player2Text.setBackgroundResource(DrawableIds.bg_side_t);
        } else {
            player1Text.setBackgroundResource(DrawableIds.bg_side_t);
            player3Text.setBackgroundResource(DrawableIds.bg_side_t);
            player2Text.setBackgroundResource(DrawableIds.bg_side_ct);
        }

        // The assist label and its separator view are hidden together when there is no assist
        // nickname. Both are shown again otherwise, so a recycled row does not keep the old state.
        if (TextUtils.isEmpty(item.getAssistsNick())) {
            helper.itemView.findViewById(IdRes.view_assist).setVisibility(View.GONE);
            player3Text.setVisibility(View.GONE);
        } else {
            helper.itemView.findViewById(IdRes.view_assist).setVisibility(View.VISIBLE);
            player3Text.setVisibility(View.VISIBLE);
            player3Text.setText(item.getAssistsNick());
        }
    }

    /**
     * 玩家事件
     */
    private void bindPlayerMessage(BaseViewHolder helper, CsLogData item) {
        TextView campText = helper.itemView.findViewById(IdRes.tv_message_player);
        campText.setText(item.getPlayerNick());

        if ("ct".equalsIgnoreCase(item.getPlayerSide())) {
            campText.setBackgroundResource(DrawableIds.bg_side_ct);
        } else {
            campText.setBackgroundResource(DrawableIds.bg_side_t);
        }
    }

}
