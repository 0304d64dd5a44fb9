/*
 * Binds a competition's team-info list, which mixes plain info rows, an honors header, ranking
 * rows, a transfer-record header with in/out tabs, and player-transfer rows. The constructor maps
 * each item type to a layout. It also registers the header's more button and both transfer tabs as
 * child-click views. convert chooses what to bind from each bean's titleType. The only shared
 * state is transferType: a transfer header writes it, and the transfer rows read it to decide
 * whether to show the source or the destination team and the join or the leave date.
 */
package com.valnetra.sports.dsty3.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapternew.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.dsty3.model.CompetetionTeamInfoBean;

import skin.SkinManager;

import app.resource.DrawableIds;
import app.resource.IdRes;
import app.resource.LayoutRes;

import util.ImageLoader;

import skin.ResourceHelper;
import app.resource.ColorRes;

public class CompetetionTeamInfoAdapter extends BaseMultiItemQuickAdapter<CompetetionTeamInfoBean, BaseViewHolder> {
    /**
     * Last transfer tab stored by a type-3 header, where 0 selects the incoming tab and 1 the
     * outgoing one. It starts at 0, so transfer rows bound before any header show incoming data.
     */
    private int transferType;

    public CompetetionTeamInfoAdapter() {
        super(null);
        // Clicks on these views go to the adapter's child-click listener rather than to the item
        // click.
        this.addChildClickViewIds(IdRes.title_more, IdRes.tab_transfer_in, IdRes.tab_transfer_out);
        // Types 0 and 2 share one row layout, and types 1 and 3 share one header layout. The two
        // cases for each layout set the same views, so a recycled view never keeps the other
        // case's state.
        addItemType(0, LayoutRes.item_team_info);
        addItemType(2, LayoutRes.item_team_info);
        addItemType(1, LayoutRes.item_team_info_title);
        addItemType(3, LayoutRes.item_team_info_title);
        addItemType(4, LayoutRes.item_player_transfer);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompetetionTeamInfoBean item) {
        switch (item.titleType) {
            case 0:
                helper.setImageResource(IdRes.iv_icon, item.leftDrawable);
                helper.setText(IdRes.tv_left, item.leftText);
                helper.setText(IdRes.tv_middle, "");
                helper.setText(IdRes.tv_right, item.rightText);
                if (SkinManager.getInstance().isNightMode()) {
                    // A left label containing the highlight keyword gets the theme color on the
                    // right value. Otherwise the value color follows night mode.
                    int textColor = item.leftText.contains(ApiConstants.HIGHLIGHT_KEYWORD) ? ResourceHelper.getColor(getContext(), ColorRes.color_theme_color) : ResourceHelper.getColor(getContext(), ColorRes.transparent90_white);
                    helper.setTextColor(IdRes.tv_right, textColor);
                } else {
                    int textColor = item.leftText.contains(ApiConstants.HIGHLIGHT_KEYWORD) ? ResourceHelper.getColor(getContext(), ColorRes.color_theme_color) : ResourceHelper.getColor(getContext(), ColorRes.color_222222);
                    helper.setTextColor(IdRes.tv_right, textColor);
                }
                // The same keyword test picks the highlighted or the normal background.
                helper.setBackgroundResource(IdRes.layout_item, item.leftText.contains(ApiConstants.HIGHLIGHT_KEYWORD) ? DrawableIds.bg_item_highlight : DrawableIds.bg_item_normal);
                break;
            case 1:
                helper.setText(IdRes.tv_title, "赛事荣誉");
                // The honors header shows the more button and hides the transfer tabs, and type 3
                // does the reverse.
                helper.setGone(IdRes.title_more,false);
                helper.setGone(IdRes.transfer_tabs,true);
                break;
            case 2:
                // Strips ASCII letters and ASCII or full-width parentheses so the leading number
                // can be parsed. For example, "2nd" becomes "2", while "3-4" stays "3-4".
                String leftStr = item.ranking.replaceAll("[a-zA-Z]*(（|）|\\(|\\))*", "");
                // An empty result shows the ranking with the normal background and icon.
                if (!TextUtils.isEmpty(leftStr)) {
                    int position = -1;
                    // A range is ranked by its first number, so "3-4" parses to 3 and gets the
                    // third-place styling.
                    if (leftStr.contains("-")) {
                        position = NumberUtils.parseInt(leftStr.split("-")[0]);
                    } else {
                        position = NumberUtils.parseInt(leftStr);
                    }
                    // -1 is excluded explicitly so it falls to the ordinary styling. Positions of
                    // 4 or more also get the normal background and the generic rank icon.
                    if (position < 4 && position != -1) {
                        helper.setText(IdRes.tv_left, item.ranking);
                        switch (position) {
                            case 1:
                                helper.setBackgroundResource(IdRes.layout_item, DrawableIds.bg_rank_first);
                                helper.setImageResource(IdRes.iv_icon, DrawableIds.ic_rank_first);
                                break;
                            case 2:
                                helper.setBackgroundResource(IdRes.layout_item, DrawableIds.bg_rank_second);
                                helper.setImageResource(IdRes.iv_icon, DrawableIds.ic_rank_second);
                                break;
                            case 3:
                                helper.setBackgroundResource(IdRes.layout_item, DrawableIds.bg_rank_third);
                                helper.setImageResource(IdRes.iv_icon, DrawableIds.ic_rank_third);
                                break;
                            default:
                                break;
                        }
                    } else {
                        helper.setText(IdRes.tv_left, item.ranking);
                        helper.setBackgroundResource(IdRes.layout_item, DrawableIds.bg_item_normal);
                        helper.setImageResource(IdRes.iv_icon, DrawableIds.ic_rank_other);
                    }
                } else {
                    helper.setText(IdRes.tv_left, item.ranking);
                    helper.setBackgroundResource(IdRes.layout_item, DrawableIds.bg_item_normal);
                    helper.setImageResource(IdRes.iv_icon, DrawableIds.ic_rank_other);
                }
                helper.setText(IdRes.tv_middle, item.middleText);
                // The right column shows the honor date as trimmed by formatHonorTime, in a fixed
                // grey.
                helper.setText(IdRes.tv_right, formatHonorTime(item.honorTime));
                helper.setTextColor(IdRes.tv_right, Color.parseColor("#999999"));
                break;
            case 3:
                helper.setText(IdRes.tv_title, "转会记录");
                helper.setGone(IdRes.title_more,true);
                helper.setGone(IdRes.transfer_tabs,false);
                // Stored so the transfer rows can read it to choose between source and destination
                // columns.
                transferType = item.transfer;
                // Exactly one tab is marked selected when transfer is 0 or 1. Any other value
                // selects neither.
                helper.getView(IdRes.tab_transfer_in).setSelected(item.transfer == 0);
                helper.getView(IdRes.tab_transfer_out).setSelected(item.transfer == 1);
                break;
            case 4:
                helper.setText(IdRes.tv_player_name, item.leftText);
                helper.setText(IdRes.tv_position, item.postion);
                ImageLoader.loadPlayerLogo(getContext(), item.playerLogo,(ImageView) helper.getView(IdRes.iv_icon));
                // Incoming rows show the team the player came from and the join date. Outgoing
                // rows show the destination team and the leave date.
                helper.setText(IdRes.tv_right, transferType == 0 ? item.fromTeamName : item.toTeamName);
                helper.setText(IdRes.tv_time, firstWord(transferType == 0 ? item.joinTime : item.leaveTime));
                break;
            default:
                break;
        }
    }

    /**
     * Returns "" for null, empty or the literal text "null". When the text has a space, it keeps
     * the part before the space and drops everything up to the first hyphen, so "2019-05-12
     * 00:00:00" gives "05-12". Without a space the text is returned unchanged, so "2019-05-12"
     * stays as it is.
     */
    private String formatHonorTime(String honorTime) {
        if (TextUtils.isEmpty(honorTime) || honorTime.equalsIgnoreCase("null")) {
            return "";
        }
        String result = honorTime;
        if (result.contains(" ")) {
            String[] split = result.split(" ");
            result = split[0];
            if (result.contains("-")) {
                int index = result.indexOf("-");
                result = result.substring(index + 1,result.length());
                return result;
            }
        }
        return result;
    }

    /**
     * Same empty and "null" handling as formatHonorTime. Returns the text before the first space,
     * so "2020-01-03 10:00" gives "2020-01-03", and text without a space is returned whole.
     */
    private String firstWord(String string) {
        if (TextUtils.isEmpty(string) || string.equalsIgnoreCase("null")) {
            return "";
        }
        String result = string;
        if (result.contains(" ")) {
            String[] split = result.split(" ");
            result = split[0];
        }
        return result;
    }
}
