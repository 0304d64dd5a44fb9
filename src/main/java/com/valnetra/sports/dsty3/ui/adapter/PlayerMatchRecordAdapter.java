/*
 * Shows a player's match history as an expandable tree with three node types. Tournament headers
 * are type 0, team-versus-team rows are type 1 and expand on tap, and per-battle child rows are
 * type 2. getItemType sends each node to one of the three providers registered in the constructor:
 * record nodes are routed by their own itemType and battle info nodes always by 2. The battle row
 * picks a CS layout or a Dota/LOL layout by matchType, and its tappable sections open either a
 * complaint form or a battle detail screen.
 */
package com.valnetra.sports.dsty3.ui.adapter;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapternew.base.BaseNodeAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.dsty3.model.PlayerDetailMatchBattleInfo;
import com.valnetra.sports.dsty3.model.PlayerDetailMatchRecord;
import com.valnetra.sports.dsty3.ui.activity.ComplaintsAndFeedbackActivity;
import com.valnetra.sports.dsty3.ui.adapter.dota.DotaEquipmentRcvAdapter;
import com.valnetra.sports.dsty3.widget.HistoryPercentLayout;
import com.valnetra.sports.dsty3.widget.PercentThreeColorLayout;

import java.util.List;

import app.resource.DimenRes;
import app.resource.DrawableIds;
import app.resource.IdRes;
import app.resource.LayoutRes;

import navigation.MatchNavigator;
import text.SpanHelper;
import util.DateFormatter;
import util.DateUtils;
import util.ImageLoader;

public class PlayerMatchRecordAdapter extends BaseNodeAdapter {

    /**
     * Each provider's getItemViewType returns 0, 1 or 2, matching the values getItemType produces,
     * so every record or battle node finds a provider.
     */
    public PlayerMatchRecordAdapter() {
        super();
        addNodeProvider(new TournamentHeaderProvider());
        addNodeProvider(new TeamMatchProvider());
        addNodeProvider(new BattleInfoProvider());
    }

    // 根据节点类型返回条目类型
    @Override
    protected int getItemType(List<? extends com.chad.library.adapternew.base.entity.node.BaseNode> data, int position) {
        com.chad.library.adapternew.base.entity.node.BaseNode node = data.get(position);
        // A record node carries its own itemType, so one model class serves as both header (0) and
        // match row (1). A node that is neither a record nor battle info gets -1, which none of
        // the three providers registers.
        if (node instanceof PlayerDetailMatchRecord) {
            return ((PlayerDetailMatchRecord) node).itemType;
        } else if (node instanceof PlayerDetailMatchBattleInfo) {
            return 2;
        }
        return -1;
    }

    // --------------------------------------------------------
    // Provider 0：赛事分组标题（显示日期 + 赛事名）
    // --------------------------------------------------------

    static class TournamentHeaderProvider extends com.chad.library.adapternew.base.provider.BaseNodeProvider {

        // 条目类型
        @Override
        public int getItemViewType() {
            return 0;
        }

        // 布局
        @Override
        public int getLayoutId() {
            return LayoutRes.item_player_match_record_header;
        }

        /**
         * Headers carry only the month and day. The time of day goes on the match rows grouped
         * beneath them.
         */
        @Override
        public void convert(BaseViewHolder helper, com.chad.library.adapternew.base.entity.node.BaseNode item) {
            PlayerDetailMatchRecord headerInfo = (PlayerDetailMatchRecord) item;
            String timeStr = DateUtils.format(DateUtils.toMillis(headerInfo.matchTime), "MM-dd");
            helper.setText(IdRes.tv_time, timeStr);
            helper.setText(IdRes.gameEngine, headerInfo.tournamentName);
        }

    }

    // --------------------------------------------------------
    // Provider 1：队伍对战行
    // --------------------------------------------------------

    static class TeamMatchProvider extends com.chad.library.adapternew.base.provider.BaseNodeProvider {

        // 条目类型
        @Override
        public int getItemViewType() {
            return 1;
        }

        // 布局
        @Override
        public int getLayoutId() {
            return LayoutRes.item_player_match_record;
        }

