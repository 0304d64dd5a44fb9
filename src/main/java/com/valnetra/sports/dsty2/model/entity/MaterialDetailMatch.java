/*
 * One match inside a material detail: team names, logos and scores, league, round, status and
 * time, plus two nested odds blocks. Everything except the nested objects is a read-only string,
 * so scores and status need parsing before comparison.
 */
package com.valnetra.sports.dsty2.model.entity;

import java.util.List;

/**
 * MaterialDetailMatch: data bean (Gson) with the fields its callers read and write.
 */
public class MaterialDetailMatch {
    /**
     * Odds and result codes tied to the author, kept apart from matchOds, which holds the match's
     * win, draw and lose values.
     */
    private MaterialDetailAuthorOdd authorOds;
    private String guestTeamLogo;
    private String guestTeamName;
    /**
     * Scores are strings; a null or empty value must be handled before parsing.
     */
    private String guestTeamScore;
    private String hostTeamLogo;
    private String hostTeamName;
    private String hostTeamScore;
    private String jcRound;
    private String leagueName;
    private String matchId;
    private MaterialDetailOdd matchOds;
    /**
     * matchStatus carries a code and matchStatusDesc its display text; both arrive together and
     * are not checked against each other here.
     */
    private String matchStatus;
    private String matchStatusDesc;
    private String matchTime;
    private String sportId;

    public MaterialDetailAuthorOdd getAuthorOds() {
        return authorOds;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public String getJcRound() {
        return jcRound;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getMatchId() {
        return matchId;
    }

    public MaterialDetailOdd getMatchOds() {
        return matchOds;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public String getMatchStatusDesc() {
        return matchStatusDesc;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getSportId() {
        return sportId;
    }
}
