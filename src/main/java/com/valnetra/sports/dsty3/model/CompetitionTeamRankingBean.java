package com.valnetra.sports.dsty3.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * CompetitionTeamRankingBean: data bean (Gson) with the fields its callers read and write.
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
    private List csgoRowList;
    private List dotaRowList;
    private List kogRowList;
    private DataItem leftItem;
    private List lolRowList;

    public List getCsgoRowList() {
        return csgoRowList;
    }

    public List getDotaRowList() {
        return dotaRowList;
    }

    public List getKogRowList() {
        return kogRowList;
    }

    public DataItem getLeftItem() {
        return leftItem;
    }

    public List getLolRowList() {
        return lolRowList;
    }

    /** Column titles of the team ranking; type is the column number the list sorts by. */
    private static List<DataItem> titles(String... names) {
        int[] columns = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            columns[i] = i;
        }
        return titles(names, columns);
    }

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
