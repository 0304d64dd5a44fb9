/*
 * A score push for one match: both sides' scores, a total, and whether the host side changed. Gson
 * uses the no-argument constructor, and the five-argument one lets code build a push itself. Only
 * totalScore can change afterwards.
 */
package com.valnetra.sports.common.im.entity;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class PsScore implements Serializable {
    private int guestScore;
    private int hostScore;
    private int matchId;
    /** True when the host side's score changed. */
    private boolean hostChanged;
    private int totalScore;

    public PsScore() {
    }

    public PsScore(int guestScore, int hostScore, int matchId, boolean hostChanged, int totalScore) {
        this.guestScore = guestScore;
        this.hostScore = hostScore;
        this.matchId = matchId;
        this.hostChanged = hostChanged;
        this.totalScore = totalScore;
    }

    public int getGuestScore() {
        return guestScore;
    }

    public int getHostScore() {
        return hostScore;
    }

    public int getMatchId() {
        return matchId;
    }

    public boolean isHostChanged() {
        return hostChanged;
    }

    public int getTotalScore() {
        return totalScore;
    }

    /**
     * Nothing here ties totalScore to hostScore plus guestScore. It holds whatever was parsed or
     * last set.
     */
    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }
}
