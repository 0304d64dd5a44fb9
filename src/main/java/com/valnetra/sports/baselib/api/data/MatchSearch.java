package com.valnetra.sports.baselib.api.data;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class MatchSearch implements Serializable {
    private String tintName;

    public String getTintName() {
        return tintName;
    }
}
