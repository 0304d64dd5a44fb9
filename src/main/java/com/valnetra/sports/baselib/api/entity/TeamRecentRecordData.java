/*
 * Holds one side's recent record: three lists, rates, a continuousStatus text, goal totals and
 * per-game points, read through getters only; TeamRecentRecord holds one for home and one for
 * away.
 */
package com.valnetra.sports.baselib.api.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class TeamRecentRecordData implements Serializable {
    /**
     * The three lists read null when their keys are absent, so check them before iterating or
     * reading a size.
     */
    private List<String> asiaList;
    private String asiaLostRate;
    private String asiaRate;
    private String continuousStatus;
    private List<String> dxList;
    private String dxRate;
    /**
     * The two goal rates are floats that default to 0.0f, while the other rates are Strings that
     * read null when missing.
     */
    private float hostGoalsRate;
    private float hostLoseGoalsRate;
    private String pointsGetPerGame;
    private String pointsLostPerGame;
    private String totalGoals;
    private String totalLoseGoals;
    /**
     * Here wRate is a String, unlike TeamIntegralRank where it is a float, so code shared between
     * the two must convert it.
     */
    private String wRate;
    private List<String> winList;

    public List<String> getAsiaList() {
        return asiaList;
    }

    public String getAsiaLostRate() {
        return asiaLostRate;
    }

    public String getAsiaRate() {
        return asiaRate;
    }

    public String getContinuousStatus() {
        return continuousStatus;
    }

    public List<String> getDxList() {
        return dxList;
    }

    public String getDxRate() {
        return dxRate;
    }

    public float getHostGoalsRate() {
        return hostGoalsRate;
    }

    public float getHostLoseGoalsRate() {
        return hostLoseGoalsRate;
    }

    public String getPointsGetPerGame() {
        return pointsGetPerGame;
    }

    public String getPointsLostPerGame() {
        return pointsLostPerGame;
    }

    public String getTotalGoals() {
        return totalGoals;
    }

    public String getTotalLoseGoals() {
        return totalLoseGoals;
    }

    public String getWRate() {
        return wRate;
    }

    public List<String> getWinList() {
        return winList;
    }
}
