/*
 * Renders a ranking table as one flat list of typed items: types 1 and 2 are header rows with a
 * row of title cells, type 3 is a team row, and type 4 is a footer. Title cells of type 1 headers
 * become sortable when source is not 1, and their taps go to funClick. The highlighted column and
 * its state are read from the header item on each bind. Footer text depends on the item's page
 * index and on rankingName, so setRankingName should run before footers bind.
 */
package com.valnetra.sports.dsty.ui.z.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import skin.ResourceHelper;

import app.resources.ColorRes;
import app.resources.IdRes;
import app.resources.LayoutRes;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.api.data.MatchLibRankDataModel;
import com.valnetra.sports.dsty.ui.detail.widget.TextOrderView;
import com.valnetra.sports.dsty.ui.z.activity.PassportNfcReadActivity;

import java.util.List;

import kotlin.jvm.functions.Function2;

import util.DensityUtils;
import util.ImageLoader;

import router.ARouterHelper;

public class MatchLibRankAdapter extends BaseMultiItemQuickAdapter<MatchLibRankDataModel, BaseViewHolder> {


    /**
     * Starts empty, so getRankingName returns only the suffix until setRankingName is called.
     */
    private String rankingName = "";

    public String getRankingName() {
        // Appends a suffix unless the name already contains 排名; for example, "FIFA" becomes
        // "FIFA的排名", and an empty name gives only "的排名".
        if (TextUtils.isEmpty(rankingName) || !rankingName.contains("排名")) {
            return rankingName + "的排名";
        } else {
            return rankingName;
        }
    }

    /**
     * A value of 1 turns off sorting on type 1 header cells, and type 2 headers are never
     * sortable.
     */
    int source;
    /**
     * Receives sort taps from header title cells, and stays null when the two-argument constructor
     * is used.
     */
    Function2<Integer, Integer, Integer> funClick;

