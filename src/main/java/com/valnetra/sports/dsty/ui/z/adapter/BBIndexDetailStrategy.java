/*
 * Builds the header and value cells for a basketball odds detail table; the type code picks which
 * columns appear and how each row is filled. Types "1"/"13", "9"/"26" and "3"/"14" use side,
 * middle and side columns, and "2"/"12" uses two sides plus a computed rate column. Each row
 * compares dIndex with dFIndex to color its cells. The time column is formatted relative to
 * matchTime when changeTime is set, and with millisFormatBasketBall otherwise.
 */
package com.valnetra.sports.dsty.ui.z.adapter;

import android.content.Context;

import cell.IndexCell;

import com.valnetra.sports.common.api.ApiConstants;
import com.valnetra.sports.dsty.data.MatchIndex;

import helper.IndexDataUtils;
import formatting.TimeFormatter;

import java.util.List;

import utils.NumberFormatter;

public class BBIndexDetailStrategy extends IndexDetailStrategy {


    /**
     * Use this constructor when rows are built, since getValue reads changeTime and matchTime.
     */
    public BBIndexDetailStrategy(Context context, String type, boolean changeTime, long matchTime) {
        this.context = context;
        this.type = type;
        this.changeTime = changeTime;
        this.matchTime = matchTime;
    }

    /**
     * Sets only context and type, which is enough for getHeadTitle; changeTime and matchTime are
     * not assigned here.
     */
    public BBIndexDetailStrategy(Context context, String type) {
        this.context = context;
        this.type = type;
    }


    @Override
    public List<IndexCell> getHeadTitle() {
        // Every known type has five header cells: a company column 68dp wide, three value columns,
        // and a time column 70dp wide that matches the time cell built in getValue.
        if ("1".equals(type)||"13".equals(type)) {
            return add(new IndexCell("公司").setWidth(dp_68), new IndexCell("主"),
                    new IndexCell("盘"), new IndexCell("客"),
                    new IndexCell("时间").setWidth(dp_70));

        } else if ("2".equals(type)||"12".equals(type)) {
            return add(new IndexCell("公司").setWidth(dp_68), new IndexCell("胜"),
                    new IndexCell("负"), new IndexCell(ApiConstants.RATE_TITLE),
                    new IndexCell("时间").setWidth(dp_70));
        }else if ("9".equals(type)||"26".equals(type)) {
            return add(new IndexCell("公司").setWidth(dp_68), new IndexCell("大"),
                    new IndexCell("盘"), new IndexCell("小"),
                    new IndexCell("时间").setWidth(dp_70));
        } else if ("3".equals(type)||"14".equals(type)) {
            return add(new IndexCell("公司").setWidth(dp_68), new IndexCell("大"),
                    new IndexCell("盘"), new IndexCell("小"),
                    new IndexCell("时间").setWidth(dp_70));
        } else {
            // Any unlisted type gets an empty header.
            return add();
        }
    }

