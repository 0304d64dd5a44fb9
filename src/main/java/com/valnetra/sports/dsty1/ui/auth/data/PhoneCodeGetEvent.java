/*
 * Gson-mapped holder for the result of asking for a phone code, with an error code, an error
 * message and a state. The constructor sets only the state, so errCode stays 0 and errMsg stays
 * null until a setter or deserialization fills them in.
 */
package com.valnetra.sports.dsty1.ui.auth.data;

import com.google.gson.annotations.SerializedName;

public class PhoneCodeGetEvent {
    /**
     * SUCCESS (0) and FAILURE (-1) are named values to compare against the state.
     */
    public static final int SUCCESS = 0;
    public static final int FAILURE = -1;

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("errMsg")
    private String errMsg;

    @SerializedName("state")
    private int state;

    public PhoneCodeGetEvent(int state) {
        this.state = state;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public int getState() {
        return state;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setState(int state) {
        this.state = state;
    }
}
