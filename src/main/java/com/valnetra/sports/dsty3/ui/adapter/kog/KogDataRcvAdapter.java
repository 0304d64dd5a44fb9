/*
 * Binds a RecyclerView with two row kinds: header rows that sum up one team (record, win rate,
 * logo, optional average count) and normal rows that each show one match. The constructor maps
 * each item type to its own layout, and convert sends each row to the binder for its view type. A
 * normal row reads the row just before it in the adapter's data to decide whether to show its
 * league bar. The grouping therefore only looks right when rows of one league sit next to each
 * other.
 */
package com.valnetra.sports.dsty3.ui.adapter.kog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.dsty3.model.kog.KogData;

import java.util.ArrayList;

import app.resource.IdRes;
import app.resource.LayoutRes;

import util.StringUtils;

import constants.KogItemType;

import util.ImageLoader;

/**
 * 王者荣耀资料库适配器
 */
public class KogDataRcvAdapter extends BaseMultiItemQuickAdapter<KogData, BaseViewHolder> {

    /**
     * Used only to load images through ImageLoader.
     */
    private Context context;

    public KogDataRcvAdapter(Context context) {
        // Starts with an empty list, so rows are added through the base adapter's data methods
        // after construction.
        super(new ArrayList<>());
        addItemType(KogItemType.HEADER, LayoutRes.item_kog_data_header);
        addItemType(KogItemType.NORMAL, LayoutRes.item_kog_data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, KogData item, int position) {
        // A null item binds nothing, so a recycled view keeps the values from its previous use.
        if (item == null) {
            return;
        }
        // Any view type other than HEADER is bound as a normal match row.
        if (helper.getItemViewType() == KogItemType.HEADER) {
            bindHeaderItem(helper, item);
        } else {
            bindNormalItem(helper, item);
        }
    }

    private void bindNormalItem(BaseViewHolder holder, KogData data) {
        int position = holder.getAdapterPosition();
        FrameLayout flMatchName = holder.getView(IdRes.fl_match_name);
        // Compares this row's league id with the row just above it. Equal ids hide the league bar,
        // so a run of rows with the same league shares one bar. Row 0 has no row above it and
        // always shows the bar.
        if (position > 0) {
            int index = position - 1;
            // If the position runs past the data, for example position 5 with 5 items, the bar is
            // hidden.
            if (index < getData().size()) {
                String otherLeagueId = getData().get(index).getLeagueId();
                // Example with league ids A, A, B: row 1 compares A with A and hides the bar, and
                // row 2 compares B with A and shows it.
                if (!StringUtils.equalsSafe(data.getLeagueId(), otherLeagueId)) {
                    flMatchName.setVisibility(View.VISIBLE);
                } else {
                    flMatchName.setVisibility(View.GONE);
                }
            } else {
                flMatchName.setVisibility(View.GONE);
            }
        } else {
            flMatchName.setVisibility(View.VISIBLE);
        }
        // 赛事名
        holder.setText(IdRes.tv_league_name, data.getLeagueName());
        // 赛事logo
        ImageLoader.load(context, data.getLeagueLogo(), holder.getView(IdRes.iv_league_logo));
        // bo
        holder.setText(IdRes.tv_bo, "BO".concat(data.getBo()));
        // 主队
        holder.setText(IdRes.tv_home_team_name, data.getHomeTeamName());
        // 客队
        holder.setText(IdRes.tv_away_team_name, data.getAwayTeamName());
        // 主队和客队的logo
        ImageLoader.load(context, data.getHomeTeamLogo(), holder.getView(IdRes.iv_home_team_logo));
        ImageLoader.load(context, data.getAwayTeamLogo(), holder.getView(IdRes.iv_away_team_logo));
        // 主队的分数
        holder.setText(IdRes.tv_home_score, String.valueOf(data.getHomeTeamScore()));
        // 客队的分数
        holder.setText(IdRes.tv_away_score, String.valueOf(data.getAwayTeamScore()));
        // 时间
        holder.setText(IdRes.tv_match_time, data.getMatchTime());
    }

    /**
     * 绑定头部
     */
    private void bindHeaderItem(BaseViewHolder helper, KogData data) {
        // 赛事名
        String title = data.getTitle();
        // The title bar and the title text switch together on whether the title is empty, and the
        // text is set only when a title exists.
        if (TextUtils.isEmpty(title)) {
            helper.setGone(IdRes.view_title_bar, false);
            helper.setGone(IdRes.tv_title, false);
        } else {
            helper.setGone(IdRes.view_title_bar, true);
            helper.setGone(IdRes.tv_title, true);
            helper.setText(IdRes.tv_title, title);
        }
        // The label is a fixed constant, so every header shows the same text here.
        helper.setText(IdRes.tv_header_label, ApiConstants.DATA_HEADER_LABEL);
        // 队名
        helper.setText(IdRes.tv_team_name, data.getTitleTeamName());
        // 胜场
        helper.setText(IdRes.tv_win_count, data.getWinCount());
        // 负场
        helper.setText(IdRes.tv_lose_count, data.getLoseCount());
        // 胜率
        helper.setText(IdRes.tv_win_rate, data.getWRate());
        // 队伍logo
        ImageLoader.load(context, data.getTitleTeamLogo(), helper.getView(IdRes.iv_team_logo));
        // Only the exact string "0" takes the hiding branch. A null, "0.0" or "00" count still
        // goes to the first branch and is set as text, and the label and the value are always
        // switched together.
        if (!"0".equals(data.getAvgCount())) {
            helper.setText(IdRes.tv_avg_count, data.getAvgCount());
            helper.setVisibleGone(IdRes.tv_avg_count_label, true);
            helper.setVisibleGone(IdRes.tv_avg_count, true);
        } else {
            helper.setVisibleGone(IdRes.tv_avg_count_label, false);
            helper.setVisibleGone(IdRes.tv_avg_count, false);
        }
        View viewBg = helper.getView(IdRes.view_host_flag);
        // Each branch sets one of two fixed colors, so a recycled header never keeps the color of
        // its previous team.
        if (data.isHostFlag()) {
            viewBg.setBackgroundColor(0xFF4980F1);
        } else {
            viewBg.setBackgroundColor(0xFFF84442);
        }
    }
}
