/*
 * Holder with getters and no setters. After the no-arg constructor the Integer fields read as null
 * and timestamp as 0, so callers should null-check before unboxing.
 */
package com.valnetra.sports.common.im;

public class ImSessionInfo {

    private Integer status;
    private Integer level;
    private Integer rank;
    private String title;
    private Integer score;
    private long timestamp;

    public ImSessionInfo() {
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getLevel() {
        return level;
    }

    public Integer getRank() {
        return rank;
    }

    public String getTitle() {
        return title;
    }

    public Integer getScore() {
        return score;
    }

    public long getTimestamp() {
        return timestamp;
    }

}
