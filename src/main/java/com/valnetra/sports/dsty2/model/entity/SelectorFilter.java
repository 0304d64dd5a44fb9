/*
 * Mutable holder: callers set each value and read it back, and nothing here validates it.
 */
package com.valnetra.sports.dsty2.model.entity;

/**
 * Material list filter: play type, pay type, order (1 or 2) and the picked leagues' ids.
 */
public class SelectorFilter {
    /**
     * One string of league ids; how the ids are joined is up to the caller.
     */
    private String filters;
    /**
     * Starts at 0 until setOrderBy is called; nothing here limits it to 1 or 2.
     */
    private int orderBy;
    private String payType;
    private String playType;

    public void setFilters(String filters) {
        this.filters = filters;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public String getFilters() {
        return filters;
    }

    public String getPlayType() {
        return playType;
    }

    public String getPayType() {
        return payType;
    }

    public int getOrderBy() {
        return orderBy;
    }
}
