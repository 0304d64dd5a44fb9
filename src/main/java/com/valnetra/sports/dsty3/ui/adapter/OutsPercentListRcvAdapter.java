/*
 * Binds option rows with a two-part percentage bar and two percentage labels. setBarColors derives
 * two colour pairs through MatchUtils for the bar's first and second parts. The labels show the
 * item's percent strings as given or, when useRatio is set, each side's share of their sum.
 */
package com.valnetra.sports.dsty3.ui.adapter;

import match.MatchUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valnetra.sports.baselib.utils.NumberUtils;
import com.valnetra.sports.dsty3.model.OptionPercent;
import com.valnetra.sports.dsty3.widget.PercentLayout;

import java.math.BigDecimal;
import java.util.List;

import app.resource.IdRes;
import app.resource.LayoutRes;

import utils.NumberFormatter;

public class OutsPercentListRcvAdapter extends BaseQuickAdapter<OptionPercent, BaseViewHolder> {
    /**
     * These colour fields stay 0 until setBarColors runs, so call it before rows are bound or
     * every bar colour passed on is 0.
     */
    private int colorA1;
    private int colorB1;
    private int colorA2;
    private int colorB2;
    private boolean useRatio;

    public OutsPercentListRcvAdapter(List<OptionPercent> data) {
        super(LayoutRes.item_option_percent, data);
    }

    /**
     * The first colour is paired with the second for the bar's first part and with the third for
     * its second part.
     */
    public void setBarColors(int color, int color2, int color3) {
        colorA1 = MatchUtils.getColorA(color, color2);
        colorB1 = MatchUtils.getColorB(color, color2);
        colorA2 = MatchUtils.getColorA(color, color3);
        colorB2 = MatchUtils.getColorB(color, color3);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionPercent item, int position) {
        helper.setText(IdRes.tv_option_name, item.getName());
        PercentLayout pl1 = helper.getView(IdRes.percent_layout);
        pl1.setColorsFirst(colorA1, colorB1);
        pl1.setColorsSecond(colorA2, colorB2);
        pl1.setPercents(item.getPercentA(), item.getPercentB());

        float pA = NumberUtils.parseFloat(item.getPercentA());
        float pB = NumberUtils.parseFloat(item.getPercentB());

        String pAStr;
        String pBStr;
        if (useRatio) {
            float pC = pA + pB;
            // A zero sum, such as both sides parsing to 0, shows 0% on each side instead of
            // dividing by zero.
            if (pC == 0) {
                pAStr = "0%";
                pBStr = "0%";
            } else {
                BigDecimal bigDecimalA = NumberFormatter.divide(pA, pC, 2);
                pAStr = NumberFormatter.formatScaled(bigDecimalA, 100, 0) + "%";
                BigDecimal bigDecimalB = NumberFormatter.divide(pB, pC, 2);
                pBStr = NumberFormatter.formatScaled(bigDecimalB, 100, 0) + "%";
            }
        } else {
            pAStr = item.getPercentA();
            pBStr = item.getPercentB();
        }

        helper.setText(IdRes.tv_percent_a, pAStr);
        helper.setText(IdRes.tv_percent_b, pBStr);
    }
}
