/*
 * Holds one player's lineup entry: identity, shirt number as both text and int, position codes,
 * rating, market value and reason. It also carries a substitute flag, an injury int, and lists of
 * up and down times and events. Events come both as raw text in events and as EventItem entries
 * with a type id and a time in seconds. Only picUrl, playerId, playerName and positionOften have
 * setters, so callers can build or patch an entry's identity while the match data stays as
 * received.
 */
package com.valnetra.sports.baselib.api.data;

import java.util.List;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class MatchLineupItemBean implements Serializable {
    private int injury;
    /**
     * Null when absent, as are upTimeList and eventList. Entries are Integer objects, so unboxing
     * a null entry throws.
     */
    private List<Integer> downTimeList;
    private List<EventItem> eventList;
    private String events;
    private String marketValue;
    private String picUrl;
    private int playerId;
    private String playerName;
    private int position;
    private String positionOften;
    private String rating;
    private String reason;
    private String shirtNumber;
    /**
     * A separate int from shirtNumber; when absent it reads 0, while shirtNumber reads null.
     */
    private int shirtNumberInt;
    private int substitute;
    private List<Integer> upTimeList;

    public List<Integer> getDownTimeList() {
        return downTimeList;
    }

    public List<EventItem> getEventList() {
        return eventList;
    }

    public String getEvents() {
        return events;
    }

    public String getMarketValue() {
        return marketValue;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public int getPosition() {
        return position;
    }

    public String getPositionOften() {
        return positionOften;
    }

    public void setPositionOften(String positionOften) {
        this.positionOften = positionOften;
    }

    public String getRating() {
        return rating;
    }

    public String getReason() {
        return reason;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public int getShirtNumberInt() {
        return shirtNumberInt;
    }

    public int getSubstitute() {
        return substitute;
    }

    public List<Integer> getUpTimeList() {
        return upTimeList;
    }
    /** Nested part of MatchLineupItemBean. */
    public static class EventItem implements Serializable {
        private int resetTypeId;
        /** Seconds into the match. */
        private int time;

        public int getResetTypeId() {
            return resetTypeId;
        }

        public int getTime() {
            return time;
        }
    }

    public int getInjury() {
        return injury;
    }
}