        @Override
        public void convert(BaseViewHolder helper, com.chad.library.adapternew.base.entity.node.BaseNode item) {
            PlayerDetailMatchRecord matchInfo = (PlayerDetailMatchRecord) item;
            // Match rows show only hour and minute on a 24-hour clock, since the date is already
            // in the header above.
            String gameTime = DateUtils.format(DateUtils.toMillis(matchInfo.matchTime), "HH:mm");
            helper.setText(IdRes.tv_time, gameTime);
            helper.setText(IdRes.tv_host_team_name, matchInfo.homeTeamName);
            ImageLoader.loadLogo(getContext(), matchInfo.hostLogo, (ImageView) helper.getView(IdRes.iv_host_team_logo));
            ImageLoader.loadLogo(getContext(), matchInfo.awayLogo, (ImageView) helper.getView(IdRes.iv_away_team_logo));
            helper.setText(IdRes.tv_guest_team_name, matchInfo.awayTeamName);

            // Both scores pass through DateFormatter.format first. buildScoreText then parses
            // these strings back to ints to decide which side is highlighted.
            helper.setText(IdRes.tv_host_team_score, buildScoreText(
                    DateFormatter.format(matchInfo.hostScore), DateFormatter.format(matchInfo.awayScore)));

            // The arrow is made visible and its icon chosen from isExpanded() on every bind, so a
            // recycled row never keeps another row's arrow state.
            helper.setVisible(IdRes.iv_expand, true);
            // 根据展开状态切换箭头图标
            helper.setImageResource(IdRes.iv_expand,
                    matchInfo.isExpanded() ? DrawableIds.down_bottom_icon : DrawableIds.expand_team_icon);
        }

        /**
         * 构建分数文本，分数高的一方高亮，另一方灰色（平分时主队高亮）
         */
        private SpannableStringBuilder buildScoreText(String hostScore, String awayScore) {
            // awayWin is true only when the away score is strictly higher, so a tie highlights the
            // host. The " - " separator always goes with the losing side and takes its colour. For
            // 1 and 2, left is "1 - " in the lose colour and right is "2" in the win colour. For 2
            // and 1, left is "2" in the win colour and right is " - 1" in the lose colour.
            boolean awayWin = NumberUtils.toInt(hostScore) < NumberUtils.toInt(awayScore);
            String left = awayWin ? hostScore + " - " : hostScore;
            String right = awayWin ? awayScore : " - " + awayScore;

            SpannableStringBuilder ssb = new SpannableStringBuilder();
            int colorWin = 0xFFF24947, colorLose = 0xFF999999;
            ssb.append(SpanHelper.colored(left, awayWin ? colorLose : colorWin));
            ssb.append(SpanHelper.colored(right, awayWin ? colorWin : colorLose));
            return ssb;
        }

        /**
         * 点击行 → 展开/收起子列表
         */
        @Override
        public void onClick(BaseViewHolder helper, View view, com.chad.library.adapternew.base.entity.node.BaseNode data, int position) {
            // Tapping the match row toggles its child battle rows at this adapter position. The
            // arrow icon then follows through isExpanded() on the next bind.
            getAdapter().expandOrCollapse(position);
        }
    }

    // --------------------------------------------------------
    // Provider 2：对局信息行（子行）
    // --------------------------------------------------------

    static class BattleInfoProvider extends com.chad.library.adapternew.base.provider.BaseNodeProvider {

        // 条目类型
        @Override
        public int getItemViewType() {
            return 2;
        }

        // 布局
        @Override
        public int getLayoutId() {
            return LayoutRes.item_player_match_record_battle_info;
        }

        // 中文数字映射
        private final char[] chineseNumerals = new char[]{'一', '二', '三', '四', '五', '六', '七', '八', '九'};

        /**
         * 取对局 id 的最后一位数字，转为 "第N局"
         */
        private String formatRoundName(String battleIndex) {
            // battleIndex must be non-empty. An id ending in 3 gives index 3, which yields 第三局;
            // a last digit below 1 falls back to round one.
            String suffix = battleIndex.substring(battleIndex.length() - 1);
            // Only the last character of the id is read, so ids ending in 13 and 23 both show
            // round three. A digit from 1 to 9 indexes the nine numerals directly, and 0 is
            // clamped to the first.
            int index = NumberUtils.toInt(suffix);
            return "第" + chineseNumerals[Math.max(index, 1) - 1] + "局";
        }

