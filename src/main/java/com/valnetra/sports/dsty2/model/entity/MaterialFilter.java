/*
 * One league option of the material list filter, with a current selected flag and a separate
 * lastSelected flag that callers set independently.
 */
package com.valnetra.sports.dsty2.model.entity;

/**
 * MaterialFilter: data bean (Gson) with the fields its callers read and write.
 */
public class MaterialFilter {
    private boolean lastSelected;
    private String leagueId;
    private String leagueName;
    private boolean selected;

    /**
     * Only the name is set here; leagueId starts null and both flags start false until their
     * setters run.
     */
    public MaterialFilter(String leagueName) {
        this.leagueName = leagueName;
    }

    public boolean isLastSelected() {
        return lastSelected;
    }

    public void setLastSelected(boolean lastSelected) {
        this.lastSelected = lastSelected;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
