/*
 * Holds one player's line in a squad or stats list: identity, position, market value, rating and
 * season tallies, most of them as strings. As a MultiItemEntity, itemType picks the row layout.
 * The three order fields and rank carry setters, so callers can sort or mark entries after parsing
 * without touching the received data.
 */
package com.valnetra.sports.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class LineupPlayer implements Serializable, MultiItemEntity {
    private String age;
    private String assist;
    private String cnName;
    private String goals;
    private int itemType;
    /**
     * Boxed Double, so it stays null when absent, and unboxing a null into a double throws
     * NullPointerException. The same holds for rating.
     */
    private Double marketvalue;
    private String marketvalueUnit;
    private String matches;
    private String minutesPlayed;
    private String mvp;
    /**
     * A float sort key set by callers through setOrder; it is 0 for every player until set.
     */
    private float order;
    private int orderIndex;
    private int orderStatue;
    private String passesPercent;
    private String picUrl;
    private String playerId;
    private String position;
    /**
     * Write-only here: this class has a setter for it but no getter.
     */
    private int rank;
    private Double rating;
    private String red;
    private String shirtNumber;
    private String started;
    private String totalDuels;
    private String totalShots;
    private String yellow;

    public String getAge() {
        return age;
    }

    public String getAssist() {
        return assist;
    }

    public String getCnName() {
        return cnName;
    }

    public String getGoals() {
        return goals;
    }

    public int getItemType() {
        return itemType;
    }

    /**
     * The only way to change itemType after construction; getItemType returns whatever is stored
     * here.
     */
    public void setItmeType(int itmeType) {
        this.itemType = itmeType;
    }

    public Double getMarketvalue() {
        return marketvalue;
    }

    public String getMarketvalueUnit() {
        return marketvalueUnit;
    }

    public String getMatches() {
        return matches;
    }

    public String getMinutesPlayed() {
        return minutesPlayed;
    }

    public String getMvp() {
        return mvp;
    }

    public float getOrder() {
        return order;
    }

    public void setOrder(float order) {
        this.order = order;
    }

    public int getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    public int getOrderStatue() {
        return orderStatue;
    }

    public void setOrderStatue(int orderStatue) {
        this.orderStatue = orderStatue;
    }

    public String getPassesPercent() {
        return passesPercent;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getPosition() {
        return position;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public Double getRating() {
        return rating;
    }

    public String getRed() {
        return red;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public String getStarted() {
        return started;
    }

    public String getTotalDuels() {
        return totalDuels;
    }

    public String getTotalShots() {
        return totalShots;
    }

    public String getYellow() {
        return yellow;
    }
}