        @Override
        public void convert(BaseViewHolder helper, com.chad.library.adapternew.base.entity.node.BaseNode item) {

            // The battle row holds two sections, one for CS and one for Dota/LOL, and this bind
            // shows exactly one of them.
            PlayerDetailMatchBattleInfo battleInfo = (PlayerDetailMatchBattleInfo) item;
            // Both sections are hidden first and then only the one matching matchType is shown
            // again, so a recycled row never keeps the other game's section visible.
            helper.setGone(IdRes.ll_dota, true);
            helper.setGone(IdRes.ll_open_complaint, true);
            if (battleInfo.matchType == MatchEnum.CS.code) {
                // CS 布局
                helper.getView(IdRes.ll_open_complaint).setOnClickListener(v -> openComplaint(battleInfo, v));
                // The complaint listener is set on each bind so the lambda captures this row's
                // battleInfo rather than one from an earlier binding of the same view.
                helper.setGone(IdRes.ll_open_complaint, false);
                // The win flag picks both the result background and the result label, so the two
                // always agree.
                helper.setBackgroundResource(IdRes.tv_match_result, battleInfo.win ? DrawableIds.bg_match_result_win : DrawableIds.bg_match_result_lose);
                helper.setText(IdRes.tv_match_result, battleInfo.win ? "胜利" : "失败");
                // The round label is derived from the last digit of battleId through
                // formatRoundName, not from the row's position among its siblings.
                helper.setText(IdRes.tv_battle_index, formatRoundName(battleInfo.battleId));
                helper.setText(IdRes.tv_k_d, "K/D " + DateFormatter.formatDecimal(battleInfo.kd));
                helper.setText(IdRes.tv_avg, "AVG-" + DateFormatter.formatDecimal(battleInfo.avg));
                helper.setText(IdRes.tv_k_pr_d_pr, DateFormatter.formatDecimal(battleInfo.kpr) + "/" + DateFormatter.formatDecimal(battleInfo.dpr));
                helper.setText(IdRes.tv_score, DateFormatter.formatDecimal(battleInfo.rating));
                helper.setText(IdRes.tv_add, DateFormatter.formatDecimal(battleInfo.adr));
                // The bar compares kills per round on the left with deaths per round on the right,
                // using the same formatted strings shown in the text above it.
                HistoryPercentLayout percentLayout = helper.getView(IdRes.percent_layout_k_d);
                percentLayout.setShowAll(true);
                percentLayout.setLeftValue(DateFormatter.formatDecimal(battleInfo.kpr));
                percentLayout.setRightValue(DateFormatter.formatDecimal(battleInfo.dpr));
                int colorLeftStart = 0xFFF6B32D;
                percentLayout.g(colorLeftStart, colorLeftStart, 0xFF477ED8, 0xFF477ED8);
            } else {
                // As in the CS branch, the listener is set on every bind so that tapping the
                // section opens detail for the battle currently bound, not a recycled one.
                helper.getView(IdRes.ll_dota).setOnClickListener(v -> openMatchDetail(battleInfo, v));
                helper.setGone(IdRes.ll_dota, false);

                // Dota / LOL 布局
                helper.setBackgroundResource(IdRes.matchResultTv, battleInfo.win ? DrawableIds.bg_match_result_win : DrawableIds.bg_match_result_lose);
                helper.setText(IdRes.matchResultTv, battleInfo.win ? "胜利" : "失败");
                helper.setText(IdRes.battle_index_tv, formatRoundName(battleInfo.battleId));
                helper.setText(IdRes.hero_name_tv, battleInfo.heroName);
                helper.setText(IdRes.tv_k_d_a, "KDA " + DateFormatter.formatDecimal(battleInfo.kda));
                helper.setText(IdRes.tv_k_d_a_num, DateFormatter.formatDecimal(battleInfo.statKill) + "/"

                        + DateFormatter.formatDecimal(battleInfo.statDeath) + "/" + DateFormatter.formatDecimal(battleInfo.statAssists));

                // 图标和等级
                helper.setGone(IdRes.hero_icon_iv, battleInfo.matchType == MatchEnum.DOTA.code);
                // For Dota, the icon and level views whose ids end in _lol are shown, while the
                // plain icon, plain level and both sign views are hidden. Any other non-CS game
                // gets the reverse. The image and level loads below follow the same split.
                helper.setGone(IdRes.tv_level, battleInfo.matchType == MatchEnum.DOTA.code);
                helper.setGone(IdRes.hero_sign_3_iv, battleInfo.matchType == MatchEnum.DOTA.code);
                helper.setGone(IdRes.hero_sign_2_iv, battleInfo.matchType == MatchEnum.DOTA.code);
                helper.setGone(IdRes.hero_icon_lol_iv, battleInfo.matchType != MatchEnum.DOTA.code);
                helper.setGone(IdRes.tv_level_lol, battleInfo.matchType != MatchEnum.DOTA.code);
                // The Dota branch binds only the hero image and level. Summoner spell icons are
                // loaded only for the other game type.
                if (battleInfo.matchType == MatchEnum.DOTA.code) {
                    ImageLoader.load(getContext(), battleInfo.heroImg, helper.getView(IdRes.hero_icon_lol_iv));
                    helper.setText(IdRes.tv_level_lol, DateFormatter.formatDecimal(battleInfo.statLevel));

                } else {
                    ImageLoader.load(getContext(), battleInfo.heroImg, helper.getView(IdRes.hero_icon_iv));
                    ImageLoader.loadIcon(getContext(), battleInfo.summonerSpellsOneImg, helper.getView(IdRes.hero_sign_3_iv));
                    ImageLoader.loadIcon(getContext(), battleInfo.summonerSpellsTwoImg, helper.getView(IdRes.hero_sign_2_iv));
                    helper.setText(IdRes.tv_level, DateFormatter.formatDecimal(battleInfo.statLevel));
                }
                // 百分比进度条
                PercentThreeColorLayout percentLayoutKpr2 = helper.getView(IdRes.percent_layout_k_d_a);
                // The three-colour bar receives the raw kill, death and assist values, whereas the
                // text above shows them formatted.
                percentLayoutKpr2.h(battleInfo.statKill, battleInfo.statDeath, battleInfo.statAssists);

                List<String> equipmentImgs = battleInfo.equipmentImgList;
                // A new three-column grid adapter is built from the equipment list on every bind.
                // Its icon size argument is dp_16, and the last size argument is dp_20 for Dota
                // and dp_16 otherwise. With a null or empty list the adapter is cleared, so a
                // recycled row shows no icons from an earlier battle.
                if (equipmentImgs != null && !equipmentImgs.isEmpty()) {
                    // 装备图标
                    RecyclerView equipmentRcv = helper.getView(IdRes.equipment_icon_rcv);
                    // 使用 GridLayoutManager，每行 3 列
                    equipmentRcv.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    DotaEquipmentRcvAdapter equipmentAdapter = new DotaEquipmentRcvAdapter(getContext(),
                            battleInfo.equipmentImgList, battleInfo.equipmentImgList.size(),
                            getContext().getResources().getDimensionPixelOffset(DimenRes.dp_16),
                            battleInfo.matchType == MatchEnum.DOTA.code ?
                                    getContext().getResources().getDimensionPixelOffset(DimenRes.dp_20) :
                                    getContext().getResources().getDimensionPixelOffset(DimenRes.dp_16)
                    );
                    equipmentRcv.setAdapter(equipmentAdapter);
                } else {
                    ((RecyclerView) helper.getView(IdRes.equipment_icon_rcv)).setAdapter(null);
                }

            }

        }

        /**
         * 非 CS 条目点击 → 打开对局详情
         */
        private void openMatchDetail(PlayerDetailMatchBattleInfo battleInfo, View view) {
            // The detail screen is opened with the game type, match id, battle id and a false
            // flag. All of these come from the battleInfo captured when the row was bound.
            MatchNavigator.startBattleDetail(getContext(),
                    battleInfo.matchType,
                    battleInfo.matchId,
                    battleInfo.battleId, false);
        }

        /**
         * CS 条目点击 → 打开投诉反馈
         */
        private void openComplaint(PlayerDetailMatchBattleInfo battleInfo, View view) {
            // The complaint form receives the match id and battle id of the bound CS battle.
            ComplaintsAndFeedbackActivity.start(getContext(), battleInfo.matchId, battleInfo.battleId);
        }

        @Override
        public void onClick(BaseViewHolder helper, View view, com.chad.library.adapternew.base.entity.node.BaseNode data, int position) {
            // A tap on the battle row itself keeps the base provider behaviour. Navigation from
            // this row goes through the listeners set in convert.
            super.onClick(helper, view, data, position);
        }
    }

}
