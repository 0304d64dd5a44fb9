/*
 * Holds a list of RoundInfo groups, each with its own RoundItem list, alongside a single groupId,
 * groupName and round at the top level, all read through getters only.
 */
package com.valnetra.sports.baselib.api.data;

import java.io.Serializable;
import java.util.List;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class RoundInfoResponse implements Serializable {
    private String groupId;
    private String groupName;
    private List<RoundInfo> groupRoundBo;
    private String round;
    /**
     * A primitive, so an absent key reads as 0 rather than null.
     */
    private int selectLevel;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<RoundInfo> getGroupRoundBo() {
        return groupRoundBo;
    }

    public String getRound() {
        return round;
    }

    public int getSelectLevel() {
        return selectLevel;
    }
}
