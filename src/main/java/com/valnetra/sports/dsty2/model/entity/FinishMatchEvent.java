package com.valnetra.sports.dsty2.model.entity;

/**
 * FinishMatchEvent: data bean (Gson) with the fields its callers read and write.
 */
public class FinishMatchEvent {
    private boolean finishMatch;

    public boolean isFinishMatch() {
        return finishMatch;
    }

    public void setFinishMatch(boolean finishMatch) {
        this.finishMatch = finishMatch;
    }
}
