/*
 * Base for strategies that build index detail table rows as lists of IndexCell. Subclasses supply
 * the header cells and the cells for each row from the previous and current MatchIndex record.
 * Shared helpers format change times and color a value by comparing it with an earlier one.
 * isMatchStart decides whether a change came after kickoff by reading the public matchTime field,
 * which must be set first. The context field must be assigned before getColor runs.
 */
package com.valnetra.sports.dsty.ui.z.adapter;

import android.content.Context;
import android.text.TextUtils;

import skin.ResourceHelper;

import app.resources.ColorRes;
import app.resources.DimenRes;

import com.valnetra.sports.baselib.utils.ResourceUtils;
import com.valnetra.sports.dsty.data.MatchIndex;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import util.DensityUtils;
import cell.IndexCell;

/**
 * 指数详情的抽象
 */
public abstract class IndexDetailStrategy {

    protected Context context;
    /**
     * Static pixel sizes and colors are resolved once when the class loads and shared by all
     * subclasses.
     */
    protected static int dp_68 = (int) ResourceUtils.getDimension(DimenRes.dp_68);
    protected static int dp_70 = (int) ResourceUtils.getDimension(DimenRes.dp_90);
    protected static int rate_color = 0xff959db0;
    protected static int alterTimeTxtSize = DensityUtils.sp2px(13);
    /**
     * Match start in epoch milliseconds, the threshold used by isMatchStart.
     */
    public long matchTime;
    protected String type;
    protected boolean changeTime;

    /**
     * With no arguments this returns an empty ArrayList. Otherwise it returns Arrays.asList over
     * the argument array, a fixed-size list on which add or remove throws.
     */
    protected List<IndexCell> add(IndexCell... indexCells) {
        List<IndexCell> cells = new ArrayList<>();
        if (indexCells == null || indexCells.length == 0) {
            return cells;
        }
        cells = Arrays.asList(indexCells);
        return cells;
    }

    /**
     * Parses both values as floats. A first value greater than the second gives color_ff6060, a
     * smaller one gives color_fff16a854, and equality gives the neutral skin color. For example,
     * ("1.90", "1.85") gives color_ff6060. Unparsable input, or either value equal to
     * Float.MIN_VALUE (the smallest positive float), also gives the neutral color.
     */
    protected int getColor(String first, String secend) {
        try {
            float firstFloat = Float.valueOf(first);
            float secendFloat =  Float.valueOf(secend);
            if (firstFloat == Float.MIN_VALUE || secendFloat == Float.MIN_VALUE) {
                return ResourceHelper.getColor(context, ColorRes.skin_505B71_CCFFFFFF);
            }
            if (firstFloat > secendFloat) {
                return context.getResources().getColor(ColorRes.color_ff6060);
            }
            if (firstFloat < secendFloat) {
                return context.getResources().getColor(ColorRes.color_fff16a854);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ResourceHelper.getColor(context, ColorRes.skin_505B71_CCFFFFFF);
    }

    public boolean isMatchStart(MatchIndex head) {
        // Returns true only when the change time is strictly later than matchTime. oddTime must be
        // a numeric millisecond string; otherwise Long.valueOf throws and the exception reaches
        // the caller.
        String oddsTime = head.getOddTime();
        Date date = new Date(Long.valueOf(oddsTime));//初始化变化时间
        return date.getTime() > matchTime;
    }

    protected String millisFormat(String millis, long matchTime) {
        // Formats the millisecond string as "MM-dd HH:mm" in the default time zone, returning an
        // empty string on any parse failure.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
            Date date = new Date(Long.valueOf(millis));
            Date matchDate = new Date(matchTime);
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    protected String millisFormatBasketBall(String millis, long matchTime, boolean isStart) {
        // When isStart is true, returns the fixed label "比赛开始" without parsing millis; otherwise
        // it formats like millisFormat.
        try {
            if (isStart) {
                return "比赛开始";
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
            Date date = new Date(Long.valueOf(millis));
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 没处理亚盘和欧赔的比赛开始和赛前时间
     */
    protected String millisTenisBase(String millis) {
        // Plain "MM-dd HH:mm" formatting with no match-start label; returns an empty string on
        // failure.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
            Date date = new Date(Long.valueOf(millis));
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    protected int getMillisColor(String changeTimeType) {
        // Only "2" maps to 0xff3888ff; null, empty or any other value gives 0xff959db0, the same
        // value as rate_color.
        if(!TextUtils.isEmpty(changeTimeType)) {
            if ( "2".equals(changeTimeType)) {
                return 0xff3888ff;
            }
        }
        return 0xff959db0;
    }

    public abstract List<IndexCell> getHeadTitle();

    /**
     * @param pre 上一条源数据
     * @param now 本条源数据
     */
    public abstract List<IndexCell> getValue(MatchIndex pre, MatchIndex now);

    public void setChangeTime(boolean b) {
        // Stores the flag for subclasses to read when they build rows.
        this.changeTime = b;
    }
}
