/*
 * Football formatting for the European odds list, used by EuropeanIndexAdpater for sport 1 and for
 * unknown sports. getChPValue reads the opening (Value0) fields, and getJiPanValue reads the
 * current fields and colours each one against its opening counterpart. Both calculate methods work
 * out the return rate from one set of three odds, and an unparseable or zero result becomes "-".
 */
package com.valnetra.sports.dsty.ui.z.adapter;

import android.content.Context;
import android.text.TextUtils;

import app.resources.ColorRes;

import cell.IndexCell;

import skin.ResourceHelper;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.dsty.data.MatchIndex;

import java.util.List;

public class FBIndexStrategy extends IndexStrategy {

    public FBIndexStrategy(Context context) {
        this.context = context;
    }

    @Override
    public List<IndexCell> getHeadTitle() {
        // The company column has a fixed 90dp width and its own colour and size. The six columns
        // after it form two home, draw and away groups, matching the opening and current cells the
        // adapter places side by side.
        return add(
                // 固定宽度90dp
                new IndexCell("公司")
                        .width(dp_90).textColor(ResourceHelper.getColor(ResourceUtils.getContext(),ColorRes.skin_4a4a4a_e6ffffff))
                        .textSize(dp_11),
                new IndexCell(ApiConstants.HOME_WIN),
                new IndexCell(ApiConstants.DRAW),
                new IndexCell(ApiConstants.AWAY_WIN),
                new IndexCell(ApiConstants.HOME_WIN),
                new IndexCell(ApiConstants.DRAW),
                new IndexCell(ApiConstants.AWAY_WIN)
        );
    }

    @Override
    public List<IndexCell> getJiPanDefaultValue(MatchIndex item) {
        String typeX = item.getValueForTypeX();
        // An empty or "0.00" draw value is shown as "-".
        boolean isXIllegal = TextUtils.isEmpty(typeX) || typeX.equals("0.00");
        return add(
                new IndexCell(item.getValueForType1(), getDefaultColor()),
                new IndexCell(isXIllegal ? "-" : typeX, getDefaultColor()),
                new IndexCell(item.getValueForType2(), getDefaultColor())
        );
    }

    @Override
    public List<IndexCell> getChPValue(MatchIndex item) {
        String typeX = item.getValue0ForTypeX();
        boolean isXIllegal = TextUtils.isEmpty(typeX) || typeX.equals("0.00");
        return add(
                new IndexCell(item.getValue0ForType1()),
                new IndexCell(isXIllegal ? "-" : typeX),
                new IndexCell(item.getValue0ForType2())
        );
    }

    @Override
    public List<IndexCell> getJiPanValue(MatchIndex item) {
        String typeX = item.getValueForTypeX();
        boolean isXIllegal = TextUtils.isEmpty(typeX) || typeX.equals("0.00");
        return add(
                new IndexCell(item.getValueForType1(), getColor(item.getValue0ForType1(), item.getValueForType1())),
                new IndexCell(isXIllegal ? "-" : typeX, getColor(item.getValue0ForTypeX(), item.getValueForTypeX())),
                new IndexCell(item.getValueForType2(), getColor(item.getValue0ForType2(), item.getValueForType2()))
        );
    }

    @Override
    public String calculateRate(MatchIndex item) {
        String rate;
        try {
            float a = Float.valueOf(item.getValueForType1());
            float b = Float.valueOf(item.getValueForTypeX());
            float c = Float.valueOf(item.getValueForType2());
            // 返还率计算器
            float value = 100 * a * b * c / (a * c + c * b + a * b);
            if (value != 0) {
                rate = String.format("%.2f", value);
            } else {
                rate = "-";
            }
        } catch (Exception e) {
            e.printStackTrace();
            rate = "-";
        }
        // NaN is not excluded above, so for example three zeros give 0/0, which String.format
        // prints as "NaN"; this check turns that into "-".
        if("NAN".equalsIgnoreCase(rate)) {
            rate = "-";
        }
        return rate;
    }

    @Override
    public String calculateRate0(MatchIndex item) {
        String rate;
        try {
            float a = Float.valueOf(item.getValue0ForType1());
            float b = Float.valueOf(item.getValue0ForTypeX());
            float c = Float.valueOf(item.getValue0ForType2());
            float value = 100 * a * b * c / (a * c + c * b + a * b);
            if (value != 0) {
                rate = String.format("%.2f", value);
            } else {
                rate = "-";
            }
        } catch (Exception e) {
            e.printStackTrace();
            rate = "-";
        }
        if("NAN".equalsIgnoreCase(rate)) {
            rate = "-";
        }
        return rate;
    }
}
