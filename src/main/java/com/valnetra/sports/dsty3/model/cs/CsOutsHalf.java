/*
 * Holds one half of a map: the half number, each team's score in that half as text, and its list
 * of rounds.
 */
package com.valnetra.sports.dsty3.model.cs;

import java.util.ArrayList;
import java.util.List;

/**
 * CsOutsHalf: data bean (Gson) with the fields its callers read and write.
 */
public class CsOutsHalf {
    private String awayHalfScore;
    private int half;
    private String hostHalfScore;
    private List<CsOutsRound> rounds;

    public String getAwayHalfScore() {
        return awayHalfScore;
    }

    public int getHalf() {
        return half;
    }

    public String getHostHalfScore() {
        return hostHalfScore;
    }

    public List<CsOutsRound> getRounds() {
        return rounds;
    }

    /**
     * The only setter, so rounds is the one field a caller can replace; the list reference is
     * stored as given.
     */
    public void setRounds(List<CsOutsRound> rounds) {
        this.rounds = rounds;
    }
}
