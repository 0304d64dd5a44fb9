package com.valnetra.sports.baselib.api.data;

import java.io.Serializable;

/**
 * Data bean (Gson) with the fields its callers read and write.
 */
public class HotSearch implements Serializable {
    public HotSearch() {
    }

    public HotSearch(String name) {
        this.name = name;
    }

    private String name;

    public String getName() {
        return name;
    }
}
