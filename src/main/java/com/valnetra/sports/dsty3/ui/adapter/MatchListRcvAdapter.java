/*
 * Binds the match list, where each MatchItem is an unfinished match (type 0), a finished match
 * (type 1) or a time separator (type 2). Both match binders start with bindHeader, then set scores
 * and status, and end with bindHotCount. The compact flag, fixed at construction, picks the
 * layouts and which views carry the scores. pendingScores keeps the last live item per match id so
 * bindScoreChange can highlight rising scores, and finished rows drop their entry.
 */
package com.valnetra.sports.dsty3.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import match.MatchUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.data.MatchItem;
import com.valnetra.sports.baselib.utils.DateUtils;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.widget.ScoreAnchorView;
import com.valnetra.sports.common.widget.shinebutton.ShineButton;
import com.valnetra.sports.dsty3.model.MatchStatus;

import app.resource.ColorRes;
import app.resource.IdRes;
import app.resource.LayoutRes;
import app.resource.MipmapRes;
import resource.StyleRes;
import util.DensityUtils;
import app.util.NumberFormatUtils;

import anim.ScoreAnimator;

import util.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MatchListRcvAdapter extends BaseMultiItemQuickAdapter<MatchItem, BaseViewHolder> {
    /**
     * Used to load team logos and to build the achievement lists' layout managers.
     */
    private Context context;
    /**
     * Last bound live MatchItem per match id, which bindScoreChange uses as its baseline; an entry
     * is removed when that match binds as finished.
     */
    private Map<String, MatchItem> pendingScores;
    /**
     * Set once from the constructor's mode argument and never changed afterwards.
     */
    private boolean compact;
    /**
     * Only the value 3 is checked, in bindFinished, where it lets followHidden control the follow
     * button and uses a 12dp host logo margin instead of 38dp.
     */
    int layoutMode;
    /**
     * 24-hour hours and minutes in the device locale, used for the header when showClock is on.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Only stored by the setter, so a change shows on rows as they are next bound.
     */
    private boolean showClock = false;
    /**
     * Read only for finished rows in layout mode 3, where true hides the follow button.
     */
    private boolean followHidden = false;

    public void setFollowHidden(boolean followHidden) {
        this.followHidden = followHidden;
    }

    // 设置显示时钟模式
    public void setShowClock(boolean showClock) {
        this.showClock = showClock;
    }

    public MatchListRcvAdapter(Context context){
        this(context,false,0);
    }

    /**
     * In compact mode types 0 and 1 share one layout, so both binders write into the same views;
     * type 2 always uses the time layout.
     */
    public MatchListRcvAdapter(Context context, boolean mode,int layoutMode) {
        super(new ArrayList<>());
        this.layoutMode =layoutMode;
        this.compact = mode;
        if (compact) {
            addItemType(0, LayoutRes.item_match_list_compact);
            addItemType(1, LayoutRes.item_match_list_compact);
        } else {
            addItemType(0, LayoutRes.item_match_list);
            addItemType(1, LayoutRes.item_match_list_finished);
        }

        addItemType(2, LayoutRes.item_match_time);

        this.context = context;
        pendingScores = new HashMap<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchItem item, int position) {
        // A null item is skipped, leaving the recycled row as last bound.
        if (item == null) return;

        int type = item.getItemType();
        switch (type) {
            case 1:
                bindFinished(helper, item);
                break;
            case 2:
                bindTime(helper, item);
                break;
            case 0:
            default:
                bindStatus(helper, item);
                break;
        }
    }

    private void bindTime(BaseViewHolder helper, MatchItem item) {
        helper.setText(IdRes.tv_time, item.getMatchTimeStr());
    }

    /**
     * Binds unstarted, live and any other non-finished status, setting visibility explicitly
     * because recycled rows keep the previous row's state.
     */
    private void bindStatus(BaseViewHolder helper, MatchItem item) {
        bindHeader(helper, item);

        // For unstarted rows, the full layout swaps to its before-start group and the compact one
        // hides its score texts; both hide the battle scores.
        if (item.getStatus() == MatchStatus.UN_START.code) {
            if (!compact) {
                helper.setVisible(IdRes.group_before_start, true);
                helper.setVisible(IdRes.group_after_start, false);
            }else{
                helper.setVisible(IdRes.tv_host_score, false);
                helper.setVisible(IdRes.tv_away_score, false);
            }
            helper.setVisible(IdRes.tv_host_battle_score, false);
            helper.setVisible(IdRes.tv_away_battle_score, false);
        } else {
            if (!compact) {
                helper.setVisible(IdRes.group_before_start, false);
                helper.setVisible(IdRes.group_after_start, true);
            }
            if (item.getStatus() == MatchStatus.MATCHING.code) {
                bindScoreChange(helper, item);
            }
            helper.setVisible(IdRes.tv_host_battle_score, true);
            helper.setVisible(IdRes.tv_away_battle_score, true);
            helper.setText(IdRes.tv_host_battle_score, String.valueOf(item.getHostBattleScore()));
            helper.setText(IdRes.tv_away_battle_score, String.valueOf(item.getAwayBattleScore()));
        }
        // Compact rows start with both gold-lead labels hidden and fill their score views. Full
        // rows write a combined label, e.g. 2 and 1 give "全:2-1", but keep it gone unless the row
        // is live.
        if (compact) {
            helper.setVisible(IdRes.tv_host_gold_lead, false);
            helper.setVisible(IdRes.tv_away_gold_lead, false);
            helper.setText(IdRes.tv_host_score, item.getHostScore());
            helper.setText(IdRes.tv_away_score, item.getAwayScore());
        } else {
            helper.setGone(IdRes.tv_full_score, false);
            helper.setText(IdRes.tv_full_score, "全:" + item.getHostScore() + "-" + item.getAwayScore());
        }

        TextView statusTv = helper.getView(IdRes.tv_status);
        // Achievement lists start gone; only the live branch below fills and shows them, so no
        // other status keeps a stale list.
        helper.setGone(IdRes.rv_host_achieve, false);
        helper.setGone(IdRes.rv_away_achieve, false);
        if (item.getStatus() == MatchStatus.MATCHING.code) {
            statusTv.setText(item.getMatchStatusStr());
            statusTv.setTextColor(ResourceUtils.getColor(ColorRes.color_f26161));

            if (compact) {
                helper.setGone(IdRes.tv_host_score, true);
                helper.setGone(IdRes.tv_away_score, true);
                // Only the leading side shows a gold lead, as the absolute difference: 15200 vs
                // 12000 puts 3200 on the host label, 1000 vs 4000 puts 3000 on the away label, and
                // a tie shows neither.
                int goldDiff = item.getHostGoldLead() - item.getAwayGoldLead();
                if (goldDiff > 0) {
                    helper.setVisible(IdRes.tv_host_gold_lead, true);
                    helper.setText(IdRes.tv_host_gold_lead, NumberFormatUtils.formatCompactNumber(goldDiff));
                } else if (goldDiff < 0) {
                    helper.setVisible(IdRes.tv_away_gold_lead, true);
                    helper.setText(IdRes.tv_away_gold_lead, NumberFormatUtils.formatCompactNumber(-goldDiff));
                }
            } else {
                helper.setGone(IdRes.tv_full_score, true);
            }

            bindHostAchieve(helper, item);
            bindAwayAchieve(helper, item);

        } else if (item.getStatus() == MatchStatus.UN_START.code) {
            // Unstarted rows get the fixed label "未" in the muted style also used by finished
            // rows.
            helper.setText(IdRes.tv_status, "未");
            statusTv.setTextAppearance(StyleRes.style_skin_8c98b4_66ffffff);
        }

        bindHotCount(helper, item);
    }

    private void bindFinished(BaseViewHolder helper, MatchItem item) {
        bindHeader(helper, item);
        // In layout mode 3 the follow button is shown only when followHidden is false and the host
        // logo gets 12dp. Other modes always show the button with 38dp.
        if(layoutMode==3){
            helper.setGone(IdRes.sb_follow,!followHidden);
            ImageView logoHostIv = helper.getView(IdRes.iv_host_logo);
            if (logoHostIv != null && logoHostIv.getLayoutParams() instanceof androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) {
                ((androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) logoHostIv.getLayoutParams()).leftMargin = DensityUtils.dpToPx(12.0F);
            }
        }else {
            helper.setGone(IdRes.sb_follow,true);

            ImageView logoHostIv = helper.getView(IdRes.iv_host_logo);
            if (logoHostIv != null && logoHostIv.getLayoutParams() instanceof androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) {
                ((androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) logoHostIv.getLayoutParams()).leftMargin = DensityUtils.dpToPx(38.0F);
            }
        }
        // Compact rows hide the battle-score views and put the final scores in the score views;
        // full rows reuse the battle-score views for them.
        if (compact) {
            helper.setGone(IdRes.tv_host_battle_score, false);
            helper.setGone(IdRes.tv_away_battle_score, false);
            helper.setText(IdRes.tv_host_score, String.valueOf(item.getHostScore()));
            helper.setText(IdRes.tv_away_score, String.valueOf(item.getAwayScore()));
        }else {
            helper.setText(IdRes.tv_host_battle_score, String.valueOf(item.getHostScore()));
            helper.setText(IdRes.tv_away_battle_score, String.valueOf(item.getAwayScore()));
        }
        helper.setText(IdRes.tv_status, "完");
        TextView statusTv = helper.getView(IdRes.tv_status);
        statusTv.setTextAppearance(StyleRes.style_skin_8c98b4_66ffffff);
        // Removing the entry keeps finished matches out of the map, so a later live bind for that
        // id starts from a fresh baseline.
        if (pendingScores.containsKey(item.getMatchId())) {
            pendingScores.remove(item.getMatchId());
        }
        bindHotCount(helper, item);
    }

    /**
     * Shared first step of both match binders: time or clock, league, best-of label, follow state,
     * team logos and names, and at most one live badge.
     */
    private void bindHeader(BaseViewHolder helper, MatchItem item) {
        // Clock mode hides the time view and writes the start time into the league slot in its own
        // fixed colour; otherwise both texts show.
        if (showClock) {
            helper.setVisible(IdRes.tv_match_time, false);
            helper.setText(IdRes.tv_league_name, DateUtils.INSTANCE.formatTime(item.getMatchTime(), timeFormat));
            helper.setTextColor(IdRes.tv_league_name, -6971984);
        } else {
            helper.setText(IdRes.tv_match_time, item.getMatchTimeStr());
            helper.setVisible(IdRes.tv_match_time, true);
            helper.setText(IdRes.tv_league_name, item.getLeagueName());
            helper.setTextColor(IdRes.tv_league_name, -4297006);
        }

        helper.setText(IdRes.tv_bo, "BO" + item.getBo());
        ShineButton followSb = helper.getView(IdRes.sb_follow);
        // The button is checked only when hasFollow is 1. Its click is registered as a child click
        // for the adapter's child click listener.
        followSb.setChecked(item.getHasFollow() == 1);
        helper.addOnClickListener(IdRes.sb_follow);

        ImageLoader.loadLogo(context, item.getHostLogo(), (ImageView) helper.getView(IdRes.iv_host_logo));
        helper.setText(IdRes.tv_host_name, item.getHostName());

        ImageLoader.loadLogo(context, item.getAwayLogo(), (ImageView) helper.getView(IdRes.iv_away_logo));
        helper.setText(IdRes.tv_away_name, item.getAwayName());

        ImageView liveImgIv = helper.getView(IdRes.iv_live);
        ScoreAnchorView anchorView = helper.getView(IdRes.anchor_view);
        // All badges are reset to gone because the row may be recycled. Then at most one is shown,
        // in priority order: anchor, live icon for status codes below 3, limited-mode icon,
        // unstarted marker.
        helper.setGone(IdRes.iv_live, false);
        helper.setGone(IdRes.anchor_view, false);
        helper.setGone(IdRes.v_un_start, false);

        if (item.getHasAnchor() == 1) {
            helper.setGone(IdRes.anchor_view, true);
            anchorView.setAnchor("" + item.getHeadImgUrl());
            anchorView.setAnimated(true);
            helper.addOnClickListener(IdRes.anchor_view);
        } else if (item.getHasLive() == 1 && item.getStatus() < 3) {
            helper.setGone(IdRes.iv_live, true);
            liveImgIv.setImageResource(MipmapRes.ic_match_live);
        } else if (item.getLmtMode() == 1) {
            helper.setGone(IdRes.iv_live, true);
            liveImgIv.setImageResource(MipmapRes.ic_match_lmt);
        } else if (item.getStatus() == MatchStatus.UN_START.code) {
            helper.setGone(IdRes.v_un_start, true);
        }
    }

    /**
     * Counts above 9999, e.g. 12000, show "9999+" in red and play the animated flame instead of
     * the static icon. Counts up to 9999 show the number with the static icon.
     */
    private void bindHotCount(BaseViewHolder helper, MatchItem item) {
        TextView hotTv = helper.getView(IdRes.tv_hot);
        ImageView fireIv = helper.getView(IdRes.iv_hot);
        LottieAnimationView lav = helper.getView(IdRes.lav_hot);

        if (item.hot > 9999) {
            hotTv.setText("9999+");
            hotTv.setTextColor(Color.parseColor("#f26161"));
            fireIv.setVisibility(View.GONE);
            lav.setVisibility(View.VISIBLE);
            lav.playAnimation();
        } else {
            hotTv.setText("" + item.hot);
            hotTv.setTextAppearance(StyleRes.style_skin_8c98b4_66ffffff);
            hotTv.setVisibility(View.VISIBLE);
            fireIv.setVisibility(View.VISIBLE);
            lav.setVisibility(View.GONE);
        }
    }

    private void bindHostAchieve(BaseViewHolder helper, MatchItem item) {
        List<Integer> achieveList = item.getHostAchieveList();
        // A null list is treated as empty, so MatchUtils.buildAchieveList always receives a list.
        if (achieveList == null) {
            achieveList = new ArrayList<>();
        }

        RecyclerView hostAchieveRv = helper.getView(IdRes.rv_host_achieve);
        hostAchieveRv.setVisibility(View.VISIBLE);
        // A new child adapter and layout manager are built on every bind. The third argument is
        // reverseLayout, true for the host list only in the full layout; the away list is never
        // reversed.
        hostAchieveRv.setAdapter(new MatchListAchieveRcvAdapter(MatchUtils.buildAchieveList(item.getMatchType(), achieveList)));
        hostAchieveRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, !compact));
    }

    private void bindAwayAchieve(BaseViewHolder helper, MatchItem item) {
        List<Integer> achieveList = item.getAwayAchieveList();
        if (achieveList == null) {
            achieveList = new ArrayList<>();
        }

        RecyclerView awayAchieveRv = helper.getView(IdRes.rv_away_achieve);
        awayAchieveRv.setVisibility(View.VISIBLE);
        awayAchieveRv.setAdapter(new MatchListAchieveRcvAdapter(MatchUtils.buildAchieveList(item.getMatchType(), achieveList)));
        awayAchieveRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * On a score push, teamChange 1 animates the host name and 2 the away name. The first live
     * bind only stores a baseline. Later binds compare NumberUtils.toScore values and highlight
     * each side that rose, e.g. a stored host battle score of 10 and a new 12.
     */
    private void bindScoreChange(BaseViewHolder helper, MatchItem item) {
        if (item.isScorePush) {
             if (item.teamChange == 1) {
                 ScoreAnimator.animateTeamName(helper.getView(IdRes.tv_host_name), item);
             } else if (item.teamChange == 2) {
                 ScoreAnimator.animateTeamName(helper.getView(IdRes.tv_away_name), item);
             }
         }

        if (!pendingScores.containsKey(item.getMatchId())) {
            pendingScores.put(item.getMatchId(), item);
        } else {
            MatchItem pt = pendingScores.get(item.getMatchId());
            if (pt == null) return;

            if (NumberUtils.toScore(item.getHostBattleScore()) > NumberUtils.toScore(pt.getHostBattleScore())) {
                ScoreAnimator.highlightBattleScore(helper.getView(IdRes.tv_host_battle_score), true);
            }
            if (NumberUtils.toScore(item.getAwayBattleScore()) > NumberUtils.toScore(pt.getAwayBattleScore())) {
                ScoreAnimator.highlightBattleScore(helper.getView(IdRes.tv_away_battle_score), true);
            }

            if (compact) {
                // Main score highlights are made only for compact rows.
                if (NumberUtils.toScore(item.getHostScore()) > NumberUtils.toScore(pt.getHostScore())) {
                    ScoreAnimator.highlightScore(helper.getView(IdRes.tv_host_score), false);
                }
                if (NumberUtils.toScore(item.getAwayScore()) > NumberUtils.toScore(pt.getAwayScore())) {
                    ScoreAnimator.highlightScore(helper.getView(IdRes.tv_away_score), false);
                }
            }

            // The map holds the item reference, so a change is found only when a new MatchItem
            // object arrives; an object edited in place compares equal to itself.
            pendingScores.put(item.getMatchId(), item);
        }
    }

}
