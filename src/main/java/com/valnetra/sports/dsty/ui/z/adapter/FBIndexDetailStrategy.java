/*
 * Builds the header and row cells of a football odds detail table, and the string type decides the
 * column layout. getHeadTitle picks the titles for the type. getValue turns a current MatchIndex
 * and an earlier one into cells whose colours come from getColor comparisons, with an odds-change
 * time and the score at the end. Types "2" and "12" add a computed return-rate column.
 */
package com.valnetra.sports.dsty.ui.z.adapter;

import android.content.Context;
import android.text.TextUtils;

import app.resources.ColorRes;

import cell.IndexCell;

import skin.ResourceHelper;

import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.dsty.data.MatchIndex;

import helper.IndexDataUtils;

import java.util.List;

public class FBIndexDetailStrategy extends IndexDetailStrategy {
    public FBIndexDetailStrategy(Context context, String type) {
        this.context = context;
        this.type = type;
    }
    /**
     * Also sets changeTime and matchTime; the two-argument constructor leaves them at the parent's
     * defaults, and getValue passes matchTime to millisFormat.
     */
    public FBIndexDetailStrategy(Context context, String type, boolean changeTime, long matchTime) {
        this.context = context;
        this.type = type;
        this.changeTime = changeTime;
        this.matchTime = matchTime;
    }
    @Override
    public List<IndexCell> getHeadTitle() {
        // 球队盘口
        if ("1".equals(type) || "13".equals(type)) {
            return add(
                    new IndexCell("公司").width(dp_68),
                    new IndexCell("主"),
                    new IndexCell("盘"),
                    new IndexCell("客"),
                    new IndexCell("时间").width(dp_70),
                    new IndexCell("比分")
            );
        }
        else if ("2".equals(type) || "12".equals(type)) {
            return add(
                    // 固定宽度68dp
                    new IndexCell("公司").width(dp_68),
                    new IndexCell("胜"),
                    new IndexCell("平"),
                    new IndexCell("负"),
                    new IndexCell(ApiConstants.RETURN_RATE),
                    new IndexCell("时间").width(dp_70),
                    new IndexCell("比分")
            );
        }
        // 大小盘口
        else if ("3".equals(type) || "14".equals(type)) {
            return add(
                    // 固定宽度68dp
                    new IndexCell("公司").width(dp_68),
                    new IndexCell("大"),
                    new IndexCell("盘"),
                    new IndexCell("小"),
                    new IndexCell("时间").width(dp_70),
                    new IndexCell("比分")
            );
        }
        else if ("9".equals(type) || "26".equals(type)) {
            return add(
                    // 固定宽度68dp
                    new IndexCell("公司").width(dp_68),
                    new IndexCell("大"),
                    new IndexCell("盘"),
                    new IndexCell("小"),
                    new IndexCell("时间").width(dp_70),
                    new IndexCell("比分")
            );
        } else {
            return add();
        }
    }

    @Override
    public List<IndexCell> getValue(MatchIndex item, MatchIndex old) {
        // Every type except "2" and "12" takes this five-column path.
        if (!"2".equals(type) && !"12".equals(type)) {
            int color = getColor(item.getValueForType1(), old.getValueForType1());
            String rateHas5;
            // Inside this branch type is never "2", so only "3" uses the plain getOvalue form; for
            // example type "1" or "14" shows getOvalueSlash.
            if (!"2".equals(type) && !"3".equals(type)) {
                rateHas5 = item.getOvalueSlash();
            } else {
                rateHas5 = item.getOvalue();
            }
            IndexCell homeRate = new IndexCell(rateHas5);

            if(IndexDataUtils.isType(type, 1)) {
                homeRate = new IndexCell(rateHas5);
            }
            // The middle cell is coloured from the numeric odds values, and old is passed first
            // here.
            homeRate.textColor(getColor(old.getOvalueNum(), item.getOvalueNum()));

            return add(
                    new IndexCell(item.getValueForType1(), color),
                    homeRate,
                    new IndexCell(item.getValueForType2(), getColor(item.getValueForType2(), old.getValueForType2())),
                    new IndexCell(millisFormat(item.getOddTime(), matchTime)).width(dp_70).textColor(getMillisColor(item.getOddType())),
                    new IndexCell(item.getVsScore(), ResourceHelper.getColor(context, ColorRes.skin_505B71_CCFFFFFF))
            );
        }

        String rate = null;
        try {
            float a = Float.valueOf(item.getValueForType1());
            float b = Float.valueOf(item.getValueForTypeX());
            float c = Float.valueOf(item.getValueForType2());
            // 返还率计算器
            float value = 100 * a * b * c / (a * c + c * b + a * b);
            // A zero or NaN result shows "-". A missing or non-numeric value makes Float.valueOf
            // throw, and the catch also shows "-".
            if (value != 0 && !Float.isNaN(value)) {
                rate = String.format("%.2f", value);
            } else {
                rate = "-";
            }
        } catch (Exception e) {
            e.printStackTrace();
            rate = "-";
        }
        String typeX = item.getValueForTypeX();
        // An empty or "0.00" draw value is displayed as "-". With "0.00" the rate above also comes
        // out as "-", because b=0 makes the numerator zero.
        boolean isXIllegal = TextUtils.isEmpty(typeX) || typeX.equals("0.00");
        return add(
                new IndexCell(item.getValueForType1(), getColor(item.getValueForType1(), old.getValueForType1())),
                new IndexCell(isXIllegal ? "-" : typeX, getColor(item.getValueForTypeX(), old.getValueForTypeX())),
                new IndexCell(item.getValueForType2(), getColor(item.getValueForType2(), old.getValueForType2())),
                new IndexCell(rate).textColor(rate_color),
                new IndexCell(millisFormat(item.getOddTime(), matchTime)).width(dp_70).textColor(getMillisColor(item.getOddType())),
                new IndexCell(item.getVsScore(), ResourceHelper.getColor(context, ColorRes.skin_505B71_CCFFFFFF))
        );
    }
}
