/*
 * Gson-mapped pair of active and gray IM type strings. Absent keys keep the defaults "1" and "0",
 * and the getters turn an explicit JSON null into an empty string.
 */
package com.valnetra.sports.common.im;

import com.google.gson.annotations.SerializedName;

public class ImActiveType {

    @SerializedName("activeType")
    private String activeType = "1";

    @SerializedName("grayActiveType")
    private String grayActiveType = "0";

    public String getActiveType() {
        return activeType == null ? "" : activeType;
    }

    public String getGrayActiveType() {
        return grayActiveType == null ? "" : grayActiveType;
    }

    @Override
    public String toString() {
        return "ImActiveType{" +
                "activeType='" + activeType + '\'' +
                ", grayActiveType='" + grayActiveType + '\'' +
                '}';
    }
}
