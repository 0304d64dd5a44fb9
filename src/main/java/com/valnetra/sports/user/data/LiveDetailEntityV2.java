package com.valnetra.sports.user.data;

/**
 * LiveDetailEntityV2: data bean (Gson) with the fields its callers read and write.
 */
public class LiveDetailEntityV2 {
    private String systemDesc;

    public String getSystemDesc() {
        return systemDesc;
    }
}
