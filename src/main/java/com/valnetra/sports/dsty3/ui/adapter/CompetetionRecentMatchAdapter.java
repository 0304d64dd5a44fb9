/*
 * Binds a node tree of recent matches to a list: date header nodes, match nodes, and battle nodes
 * that a match can reveal as its children. getItemType maps each node class to view type 1, 2 or
 * 3, and each value must equal the getItemViewType of the provider registered for it. The
 * constructor's expandable flag picks one of two modes. In the first, match rows show a coloured
 * score and toggle their children. In the second, they show "- VS -" with a follow icon. matchType
 * picks which badge set battle rows draw and which detail screen a tap opens.
 */
package com.valnetra.sports.dsty3.ui.adapter;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapternew.base.BaseNodeAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.dsty3.model.CompetetionRecentMatchBean;
import com.valnetra.sports.dsty3.ui.activity.ComplaintsAndFeedbackActivity;
import com.valnetra.sports.dsty3.ui.activity.DataAnalyticsActivity;
import com.valnetra.sports.dsty3.ui.activity.PreviewActivity;
import com.valnetra.sports.dsty3.ui.activity.StrangerMsgActivity;

import java.util.ArrayList;
import java.util.List;

import util.DensityUtils;
import span.SpanUtils;
import com.chad.library.adapternew.base.entity.node.BaseNode;
import com.chad.library.adapternew.base.provider.BaseNodeProvider;
import app.resource.ColorRes;
import app.resource.DrawableIds;
import app.resource.IdRes;
import app.resource.LayoutRes;
import util.DateUtils;
import util.ImageLoader;

public class CompetetionRecentMatchAdapter extends BaseNodeAdapter {

    private boolean expandable;
    private int matchType;

    public CompetetionRecentMatchAdapter(boolean expandable, int matchType) {
        this.expandable = expandable;
        this.matchType = matchType;
        addNodeProvider(new HeadTitleProvider());
        addNodeProvider(new MatchMainInfoProvider());
        addNodeProvider(new TeamBattleProvider());
        // The follow icon is registered as a child-click view only in non-expandable mode, where
        // it acts as a follow button instead of an expand arrow.
        if (!expandable) {
            addChildClickViewIds(IdRes.itemMatchCollect);
        }
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode entity = data.get(position);
        if (entity instanceof CompetetionRecentMatchBean.HeadTiltle) {
            return 1;
        } else if (entity instanceof CompetetionRecentMatchBean.MatchMainInfo) {
            return 2;
        } else if (entity instanceof CompetetionRecentMatchBean.TeamBattle) {
            return 3;
        }
        // Any node of another class gets -1, which matches none of the three providers.
        return -1;
    }

