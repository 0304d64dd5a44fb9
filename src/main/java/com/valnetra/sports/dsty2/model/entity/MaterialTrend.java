package com.valnetra.sports.dsty2.model.entity;

/**
 * MaterialTrend: data bean (Gson) with the fields its callers read and write.
 */
public class MaterialTrend {
    private String prophecyResult;

    public String getProphecyResult() {
        return prophecyResult;
    }
}
