package com.valnetra.sports.common.data.bean;

/**
 * Result of submitting a vote; date carries the updated vote.
 */
public class VoteResult {
    private int code;
    private String msg;
    private Vote date;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Vote getDate() {
        return date;
    }
}
