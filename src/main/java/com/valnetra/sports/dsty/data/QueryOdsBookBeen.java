package com.valnetra.sports.dsty.data;

/**
 * QueryOdsBookBeen: data bean (Gson) with the fields its callers read and write.
 */
public class QueryOdsBookBeen {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
