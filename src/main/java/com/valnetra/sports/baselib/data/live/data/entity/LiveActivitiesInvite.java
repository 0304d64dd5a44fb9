package com.valnetra.sports.baselib.data.live.data.entity;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class LiveActivitiesInvite implements Serializable {
    private String activityId;
    private String id;
    private String status;

    public String getActivityId() {
        return activityId;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
