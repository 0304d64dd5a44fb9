package com.valnetra.sports.dsty1.data;

/**
 * EventData: data bean (Gson) with the fields its callers read and write.
 */
public class EventData {
    private int code;
    private String msg;

    public EventData(int code, Object msg) {
        this.code = code;
        this.msg = msg == null ? null : String.valueOf(msg);
    }

    public EventData() {
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
