/*
 * Holds what one match card shows: team names, logos and scores, a match name, left and right time
 * texts, a state and three flags. All fields come from Gson and have only getters, so a card
 * changes only through a new parsed object.
 */
package com.valnetra.sports.dsty2.model.entity;

/**
 * MatchItemBean: data bean (Gson) with the fields its callers read and write.
 */
public class MatchItemBean {
    /**
     * Both flags are false when the JSON leaves them out.
     */
    private boolean detail;
    private boolean finishMatch;
    /**
     * Scores are strings and are shown as given; a missing score is null, not 0.
     */
    private String guestScore;
    private String guestTeamLogoUrl;
    private String guestTeamName;
    private String hostScore;
    private String hostTeamLogoUrl;
    private String hostTeamName;
    private String leftTime;
    private String matchName;
    private String rightTime;
    private boolean showRightSmall;
    /**
     * 0 when the JSON has no state.
     */
    private int state;

    public boolean isDetail() {
        return detail;
    }

    public boolean isFinishMatch() {
        return finishMatch;
    }

    public String getGuestScore() {
        return guestScore;
    }

    public String getGuestTeamLogoUrl() {
        return guestTeamLogoUrl;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getHostScore() {
        return hostScore;
    }

    public String getHostTeamLogoUrl() {
        return hostTeamLogoUrl;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getLeftTime() {
        return leftTime;
    }

    public String getMatchName() {
        return matchName;
    }

    public String getRightTime() {
        return rightTime;
    }

    public boolean isShowRightSmall() {
        return showRightSmall;
    }

    public int getState() {
        return state;
    }
}
