package com.valnetra.sports.baselib.data;

import com.valnetra.sports.R;
import com.valnetra.sports.baselib.utils.ResourceUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One hero's ranking statistics (Gson), and the cells of the hero ranking table built from them.
 * Columns are numbered by {@link DataItem#type}: 0 match count, 1 win rate, 2 pick rate, 3 ban
 * count, 4 ban rate, 5 KDA, 6 first blood rate, 7 first tower rate, 8 five-kill rate, 9 ten-kill
 * rate, 10 average game time (ms), 11 kills, 12 assists, 13 deaths per round. Rates are fractions
 * (0.52) and are shown as percentages.
 */
public class HeroRankingBean implements Serializable {
    public String heroName;
    public String heroLogo;
    public int matchCount;
    public float adWR;
    public float useRate;
    public int banCount;
    public float banRate;
    public float kda;
    public float firstBloodRate;
    public float firstTowerRate;
    public float fiveKillRate;
    public float tenKillRate;
    public long ptime;
    public float kpr;
    public float apr;
    public float dpr;

    private static final int[] TITLES = {
            R.string.core2_hero_col_0, R.string.core2_hero_col_1, R.string.core2_hero_col_2,
            R.string.core2_hero_col_3, R.string.core2_hero_col_4, R.string.core2_hero_col_5,
            R.string.core2_hero_col_6, R.string.core2_hero_col_7, R.string.core2_hero_col_8,
            R.string.core2_hero_col_9, R.string.core2_hero_col_10, R.string.core2_hero_col_11,
            R.string.core2_hero_col_12, R.string.core2_hero_col_13
    };

    /**
     * Column titles (title text in fistValue). The game flag and the table flag do not change
     * the columns: every table shows all of them.
     */
    public static List<DataItem> getTitleList(boolean isKog, boolean fullTable) {
        List<DataItem> titles = new ArrayList<>();
        for (int type = 0; type < TITLES.length; type++) {
            titles.add(new DataItem(type, ResourceUtils.getString(TITLES[type]), null));
        }
        return titles;
    }

    /** This hero's cells, in the column order of {@link #getTitleList}. */
    public List<DataItem> getRowList(boolean isKog, boolean fullTable) {
        List<DataItem> row = new ArrayList<>();
        row.add(new DataItem(0, String.valueOf(matchCount), null));
        row.add(new DataItem(1, percent(adWR), null));
        row.add(new DataItem(2, percent(useRate), null));
        row.add(new DataItem(3, String.valueOf(banCount), null));
        row.add(new DataItem(4, percent(banRate), null));
        row.add(new DataItem(5, decimal(kda), ""));
        row.add(new DataItem(6, percent(firstBloodRate), null));
        row.add(new DataItem(7, percent(firstTowerRate), null));
        row.add(new DataItem(8, percent(fiveKillRate), null));
        row.add(new DataItem(9, percent(tenKillRate), null));
        row.add(new DataItem(10, String.valueOf(ptime), null));
        row.add(new DataItem(11, decimal(kpr), null));
        row.add(new DataItem(12, decimal(apr), null));
        row.add(new DataItem(13, decimal(dpr), null));
        return row;
    }

    /** Left column cell: the hero's logo URL in fistValue and name in secondValue. */
    public DataItem getLeftItem() {
        return new DataItem(-1, heroLogo, heroName);
    }

    private static String percent(float rate) {
        return String.format(Locale.US, "%.1f", rate * 100f);
    }

    private static String decimal(float value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /** One table cell: its column type and up to two texts. */
    public static class DataItem implements Serializable {
        public int type;
        public String fistValue;
        public String secondValue;

        public DataItem() {
        }

        public DataItem(int type, String fistValue, String secondValue) {
            this.type = type;
            this.fistValue = fistValue;
            this.secondValue = secondValue;
        }
    }
}
