/*
 * Binds each IndexHistoryItem into one row of a list. convert fills in the date, league, both team
 * names, score, ovalue and result, and uses the private helpers for the score text, the score
 * color and the result color. teamSide is fixed at construction; it decides whether the team names
 * swap and whether the score is colored. The list starts empty, so rows appear only after data is
 * supplied through the base adapter.
 */
package com.valnetra.sports.dsty.ui.detail.adapter;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import skin.ResourceHelper;

import app.resources.ColorRes;
import app.resources.IdRes;
import app.resources.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.baselib.utils.StringUtils;
import com.valnetra.sports.baselib.utils.DateUtils;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.dsty.data.IndexHistoryItem;

import span.SpanUtils;

import java.util.ArrayList;

public class IndexHistoryRQAdapter extends BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> {

    /**
     * A value of 2 swaps the host and guest names. A value of 1 turns on score coloring. Any other
     * value does neither.
     */
    private int teamSide;

    public IndexHistoryRQAdapter(int teamSide) {
        super(LayoutRes.gqd, new ArrayList<>());
        this.teamSide = teamSide;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexHistoryItem item, int position) {
        helper.setText(IdRes.n, DateUtils.format(NumberUtils.parseDate(item.getMatchTime()), "yy/MM/dd"));
        helper.setText(IdRes.quu, item.getLeagueName());

        // With teamSide 2 the guest name goes on the left and the host on the right. Both names
        // are cut to four characters before display.
        String left = teamSide == 2 ? item.getGuestTeamName() : item.getHostTeamName();
        String right = teamSide == 2 ? item.getHostTeamName() : item.getGuestTeamName();

        helper.setText(IdRes.qu6, StringUtils.truncate(left, 4));
        // The score text always puts the host score first, whatever teamSide is.
        helper.setText(IdRes.gql, buildScoreText(item));
        helper.setText(IdRes.quh, StringUtils.truncate(right, 4));
        helper.setTextColor(IdRes.gql, scoreColor(item));
        helper.setText(IdRes.qut, orDefault(item.getOvalue(), "-"));
        helper.setText(IdRes.qum, buildResultText(item.getResult()));

        // Even and odd positions get different theme colors, which gives striped rows.
        helper.itemView.setBackgroundColor(position % 2 == 0
                ? ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_f6f7f9_14ffffff)
                : ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_white_transparent));
    }

    /**
     * An empty or null result shows a dash. Otherwise the text takes the color of the first
     * constant it contains, checked as RESULT_LOSE, then RESULT_WIN, then RESULT_DRAW, so this
     * order decides text that holds several. Any other text gets the theme text color.
     */
    private SpannableString buildResultText(String result) {
        if (TextUtils.isEmpty(result)) {
            return SpanUtils.colorText("-", ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_333333_e6ffffff));
        }
        if (result.contains(ApiConstants.RESULT_LOSE)) {
            return SpanUtils.colorText(result, 0xFF4185FF);
        }
        if (result.contains(ApiConstants.RESULT_WIN)) {
            return SpanUtils.colorText(result, 0xFFFF4343);
        }
        if (result.contains(ApiConstants.RESULT_DRAW)) {
            return SpanUtils.colorText(result, 0xFF009900);
        }
        return SpanUtils.colorText(result, ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_333333_e6ffffff));
    }

    private SpannableStringBuilder buildScoreText(IndexHistoryItem item) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A missing score becomes "0", so host "2" with an empty guest score shows as 2-0.
        builder.append(orDefault(item.getHostTeamScore(), "0") + "-" + orDefault(item.getGuestTeamScore(), "0"));
        return builder;
    }

    /**
     * A fixed color is chosen only when teamSide is 1 and both scores parse to zero or more. For
     * example, 3 and 1 picks the host-ahead color, and 1 and 1 picks the level color. A -1
     * fallback from parseInt goes straight to the theme color.
     */
    private int scoreColor(IndexHistoryItem item) {
        if (teamSide == 1) {
            int homeScore = NumberUtils.parseInt(item.getHostTeamScore(), -1);
            int guestScore = NumberUtils.parseInt(item.getGuestTeamScore(), -1);
            if (homeScore >= 0 && guestScore >= 0) {
                if (homeScore > guestScore) {
                    return 0xFFFF0505;
                }
                if (homeScore < guestScore) {
                    return 0xFF4185FF;
                }
                return 0xFF009900;
            }
        }
        return ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_333333_e6ffffff);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both return the default.
     */
    private String orDefault(String source, String defValue) {
        return TextUtils.isEmpty(source) ? defValue : source;
    }
}
