/*
 * Binds a per-team player statistics list for DOTA, LOL and other game types. Header rows show a
 * team's logo, name, KDA, gold and win marker, using the shared MatchInfo. Item rows show one
 * player's hero, name, level, KDA, gold, equipment and game-specific stats. The game type is read
 * once from MatchInfo in the constructor and fixes the item layout and every later branch. Each
 * item row sets up nested RecyclerViews for equipment and, for DOTA, runes, handing them to
 * DotaEquipmentRcvAdapter, LolEquipmentRcvAdapter or DotaOutsSubRcvAdapter.
 */
package com.valnetra.sports.dsty3.ui.adapter.dota;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import style.CampColorUtils;
import style.GradientUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.common.data.bean.MatchInfo;
import com.valnetra.sports.dsty3.model.dota.DotaOutsPlayer;
import com.valnetra.sports.dsty3.model.dota.PlayerRune;

import app.util.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

import app.resource.DrawableIds;
import app.resource.IdRes;
import app.resource.LayoutRes;

import adapter.ItemType;

import util.ImageLoader;

public class DotaOutsRcvAdapter extends BaseMultiItemQuickAdapter<DotaOutsPlayer, BaseViewHolder> {

    /**
     * Supplies the header logos and names. Each row picks the host or away side by the item's host
     * flag.
     */
    private final MatchInfo matchInfo;
    private Context context;
    /**
     * Fixed at construction. It is compared against MatchEnum codes to choose the layout, colours,
     * equipment slot count and visible stats.
     */
    private final int matchType;
    /**
     * One shared set of corner values for every level badge background, built once rather than on
     * each bind.
     */
    private final float[] cornerRadii;

    public DotaOutsRcvAdapter(Context context, MatchInfo matchInfo) {
        super(new ArrayList<>());
        this.matchInfo = matchInfo;
        // matchInfo is dereferenced here, so it must be non-null when the adapter is created.
        this.matchType = matchInfo.getMatchType();
        addItemType(ItemType.HEADER, LayoutRes.iu);
        // DOTA rows get their own item layout; every other game type shares the second one.
        if (matchType == MatchEnum.DOTA.code) {
            addItemType(ItemType.ITEM, LayoutRes.i5);
        } else {
            addItemType(ItemType.ITEM, LayoutRes.i7);
        }
        cornerRadii = new float[]{0, 7, 0, 0};
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, DotaOutsPlayer item, int position) {
        if (item == null) {
            return;
        }
        if (helper.getItemViewType() == ItemType.HEADER) {
            bindMatchHeader(helper, item);
        } else {
            bindPlayerStats(helper, item);
        }
        // Registered after either bind method, so the toggle view on both row types reports child
        // clicks.
        helper.addOnClickListener(IdRes.v8);
    }

    /**
     * Bind match header information including team logo and name, KDA, gold and win indicator
     * 绑定比赛头部信息，包括战队logo和名称、KDA、经济以及胜利标识
     */
    private void bindMatchHeader(BaseViewHolder helper, DotaOutsPlayer item) {
        // Without match info the header's views keep whatever they showed before.
        if (matchInfo == null) {
            return;
        }
        TextView eq = helper.getView(IdRes.gvu);
        TextView gold = helper.getView(IdRes.gvh);

        gold.setText(item.getStatGold());
        eq.setText(NumberFormatUtils.joinDate(item.getStatKill(), item.getStatDeath(), item.getStatAssists()));
        // The colour depends on both the game type and the item's camp, so each team's header
        // shows its own camp colour.
        gold.setTextColor(CampColorUtils.getColor(matchType, item.getCamp()));
        eq.setTextColor(CampColorUtils.getColor(matchType, item.getCamp()));

        // A true host flag shows the host logo and name; false shows the away side.
        if (item.isHostFlag()) {
            ImageLoader.loadImage(context, matchInfo.getHostLogo(), helper.getView(IdRes.kz));
            helper.setText(IdRes.g4j, matchInfo.getHostName());
        } else {
            ImageLoader.loadImage(context, matchInfo.getAwayLogo(), helper.getView(IdRes.kz));
            helper.setText(IdRes.g4j, matchInfo.getAwayName());
        }

        helper.setVisible(IdRes.gc8, item.isWin());
    }

