/*
 * Holds per-match tennis statistics for host and guest, read only through getters and set only by
 * parsing. The field names must match the JSON keys, because Gson maps keys to fields by name.
 */
package com.valnetra.sports.common.im.entity;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class TennisStat implements Serializable {
    /**
     * The two sides do not mirror each other: the guest has guestBreakCount and the host has
     * hostBreakScore. Code that shows both must read different getters.
     */
    private String guestBreakCount;
    /**
     * Fields declared int default to 0 when absent. The String fields default to null, so code
     * that formats them must handle null.
     */
    private int guestBreakSuccessRate;
    private int guestDoubleHairMistake;
    private int guestFirstServeRate;
    /**
     * The catch and direct serve scores are Strings while guestServeScore is an int, so they
     * cannot be added without parsing first.
     */
    private String guestServeCatchScore;
    private String guestServeDirectScore;
    private int guestServeScore;
    private String hostBreakScore;
    private int hostBreakSuccessRate;
    private int hostDoubleHairMistake;
    private int hostFirstServeRate;
    private String hostServeCatchScore;
    private String hostServeDirectScore;
    private int hostServeScore;

    public String getGuestBreakCount() {
        return guestBreakCount;
    }

    public int getGuestBreakSuccessRate() {
        return guestBreakSuccessRate;
    }

    public int getGuestDoubleHairMistake() {
        return guestDoubleHairMistake;
    }

    public int getGuestFirstServeRate() {
        return guestFirstServeRate;
    }

    public String getGuestServeCatchScore() {
        return guestServeCatchScore;
    }

    public String getGuestServeDirectScore() {
        return guestServeDirectScore;
    }

    public int getGuestServeScore() {
        return guestServeScore;
    }

    public String getHostBreakScore() {
        return hostBreakScore;
    }

    public int getHostBreakSuccessRate() {
        return hostBreakSuccessRate;
    }

    public int getHostDoubleHairMistake() {
        return hostDoubleHairMistake;
    }

    public int getHostFirstServeRate() {
        return hostFirstServeRate;
    }

    public String getHostServeCatchScore() {
        return hostServeCatchScore;
    }

    public String getHostServeDirectScore() {
        return hostServeDirectScore;
    }

    public int getHostServeScore() {
        return hostServeScore;
    }
}
