package com.valnetra.sports.baselib.api.data;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class HistoryHonor implements Serializable {
    private String tournamentLogo;
    private String tournamentName;
    private String years;

    public String getTournamentLogo() {
        return tournamentLogo;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public String getYears() {
        return years;
    }
}
