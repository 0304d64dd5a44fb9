/*
 * Lists a tournament's matches as two row types: type 1 stage rows with a date and stage name, and
 * type 0 match rows. Match rows show the start time, best-of count, teams, scores, a subscribe
 * button and a live status icon. convert routes each row by the holder's view type to
 * bindStageItem or bindMatchItem. The subscribe icon is registered as a child click target, so
 * taps on it go to the adapter's child click handling rather than the row click.
 */
package com.valnetra.sports.dsty3.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapternew.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.dsty3.model.MatchStatus;
import com.valnetra.sports.dsty3.model.TournamentMatchListBean;

import java.util.ArrayList;

import app.resource.ColorRes;
import app.resource.DrawableIds;
import app.resource.IdRes;
import app.resource.LayoutRes;
import app.resource.MipmapRes;

import skin.ResourceHelper;
import util.DateUtils;
import util.ImageLoader;

public class TournamentMatchListAdapter extends BaseMultiItemQuickAdapter<TournamentMatchListBean, BaseViewHolder> {

    /**
     * This is the Context passed in at construction. It is used for logo loading and skinned score
     * colours.
     */
    private Context context;

    public TournamentMatchListAdapter(Context context) {
        super(new ArrayList<>());
        this.context = context;
        addItemType(1, LayoutRes.item_tournament_match_list_stage);
        addItemType(0, LayoutRes.item_tournament_match_list);
        addChildClickViewIds(IdRes.status_live_pre);
    }

    private void bindStageItem(BaseViewHolder helper, TournamentMatchListBean item) {
        // The stage date joins the month-day form of matchTime with a second form produced by
        // parseAndFormat, separated by a space.
        String time = DateUtils.format(DateUtils.toMillis(item.matchTime), "MM-dd");
        String matchTime = DateUtils.parseAndFormat(item.matchTime, "yyyy-MM-dd HH:mm:ss");
        helper.setText(IdRes.tv_date, time + " " + matchTime);
        helper.setText(IdRes.tv_stage_name, item.stageName);
    }

    private void bindMatchItem(BaseViewHolder helper, TournamentMatchListBean item) {
        String matchTime = DateUtils.format(DateUtils.toMillis(item.matchTime), "HH:mm");
        helper.setText(IdRes.tv_start_time, matchTime);
        helper.setText(IdRes.tv_bo, "BO" + item.bo);

        helper.setText(IdRes.tv_home_team_name, item.homeTeamName);
        helper.setText(IdRes.tv_away_team_name, item.awayTeamName);
        ImageLoader.loadLogo(context, item.homeTeamLogo, (ImageView) helper.getView(IdRes.iv_host_team_logo));
        ImageLoader.loadLogo(context, item.awayTeamLogo, (ImageView) helper.getView(IdRes.iv_away_team_logo));

        // Scores start hidden and in the normal colour on every bind, so a recycled row begins
        // clean before the status checks below apply.
        helper.setText(IdRes.tv_home_score, item.homeTeamScore);
        helper.setText(IdRes.tv_away_score, item.awayTeamScore);
        helper.setGone(IdRes.tv_home_score, true);
        helper.setGone(IdRes.tv_away_score, true);
        helper.setTextColor(IdRes.tv_home_score, ResourceUtils.getColor(ColorRes.txt_normal));
        helper.setTextColor(IdRes.tv_away_score, ResourceUtils.getColor(ColorRes.txt_normal));
        // 未开始的比赛显示预约按钮
        helper.setGone(IdRes.status_live_pre, item.status != MatchStatus.UN_START.code);
        helper.setImageResource(IdRes.status_live_pre, item.hasFollow == 1 ? DrawableIds.subscribe_icon : DrawableIds.subscribe_normal_icon);
        // The button is also hidden once the start is five minutes or less away, or has already
        // passed. The limit is 5*60*1000 = 300000 ms, so a start 4 minutes ahead (240000) hides
        // it, while 10 minutes ahead (600000) leaves it as set above.
        if (DateUtils.toMillis(item.matchTime) - System.currentTimeMillis() <= 5 * 60 * 1000) {
            helper.setGone(IdRes.status_live_pre, true);
        }

        // Live, finished and cancelled matches show their scores, with the win colour on the
        // higher score and the skin colour on the other. On a tie neither branch runs, so both
        // scores keep txt_normal from the reset.
        if (item.status == MatchStatus.MATCHING.code || item.status == MatchStatus.FINISH.code
                || item.status == MatchStatus.CANCEL.code) {
            helper.setGone(IdRes.tv_home_score, false);
            helper.setGone(IdRes.tv_away_score, false);
            if (NumberUtils.toInt(item.homeTeamScore) > NumberUtils.toInt(item.awayTeamScore)) {
                helper.setTextColor(IdRes.tv_home_score, ResourceUtils.getColor(ColorRes.txt_match_win));
                helper.setTextColor(IdRes.tv_away_score, ResourceHelper.getColor(context, ColorRes.skin_20242D_e5FFFFFF));
            } else if (NumberUtils.toInt(item.homeTeamScore) < NumberUtils.toInt(item.awayTeamScore)) {
                helper.setTextColor(IdRes.tv_away_score, ResourceUtils.getColor(ColorRes.txt_match_win));
                helper.setTextColor(IdRes.tv_home_score, ResourceHelper.getColor(context, ColorRes.skin_20242D_e5FFFFFF));
            }
        } else {
            // For any other status the scores stay hidden, but both still get the skin colour.
            helper.setTextColor(IdRes.tv_away_score, ResourceHelper.getColor(context, ColorRes.skin_20242D_e5FFFFFF));
            helper.setTextColor(IdRes.tv_home_score, ResourceHelper.getColor(context, ColorRes.skin_20242D_e5FFFFFF));
        }

        // 状态
        helper.setGone(IdRes.status_lmt, true);
        // The status icon starts hidden. For a live match, a live stream (hasLive 1) takes
        // precedence over animation mode (lmtMode 1), and with neither set the icon stays hidden.
        if (item.status == MatchStatus.MATCHING.code) {
            if (item.hasLive == 1) {
                helper.setGone(IdRes.status_lmt, false);
                helper.setImageResource(IdRes.status_lmt, MipmapRes.ic_status_live);
            } else if (item.lmtMode == 1) {
                helper.setGone(IdRes.status_lmt, false);
                helper.setImageResource(IdRes.status_lmt, MipmapRes.ic_status_animation);
            }
        }

        // 注册预约按钮的子控件点击
        addChildClickViewIds(IdRes.status_live_pre);

    }

    @Override
    protected void convert(BaseViewHolder helper, TournamentMatchListBean item) {
        if (item == null) return;
        // The view type comes from the holder, which the base adapter took from the item's type.
        // Type 1 binds a stage row, and any other value binds a match row.
        int itemType = helper.getItemViewType();
        if (itemType == 1) {
            bindStageItem(helper, item);
        } else {
            bindMatchItem(helper, item);
        }
    }

}
