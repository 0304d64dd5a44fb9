/*
 * Groups the recordings of one day under its date string; it is the element type of the paged
 * AnchorRecordResponse.
 */
package com.valnetra.sports.anchor;

import java.util.List;

/**
 * Recordings of one day, for the grouped replay list.
 */
public class AnchorRecordGroup {
    private String date;
    /**
     * Null until set.
     */
    private List<AnchorRecordBean> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<AnchorRecordBean> getList() {
        return list;
    }

    public void setList(List<AnchorRecordBean> list) {
        this.list = list;
    }
}