    /**
     * Binds detailed player statistics including KDA, level, items, and game-specific metrics
     * 绑定详细的玩家统计数据，包括KDA、等级、装备和游戏特定指标
     */
    private void bindPlayerStats(BaseViewHolder helper, DotaOutsPlayer item) {
        ImageLoader.loadHeroImage(context, item.getHeroImg(), helper.getView(IdRes.gz7));
        // The Chinese player name is preferred; a null or empty one falls back to the English
        // name.
        if (!TextUtils.isEmpty(item.getPlayerCnName())) {
            helper.setText(IdRes.gvd, item.getPlayerCnName());
        } else {
            helper.setText(IdRes.gvd, item.getPlayerEnName());
        }
        helper.setText(IdRes.g7k, item.getStatLevel());
        // The sub panel and the toggle label both follow isExpandSub: "收起" when expanded, "展开"
        // when collapsed.
        helper.setVisibleGone(IdRes.gwr, item.isExpandSub());
        if (item.isExpandSub()) {
            helper.setText(IdRes.v8, "收起");
        } else {
            helper.setText(IdRes.v8, "展开");
        }
        TextView kda = helper.getView(IdRes.gix);
        TextView gold = helper.getView(IdRes.gv8);
        ImageView killImg = helper.getView(IdRes.gvt);
        ImageView goldImg = helper.getView(IdRes.gva);
        TextView level = helper.getView(IdRes.g7k);

        kda.setText(NumberFormatUtils.joinDate(item.getStatKill(), item.getStatDeath(), item.getStatAssists()));
        gold.setText(item.getStatGold());

        // One camp colour drives the gold and KDA text, the tint of both icons and the level badge
        // gradient.
        int colorCamp = item.getCamp();
        int campColor = CampColorUtils.getColor(matchType, colorCamp);
        GradientDrawable levelDrawable = GradientUtils.createGradient(campColor, cornerRadii);
        gold.setTextColor(campColor);
        kda.setTextColor(campColor);
        killImg.setColorFilter(campColor);
        goldImg.setColorFilter(campColor);
        level.setBackground(levelDrawable);


        RecyclerView equipment = helper.getView(IdRes.g7l);
        // A new horizontal layout manager and adapter are set on every bind because the holder can
        // be reused for another player. Nested scrolling is turned off for the inner strip.
        equipment.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        equipment.setNestedScrollingEnabled(false);

        if (matchType == MatchEnum.DOTA.code) {
            equipment.setAdapter(new DotaEquipmentRcvAdapter(context, item.getEquipmentImgList()));
        } else {
            // Non-DOTA games use the LOL adapter with 7 slots for LOL and 6 for any other type,
            // such as KOG. DOTA keeps the six-slot default of DotaEquipmentRcvAdapter.
            int maxCount = 6;
            if (matchType == MatchEnum.LOL.code) {
                maxCount = 7;
            }
            equipment.setAdapter(new LolEquipmentRcvAdapter(context, item.getEquipmentImgList(), maxCount));
        }

        if (matchType == MatchEnum.DOTA.code) {
            bindDotaStats(helper, item);
        } else {
            bindLolStats(helper, item);
        }

        // Four stat views switch by game. DOTA shows XP and gold per minute, LOL shows two
        // summoner spell images, and KOG shows only the first. Any other type changes none of the
        // four.
        if (this.matchType == MatchEnum.DOTA.code) {
            helper.setVisible(IdRes.gvm, true);
            helper.setVisible(IdRes.gvg, true);
            helper.setVisible(IdRes.gv1, false);
            helper.setVisible(IdRes.gvi, false);
            helper.setText(IdRes.gvo, item.getStatXpPerMin());
            helper.setText(IdRes.gvn, item.getStatGoldPerMin());
        } else if (matchType == MatchEnum.LOL.code) {
            helper.setVisible(IdRes.gvm, false);
            helper.setVisible(IdRes.gvg, false);
            helper.setVisible(IdRes.gv1, true);
            helper.setVisible(IdRes.gvi, true);
            ImageLoader.loadImageWithPlaceholder(this.context, item.getSummonerSpellsOneImg(), helper.getView(IdRes.gv1), DrawableIds.wq);
            ImageLoader.loadImageWithPlaceholder(this.context, item.getSummonerSpellsTwoImg(), helper.getView(IdRes.gvi), DrawableIds.wq);
        } else if (matchType == MatchEnum.KOG.code) {
            helper.setVisible(IdRes.gvm, false);
            helper.setVisible(IdRes.gvg, false);
            helper.setVisible(IdRes.gv1, true);
            helper.setVisible(IdRes.gvi, false);
            ImageLoader.loadImageWithPlaceholder(this.context, item.getSummonerSpellsOneImg(), helper.getView(IdRes.gv1), DrawableIds.wq);

        }
    }

    /**
     * Binds Dota 2 specific player statistics
     * 绑定Dota2游戏特定的玩家统计数据
     */
    private void bindDotaStats(BaseViewHolder helper, DotaOutsPlayer item) {
        helper.setText(IdRes.gwv, item.getKda());
        // The two soldier counts are joined with a slash, so 250 and 12 give "250/12".
        helper.setText(IdRes.gwz, item.getStatKillSoldier() + "/" + item.getStatKillSelfSoldier());
        // A percent sign is appended, so a rate of 65 shows "65%".
        helper.setText(IdRes.gvp, item.getParticipationRate() + "%");

        RecyclerView runes = helper.getView(IdRes.gv9);
        runes.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        List<PlayerRune> playerRune = item.getPlayerRuneList();
        // A missing rune list is replaced by an empty one because DotaOutsSubRcvAdapter calls
        // size() on it. The rune strip still shows its four level slots.
        if (playerRune == null) {
            playerRune = new ArrayList<>();
        }
        runes.setAdapter(new DotaOutsSubRcvAdapter(context, playerRune));
    }

    /**
     * Binds player statistics for games other than Dota 2
     * 绑定Dota2以外游戏的玩家统计数据
     */
    private void bindLolStats(BaseViewHolder helper, DotaOutsPlayer item) {
        helper.setText(IdRes.gwv, item.getKda());
        // Only one soldier count is shown here, and the hero damage and extra stat views are
        // filled, which the DOTA path does not do.
        helper.setText(IdRes.gwz, item.getStatKillSoldier());
        helper.setText(IdRes.gvp, item.getParticipationRate() + "%");
        helper.setText(IdRes.gvl, item.getStatHeroDamage());
        helper.setText(IdRes.gv5, item.getBear());
    }
}
