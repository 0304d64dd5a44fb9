package com.valnetra.sports.baselib.api.data;

import java.io.Serializable;
import java.util.List;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class RoundInfo implements Serializable {
    private String groupId;
    private String groupName;
    private List<RoundItem> roundList;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<RoundItem> getRoundList() {
        return roundList;
    }
}
