package com.valnetra.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class HotMatchEntity implements Serializable {
    private String guestTeamName;
    private String hostTeamName;
    private String thumbVid;

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getThumbVid() {
        return thumbVid;
    }
}
