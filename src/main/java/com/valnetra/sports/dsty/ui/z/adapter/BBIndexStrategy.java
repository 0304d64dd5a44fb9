/*
 * Supplies the cells and rate texts for a basketball odds list, where each row has an initial pair
 * (the value0 getters) and a live pair (the value getters). The two rate methods use the same
 * formula, one on the live pair and one on the initial pair. Live cells are colored by comparing
 * each live value against its initial value.
 */
package com.valnetra.sports.dsty.ui.z.adapter;

import android.content.Context;

import cell.IndexCell;

import skin.ResourceHelper;

import resources.ColorRes;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.dsty.data.MatchIndex;

import java.util.List;

/**
 * 功能： 篮球指数对应的型号数据
 */
public class BBIndexStrategy extends IndexStrategy {

    public BBIndexStrategy(Context context) {
        this.context = context;
    }

    @Override
    public String calculateRate(MatchIndex data) {
        // Returns "-" when a value will not parse or the result is exactly zero.
        String ruleRate = "-";
        try {
            float odd1 = Float.valueOf(data.getValueForType1());
            float odd2 = Float.valueOf(data.getValueForType2());
            // Example: live values 2.00 and 1.80 give 100 * 3.60 / 3.80 = 94.74.
            float rule = 100 * odd1 * odd2 / (odd1 + odd2);
            if (rule != 0) {
                ruleRate = String.format("%.2f", rule);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Two zero values give 0/0, which is NaN and not equal to zero, so the format produces
        // "NaN"; this check turns that into "-".
        return "NAN".equalsIgnoreCase(ruleRate) ? "-" : ruleRate;
    }

    @Override
    public String calculateRate0(MatchIndex data) {
        String ruleRate = "-";
        try {
            // Same formula and fallbacks as calculateRate, applied to the initial values.
            float odd1 = Float.valueOf(data.getValue0ForType1());
            float odd2 = Float.valueOf(data.getValue0ForType2());
            float rule = 100 * odd1 * odd2 / (odd1 + odd2);
            if (rule != 0) {
                ruleRate = String.format("%.2f", rule);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "NAN".equalsIgnoreCase(ruleRate) ? "-" : ruleRate;
    }


    @Override
    public List<IndexCell> getChPValue(MatchIndex data) {
        // The initial pair, left uncolored.
        return add(new IndexCell(data.getValue0ForType1()), new IndexCell(data.getValue0ForType2()));
    }


    @Override
    public List<IndexCell> getHeadTitle() {
        // The company column is 90dp wide with a skin-dependent color and a smaller text size; the
        // two side labels then appear twice, once for each value pair.
        return add(new IndexCell("公司").setWidth(dp_90).setTextColor(ResourceHelper.getColor(ResourceUtils.getAppContext(), ColorRes.skin_4a4a4a_e6ffffff)).setTextSize(IndexStrategy.dp_11), new IndexCell("主胜"),
                new IndexCell("客胜"), new IndexCell("主胜"), new IndexCell("客胜"));
    }

    @Override
    public List<IndexCell> getJiPanDefaultValue(MatchIndex data) {

        // The live pair in the default color, with no comparison against the initial values.
        return add(new IndexCell(data.getValueForType1(), getDefaultColor()), new IndexCell(data.getValueForType2(), getDefaultColor()));

    }

    @Override
    public List<IndexCell> getJiPanValue(MatchIndex data) {//即时数据
        // Each live value is colored against its own initial value, with the initial value passed
        // first.
        return add(new IndexCell(data.getValueForType1(), getColor(data.getValue0ForType1(), data.getValueForType1())),
                new IndexCell(data.getValueForType2(), getColor(data.getValue0ForType2(), data.getValueForType2())));
    }

}
