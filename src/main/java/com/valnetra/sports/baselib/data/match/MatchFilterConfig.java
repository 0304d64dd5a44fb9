package com.valnetra.sports.baselib.data.match;

import java.io.Serializable;
import java.util.List;

/**
 * Match list filter of a sport tab: which leagues/tabs are shown and how the filter is saved.
 */
public class MatchFilterConfig implements Serializable {
    public Integer id;
    public String name;
    public boolean isAll;
    public int saveType;
    public List<String> leagueIdList;
    public List<String> tabIdList;
    public int status;

    public Integer getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }
}
