package com.valnetra.sports.baselib.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class CompetetionDataBean implements Serializable {
    private String competetionTeamName;
    public String countryName;
    public String establishDate;
    public int id;
    public int isFollow;
    public String logoUrl;
    public String playerAge;
    public String region;
    public String totalEarnings;
    public int tournamentRank;
    public int worldRank;

    public String getCompetetionTeamName() {
        return competetionTeamName;
    }
    /**
     * One section of a team's data page; its item type picks the section: 1 statistics,
     * 2 graph, 3 hero table, 4 map data.
     */
    public static class DataType implements Serializable, MultiItemEntity {
        private int itemType;
        public String teamName;
        public List<StatItem> list;
        public List<HeroRankingBean> heroList;
        public List<StatItem> mapList;

        @Override
        public int getItemType() {
            return itemType;
        }
    }

    /** One named statistic of a team and its value as text. */
    public static class StatItem implements Serializable {
        public String name;
        public String value;
    }
}
