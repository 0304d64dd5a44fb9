/*
 * Builds one team's row of the ranking table for each game and the matching column titles. Each
 * get*RowList turns the fields into DataItem cells whose type is their position, with percent
 * signs on rates and ptime shown as minutes:seconds. The title lists give each header a column
 * number in type, which the list sorts by. The KOG titles number their columns 0 to 4 and then 7,
 * so the time column keeps the number the LoL and Dota titles give it.
 */
package com.valnetra.sports.dsty3.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One team of a league's team ranking (rates in percent, ptime in seconds), and the table's cells.
 */
public class CompetitionTeamRankingBean {
    public int adWR;
    public int adWRFive;
    public int adWRTen;
    public int drakesControlRate;
    public int firstBloodRate;
    public int firstTowerRate;
    public int fiveKillRate;
    public int kda;
    public int matchCount;
    public int nashorsControlRate;
    public int pbreakLine;
    public int pnashors;
    public long ptime;
    public int ptowers;
    public int tenKillRate;
    public String teamName;
    public String teamLogo;

    /** The row's cells in the order of the game's column titles (rates in percent). */
    public List<DataItem> getCsgoRowList() {
        // Gives four cells, where a win rate of 55 becomes "55%".
        return cells(matchCount, kda, adWR + "%", firstBloodRate + "%");
    }

    public List<DataItem> getDotaRowList() {
        // Gives ten cells, the time in the eighth place and the push-line rate last.
        return cells(matchCount, kda, adWR + "%", firstBloodRate + "%", firstTowerRate + "%", fiveKillRate + "%",
                tenKillRate + "%", minutes(), ptowers, pbreakLine + "%");
    }

    public List<DataItem> getKogRowList() {
        // Gives six cells, the time column numbered 5 in this row.
        return cells(matchCount, kda, adWR + "%", firstBloodRate + "%", firstTowerRate + "%", minutes());
    }

    /** The team: name, logo as the second value. */
    public DataItem getLeftItem() {
        // secondValue holds the logo for the left column, while the data cells leave it empty.
        DataItem item = new DataItem();
        item.fistValue = teamName;
        item.secondValue = teamLogo;
        return item;
    }

    public List<DataItem> getLolRowList() {
        // Gives nine cells, the same as the Dota row without its last column.
        return cells(matchCount, kda, adWR + "%", firstBloodRate + "%", firstTowerRate + "%", fiveKillRate + "%",
                tenKillRate + "%", minutes(), ptowers);
    }

    /** Average game time (ptime, seconds) as minutes:seconds. */
    private String minutes() {
        // ptime 125 becomes "2:05" and 600 becomes "10:00"; seconds under 10 get a leading zero.
        return ptime / 60 + ":" + (ptime % 60 < 10 ? "0" : "") + ptime % 60;
    }

    private static List<DataItem> cells(Object... values) {
        List<DataItem> list = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            DataItem item = new DataItem();
            // Each value becomes text through String.valueOf, so ints and preformatted strings are
            // treated alike, and its position is stored in type.
            item.fistValue = String.valueOf(values[i]);
            item.secondValue = "";
            item.type = i;
            list.add(item);
        }
        return list;
    }

    /** Column titles of the team ranking; type is the column number the list sorts by. */
    private static List<DataItem> titles(String... names) {
        // By default the columns are numbered 0 to n-1 in the order given.
        int[] columns = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            columns[i] = i;
        }
        return titles(names, columns);
    }

    /**
     * columns must be at least as long as names, or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    private static List<DataItem> titles(String[] names, int[] columns) {
        List<DataItem> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            DataItem item = new DataItem();
            item.fistValue = names[i];
            item.secondValue = "";
            item.type = columns[i];
            list.add(item);
        }
        return list;
    }

    public static List<DataItem> getDotaTitleList() {
        return titles("场次", "KDA", "胜率", "一血率", "首塔率", "五杀率", "十杀率", "场均时长", "场均推塔", "破路率");
    }

    public static List<DataItem> getLolTitleList() {
        return titles("场次", "KDA", "胜率", "一血率", "首塔率", "五杀率", "十杀率", "场均时长", "场均推塔");
    }

    public static List<DataItem> getCsgoTitleList() {
        return titles("场次", "KD", "胜率", "首杀率");
    }

    public static List<DataItem> getKogTitleList() {
        // Columns 5 and 6 are skipped, so the time title carries 7.
        return titles(new String[]{"场次", "KDA", "胜率", "一血率", "首塔率", "场均时长"}, new int[]{0, 1, 2, 3, 4, 7});
    }

    /**
     * DataItem entry of CompetitionTeamRankingBean.
     */
    public static class DataItem {
        public String fistValue;
        public String secondValue;
        public int type;
    }
}
