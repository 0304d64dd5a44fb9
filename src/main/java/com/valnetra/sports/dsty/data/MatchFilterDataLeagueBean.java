/*
 * Holds one league of a filter list with its ids, alias, country and match count. Only the
 * selection flag changes after loading, through setSelected.
 */
package com.valnetra.sports.dsty.data;

/**
 * One league of the country/league filter with its match count and selection.
 */
public class MatchFilterDataLeagueBean {
    private String categoryId;
    private String cnAlias;
    private String country;
    private String id;
    /**
     * This is a string, so summing counts means parsing each value.
     */
    private String matchCount;
    private boolean selected;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCnAlias() {
        return cnAlias;
    }

    public String getCountry() {
        return country;
    }

    public String getId() {
        return id;
    }

    public String getMatchCount() {
        return matchCount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
