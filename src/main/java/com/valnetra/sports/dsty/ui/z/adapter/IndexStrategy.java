package com.valnetra.sports.dsty.ui.z.adapter;

import android.content.Context;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.dsty.data.MatchIndex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.resources.ColorRes;
import app.resources.DimenRes;
import cell.IndexCell;
import skin.ResourceHelper;

/**
 * Cells of one sport's index table (company, opening odds, live odds, payout rate). A live odd
 * is red when it rose from the opening one and green when it fell.
 */
public abstract class IndexStrategy {
    /** Width of the company column, in pixels. */
    public static int dp_90 = (int) ResourceUtils.getDimension(DimenRes.dp_90);
    /** Text size of the company column header. */
    public static float dp_11 = 11f;

    protected Context context;

    public abstract List<IndexCell> getHeadTitle();

    /** Live odds shown without colours (before the first change). */
    public abstract List<IndexCell> getJiPanDefaultValue(MatchIndex item);

    /** Opening odds. */
    public abstract List<IndexCell> getChPValue(MatchIndex item);

    /** Live odds, coloured by their change from the opening ones. */
    public abstract List<IndexCell> getJiPanValue(MatchIndex item);

    /** Payout rate of the live odds. */
    public abstract String calculateRate(MatchIndex item);

    /** Payout rate of the opening odds. */
    public abstract String calculateRate0(MatchIndex item);

    protected List<IndexCell> add(IndexCell... cells) {
        return cells == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(cells));
    }

    protected int getDefaultColor() {
        return ResourceHelper.getColor(context, ColorRes.skin_505B71_CCFFFFFF);
    }

    /** Red when now is above before, green when below, the default colour otherwise. */
    protected int getColor(String before, String now) {
        try {
            float b = Float.parseFloat(before);
            float n = Float.parseFloat(now);
            if (n > b) {
                return context.getResources().getColor(ColorRes.color_ff6060);
            }
            if (n < b) {
                return context.getResources().getColor(ColorRes.color_fff16a854);
            }
        } catch (Exception ignored) {
        }
        return getDefaultColor();
    }
}
