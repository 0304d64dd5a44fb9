package com.valnetra.sports.dsty3.model;

/**
 * MatchFilter: data bean (Gson) with the fields its callers read and write.
 */
public class MatchFilter {
    private String leagueName;
    private int number;
    private boolean selected;

    public String getLeagueName() {
        return leagueName;
    }

    public int getNumber() {
        return number;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
