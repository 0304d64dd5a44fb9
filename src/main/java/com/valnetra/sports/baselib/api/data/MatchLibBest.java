/*
 * Holds one entry of a best-of list, for either a team or a player as the shared teamOrPlayerId
 * shows. Each entry has a display name, logos, a rank and up to three totals. rank, order and the
 * three totals have setters, so callers can renumber, sort and reformat entries after parsing,
 * while names, logos and the id stay as received.
 */
package com.valnetra.sports.baselib.api.data;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class MatchLibBest implements Serializable {
    private String extraTotal;
    private String logo;
    private String name;
    /**
     * Float sort key, 0 until a caller sets it.
     */
    private float order;
    /**
     * Kept as a String, so comparing it as text would put "10" before "2".
     */
    private String rank;
    private String teamLogo;
    private String teamName;
    private String teamOrPlayerId;
    private String thirdTotal;
    private String total;

    public String getExtraTotal() {
        return extraTotal;
    }

    public void setExtraTotal(String extraTotal) {
        this.extraTotal = extraTotal;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public float getOrder() {
        return order;
    }

    public void setOrder(float order) {
        this.order = order;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamOrPlayerId() {
        return teamOrPlayerId;
    }

    public String getThirdTotal() {
        return thirdTotal;
    }

    public void setThirdTotal(String thirdTotal) {
        this.thirdTotal = thirdTotal;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
