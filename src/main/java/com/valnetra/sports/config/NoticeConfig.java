/*
 * Serializable holder of eleven notice switches and two counts. The counts are stored exactly as
 * they are set and nothing here ties them to the switches, whereas getSelectedCount works its
 * number out from the switches on each call.
 */
package com.valnetra.sports.config;

import java.io.Serializable;

/**
 * Which in-game events of an e-sports match trigger a notice.
 */
public class NoticeConfig implements Serializable {
    /**
     * Every switch defaults to false, so a new config has none selected.
     */
    private boolean firstBlood;
    private boolean firstFiveRound;
    private boolean firstNashor;
    private boolean firstRoundWin;
    private boolean firstSmallDragon;
    private boolean firstTenRound;
    private boolean firstTower;
    private boolean fiveKill;
    private boolean sixteenRoundWin;
    private boolean smallWin;
    private boolean tenKill;
    /**
     * Plain stored values; no method in this class keeps them in step with the switches or with
     * getSelectedCount.
     */
    private int checkedCount;
    private int totalCount;

    public boolean isFirstBlood() {
        return firstBlood;
    }

    public void setFirstBlood(boolean firstBlood) {
        this.firstBlood = firstBlood;
    }

    public boolean isFirstFiveRound() {
        return firstFiveRound;
    }

    public void setFirstFiveRound(boolean firstFiveRound) {
        this.firstFiveRound = firstFiveRound;
    }

    public boolean isFirstNashor() {
        return firstNashor;
    }

    public void setFirstNashor(boolean firstNashor) {
        this.firstNashor = firstNashor;
    }

    public boolean isFirstRoundWin() {
        return firstRoundWin;
    }

    public void setFirstRoundWin(boolean firstRoundWin) {
        this.firstRoundWin = firstRoundWin;
    }

    public boolean isFirstSmallDragon() {
        return firstSmallDragon;
    }

    public void setFirstSmallDragon(boolean firstSmallDragon) {
        this.firstSmallDragon = firstSmallDragon;
    }

    public boolean isFirstTenRound() {
        return firstTenRound;
    }

    public void setFirstTenRound(boolean firstTenRound) {
        this.firstTenRound = firstTenRound;
    }

    public boolean isFirstTower() {
        return firstTower;
    }

    public void setFirstTower(boolean firstTower) {
        this.firstTower = firstTower;
    }

    public boolean isFiveKill() {
        return fiveKill;
    }

    public void setFiveKill(boolean fiveKill) {
        this.fiveKill = fiveKill;
    }

    public boolean isSixteenRoundWin() {
        return sixteenRoundWin;
    }

    public void setSixteenRoundWin(boolean sixteenRoundWin) {
        this.sixteenRoundWin = sixteenRoundWin;
    }

    public boolean isSmallWin() {
        return smallWin;
    }

    public void setSmallWin(boolean smallWin) {
        this.smallWin = smallWin;
    }

    public boolean isTenKill() {
        return tenKill;
    }

    public void setTenKill(boolean tenKill) {
        this.tenKill = tenKill;
    }

    public int getCheckedCount() {
        return checkedCount;
    }

    public void setCheckedCount(int checkedCount) {
        this.checkedCount = checkedCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /** Number of push options switched on. */
    public int getSelectedCount() {
        // The array lists each of the eleven switches once; a switch added to the class must be
        // added here as well or it won't be counted.
        boolean[] flags = {firstBlood, firstFiveRound, firstNashor, firstRoundWin, firstSmallDragon,
                firstTenRound, firstTower, fiveKill, sixteenRoundWin, smallWin, tenKill};
        int count = 0;
        for (boolean f : flags) {
            if (f) {
                count++;
            }
        }
        // Ranges from 0 to 11; example: firstBlood and tenKill on and the rest off gives 2.
        return count;
    }

    /** Number of push options switched on in an alternate (achievement) set. */
    public int getAltSelectedCount() {
        // Counts the same eleven switches as getSelectedCount, so the two methods always return
        // the same value.
        return getSelectedCount();
    }
}
