package com.valnetra.sports.baselib.api.data;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class SelectItem implements Serializable {
    /** Confederation code such as "UEFA"; its display name goes into cnName. */
    private String confederation;
    private String cnName;
    private int size;

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getConfederation() {
        return confederation;
    }

    public int getSize() {
        return size;
    }
}