    static class HeadTitleProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return LayoutRes.item_competetion_recent_matches_headtitle_node;
        }

        @Override
        public void convert(BaseViewHolder helper, final BaseNode data) {
            CompetetionRecentMatchBean.HeadTiltle headTiltle = (CompetetionRecentMatchBean.HeadTiltle) data;
            // The stored match time is converted to milliseconds and shown as month-day, so one
            // header labels a calendar day.
            helper.setText(IdRes.tvBaseInfoTime, DateUtils.format(DateUtils.toMillis(headTiltle.matchTime), "MM-dd"));
            helper.setText(IdRes.tvHeadTitleCampus, headTiltle.matchName);
        }
    }

    class MatchMainInfoProvider extends BaseNodeProvider {

        /**
         * These two fields are overwritten on every bind of any match row, so they only hold the
         * row currently being converted.
         */
        private long matchTime;
        private String matchTimeText;

        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getLayoutId() {
            return LayoutRes.item_competetion_recent_matches_baseinfo_node;
        }

        @Override
        public void convert(BaseViewHolder helper, final BaseNode data) {
            CompetetionRecentMatchBean.MatchMainInfo matchInfo = (CompetetionRecentMatchBean.MatchMainInfo) data;
            matchTime = DateUtils.toMillis(matchInfo.matchTime);
            matchTimeText = DateUtils.format(matchTime, "HH:mm");
            helper.setText(IdRes.tvBaseInfoTime, matchTimeText);
            //比赛数据
            helper.setText(IdRes.tvBaseInfoHomeName, matchInfo.homeTeamName);
            ImageLoader.load(getContext(), matchInfo.homeTeamLogo,
                    helper.getView(IdRes.ivBaseInfoHomeLogo));



            ImageLoader.load(getContext(), matchInfo.awayTeamLogo,
                    helper.getView(IdRes.ivBaseInfoAwayLogo));
            helper.setText(IdRes.tvBaseInfoAwayName, matchInfo.awayTeamName);

            if (expandable) {
                helper.setText(IdRes.itemBasScore, buildScoreText("" + matchInfo.homeTeamScore,
                        "" + matchInfo.awayTeamScore));

                //展开收起按钮
                helper.setVisible(IdRes.itemMatchCollect, true);
                // The arrow is hidden when the match has no child nodes, because expanding would
                // show nothing.
                if (matchInfo.getChildNode() == null || matchInfo.getChildNode().size() == 0) {
                    helper.setVisible(IdRes.itemMatchCollect, false);
                } else {
                    helper.setVisible(IdRes.itemMatchCollect, true);
                }
                // A down arrow marks an expanded match and an up arrow a collapsed one.
                helper.setImageResource(IdRes.itemMatchCollect, matchInfo.isExpanded() ?
                        DrawableIds.icon_chat_personal_arrow_down :
                        DrawableIds.icon_chat_personal_arrow_up);
            } else {
                helper.setText(IdRes.itemBasScore, "- VS -");

                //收藏按钮
                helper.setImageResource(IdRes.itemMatchCollect,
                        matchInfo.hasFollow == 0 ? DrawableIds.icon_stranger_notcollect : DrawableIds.icon_stranger_collected);

                //比赛开始前超过5分钟才展示收藏
                helper.setVisible(IdRes.itemMatchCollect,
                        (matchTime - System.currentTimeMillis())
                                > (5 * 60 * 1000));
            }
        }

        @Override
        public void onClick(BaseViewHolder helper, View view,
                            BaseNode boon, int position) {
            // In expandable mode a tap only toggles the children at this adapter position.
            // Otherwise it opens the detail screen for this game type, and an unmatched matchType
            // does nothing.
            if (expandable) {
                getAdapter().expandOrCollapse(position);
            } else {
                CompetetionRecentMatchBean.MatchMainInfo matchInfo = (CompetetionRecentMatchBean.MatchMainInfo) boon;
                if (matchType == MatchEnum.CS.code) {
                    ComplaintsAndFeedbackActivity.startWithoutBattle(getContext(), matchInfo.matchId);
                } else if (matchType == MatchEnum.DOTA.code) {
                    DataAnalyticsActivity.launch(getContext(), matchInfo.matchId);
                } else if (matchType == MatchEnum.KOG.code) {
                    PreviewActivity.start(getContext(), matchInfo.matchId);
                } else if (matchType == MatchEnum.LOL.code) {
                    StrangerMsgActivity.startForMatch(getContext(), matchInfo.matchId);
                }
            }
        }

        /**
         * Builds "host - guest" with the " - " joined to one side so it appears exactly once. The
         * winner's score gets colour 0xfff24947 and the other side color_b6bccb. Example: "3" and
         * "1" takes the else branch, giving "3" in 0xfff24947 and " - 1" in color_b6bccb. "1" and
         * "3" gives "1 - " in color_b6bccb and "3" in 0xfff24947. "2" and "2" is a draw with both
         * parts in color_b6bccb.
         */
        private SpannableStringBuilder buildScoreText(String hostScore, String guestScore) {
            boolean isDraw = true;
            boolean isGuestWin = false;
            // Scores are compared as parsed integers, not as strings.
            if (NumberUtils.parseInt(hostScore) == NumberUtils.parseInt(guestScore)) {
                hostScore = hostScore + " - ";
            } else if (NumberUtils.parseInt(hostScore) < NumberUtils.parseInt(guestScore)) {
                hostScore = hostScore + " - ";
                isGuestWin = true;
                isDraw = false;
            } else {
                guestScore = " - " + guestScore;
                isDraw = false;
            }

            SpannableStringBuilder scoreText = new SpannableStringBuilder();
            if (isDraw) {
                scoreText.append(SpanUtils.colorText(hostScore, ColorRes.color_b6bccb));
                scoreText.append(SpanUtils.colorText(guestScore, ColorRes.color_b6bccb));
            } else {
                scoreText.append(SpanUtils.colorText(hostScore,
                        isGuestWin ? ColorRes.color_b6bccb : 0xfff24947));
                scoreText.append(SpanUtils.colorText(guestScore,
                        isGuestWin ? 0xfff24947 : ColorRes.color_b6bccb));
            }
            return scoreText;
        }

    }

    class TeamBattleProvider extends BaseNodeProvider {

        /**
         * Round labels index this array with the round digit minus one, so digit 1 maps to the
         * first entry.
         */
        private char[] chineseNumerals = {'一', '二', '三', '四', '五', '六', '七', '八', '九'};

        @Override
        public int getItemViewType() {
            return 3;
        }

        @Override
        public int getLayoutId() {
            return LayoutRes.item_competetion_recent_matches_battle_node;
        }

        @Override
        public void convert(BaseViewHolder helper, final BaseNode data) {
            CompetetionRecentMatchBean.TeamBattle battle = (CompetetionRecentMatchBean.TeamBattle) data;
            // Only isWinner == 1 counts as a win; every other value gets the lose background and
            // text.
            helper.setBackgroundResource(IdRes.tvItemBattleResult, battle.isWinner == 1 ? DrawableIds.bg_battle_win :
                    DrawableIds.bg_battle_lose);
            helper.setText(IdRes.tvItemBattleResult, battle.isWinner == 1 ? "胜利" : "失败");
            helper.setText(IdRes.tvItemBattleVote, roundLabel(battle.battleId));
            //比赛数据
            helper.setText(IdRes.itemBasScore,
                    battle.hostScore + "-" + battle.awayScore);

            //标签容器
            LinearLayout llContainer = helper.getView(IdRes.lltItemBattleBadgeContainer);
            List<Integer> tags = buildBadgeIcons(battle);
            // Badges are rebuilt on every bind because row views are recycled.
            addBadges(llContainer, tags);
        }

        /**
         * 封装游戏标签icon数据
         */
        public List<Integer> buildBadgeIcons(CompetetionRecentMatchBean.TeamBattle battle) {
            // Each game type gets a fixed badge order, with one lit or one untouched icon per
            // flag, lit only when the flag equals 1. DOTA and CS add four badges; LOL and KOG add
            // six. Any other matchType returns an empty list, which leaves the container empty.
            List<Integer> list = new ArrayList<>();
            if (matchType == MatchEnum.DOTA.code) {//DOTA标签
                list.add(battle.isFirstBlood == 1 ? DrawableIds.icon_match_dota_firstblood :
                        DrawableIds.icon_match_dota_firstblood_untouch);
                list.add(battle.isFirstTower == 1 ? DrawableIds.icon_match_dota_mofirsttower :
                        DrawableIds.icon_match_dota_mofirsttower_untouch);
                list.add(battle.isFiveKills == 1 ? DrawableIds.icon_match_dota_squad5 :
                        DrawableIds.icon_match_dota_squad5_untouch);
                list.add(battle.isTenKills == 1 ? DrawableIds.icon_match_dota_squad10 :
                        DrawableIds.icon_match_dota_squad10_untouch);
            } else if (matchType == MatchEnum.CS.code) {//CS标签
                list.add(battle.periodOneFirstWin == 1 ? DrawableIds.icon_match_cs_oneround :
                        DrawableIds.icon_match_cs_oneround_untouch);
                list.add(battle.periodTwoFirstWin == 1 ? DrawableIds.icon_match_cs_tworound :
                        DrawableIds.icon_match_cs_tworound_untouch);
                list.add(battle.fiveRoundFirstWin == 1 ? DrawableIds.icon_match_cs_fiveround :
                        DrawableIds.icon_match_cs_fiveround_untouch);
                list.add(battle.tenRoundFirstWin == 1 ? DrawableIds.icon_match_cs_tenround :
                        DrawableIds.icon_match_cs_tenround_untouch);
            } else if (matchType == MatchEnum.LOL.code) {//LOL标签
                // LOL and KOG reuse the DOTA first-blood icons, while their tower and kill badges
                // use the LOL set.
                list.add(battle.isFirstBlood == 1 ? DrawableIds.icon_match_dota_firstblood :
                        DrawableIds.icon_match_dota_firstblood_untouch);
                list.add(battle.isFirstTower == 1 ? DrawableIds.icon_match_lol_mofirsttower :
                        DrawableIds.icon_match_lol_mofirsttower_untouch);
                list.add(battle.isFiveKills == 1 ? DrawableIds.icon_match_lol_squad5 :
                        DrawableIds.icon_match_lol_squad5_untouch);
                list.add(battle.isTenKills == 1 ? DrawableIds.icon_match_lol_squad10 :
                        DrawableIds.icon_match_lol_squad10_untouch);
                list.add(battle.isFirstDragon == 1 ? DrawableIds.icon_match_lol_firstbigsnake :
                        DrawableIds.icon_match_lol_firstbigsnake_untouch);
                list.add(battle.isFirstNashor == 1 ? DrawableIds.icon_match_lol_firstbaron :
                        DrawableIds.icon_match_lol_firstbaron_untouch);
            } else if (matchType == MatchEnum.KOG.code) {//KOG标签
                list.add(battle.isFirstBlood == 1 ? DrawableIds.icon_match_dota_firstblood :
                        DrawableIds.icon_match_dota_firstblood_untouch);
                list.add(battle.isFirstTower == 1 ? DrawableIds.icon_match_lol_mofirsttower :
                        DrawableIds.icon_match_lol_mofirsttower_untouch);
                list.add(battle.isFiveKills == 1 ? DrawableIds.icon_match_lol_squad5 :
                        DrawableIds.icon_match_lol_squad5_untouch);
                list.add(battle.isTenKills == 1 ? DrawableIds.icon_match_lol_squad10 :
                        DrawableIds.icon_match_lol_squad10_untouch);
                list.add(battle.isFirstTyrant == 1 ? DrawableIds.icon_match_kog_firstbaby :
                        DrawableIds.icon_match_kog_firstbaby_untouch);
                list.add(battle.isFirstDominates == 1 ? DrawableIds.icon_match_kog_firstzhuzai :
                        DrawableIds.icon_match_kog_firstzhuzai_untouch);
            }
            return list;
        }

        @Override
        public void onClick(BaseViewHolder helper, View view,
                            BaseNode data, int position) {
            super.onClick(helper, view, data, position);

            // Routing matches the match-row click but uses the battle's own matchId, so a battle
            // opens its parent match's detail screen for this game.
            CompetetionRecentMatchBean.TeamBattle battle = (CompetetionRecentMatchBean.TeamBattle) data;
            if (matchType == MatchEnum.CS.code) {
                ComplaintsAndFeedbackActivity.startWithoutBattle(getContext(), battle.matchId);
            } else if (matchType == MatchEnum.DOTA.code) {
                DataAnalyticsActivity.launch(getContext(), battle.matchId);
            } else if (matchType == MatchEnum.KOG.code) {
                PreviewActivity.start(getContext(), battle.matchId);
            } else if (matchType == MatchEnum.LOL.code) {
                StrangerMsgActivity.startForMatch(getContext(), battle.matchId);
            }
        }


        private void addBadges(LinearLayout container, List<Integer> tags) {
            // Clearing first stops badges from a recycled row from piling up next to the new ones.
            container.removeAllViews();
            ImageView imageView = null;
            for (int i = 0; i < tags.size(); i++) {
                imageView = createBadge(i, tags.get(i));
                container.addView(imageView);
            }
        }

        /**
         * Every badge is 12dp square, and each badge after the first gets an 18dp left margin.
         * Four badges therefore span 12 + 3 × (18 + 12) = 102dp.
         */
        private ImageView createBadge(int i, int stateCode) {
            ImageView img = new ImageView(getContext());
            LinearLayout.LayoutParams params = null;
            if (i == 0) {
                params = new LinearLayout.LayoutParams(
                        DensityUtils.dp(12), DensityUtils.dp(12));
            } else {
                params = new LinearLayout.LayoutParams(
                        DensityUtils.dp(12), DensityUtils.dp(12));
                params.leftMargin = DensityUtils.dp(18);
            }
            img.setImageResource(stateCode);
            img.setLayoutParams(params);
            return img;
        }

        private String roundLabel(String battleId) {
            // Only the last character of battleId is parsed as the round number. Example: an id
            // ending in "2" gives index 1 and the label "第二局".
            int rounId = NumberUtils.parseInt(battleId.substring(battleId.length() - 1));
            //返回第几局（一局，二局，三局）
            String round = rounId - 1 >= 0 ? "第" + chineseNumerals[rounId - 1] + "局" :
                    ("第" + chineseNumerals[0] + "局");
            return round;
        }
    }
}
