package com.valnetra.sports.baselib.api.data;

import java.io.Serializable;

/**
 * One tracked event: its name (as ClickTracker records it) and when it happened (ms).
 */
public class DataTrackingBean implements Serializable {
    public String event;
    public long time;

    public DataTrackingBean(String event, long time) {
        this.event = event;
        this.time = time;
    }
}
