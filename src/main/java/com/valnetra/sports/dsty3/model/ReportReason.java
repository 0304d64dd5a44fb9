package com.valnetra.sports.dsty3.model;

/**
 * ReportReason: data bean (Gson) with the fields its callers read and write.
 */
public class ReportReason {
    private String reason;
    private boolean selected;

    public String getReason() {
        return reason;
    }

    public boolean isSelected() {
        return selected;
    }
}
