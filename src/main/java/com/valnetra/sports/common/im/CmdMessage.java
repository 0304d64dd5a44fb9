/*
 * Gson-mapped holder for an integer command type read from cmdType.
 */
package com.valnetra.sports.common.im;

import com.google.gson.annotations.SerializedName;

public class CmdMessage {

    @SerializedName("cmdType")
    public int cmdType;

}
