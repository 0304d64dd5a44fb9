/*
 * One match entry of a publish request: teams, league, match id, status, sport, time, labels, play
 * type and hp, the nested match odds, and the author's chosen odds and result codes. Each setter
 * stores its value as is, and with no getters the values leave the object only when the request is
 * serialized.
 */
package com.valnetra.sports.dsty2.model.entity;

import java.util.List;

/**
 * MaterialPublishReqMatch: data bean (Gson) with the fields its callers read and write.
 */
public class MaterialPublishReqMatch {
    /**
     * hp is held both here and inside matchOdd; each must be set separately.
     */
    private String hp;
    private MaterialPublishReqMatchOdd matchOdd;
    private String playType;
    private String guestTeamName;
    private String hostTeamName;
    private String leagueId;
    private String leagueName;
    private String matchId;
    /**
     * matchStatus and sportId are ints here while MaterialDetailMatch and MaterialPublishMatch
     * hold them as strings, so callers must parse when copying across, and an unset value is sent
     * as 0.
     */
    private int matchStatus;
    private int sportId;
    /**
     * A raw List with no element type: the compiler does not check what is put in, and whatever is
     * there is serialized as is.
     */
    private List labels;
    private String matchTime;
    /**
     * These four mirror the fields of the same names in MaterialDetailAuthorOdd.
     */
    private String bothOds;
    private String bothPtResult;
    private String ods;
    private String ptResult;

    public void setHp(String hp) {
        this.hp = hp;
    }

    public void setMatchOdd(MaterialPublishReqMatchOdd matchOdd) {
        this.matchOdd = matchOdd;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public void setLabels(List labels) {
        this.labels = labels;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setBothOds(String bothOds) {
        this.bothOds = bothOds;
    }

    public void setBothPtResult(String bothPtResult) {
        this.bothPtResult = bothPtResult;
    }

    public void setOds(String ods) {
        this.ods = ods;
    }

    public void setPtResult(String ptResult) {
        this.ptResult = ptResult;
    }
}
