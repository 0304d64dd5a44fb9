package com.valnetra.sports.common.im.entity;

/**
 * A score push of a baseball match; same parts as a tennis-style score. It can be built from a
 * dispatched match's values.
 */
public class BaseballScore extends TennisballScore {

    public BaseballScore() {
    }

    public BaseballScore(int hostTeamScore, int guestTeamScore, String hostCurrentDisk, String guestCurrentDisk,
                         int hostGameScore, int guestGameScore, int matchId, String side, int statusCode) {
        this.hostTeamScore = String.valueOf(hostTeamScore);
        this.guestTeamScore = String.valueOf(guestTeamScore);
        this.hostCurrentDisk = hostCurrentDisk;
        this.guestCurrentDisk = guestCurrentDisk;
        this.hostGameScore = String.valueOf(hostGameScore);
        this.guestGameScore = String.valueOf(guestGameScore);
        this.matchId = matchId;
        try {
            this.side = side == null ? 0 : Integer.parseInt(side.trim());
        } catch (NumberFormatException e) {
            this.side = 0;
        }
        this.statusCode = statusCode;
    }
}
