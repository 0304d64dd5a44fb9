package com.valnetra.sports.dsty3.model;

/**
 * ScheduleDate: data bean (Gson) with the fields its callers read and write.
 */
public class ScheduleDate {
    private String dateStr;
    private boolean selected;
    private boolean showDateIv;

    public String getDateStr() {
        return dateStr;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isShowDateIv() {
        return showDateIv;
    }
}
