/*
 * Records one placed bet: the amount as both a BigDecimal and a string, the chosen item, number,
 * score, time, type, sport and type ids, st, stAmount, od and odsIndex, and the match it refers to
 * as an AccSetNActivity. Only matchStatus has a setter; every other field is fixed once
 * deserialized.
 */
package com.valnetra.sports.baselib.data.live.data.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class BtingInfo implements Serializable {
    /**
     * BigDecimal keeps the decimal digits exactly as received, with no double rounding. The string
     * copy next to it is a separate field and is not derived from this one.
     */
    private BigDecimal bttingAmount;
    private String bttingAmountString;
    private String bttingItem;
    private String bttingNo;
    private String bttingScore;
    private String bttingTime;
    private int bttingType;
    private AccSetNActivity match;
    private String matchStatus;
    /**
     * od is also a BigDecimal, so do arithmetic with BigDecimal methods rather than converting to
     * double.
     */
    private BigDecimal od;
    private String odsIndex;
    private String sportId;
    private String st;
    private int stAmount;
    private String typeId;

    public BigDecimal getBttingAmount() {
        return bttingAmount;
    }

    public String getBttingAmountString() {
        return bttingAmountString;
    }

    public String getBttingItem() {
        return bttingItem;
    }

    public String getBttingNo() {
        return bttingNo;
    }

    public String getBttingScore() {
        return bttingScore;
    }

    public String getBttingTime() {
        return bttingTime;
    }

    public int getBttingType() {
        return bttingType;
    }

    public AccSetNActivity getMatch() {
        return match;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public BigDecimal getOd() {
        return od;
    }

    public String getOdsIndex() {
        return odsIndex;
    }

    public String getSportId() {
        return sportId;
    }

    public String getSt() {
        return st;
    }

    public int getStAmount() {
        return stAmount;
    }

    public String getTypeId() {
        return typeId;
    }
}
