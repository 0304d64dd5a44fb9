/*
 * Carries what an odds-index screen needs about a match and a bookmaker: names, match id and time,
 * index and match types, a half-time flag, an odds type and an optional type id. It is
 * Serializable and holds only strings and primitives, so it passes whole through Java
 * serialization. No serialVersionUID is declared, so the id is derived from the class shape, and
 * adding or removing fields changes it.
 */
package com.valnetra.sports.dsty.data;

import java.io.Serializable;

/**
 * IndexParams: data bean (Gson) with the fields its callers read and write.
 */
public class IndexParams implements Serializable {
    private String bookName;
    private String guestName;
    private boolean half;
    private String hostName;
    private int indexType;
    private String matchId;
    private long matchTime;
    private int matchType;
    private String odsType;
    private String typeId_ori;

    public String getBookName() {
        return bookName;
    }

    public String getGuestName() {
        return guestName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public boolean isHalf() {
        return half;
    }

    public void setHalf(boolean half) {
        this.half = half;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setIndexType(int indexType) {
        this.indexType = indexType;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public String getOdsType() {
        return odsType;
    }

    /** The odds type id the history screen keys its companies by; the index type when none is set. */
    public String getTypeId_ori() {
        // A null value falls back to the index type as text: indexType 2 gives "2", and the unset
        // int default gives "0". An empty string is returned as it is.
        return typeId_ori == null ? String.valueOf(indexType) : typeId_ori;
    }

    public void setTypeId_ori(String typeId_ori) {
        this.typeId_ori = typeId_ori;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public int getIndexType() {
        return indexType;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public void setOdsType(String odsType) {
        this.odsType = odsType;
    }
}
