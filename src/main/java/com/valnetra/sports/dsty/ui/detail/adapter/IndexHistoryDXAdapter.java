/*
 * Binds over/under history rows: date, league, ellipsized team names, a score, a formatted line
 * value and a colored result. The constructor's type decides whether the score is colored by
 * outcome (1) and whether the team names are swapped (2). Rows alternate between two skin
 * background colors by position.
 */
package com.valnetra.sports.dsty.ui.detail.adapter;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import app.resources.ColorRes;
import app.resources.IdRes;
import app.resources.LayoutRes;

import skin.ResourceHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.DateUtils;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.utils.StringUtils;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.dsty.data.IndexHistoryItem;

import helper.IndexDataUtils;

import span.SpanUtils;

import java.util.ArrayList;

public class IndexHistoryDXAdapter extends BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> {

    /**
     * 1 colors the score by outcome. 2 swaps the displayed team names. Any other value does
     * neither.
     */
    private int type;

    /**
     * @param type 1 按比分着色，2 交换主客队名
     */
    public IndexHistoryDXAdapter(int type) {
        super(LayoutRes.item_index_history_dx, new ArrayList<>());
        this.type = type;
    }

    /**
     * Picks the result color by substring, checked in order: empty shows "-" in the skin text
     * color, then 小, then 大, then ApiConstants.MARK, each with its own fixed color. Text that
     * matches none keeps the skin color, and text containing both 小 and 大 takes the 小 color.
     */
    private SpannableString resultSpan(String text) {
        SpannableString spannableString;
        if (TextUtils.isEmpty(text)) {
            spannableString = SpanUtils.colorSpan("-", ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_333333_e6ffffff));
        } else if (text.contains("小")) {
            spannableString = SpanUtils.colorSpan(text, 0xFF4185FF);
        } else if (text.contains("大")) {
            spannableString = SpanUtils.colorSpan(text, 0xFFFF4343);
        } else if (text.contains(ApiConstants.MARK)) {
            spannableString = SpanUtils.colorSpan(text, 0xFF009900);
        } else {
            spannableString = SpanUtils.colorSpan(text, ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_333333_e6ffffff));
        }
        return spannableString;
    }

    private String valueOr(String str, String or) {
        return TextUtils.isEmpty(str) ? or : str;
    }

    /**
     * Missing scores become "0", so host "2" with an empty guest score shows "2-0".
     */
    private SpannableStringBuilder scoreText(IndexHistoryItem item) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(valueOr(item.getHostTeamScore(), "0") + "-" + valueOr(item.getGuestTeamScore(), "0"));
        return builder;
    }

    /**
     * Only type 1 colors by outcome. Scores are parsed with -1 as the fallback, so a missing or
     * non-numeric score fails the non-negative check and the row gets the skin text color.
     * Otherwise a host win, a guest win and a draw each get their own fixed color.
     */
    private int scoreColor(IndexHistoryItem item) {
        if (type == 1) {
            int host = NumberUtils.toInt(item.getHostTeamScore(), -1);
            int guest = NumberUtils.toInt(item.getGuestTeamScore(), -1);
            if (host >= 0 && guest >= 0) {
                if (host > guest) {
                    return 0xFFFF0505;
                } else if (host < guest) {
                    return 0xFF4185FF;
                } else {
                    return 0xFF009900;
                }
            }
        }
        return ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_333333_e6ffffff);
    }


    @Override
    protected void convert(BaseViewHolder helper, IndexHistoryItem item, int position) {
        helper.setText(IdRes.tv_date, DateUtils.format(NumberUtils.toLong(item.getMatchTime()), "yy/MM/dd"));
        helper.setText(IdRes.tv_league_name, item.getLeagueName());

        // Type 2 swaps only the names. scoreText and scoreColor still read the host score first.
        String host = type == 2 ? item.getGuestTeamName() : item.getHostTeamName();
        String guest = type == 2 ? item.getHostTeamName() : item.getGuestTeamName();
        helper.setText(IdRes.tv_host_team, StringUtils.ellipsize(host, 4));
        helper.setText(IdRes.tv_center, scoreText(item));
        helper.setText(IdRes.tv_guest_team, StringUtils.ellipsize(guest, 4));
        helper.setTextColor(IdRes.tv_center, scoreColor(item));
        helper.setText(IdRes.tv_ovalue, IndexDataUtils.formatOvalue(item.getOvalue()));
        helper.setText(IdRes.tv_result, resultSpan(item.getResult()));

        // Even positions use one skin background and odd positions use the other, which keeps the
        // stripes correct on recycled rows.
        helper.itemView.setBackgroundColor(position % 2 == 0
                ? ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_f6f7f9_14ffffff)
                : ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_white_transparent));
    }

}