    @Override
    public List<IndexCell> getValue(MatchIndex dIndex, MatchIndex dFIndex) {
        // Rate rows show the two side values, the rate in rate_color, and the time cell.
        if ("2".equals(type)||"12".equals(type)) {
            String ruleRate = "-";
            try {
                // A null or non-numeric value throws, the exception is caught below, and the rate
                // stays "-".
                float odd1 = Float.valueOf(dIndex.getValueForType1());
                float odd2 = Float.valueOf(dIndex.getValueForType2());
                // Example: odds of 1.90 and 1.90 give 100 * 1.90 * 1.90 / 3.80 = 95.00, formatted
                // to two decimals.
                float rule = 100 * odd1 * odd2 / (odd1 + odd2);
                // A result of exactly zero, for instance when one value is 0 and the other is not,
                // leaves the rate as "-".
                if (rule != 0) {
                    ruleRate = String.format("%.2f", rule);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (changeTime) {
                // The two versions differ only in the time text: relative to matchTime here, from
                // millisFormatBasketBall in the else branch.
                return add(new IndexCell(dIndex.getValueForType1(), getColor(dIndex.getValueForType1(), dFIndex.getValueForType1())),
                        new IndexCell(dIndex.getValueForType2(), getColor(dIndex.getValueForType2(), dFIndex.getValueForType2())),
                        new IndexCell(ruleRate).setTextColor(rate_color),
                        new IndexCell(TimeFormatter.formatRelative(matchTime, dIndex.getOddTime())).setWidth(dp_70).setTextColor(getMillisColor(dIndex.getOddType())));
            } else {
                // isFisertJS is handed through unchanged to millisFormatBasketBall.
                return add(new IndexCell(dIndex.getValueForType1(), getColor(dIndex.getValueForType1(), dFIndex.getValueForType1())),
                        new IndexCell(dIndex.getValueForType2(), getColor(dIndex.getValueForType2(), dFIndex.getValueForType2())),
                        new IndexCell(ruleRate).setTextColor(rate_color),
                        new IndexCell(millisFormatBasketBall(dIndex.getOddTime(), matchTime, dIndex.isFisertJS())).setWidth(dp_70).setTextColor(getMillisColor(dIndex.getOddType())));
            }
        }else if ("3".equals(type)||"14".equals(type)) {
            // The middle cell is colored with dFIndex first and dIndex second, the reverse of the
            // argument order used for the side cells.
            int color1 = getColor(dFIndex.getOvalueNum(), dIndex.getOvalueNum());
            IndexCell middle = new IndexCell(dIndex.getOvalue());
            middle.setTextColor(color1);

            if (changeTime) {
                return add(new IndexCell(dIndex.getValueForType1(), getColor(dIndex.getValueForType1(), dFIndex.getValueForType1())),
                        middle,
                        new IndexCell(dIndex.getValueForType2(), getColor(dIndex.getValueForType2(), dFIndex.getValueForType2())),
                        new IndexCell(TimeFormatter.formatRelative(matchTime, dIndex.getOddTime())).setWidth(dp_70)
                                .setTextColor(getMillisColor(dIndex.getOddType())));
            } else {
                return add(new IndexCell(dIndex.getValueForType1(), getColor(dIndex.getValueForType1(), dFIndex.getValueForType1())),
                        middle,
                        new IndexCell(dIndex.getValueForType2(), getColor(dIndex.getValueForType2(), dFIndex.getValueForType2())),
                        new IndexCell(millisFormatBasketBall(dIndex.getOddTime(), matchTime, dIndex.isFisertJS())).setWidth(dp_70)
                                .setTextColor(getMillisColor(dIndex.getOddType())));
            }

        } else {
            // Also covers types "1", "13", "9", "26" and any other code; the middle value is
            // reformatted only when IndexDataUtils.matchesType accepts the type with 1.
            int color1 = getColor(dFIndex.getOvalueNum(), dIndex.getOvalueNum());
            IndexCell middle = new IndexCell(dIndex.getOvalue());
            if (IndexDataUtils.matchesType(type, 1))
                middle = new IndexCell(NumberFormatter.format(dIndex.getOvalue()));

            // The color is applied after the possible replacement of the middle cell, so it holds
            // on either path.
            middle.setTextColor(color1);

            if (changeTime) {
                return add(new IndexCell(dIndex.getValueForType1(), getColor(dIndex.getValueForType1(), dFIndex.getValueForType1())),
                        middle,
                        new IndexCell(dIndex.getValueForType2(), getColor(dIndex.getValueForType2(), dFIndex.getValueForType2())),
                        new IndexCell(TimeFormatter.formatRelative(matchTime, dIndex.getOddTime())).setWidth(dp_70)
                                .setTextColor(getMillisColor(dIndex.getOddType())));
            } else {
                return add(new IndexCell(dIndex.getValueForType1(), getColor(dIndex.getValueForType1(), dFIndex.getValueForType1())),
                        middle,
                        new IndexCell(dIndex.getValueForType2(), getColor(dIndex.getValueForType2(), dFIndex.getValueForType2())),
                        new IndexCell(millisFormatBasketBall(dIndex.getOddTime(), matchTime, dIndex.isFisertJS())).setWidth(dp_70).setTextColor(getMillisColor(dIndex.getOddType())));
            }
        }

    }
}