    public MatchLibRankAdapter(@Nullable List<MatchLibRankDataModel> data, int source, Function2<Integer, Integer, Integer> funClick) {
        super(data);
        // Item types 1 to 4 must match what MatchLibRankDataModel.getItemType returns, and both
        // constructors register the same four layouts.
        addItemType(1, LayoutRes.item_match_lib_rank_value_header);
        addItemType(2, LayoutRes.item_match_lib_rank_points_header);
        addItemType(3, LayoutRes.item_match_lib_rank_row);
        addItemType(4, LayoutRes.item_match_lib_rank_footer);
        this.source = source;
        this.funClick = funClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchLibRankDataModel item, int i) {
        if (item.getItemType() == 3) {
            ImageLoader.showImage(mContext, item.getLogo(), helper.itemView.findViewById(IdRes.iv_icon));
            TextView groupTv = helper.itemView.findViewById(IdRes.tv_name);
            groupTv.setText(item.getName());
            TextView orderTv = helper.itemView.findViewById(IdRes.tv_index);
            orderTv.setText("" + item.getIndex());
            TextView value1Tv = helper.itemView.findViewById(IdRes.tv_value1);
            value1Tv.setText(item.getValue1());
            TextView value2Tv = helper.itemView.findViewById(IdRes.tv_value2);
            value2Tv.setText(item.getValue2());
            TextView value3Tv = helper.itemView.findViewById(IdRes.tv_value3);
            value3Tv.setText(item.getValue3());
            // A null colour id falls back to color_666666, so a recycled row does not keep the
            // previous row's colour.
            if (item.getValue3Color()!=null){
                ((TextView)helper.itemView.findViewById(IdRes.tv_value3)).setTextColor(mContext.getResources().getColor(item.getValue3Color()));
            }else{
                ((TextView)helper.itemView.findViewById(IdRes.tv_value3)).setTextColor(mContext.getResources().getColor(ColorRes.color_666666));
            }

            // Relies on tv_value3 sitting directly inside a LinearLayout, since any other parent
            // type throws ClassCastException. The background colour then alternates by list
            // position, which counts header items too.
            LinearLayout bg = (LinearLayout) helper.itemView.findViewById(IdRes.tv_value3).getParent();
            // alternate row backgrounds
            bg.setBackgroundColor(ResourceHelper.getColor(mContext, i % 2 == 1 ? ColorRes.skin_ffffff_0affffff : ColorRes.skin_fcfbfa_14ffffff));
            helper.getView(IdRes.layout_rank_row).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ARouterHelper.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                            .withSerializable("sportId",item.getSportId())
                            .withSerializable("teamId",item.getTeamId())
                            .navigation(mContext);
                }
            });

        }

        if (item.getItemType() == 4) {
            // Page 1 shows a fixed currency-unit tip and hides tv_more with INVISIBLE, which keeps
            // its space in the layout.
            if (item.getPageIndex() == 1) {
                TextView dTv = helper.itemView.findViewById(IdRes.tv_tip);
                dTv.setText("身价单位为欧元，M=百万欧元、B=十亿欧元");
                helper.itemView.findViewById(IdRes.tv_more).setVisibility(View.INVISIBLE);
            } else {
                // Grey hint text followed by a green link word, joined into one HTML string so
                // both colours fit in a single TextView.
                String indicatingStr = "#为球队在".concat(getRankingName()).concat("，点击查看");
                String textStr = "<font color=\"#959db0\">" + indicatingStr + "</font>";
                String textStr2 = "<font color=\"" + "#08B803" + "\">" + "完整排名" + "</font>";
                TextView dTv = helper.itemView.findViewById(IdRes.tv_tip);
                dTv.setText(Html.fromHtml(textStr + textStr2));
                helper.itemView.findViewById(IdRes.tv_more).setVisibility(View.VISIBLE);
                helper.itemView.findViewById(IdRes.tv_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // isCountry 1 opens the FIFA ranking type, and any other value opens the
                        // world-football one.
                        int type = item.getIsCountry() == 1 ? PassportNfcReadActivity.RankType.fifa : PassportNfcReadActivity.RankType.worldFootball;
                        ARouterHelper.getInstance().build("/SCORE/PassportNfcReadActivity").withInt("type", type).navigation(mContext);
                    }
                });
            }

        }

        // Stays null for types 3 and 4, which the check below keeps away from the loop.
        String[] titleArr = null;
        if (item.getItemType() == 2) {
            titleArr = new String[]{"积分", "上期积分", "排名变动"};
        }
        if (item.getItemType() == 1) {
            titleArr = new String[]{"球员数", "总身价", "平均身价"};
        }

        if ((item.getItemType() == 1) || (item.getItemType() == 2)) {

            LinearLayout layout = helper.getView(IdRes.layout_titles);
            // Clears cells from an earlier bind, since a recycled header would otherwise stack a
            // second set of titles.
            layout.removeAllViews();

            // Scales screen width by 83/375, multiplying first so integer division loses less; a
            // 1080 px screen gives 1080*83/375 = 239 px per cell.
            int width = DensityUtils.getScreenWidth(mContext) * 83 / 375;

            for (int pos = 0; pos < titleArr.length; pos++) {
                TextOrderView view = new TextOrderView(mContext);
                view.setWidth(width);
                view.setIndex(pos);
                view.setText(titleArr[pos]);
                // Source 1 or points headers get state 0 and no listener. Otherwise the header
                // item's status-index column gets its stored state, every other column gets state
                // 1, and taps go to funClick.
                if (source == 1 || item.getItemType() == 2) {
                    view.setStatue(0);
                } else {
                    if (item.getStatausIndex() == pos) {
                        view.setStatue(item.getStatausValue());
                    } else {
                        view.setStatue(1);
                    }
                    view.setOrderChangedListener(funClick);
                }
                view.initView();
                layout.addView(view);
            }

        }
    }

    public MatchLibRankAdapter(@Nullable List<MatchLibRankDataModel> data, int source) {
        super(data);
        addItemType(1, LayoutRes.item_match_lib_rank_value_header);
        addItemType(2, LayoutRes.item_match_lib_rank_points_header);
        addItemType(3, LayoutRes.item_match_lib_rank_row);
        addItemType(4, LayoutRes.item_match_lib_rank_footer);
        this.source = source;
    }

    public void setRankingName(String name) {
        rankingName = name;
    }

}
