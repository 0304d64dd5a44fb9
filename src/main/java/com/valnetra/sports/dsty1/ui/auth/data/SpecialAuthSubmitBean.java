/*
 * Gson-mapped holder for the result of a special-auth submit: a state, an error message and an
 * error code. Only the state and message come through the constructor, so errCode stays 0 unless
 * it is set or deserialized.
 */
package com.valnetra.sports.dsty1.ui.auth.data;

import com.google.gson.annotations.SerializedName;

public class SpecialAuthSubmitBean {
    public static final int SUCCESS = 0;
    public static final int FAILURE = -1;

    @SerializedName("errCode")
    private int errCode;

    @SerializedName("errMsg")
    private String errMsg;

    @SerializedName("state")
    private int state;

    /**
     * errMsg may be null; it is stored as given.
     */
    public SpecialAuthSubmitBean(int state, String errMsg) {
        this.state = state;
        this.errMsg = errMsg;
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
