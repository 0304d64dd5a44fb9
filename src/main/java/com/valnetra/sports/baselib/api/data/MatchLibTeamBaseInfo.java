package com.valnetra.sports.baselib.api.data;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class MatchLibTeamBaseInfo implements Serializable {
    private String cnName;
    private String enName;
    private boolean followFlag;
    private String logoUrl;

    public String getCnName() {
        return cnName;
    }

    public String getEnName() {
        return enName;
    }

    public boolean isFollowFlag() {
        return followFlag;
    }

    public String getLogoUrl() {
        return logoUrl;
    }
}
