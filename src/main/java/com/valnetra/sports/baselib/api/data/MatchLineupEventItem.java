/*
 * Describes one lineup event tied to a player. It holds the player's entry, shirt number, name and
 * picture, plus an event type id and name and a time, all read-only.
 */
package com.valnetra.sports.baselib.api.data;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class MatchLineupEventItem implements Serializable {
    private MatchLineupItemBean matchLineupItemBean;
    private String shirtNumber;
    private String playerName;
    private String picUrl;
    /**
     * Boxed Integer, so it is null when missing and must be null-checked before unboxing, unlike
     * the int resetTypeId in MatchLineupItemBean.EventItem.
     */
    private Integer resetTypeId;
    private String resetTypeName;
    private int time;

    public int getTime() {
        return time;
    }

    public MatchLineupItemBean getMatchLineupItemBean() {
        return matchLineupItemBean;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public Integer getResetTypeId() {
        return resetTypeId;
    }

    public String getResetTypeName() {
        return resetTypeName;
    }
}
