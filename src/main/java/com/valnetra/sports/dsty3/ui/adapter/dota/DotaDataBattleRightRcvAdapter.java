/*
 * Binds the per-game rows of a battle table: a header row whose first-tower column title depends
 * on the game, and detail rows that show the winner marker, score, duration and objective icons.
 * The owner sets the game type through setMatchType. Both bind paths read that field, so it must
 * be set before rows are bound or refreshed; until then it holds 0.
 */
package com.valnetra.sports.dsty3.ui.adapter.dota;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.data.MatchEnum;
import com.valnetra.sports.dsty3.model.dota.DotaDataBattle;

import java.util.ArrayList;

import app.resource.IdRes;
import app.resource.LayoutRes;

import adapter.ItemType;

/**
 * Displays battle data in the right panel of battle page
 * 显示对局页面右侧对局数据的适配器
 */
public class DotaDataBattleRightRcvAdapter extends BaseMultiItemQuickAdapter<DotaDataBattle, BaseViewHolder> {

    /**
     * Game type code compared against MatchEnum.LOL.code. It picks the header text and decides
     * whether dragon icons show.
     */
    private int matchType;

    /**
     * Starts with an empty mutable list and maps the HEADER and ITEM view types to their two row
     * layouts.
     */
    public DotaDataBattleRightRcvAdapter() {
        super(new ArrayList<>());
        addItemType(ItemType.HEADER, LayoutRes.i9);
        addItemType(ItemType.ITEM, LayoutRes.ip);
    }

    @Override
    protected void convert(BaseViewHolder helper, DotaDataBattle item, int position) {
        if (item == null) {
            return;
        }
        // Every row whose type is not HEADER is bound as a detail row.
        if (helper.getItemViewType() == ItemType.HEADER) {
            bindFirstTowerRow(helper, item);
        } else {
            bindBattleDetail(helper, item);
        }
    }

    /**
     * Bind battle result, duration, first blood, first tower, and dragon data
     * 绑定对局结果、时长、一血、一塔、和小龙数据
     */
    private void bindBattleDetail(BaseViewHolder helper, DotaDataBattle item) {
        // The view is selected only when isWinner equals 1. Any other value clears the selection,
        // which also resets a recycled row that showed a winner before.
        helper.getView(IdRes.gc8).setSelected(item.getIsWinner() == 1);
        // Null or empty scores fall back to "0", so a left score of "2" with an empty right score
        // shows "2-0".
        String leftScore = TextUtils.isEmpty(item.getLeftScore()) ? "0" : item.getLeftScore();
        String rightScore = TextUtils.isEmpty(item.getRightScore()) ? "0" : item.getRightScore();
        String score = leftScore + "-" + rightScore;
        helper.setText(IdRes.gct, score);
        helper.setText(IdRes.gwy, item.getDurationStr());
        helper.setImageResource(IdRes.gw9, item.getFirstBloodId());
        helper.setImageResource(IdRes.gw4, item.getFiveKillId());
        helper.setImageResource(IdRes.gwl, item.getTenKillId());
        helper.setImageResource(IdRes.gwe, item.getFirstTowerId());
        // Dragon icons apply only to LOL; every other game type takes the else branch.
        if (matchType == MatchEnum.LOL.code) {
            helper.setVisible(IdRes.gw5, true);
            helper.setVisible(IdRes.gw3, true);
            helper.setImageResource(IdRes.gw5, item.getSmallDragonId());
            helper.setImageResource(IdRes.gwq, item.getBigDragonId());
        } else {
            helper.setGone(IdRes.gw5, true);
            helper.setGone(IdRes.gw3, false);
        }
    }

    /**
     * Bind the header row of battle data according to game type
     * 绑定对局数据表头，根据不同的游戏类型显示
     */
    private void bindFirstTowerRow(BaseViewHolder helper, DotaDataBattle item) {
        if (matchType == MatchEnum.LOL.code) {
            helper.setText(IdRes.gwu, "一塔/首小龙");
        } else {
            helper.setText(IdRes.gwu, "一塔");
        }
        // The extra header column follows the same LOL check that the detail rows use for their
        // dragon icons.
        helper.setGone(IdRes.gw6, matchType == MatchEnum.LOL.code);
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }
}
