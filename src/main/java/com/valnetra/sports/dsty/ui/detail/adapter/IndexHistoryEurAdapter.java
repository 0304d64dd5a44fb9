/*
 * Binds European-odds history rows: date, league, ellipsized team names, a score, and home, draw
 * and away odds formatted by IndexDataUtils. The constructor's type decides whether the score is
 * colored by outcome (1) and whether the team names are swapped (2). Rows alternate between two
 * skin background colors by position.
 */
package com.valnetra.sports.dsty.ui.detail.adapter;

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
import com.valnetra.sports.dsty.data.IndexHistoryItem;

import helper.IndexDataUtils;

import java.util.ArrayList;

public class IndexHistoryEurAdapter extends BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> {

    private int type;

    /**
     * @param type 1 按比分着色，2 交换主客队名
     */
    public IndexHistoryEurAdapter(int type) {
        super(LayoutRes.item_index_history_eur, new ArrayList<>());
        this.type = type;
    }

    /**
     * Returns the default for empty text and the float form for numeric text. Text that cannot be
     * parsed is returned unchanged.
     */
    private String formatScore(String scoreText, String defaultText) {
        if(TextUtils.isEmpty(scoreText)) {
            return defaultText;
        } else {
            try {
                // Parsing as a float changes the display form. For example, "2" becomes "2.0", so
                // a 2-1 score reads "2.0-1.0".
                float score = Float.parseFloat(scoreText);
                return String.valueOf(score);
            } catch (Exception e) {
            }
        }
        return scoreText;
    }

    private SpannableStringBuilder scoreText(IndexHistoryItem item) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(formatScore(item.getHostTeamScore(), "0") + "-" + formatScore(item.getGuestTeamScore(), "0"));
        return builder;
    }

    /**
     * Same outcome rule as the over/under adapter, but scores are parsed as ints with -1 as the
     * fallback. Decimal or missing scores therefore fall through to the default color.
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
        // The default score color is a fixed value, not a skin color, so it does not follow the
        // skin.
        return 0xFF333333;
    }


    @Override
    protected void convert(BaseViewHolder helper, IndexHistoryItem item, int position) {
        helper.setText(IdRes.tv_date, DateUtils.format(NumberUtils.toLong(item.getMatchTime()), "yy/MM/dd"));
        helper.setText(IdRes.tv_league_name, item.getLeagueName());

        // Type 2 swaps only the team names. The score and the odds columns keep their
        // host-then-guest order.
        String host = type == 2 ? item.getGuestTeamName() : item.getHostTeamName();
        String guest = type == 2 ? item.getHostTeamName() : item.getGuestTeamName();
        helper.setText(IdRes.tv_host_team, StringUtils.ellipsize(host, 4));
        helper.setText(IdRes.tv_center, scoreText(item));
        helper.setText(IdRes.tv_guest_team, StringUtils.ellipsize(guest, 4));
        helper.setTextColor(IdRes.tv_center, scoreColor(item));
        helper.setText(IdRes.tv_odds_home, IndexDataUtils.formatOdds(item.getOvalueForType1()));
        helper.setText(IdRes.tv_odds_away, IndexDataUtils.formatOdds(item.getOvalueForType2()));
        // The draw view shows the X odds value, set after the home and away values.
        helper.setText(IdRes.tv_odds_draw, IndexDataUtils.formatOdds(item.getOvalueForTypeX()));

        helper.itemView.setBackgroundColor(position % 2 == 0
                ? ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_f6f7f9_14ffffff)
                : ResourceHelper.getColor(ResourceUtils.getContext(), ColorRes.skin_white_transparent));
    }

}
