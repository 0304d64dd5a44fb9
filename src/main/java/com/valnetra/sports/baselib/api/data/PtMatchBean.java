package com.valnetra.sports.baselib.api.data;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class PtMatchBean implements Serializable {
    public boolean adCornerP;
    public boolean adHP;
    public boolean adScoreP;
    public boolean adTotalGoalP;
    public boolean adTotalP;
    public boolean adWDLoseP;
    public String awayTeamLogo;
    public String awayTeamName;
    public int awayTeamScore;
    public String homeTeamLogo;
    public String homeTeamName;
    public int homeTeamScore;
    public String leagueName;
    public String matchId;
    public int matchStatus;
    public String matchTime;
    /** Views of the AI analysis left this month ("-1" when unlimited). */
    public String times;
    public String adHText;
    public int homeTeamCorner;
    public int awayTeamCorner;
    public String analysis;
}
